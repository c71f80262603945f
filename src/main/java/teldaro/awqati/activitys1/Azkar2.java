/*
 * Reads the chosen asset into an array of lines and pages through it. The index poz and the array
 * names are shared by the arrow listeners and by the load at the end of onCreate. The text size is
 * kept in thousandths of the screen width under the preference quran_font_size; it is read at
 * start and written back on each plus or minus tap, so it carries over to later visits.
 * convertStreamToString decodes the asset as UTF-8, conv turns the counter into Arabic-Indic
 * digits, and share hands the shown line to a chooser.
 */
package teldaro.awqati.activitys1;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import teldaro.awqati.R;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.CustomTextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

/**
 * Shows one line at a time from asset azkar/<num>, with previous/next, share and font-size
 * controls. name and num come from the Intent's extras "name" and "num", which stay with the
 * screen when the system recreates it.
 */
public class Azkar2 extends AppCompatActivity {
    /**
     * Static, but overwritten from the Intent in every onCreate, so the extras decide what is
     * shown.
     */
    public static String name;
    public static int num;
    /**
     * Text size in thousandths of the screen width; the pixel size is Width*font_size1/1000.
     */
    int font_size1;
    /**
     * Starts empty, so if the asset fails to load, arrow taps reach an out-of-range index that the
     * catch swallows, and nothing is shown.
     */
    String[] names={};
    /**
     * 0-based index of the shown line; the counter displays poz+1.
     */
    int poz=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.azkar2);
        name = getIntent().getStringExtra("name");
        // A missing extra gives 0, so the load below looks for asset azkar/0; if that fails, the
        // catch leaves the text blank.
        num = getIntent().getIntExtra("num", 0);

        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back6, (ImageView) findViewById(R.id.back6),AndroidHelper.options_back6, null);
        SharedPreferences preferences = getSharedPreferences("awqati", MODE_PRIVATE);
        // Falls back to 55 thousandths of the width when no size has been saved.
        font_size1 = preferences.getInt("quran_font_size", 55);

        /////////////////////////////////////////////////////////////////////////////////////////////////////////////////

        final CustomTextView text_name=findViewById(R.id.text_name);
        RelativeLayout.LayoutParams Param_text_name=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,AndroidHelper.Height*50/1000);
        Param_text_name.setMargins(0,AndroidHelper.Height*5/100,0,0);
        text_name.setLayoutParams(Param_text_name);
        text_name.setText(name);
        /////////////////////////////////////////////////////////////////////////////////////////////////////////////////

        RelativeLayout.LayoutParams Param_Scroll_text=new RelativeLayout.LayoutParams(AndroidHelper.Width*768/1000,AndroidHelper.Height*642/1000);
        Param_Scroll_text.setMargins(0,AndroidHelper.Height*156/1000,0,0);
        Param_Scroll_text.addRule(RelativeLayout.CENTER_HORIZONTAL);
        findViewById(R.id.Scroll_text).setLayoutParams(Param_Scroll_text);
        /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        final int size=AndroidHelper.Width*font_size1/1000;

        final TextView text_main=findViewById(R.id.text_main);
        text_main.setTextSize(TypedValue.COMPLEX_UNIT_PX,size);
        /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        final CustomTextView text_count=findViewById(R.id.text_count);

        // The counter is 28% of the width wide and 5.6% of the height tall, and it sits at 89.7%
        // of the height.
        RelativeLayout.LayoutParams Param_text_count=new RelativeLayout.LayoutParams(28*AndroidHelper.Width/100,56*AndroidHelper.Height/1000);
        Param_text_count.setMargins(0,897*AndroidHelper.Height/1000,0,0);
        Param_text_count.addRule(RelativeLayout.CENTER_HORIZONTAL);
        text_count.setLayoutParams(Param_text_count);

        // The counter text is one eighteenth of the width, for example 60 px for Width 1080.
        text_count.setTextSize(TypedValue.COMPLEX_UNIT_PX,AndroidHelper.Width/18);
        /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        ImageView right=findViewById(R.id.right);
        RelativeLayout.LayoutParams Param_right=new RelativeLayout.LayoutParams(11*AndroidHelper.Width/100,56*AndroidHelper.Height/1000);
        // The view named right sits 14% from the left edge and steps backward; left sits at 75%
        // and steps forward.
        Param_right.setMargins(14*AndroidHelper.Width/100,897*AndroidHelper.Height/1000,0,0);
        right.setLayoutParams(Param_right);
        /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        right.setOnClickListener(v -> {
            try {
                // Wraps from the first line to the last: with 7 lines, poz 0 becomes 6, and the
                // counter reads 7 / 7 in Arabic-Indic digits.
                if (poz > 0) {
                    poz--;
                } else {
                    poz = names.length - 1;
                }
                text_main.setText(names[poz]);
                text_count.setText(conv((poz + 1) + " / " + names.length));
            } catch (Exception ignored) {
            }
        });
        /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        final ImageView left=findViewById(R.id.left);
        RelativeLayout.LayoutParams Param_left=new RelativeLayout.LayoutParams(11*AndroidHelper.Width/100,56*AndroidHelper.Height/1000);
        Param_left.setMargins(75*AndroidHelper.Width/100,897*AndroidHelper.Height/1000,0,0);
        left.setLayoutParams(Param_left);
        /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        left.setOnClickListener(v -> {
            try {
                // Wraps from the last line to the first: with 7 lines, poz 6 becomes 0, and the
                // counter reads 1 / 7.
                if (poz < names.length - 1) {
                    poz++;
                } else {
                    poz = 0;
                }
                text_main.setText(names[poz]);
                text_count.setText(conv((poz + 1) + " / " + names.length));
            } catch (Exception ignored) {

            }
        });
        //////////////////    plus   ////////////////////////////////////////////////////////////////

        ImageView plus=findViewById(R.id.plus);
        RelativeLayout.LayoutParams Param_plus=new RelativeLayout.LayoutParams(13*AndroidHelper.Width/100,5*AndroidHelper.Height/100);
        // Plus sits at 77% of the width and minus at 10.3%, both at 9.2% of the height.
        Param_plus.setMargins(AndroidHelper.Width*77/100,AndroidHelper.Height*92/1000,0,0);
        plus.setLayoutParams(Param_plus);

        //////////////////    minus //////////////////////////////////////////////////////////////

        ImageView minus=findViewById(R.id.minus);
        RelativeLayout.LayoutParams Param_minus=new RelativeLayout.LayoutParams(13*AndroidHelper.Width/100,5*AndroidHelper.Height/100);
        Param_minus.setMargins(AndroidHelper.Width*103/1000,AndroidHelper.Height*92/1000,0,0);
        minus.setLayoutParams(Param_minus);
        /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        ImageView share=findViewById(R.id.share);
        RelativeLayout.LayoutParams Param_share=new RelativeLayout.LayoutParams(AndroidHelper.Width*32/100,7*AndroidHelper.Height/100);
        Param_share.setMargins(34*AndroidHelper.Width/100,81*AndroidHelper.Height/100,0,0);
        share.setLayoutParams(Param_share);

        share.setOnClickListener(v -> {
            try {
                // Shares only the line currently shown, not the whole asset.
                share(text_main.getText().toString());
            } catch (Exception ignored) {
            }
        });
        /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        plus.setOnClickListener(v -> {
            // The size moves in steps of 5 between 40 and 150: from the default 55, plus reaches
            // 150 after 19 taps, and then stops.
            if (font_size1 < 150) {
                font_size1+=5;
                // Pixels are recomputed from the new value: 60 gives 1080*60/1000 = 64 px for
                // Width 1080.
                text_main.setTextSize(TypedValue.COMPLEX_UNIT_PX,AndroidHelper.Width*font_size1/1000);
                SharedPreferences.Editor editor = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                editor.putInt("quran_font_size",font_size1);
                editor.apply();
            }
        });
        /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        minus.setOnClickListener(v -> {
            // Lower bound: from 55, three taps reach 40, and further taps do nothing.
            if (font_size1 >40) {
                font_size1-=5;
                text_main.setTextSize(TypedValue.COMPLEX_UNIT_PX,AndroidHelper.Width*font_size1/1000);
                SharedPreferences.Editor editor = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                editor.putInt("quran_font_size",font_size1);
                editor.commit();
            }
        });
        /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        ///////////////////////////////////////////////////////////////////////////////////////////////
        try {

            // Category 1, the first list row, gets Uthmani.otf on API 18 and up and arial.ttf
            // below that; every other category uses arialbd.ttf.
            if (num == 1) {
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR2)
                    text_main.setTypeface(Typeface.createFromAsset(getAssets(), "Uthmani.otf"));
                else
                    text_main.setTypeface(Typeface.createFromAsset(getAssets(), "arial.ttf"));
            } else {

                // The font calls share the try with the text load, so a missing font file also
                // skips loading the text.
                text_main.setTypeface(Typeface.createFromAsset(getAssets(), "arialbd.ttf"));
            }
            poz=0;
            // Each line of the asset is one item. split drops trailing empty strings, so a final
            // newline adds no empty item.
            names = convertStreamToString(getResources().getAssets().open("azkar/" + num)).split("\n");
            text_main.setText(names[poz]);
            text_count.setText(conv((poz + 1) + " / " + names.length));
        } catch (Exception ignored) {
        }

    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////
    public static String convertStreamToString(InputStream is) throws IOException{

        Writer writer = new StringWriter();

        // Copies the stream through a 2048-char buffer until read returns -1. The finally closes
        // the stream even if decoding throws, and the IOException goes to the caller.
        char[] buffer = new char[2048];
        try {
            Reader reader = new BufferedReader(
                    new InputStreamReader(is, "UTF-8"));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } finally {
            is.close();
        }
        return writer.toString();
    }

    // Converts Western digits to Arabic-Indic digits
    String conv(String ss) {
        // Each ASCII digit is replaced in turn, and other characters are kept, so "3 / 12" becomes
        // "٣ / ١٢".
        ss = ss.replace("0", "٠");
        ss = ss.replace("1", "١");
        ss = ss.replace("2", "٢");
        ss = ss.replace("3", "٣");
        ss = ss.replace("4", "٤");
        ss = ss.replace("5", "٥");
        ss = ss.replace("6", "٦");
        ss = ss.replace("7", "٧");
        ss = ss.replace("8", "٨");
        ss = ss.replace("9", "٩");
        return ss;

    }

    void share(String txtshare)
    {
        final Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        sendIntent.putExtra(Intent.EXTRA_TEXT, txtshare);
        // The chooser makes the system list the apps that accept text/plain, under the title
        // "Share via".
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }
    //back button
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes the screen; there is no interstitial here.
            finish();
        }

        return false;
    }
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Only a hint to the VM to collect after the screen is destroyed.
        Runtime.getRuntime().gc();
    }
}
