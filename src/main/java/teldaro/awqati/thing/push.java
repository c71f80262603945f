/*
 * Shows a full-screen message built from intent extras, even over the lock screen. onCreate copies
 * the "fs_" extras into fields, fills in the title, text, optional image and button, and hides
 * parts that are too short. A tap on the button opens the link when one is given. Otherwise it
 * either closes the screen or passes a numeric code to go, which opens the matching feature
 * activity, some of them only after checkInternetConnection confirms a network.
 */
package teldaro.awqati.thing;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import teldaro.awqati.R;
import teldaro.awqati.activitys1.Allah_Names;
import teldaro.awqati.activitys1.Azkar1;
import teldaro.awqati.activitys1.Hadeth1;
import teldaro.awqati.activitys1.Islam1;
import teldaro.awqati.activitys1.Masbha;
import teldaro.awqati.activitys1.Prophets1;
import teldaro.awqati.activitys1.Qebla;
import teldaro.awqati.activitys1.Quran1;
import teldaro.awqati.activitys1.Quran_Search;
import teldaro.awqati.activitys1.Quran_Sound;
import teldaro.awqati.activitys1.Quran_Tafseer;
import teldaro.awqati.activitys1.Quran_Translate;
import teldaro.awqati.activitys1.Zakat;
import teldaro.awqati.activitys2.Amthal1;
import teldaro.awqati.activitys2.Chef1;
import teldaro.awqati.activitys2.Cook1;
import teldaro.awqati.activitys2.Dream1;
import teldaro.awqati.activitys2.Hekam1;
import teldaro.awqati.activitys2.In_This_Day;
import teldaro.awqati.activitys2.Messegat1;
import teldaro.awqati.activitys2.Money1;
import teldaro.awqati.activitys2.Names1;
import teldaro.awqati.activitys2.News1;
import teldaro.awqati.activitys2.Pic1;
import teldaro.awqati.activitys2.You_know1;
import teldaro.awqati.activitys3.Bmi;
import teldaro.awqati.activitys3.Calories1;
import teldaro.awqati.activitys3.Doc;
import teldaro.awqati.activitys3.Esaf1;
import teldaro.awqati.activitys3.Gym1;
import teldaro.awqati.activitys3.Herbs1;
import teldaro.awqati.activitys3.Teb1;
import teldaro.awqati.activitys3.Woman;
import teldaro.awqati.activitys4.Jokes;
import teldaro.awqati.activitys4.football.Football1;
import teldaro.awqati.activitys5.Age;
import teldaro.awqati.activitys5.Clock;
import teldaro.awqati.activitys5.Monaspat;
import teldaro.awqati.activitys5.Moon;
import teldaro.awqati.activitys5.Weather;

