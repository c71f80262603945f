/*
 * Shows one text asset as a paged reader. onCreate opens "hekam/" + num, splits it into the names
 * array and shows the line at index poz. Any text before that line's first "*" goes to text_main1
 * as a heading, and the rest goes to text_main. The right and left arrows move poz back and
 * forward with wraparound, and text_count shows position over total in Arabic-Indic digits. Plus
 * and minus change a size factor that is saved under "quran_font_size" in the "awqati"
 * preferences. The static name and num must be set before the activity starts.
 */
package teldaro.awqati.activitys2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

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

public class Hekam2 extends AppCompatActivity {

    /**
     * Text size in thousandths of AndroidHelper.Width. The default of 55 gives 59 px on a 1080 px
     * wide screen (1080 * 55 / 1000, truncated).
     */
    int font_size1;
    /**
     * Title put into text_name. It is static, so the caller assigns it before launching this
     * activity.
     */
    public static String name;
    /**
     * Holds one entry per line of the asset. It stays empty if loading fails, and then the arrow
     * handlers throw on indexing and their catch absorbs it.
     */
    String[] names = new String[0];
    /**
     * Name of the file under the hekam/ asset folder that onCreate opens.
     */
    public static int num;
    /**
     * Zero-based index into names of the line on screen.
     */
    int poz = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hekam2);

        // Draws the background drawable through the shared image loader, using its back6 options.
        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back6, (ImageView) findViewById(R.id.back6), AndroidHelper.options_back6, null);

        // Reads the same preference key that the plus and minus handlers write, so the chosen size
        // carries over between visits.
        SharedPreferences settings = getSharedPreferences("awqati", MODE_PRIVATE);
        font_size1 = settings.getInt("quran_font_size", 55);

        Typeface font = Typeface.createFromAsset(getAssets(), "arialbd.ttf");
        Typeface font1 = Typeface.createFromAsset(getAssets(), "arial.ttf");

        TextView text_name = findViewById(R.id.text_name);
        // The title size scales with screen width, e.g. 1080 / 21 = 51 px by integer division.
        text_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, AndroidHelper.Width / 21);
        text_name.setTypeface(font);
        // Title bar height is 5% of screen height, and its top margin is also 5%. onAdLoaded
        // recomputes both against the shorter height.
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 50 / 1000);
        relativeParams.setMargins(0, AndroidHelper.Height * 5 / 100, 0, 0);
        text_name.setLayoutParams(relativeParams);
        text_name.setText(name);
        // Both body views share this pixel size, so the heading and the body always scale
        // together.
        int text_size = (AndroidHelper.Width * this.font_size1 / 1000);

        final TextView text_main = findViewById(R.id.text_main);
        final TextView text_main1 = findViewById(R.id.text_main1);
        text_main.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size);
        text_main1.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size);

        CustomTextView text_count = findViewById(R.id.text_count);
        relativeParams = new RelativeLayout.LayoutParams(
                AndroidHelper.Width * 28 / 100, AndroidHelper.Height * 56 / 1000);
        relativeParams.setMargins(0, AndroidHelper.Height * 897 / 1000, 0, 0);
        relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        text_count.setLayoutParams(relativeParams);

        ImageView plus = findViewById(R.id.plus);
        relativeParams = new RelativeLayout.LayoutParams(
                AndroidHelper.Width * 13 / 100, AndroidHelper.Height * 5 / 100);
        relativeParams.setMargins(AndroidHelper.Width * 77 / 100, AndroidHelper.Height * 92 / 1000, 0, 0);
        plus.setLayoutParams(relativeParams);

        ImageView minus = findViewById(R.id.minus);
        relativeParams = new RelativeLayout.LayoutParams(
                AndroidHelper.Width * 13 / 100, AndroidHelper.Height * 5 / 100);
        relativeParams.setMargins(AndroidHelper.Width * 103 / 1000, AndroidHelper.Height * 92 / 1000, 0, 0);
        minus.setLayoutParams(relativeParams);

        ImageView share = findViewById(R.id.share);
        relativeParams = new RelativeLayout.LayoutParams(
                AndroidHelper.Width * 32 / 100, AndroidHelper.Height * 7 / 100);
        relativeParams.setMargins(AndroidHelper.Width * 34 / 100, AndroidHelper.Height * 81 / 100, 0, 0);
        share.setLayoutParams(relativeParams);
        // Shares the heading first and then the body, so the shared text reads " heading : body".
        share.setOnClickListener(v -> {
            try {
                share(text_main1.getText().toString() + text_main.getText().toString());
            } catch (Exception e) {
            }

        });

        plus.setOnClickListener(v -> {
            // The factor rises in steps of 5 only while it is below 150. From the default 55 it
            // stops at 150, and minus stops at 40.
            if (font_size1 < 150) {
                font_size1 = font_size1 + 5;
                // Converts the factor to pixels the same way onCreate does, so the size on screen
                // matches what the next launch restores.
                int font_size = (AndroidHelper.Width * font_size1 / 1000);
                text_main.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);
                text_main1.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);

                SharedPreferences settings1 = getSharedPreferences("awqati", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings1.edit();
                editor.putInt("quran_font_size", font_size1);
                // commit writes synchronously, so the saved size is already on disk when the
                // handler returns.
                editor.commit();
            }
        });

        minus.setOnClickListener(v -> {
            if (font_size1 > 40) {
                font_size1 = font_size1 - 5;
                int font_size = (AndroidHelper.Width * font_size1 / 1000);
                text_main.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);
                text_main1.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);

                SharedPreferences settings1 = getSharedPreferences("awqati", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings1.edit();
                editor.putInt("quran_font_size", font_size1);
                editor.commit();
            }
        });

        relativeParams = new RelativeLayout.LayoutParams(
                AndroidHelper.Width * 768 / 1000, AndroidHelper.Height * 642 / 1000);
        relativeParams.setMargins(0, AndroidHelper.Height * 156 / 1000, 0, 0);
        relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        findViewById(R.id.Scroll_text).setLayoutParams(relativeParams);

        ImageView right = findViewById(R.id.right);
        relativeParams = new RelativeLayout.LayoutParams(
                AndroidHelper.Width * 11 / 100, AndroidHelper.Height * 56 / 1000);
        relativeParams.setMargins(AndroidHelper.Width * 14 / 100, AndroidHelper.Height * 897 / 1000, 0, 0);
        right.setLayoutParams(relativeParams);
        // The right arrow steps backward. From index 0 it wraps to the last line, e.g. with 12
        // lines it shows "١٢ / ١٢".
        right.setOnClickListener(v -> {
            try {
                String s;
                int ind1;
                if (poz > 0)
                    poz--;
                else
                    poz = names.length - 1;

                text_main.setText(names[poz]);
                // Splits the line at its first "*". "A*B" puts " A : " into text_main1 and "B"
                // into text_main.
                if (names[poz].contains("*")) {
                    ind1 = names[poz].indexOf("*");
                    text_main1.setText(" " + names[poz].substring(0, ind1) + " : ");
                } else {
                    text_main1.setText("");
                    // With no "*", ind1 becomes 0 after the increment below, so the whole line
                    // goes to text_main.
                    ind1 = -1;
                }
                s = names[poz];
                // Moves past the "*" itself so it is not shown in the body.
                ind1++;
                text_main.setText(s.substring(ind1));
                text_count.setText(conv((poz + 1) + " / " + names.length));
            } catch (Exception e) {
            }
        });
        ImageView left = findViewById(R.id.left);
        relativeParams = new RelativeLayout.LayoutParams(
                AndroidHelper.Width * 11 / 100, AndroidHelper.Height * 56 / 1000);
        relativeParams.setMargins(AndroidHelper.Width * 75 / 100, AndroidHelper.Height * 897 / 1000, 0, 0);
        left.setLayoutParams(relativeParams);
        // The left arrow steps forward and wraps from the last line back to index 0.
        left.setOnClickListener(v -> {
            try {
                String s;
                int ind1;
                if (poz < names.length - 1)
                    poz++;
                else
                    poz = 0;

                if (names[poz].contains("*")) {
                    ind1 = names[poz].indexOf("*");
                    text_main1.setText(" " + names[poz].substring(0, ind1) + " : ");
                } else {
                    text_main1.setText("");
                    ind1 = -1;
                }
                s = names[poz];
                ind1++;
                text_main.setText(s.substring(ind1));
                text_count.setText(conv((poz + 1) + " / " + names.length));
            } catch (Exception e) {
            }
        });

        try {
            text_main.setTypeface(font1);
            text_main1.setTypeface(font1);
            // Starts at the first line each time the activity is created.
            poz = 0;
            // Throws if the asset is absent. The catch then leaves names empty and the views show
            // whatever the layout defines.
            InputStream is = getResources().getAssets().open("hekam/" + num);
            String content = convertStreamToString(is);
            // String.split drops trailing empty strings, so a final newline in the file does not
            // add a blank page.
            names = content.split("\n");
            int ind1;
            if (names[poz].contains("*")) {
                ind1 = names[poz].indexOf("*");
                text_main1.setText(" " + names[poz].substring(0, ind1) + " : ");
            } else {
                text_main1.setText("");
                ind1 = -1;
            }
            String s = names[poz];
            ind1++;
            text_main.setText(s.substring(ind1));
            // The counter is one-based, e.g. "١ / ١٢" for the first of 12 lines.
            text_count.setText(conv((poz + 1) + " / " + names.length));
        } catch (Exception e) {
        }


        // The banner loads asynchronously, and the layout above is adjusted only once it arrives.
        final AdView adView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad is made visible only after it loads, so a failed load leaves the
                // full-height layout in place.
                adView.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams relativeParams;
                // height is the screen height minus the smart-banner height. Every vertical size
                // below reuses its factor from onCreate against height, so the controls shrink to fit
                // above the ad while widths stay on AndroidHelper.Width. Change a factor here and
                // in onCreate together.
                int height = (AndroidHelper.Height - (AdSize.SMART_BANNER.getHeightInPixels(Hekam2.this)));

                relativeParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, height * 50 / 1000);
                relativeParams.setMargins(0, height * 5 / 100, 0, 0);
                findViewById(R.id.text_name).setLayoutParams(relativeParams);

                relativeParams = new RelativeLayout.LayoutParams(
                        AndroidHelper.Width * 28 / 100, height * 56 / 1000);
                relativeParams.setMargins(0, height * 897 / 1000, 0, 0);
                relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                text_count.setLayoutParams(relativeParams);

                relativeParams = new RelativeLayout.LayoutParams(
                        AndroidHelper.Width * 13 / 100, height * 5 / 100);
                relativeParams.setMargins(AndroidHelper.Width * 77 / 100, height * 92 / 1000, 0, 0);
                plus.setLayoutParams(relativeParams);

                relativeParams = new RelativeLayout.LayoutParams(
                        AndroidHelper.Width * 13 / 100, height * 5 / 100);
                relativeParams.setMargins(AndroidHelper.Width * 103 / 1000, height * 92 / 1000, 0, 0);
                minus.setLayoutParams(relativeParams);

                relativeParams = new RelativeLayout.LayoutParams(
                        AndroidHelper.Width * 32 / 100, height * 7 / 100);
                relativeParams.setMargins(AndroidHelper.Width * 34 / 100, height * 81 / 100, 0, 0);
                share.setLayoutParams(relativeParams);

                relativeParams = new RelativeLayout.LayoutParams(
                        AndroidHelper.Width * 768 / 1000, height * 642 / 1000);
                relativeParams.setMargins(0, height * 156 / 1000, 0, 0);
                relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                findViewById(R.id.Scroll_text).setLayoutParams(relativeParams);

                relativeParams = new RelativeLayout.LayoutParams(
                        AndroidHelper.Width * 11 / 100, height * 56 / 1000);
                relativeParams.setMargins(AndroidHelper.Width * 14 / 100, height * 897 / 1000, 0, 0);
                right.setLayoutParams(relativeParams);

                relativeParams = new RelativeLayout.LayoutParams(
                        AndroidHelper.Width * 11 / 100, height * 56 / 1000);
                relativeParams.setMargins(AndroidHelper.Width * 75 / 100, height * 897 / 1000, 0, 0);
                left.setLayoutParams(relativeParams);
            }

            @Override
            public void onAdClosed() {
            }
        });

    }

    /**
     * Reads the whole stream as UTF-8 in 2048-char chunks into a StringWriter. The finally block
     * closes the input stream even when a read throws, and the exception still propagates to the
     * caller.
     */
    public static String convertStreamToString(InputStream is) throws IOException {
        Writer writer = new StringWriter();

        char[] buffer = new char[2048];
        try {
            Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            int n;
            // read returns -1 only at end of stream. Each chunk copies just the n chars actually
            // read, so stale buffer contents are never written.
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } finally {
            is.close();
        }
        return writer.toString();
    }

    /**
     * Replaces each ASCII digit with its Arabic-Indic form and leaves other characters unchanged,
     * e.g. "3 / 12" becomes "٣ / ١٢".
     */
    String conv(String s) {
        return s.replace("0", "٠").replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩");
    }

    /**
     * Sends the text as a plain-text ACTION_SEND with an empty subject, wrapped in a chooser
     * titled "Share via" so the user picks the target app.
     */
    public void share(String s) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        shareIntent.putExtra(Intent.EXTRA_TEXT, s);
        startActivity(Intent.createChooser(shareIntent, "Share via"));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes this screen with finish() and returns to the previous one in the
        // task.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }

        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the runtime for a garbage collection once the activity is destroyed. The call is
        // only a hint and may not run immediately.
        Runtime.getRuntime().gc();
    }
}