public class push extends Activity {
    /**
     * These fields are filled once from the extras in onCreate and read later by the button's
     * click listener.
     */
    String message, imageUri, Go, link, title, button, pic_smol;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.push);
        try {
            // These window flags let the screen appear over the keyguard and dismiss it. Any
            // exception here is ignored, so the message still opens.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON, WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
            setFinishOnTouchOutside(false);
        } catch (Exception e) {

        }
        try {
            setFinishOnTouchOutside(false);
        } catch (Exception e) {

        }

        // Every "fs_" extra must be present and non-null, because the code below calls length() or
        // equals() on each of them except pic_smol.
        Bundle bundle = getIntent().getExtras();
        message = bundle.getString("fs_message");
        imageUri = bundle.getString("fs_imageUri");
        Go = bundle.getString("fs_Go");
        link = bundle.getString("fs_link");
        title = bundle.getString("fs_title");
        button = bundle.getString("fs_button");
        pic_smol = bundle.getString("fs_pic_smol");

        CustomTextView push_text = findViewById(R.id.push_text);
        push_text.setText(title);

        CustomTextView push_text2 = findViewById(R.id.push_text2);
        push_text2.setText(message);

        ImageView push_image = findViewById(R.id.push_image);

        // The image is one third of the screen height, for example 640 px on a 1920 px screen,
        // with fixed pixel margins.
        LinearLayout.LayoutParams image_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Height / 3);
        image_lp.setMargins(15, 10, 15, 10);
        push_image.setLayoutParams(image_lp);

        // A URI longer than 3 characters counts as an image: the root wraps its content and the
        // shared loader fills the view. Shorter values, including an empty string, hide the image.
        if (imageUri.length() > 3) {
            findViewById(R.id.root_puch).setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            AndroidHelper.imageLoader.displayImage(imageUri, push_image, AndroidHelper.options_empty, null);
        } else {
            // With no image, the root is fixed at 40% of the screen height, for example 768 px on
            // a 1920 px screen.
            findViewById(R.id.root_puch).setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 4 / 10));
            push_image.setVisibility(View.GONE);
        }

        CustomButton button1 = findViewById(R.id.push_button);
        button1.setText(button);

        button1.setOnClickListener(v -> {
            // A link longer than 5 characters takes priority over Go. Only when the link is
            // shorter does the Go code decide what happens.
            if (link.length() > 5)
                try {
                    Uri uri = Uri.parse(link);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                    if (link.contains("market://details?id=")) {
                        intent.setPackage("com.android.vending");
                    } else if (link.contains("fb://")) {
                        intent.setPackage("com.facebook.katana");
                    }

                    // If no app can handle the intent, the ActivityNotFoundException is caught and
                    // nothing happens, so this screen stays open.
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {

                }
            else {
                // Go "0" just closes the screen, so go is never called with 0 from here. Any other
                // value must be a decimal integer, or Integer.valueOf throws
                // NumberFormatException.
                if (Go.equals("0")) {
                    finish();
                } else {
                    // go starts the target activity but does not finish this one, so the message
                    // stays underneath it.
                    go(Integer.valueOf(Go));
                }

            }
        });


        // A title or message shorter than 2 characters is hidden rather than shown as a near-empty
        // line.
        if (title.length() < 2) push_text.setVisibility(View.GONE);
        if (message.length() < 2) push_text2.setVisibility(View.GONE);
        // A button text shorter than 2 characters is replaced with a fixed default label, so the
        // button is never blank.
        if (button.length() < 2) button1.setText("موافق");
    }

    /**
     * Maps a numeric code to a feature screen. Codes with no case (20, 32, 33, 40 to 42, negative
     * numbers and anything above 45) do nothing. Cases 12, 13, 14, 23, 28, 34, 35, 39, 44 and 45
     * check for a network first and show a toast instead when there is none.
     */
    void go(int x) {
        switch (x) {
            case 0:
                startActivity(new Intent(push.this, Quran_Translate.class));
                break;
            case 1:
                startActivity(new Intent(push.this, Quran_Tafseer.class));
                break;
            case 2:
                startActivity(new Intent(push.this, Quran_Sound.class));
                break;
            case 3:
                startActivity(new Intent(push.this, Quran1.class));
                break;
            case 4:
                // The qibla screen needs a compass sensor. Without one, a long toast explains this
                // and nothing opens.
                if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS)) {
                    startActivity(new Intent(push.this, Qebla.class));
                } else {
                    Toast.makeText(getApplicationContext(), "جهازك لا يدعم تحديد اتجاه القبلة لأنه لا يحتوي على حساس بوصلة", Toast.LENGTH_LONG).show();
                }
                break;
            case 5:
                startActivity(new Intent(push.this, Azkar1.class));
                break;
            case 6:
                startActivity(new Intent(push.this, Hadeth1.class));
                break;
            case 7:
                startActivity(new Intent(push.this, Quran_Search.class));
                break;
            case 8:
                startActivity(new Intent(push.this, Prophets1.class));
                break;
            case 9:
                startActivity(new Intent(push.this, Zakat.class));
                break;
            case 10:
                startActivity(new Intent(push.this, Allah_Names.class));
                break;
            case 11:
                startActivity(new Intent(push.this, Masbha.class));
                break;
            case 12:
                // This pattern repeats for every screen that needs the network: start the activity
                // when connected, otherwise show a toast.
                if (checkInternetConnection()) {
                    startActivity(new Intent(push.this, Pic1.class));
                } else {
                    Toast.makeText(getApplicationContext(), "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                }
                break;
            case 13:
                if (checkInternetConnection()) {
                    startActivity(new Intent(push.this, Cook1.class));
                } else {
                    Toast.makeText(getApplicationContext(), "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                }
                break;
            case 14:
                if (checkInternetConnection()) {
                    startActivity(new Intent(push.this, Money1.class));
                } else {
                    Toast.makeText(getApplicationContext(), "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                }
                break;
            case 15:
                startActivity(new Intent(push.this, In_This_Day.class));
                break;
            case 16:
                startActivity(new Intent(push.this, Messegat1.class));
                break;
            case 17:
                startActivity(new Intent(push.this, Hekam1.class));
                break;
            case 18:
                startActivity(new Intent(push.this, Names1.class));
                break;
            case 19:
                startActivity(new Intent(push.this, Dream1.class));
                break;
            // The numbering skips 20, so code 20 falls through the switch and does nothing.
            case 21:
                startActivity(new Intent(push.this, You_know1.class));
                break;
            case 22:
                startActivity(new Intent(push.this, Amthal1.class));
                break;
            case 23:
                if (checkInternetConnection()) {
                    startActivity(new Intent(push.this, News1.class));
                } else {
                    Toast.makeText(getApplicationContext(), "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                }
                break;
            case 24:
                startActivity(new Intent(push.this, Woman.class));
                break;
            case 25:
                startActivity(new Intent(push.this, Gym1.class));
                break;
            case 26:
                startActivity(new Intent(push.this, Esaf1.class));
                break;
            case 27:
                startActivity(new Intent(push.this, Teb1.class));
                break;
            case 28:
                if (checkInternetConnection()) {
                    startActivity(new Intent(push.this, Doc.class));
                } else {
                    Toast.makeText(getApplicationContext(), "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                }
                break;
            case 29:
                startActivity(new Intent(push.this, Herbs1.class));
                break;
            case 30:
                startActivity(new Intent(push.this, Calories1.class));
                break;
            case 31:
                startActivity(new Intent(push.this, Bmi.class));
                break;
            case 34:
                if (checkInternetConnection()) {
                    startActivity(new Intent(push.this, Football1.class));
                } else {
                    Toast.makeText(getApplicationContext(), "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                }
                break;
            case 35:
                if (checkInternetConnection()) {
                    startActivity(new Intent(push.this, Jokes.class));
                } else {
                    Toast.makeText(getApplicationContext(), "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                }
                break;
            case 36:
                startActivity(new Intent(push.this, Age.class));
                break;
            case 37:
                startActivity(new Intent(push.this, Clock.class));
                break;
            case 38:
                startActivity(new Intent(push.this, Monaspat.class));
                break;
            case 39:
                if (checkInternetConnection()) {
                    startActivity(new Intent(push.this, Weather.class));
                } else {
                    Toast.makeText(getApplicationContext(), "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                }
                break;
            // Codes 40 to 42 have no case, so 39 is followed directly by 43.
            case 43:
                startActivity(new Intent(push.this, Moon.class));
                break;
            case 44:
                if (checkInternetConnection()) {
                    startActivity(new Intent(push.this, Islam1.class));
                } else {
                    Toast.makeText(getApplicationContext(), "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                }
                break;
            case 45:
                if (checkInternetConnection()) {
                    startActivity(new Intent(push.this, Chef1.class));
                } else {
                    Toast.makeText(getApplicationContext(), "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected. A null active network, as in airplane mode, returns false.
     */
    public boolean checkInternetConnection() {
        // استلام حالة الإتصال
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected();
    }
}
