/*
 * Shows one asset text file of messages one line at a time. It offers previous and next arrows, a
 * position counter shown in Arabic-Indic digits, font-size buttons whose value is saved in shared
 * preferences, and a share button. The caller must set the static name and num before starting the
 * activity, because onCreate reads both once. Every view is sized and placed in pixels as a
 * fraction of AndroidHelper.Width and Height. When the banner ad loads, the same layout is worked
 * out again against the height left above the banner. The loader and both arrow handlers share poz
 * and names.
 */
package teldaro.awqati.activitys2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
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

public class Messegat2 extends AppCompatActivity {
    /**
     * Lines of the loaded asset file. If loading fails it stays empty, so the arrow handlers can
     * run with a zero-length array.
     */
    String[] names=new String[] {};
    /**
     * Set by the caller before launch. It is shown in text_name at creation and again after the ad
     * layout pass.
     */
    public static String name;
    /**
     * Set by the caller before launch; it picks the asset file message/<num> that is read.
     */
    public static int num;
    /**
     * Zero-based index into names of the line on screen; the counter shows poz + 1.
     */
    int poz=0;
    /**
     * Text size in thousandths of the screen width, read from and saved to the quran_font_size
     * preference. The buttons change it in steps of 5, and only while it is below 150 or above 40.
     */
    int font_size1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.messegat2);

        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back6, (ImageView) findViewById(R.id.back6), AndroidHelper.options_back6, null);

        // The default 55 applies until either button has saved a value.
        SharedPreferences prefs = getSharedPreferences("awqati", Context.MODE_PRIVATE);
        font_size1 = prefs.getInt("quran_font_size", 55);

        Typeface font = Typeface.createFromAsset(Messegat2.this.getAssets(), "arial.ttf");
        final CustomTextView text_name = findViewById(R.id.text_name);
        // Worked: Width 1080 and factor 55 give 1080*55/10 = 5940, and 5940/100 = 59 px. This
        // matches the Width*factor/1000 formula the buttons use.
        int text_size_x100 = (AndroidHelper.Width * font_size1) / 10;
        final TextView text_main = findViewById(R.id.text_main);
        text_main.setTextSize(TypedValue.COMPLEX_UNIT_PX, (text_size_x100 / 100));
        final CustomTextView text_count = findViewById(R.id.text_count);
        // The counter gets 28% of the width and 5.6% of the height, placed 89.7% down. The params
        // object is final so the ad callback can move this same object later.
        final RelativeLayout.LayoutParams text_count_RL = new RelativeLayout.LayoutParams((AndroidHelper.Width * 28) / 100, (AndroidHelper.Height * 56) / 1000);
        text_count_RL.setMargins(0, (AndroidHelper.Height * 897) / 1000, 0, 0);
        text_count_RL.addRule(RelativeLayout.CENTER_HORIZONTAL);
        text_count.setLayoutParams(text_count_RL);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 50 / 1000);
        params.setMargins(0, (AndroidHelper.Height * 5) / 100, 0, 0);
        text_name.setLayoutParams(params);
        text_name.setText(name);
        final ImageView plus = findViewById(R.id.plus);
        params = new RelativeLayout.LayoutParams((AndroidHelper.Width * 13) / 100, (AndroidHelper.Height * 5) / 100);
        params.setMargins((AndroidHelper.Width * 77) / 100, (AndroidHelper.Height * 92) / 1000, 0, 0);
        plus.setLayoutParams(params);
        final ImageView minus = findViewById(R.id.minus);
        params = new RelativeLayout.LayoutParams((AndroidHelper.Width * 13) / 100, (AndroidHelper.Height * 5) / 100);
        params.setMargins((AndroidHelper.Width * 103) / 1000, (AndroidHelper.Height * 92) / 1000, 0, 0);
        minus.setLayoutParams(params);
        final ImageView share = findViewById(R.id.share);
        params = new RelativeLayout.LayoutParams((AndroidHelper.Width * 32) / 100, (AndroidHelper.Height * 7) / 100);
        params.setMargins((AndroidHelper.Width * 34) / 100, (AndroidHelper.Height * 81) / 100, 0, 0);
        share.setLayoutParams(params);
        // Any failure while starting the share chooser is swallowed, so the tap then has no
        // visible effect.
        share.setOnClickListener(new ImageView.OnClickListener() {
            public void onClick(View v) {
                try {
                    share(text_main.getText().toString());
                } catch (Exception e) {
                }
            }
        });
        plus.setOnClickListener(new ImageView.OnClickListener() {
            public void onClick(View v) {
                // Worked: at 55 a tap gives 60, so with Width 1080 the text becomes 1080*60/1000 =
                // 64 px. At 150 the tap does nothing.
                if (font_size1 < 150) {
                    font_size1 = font_size1 + 5;
                    text_main.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((AndroidHelper.Width * font_size1) / 1000));
                    SharedPreferences prefs = getSharedPreferences("awqati", Context.MODE_PRIVATE);
                    Editor editor;
                    editor = prefs.edit();
                    editor.putInt("quran_font_size", font_size1);
                    // commit writes synchronously, so the new size is stored even if the user
                    // leaves right after the tap.
                    editor.commit();
                }
            }
        });
        minus.setOnClickListener(new ImageView.OnClickListener() {
            public void onClick(View v) {
                // Mirrors the plus handler: it stops once the factor is 40 or less and saves each
                // change under the same key.
                if (font_size1 > 40) {
                    font_size1 = font_size1 - 5;
                    text_main.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((AndroidHelper.Width * font_size1) / 1000));
                    SharedPreferences prefs = getSharedPreferences("awqati", Context.MODE_PRIVATE);
                    Editor editor;
                    editor = prefs.edit();
                    editor.putInt("quran_font_size", font_size1);
                    editor.commit();
                }
            }
        });
        params = new RelativeLayout.LayoutParams((AndroidHelper.Width * 768) / 1000, (AndroidHelper.Height * 642) / 1000);
        params.setMargins(0, (AndroidHelper.Height * 156) / 1000, 0, 0);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The scrolling text area takes 76.8% of the width and 64.2% of the height, starts 15.6%
        // down, and is centred horizontally.
        findViewById(R.id.Scroll_text).setLayoutParams(params);
        final ImageView right = findViewById(R.id.right);
        RelativeLayout.LayoutParams MnavRL_R = new RelativeLayout.LayoutParams((AndroidHelper.Width * 11) / 100, (AndroidHelper.Height * 56) / 1000);
        MnavRL_R.setMargins((AndroidHelper.Width * 14) / 100, (AndroidHelper.Height * 897) / 1000, 0, 0);
        right.setLayoutParams(MnavRL_R);
        // Steps backwards and wraps from the first line to the last. With 12 lines, poz 0 becomes
        // 11 and the counter reads 12 / 12.
        right.setOnClickListener(new ImageView.OnClickListener() {
            public void onClick(View v) {
                try {
                    if (poz > 0) {
                        poz--;
                    } else {
                        poz = names.length - 1;
                    }
                    // If names is empty, poz becomes -1 here and the lookup throws. The catch then
                    // leaves the text and counter as they were.
                    text_main.setText(names[poz]);
                    text_count.setText(conv((poz + 1) + " / " + names.length));
                } catch (Exception e) {
                }
            }
        });
        final ImageView left = findViewById(R.id.left);
        RelativeLayout.LayoutParams MnavRL_left = new RelativeLayout.LayoutParams((AndroidHelper.Width * 11) / 100, (AndroidHelper.Height * 56) / 1000);
        MnavRL_left.setMargins((AndroidHelper.Width * 75) / 100, (AndroidHelper.Height * 897) / 1000, 0, 0);
        left.setLayoutParams(MnavRL_left);

        // Steps forwards and wraps from the last line to the first. With 12 lines, poz 11 becomes
        // 0 and the counter reads 1 / 12.
        left.setOnClickListener(new ImageView.OnClickListener() {
            public void onClick(View v) {
                try {
                    if (poz < names.length - 1) {
                        poz++;
                    } else {
                        poz = 0;
                    }
                    text_main.setText(names[poz]);
                    text_count.setText(conv((poz + 1) + " / " + names.length));
                } catch (Exception e) {
                }
            }
        });
        try {
            text_main.setTypeface(font);
            poz = 0;
            // Reads the whole asset as UTF-8 and splits it on newline, so each line is one
            // message. A missing asset throws into the catch below, which leaves names empty and
            // skips setting the text and counter.
            names = convertStreamToString(getResources().getAssets().open("message/" + num)).split("\n");
            text_main.setText(names[poz]);
            // The counter string is built with Western digits and then passed through conv. For
            // example, 1 / 12 is shown in Arabic-Indic digits.
            text_count.setText(conv((poz + 1) + " / " + names.length));
        } catch (Exception e) {
        }
        final AdView adView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("768868EE8DCD864F8FD7B0C99AB22646")
                .build();
        adView.loadAd(adRequest);
        // Once the banner shows, every view is laid out again against h, which is the screen
        // height minus the smart-banner height, so nothing sits under the ad. Worked: Height 1920
        // and a 150 px banner give h = 1770. The counter then sits at 1770*897/1000 = 1587 px
        // instead of 1722.
        adView.setAdListener(new AdListener() {
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
                int h = AndroidHelper.Height - AdSize.SMART_BANNER.getHeightInPixels(Messegat2.this);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, h * 50 / 1000);
                params.setMargins(0, (h * 5) / 100, 0, 0);
                findViewById(R.id.text_name).setLayoutParams(params);
                // Reuses the final text_count_RL object from onCreate, changing its margin before
                // setting it on the counter again.
                text_count_RL.setMargins(0, (h * 897) / 1000, 0, 0);
                text_count_RL.addRule(RelativeLayout.CENTER_HORIZONTAL);
                text_count.setLayoutParams(text_count_RL);
                params.setMargins(0, (h * 5) / 100, 0, 0);
                text_name.setLayoutParams(params);
                text_name.setText(name);
                params = new RelativeLayout.LayoutParams((AndroidHelper.Width * 13) / 100, (h * 5) / 100);
                params.setMargins((AndroidHelper.Width * 77) / 100, (h * 92) / 1000, 0, 0);
                plus.setLayoutParams(params);
                params = new RelativeLayout.LayoutParams((AndroidHelper.Width * 13) / 100, (h * 5) / 100);
                params.setMargins((AndroidHelper.Width * 103) / 1000, (h * 92) / 1000, 0, 0);
                minus.setLayoutParams(params);
                params = new RelativeLayout.LayoutParams((AndroidHelper.Width * 32) / 100, (h * 7) / 100);
                params.setMargins((AndroidHelper.Width * 34) / 100, (h * 81) / 100, 0, 0);
                share.setLayoutParams(params);
                params = new RelativeLayout.LayoutParams((AndroidHelper.Width * 768) / 1000, (h * 642) / 1000);
                params.setMargins(0, (h * 156) / 1000, 0, 0);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                findViewById(R.id.Scroll_text).setLayoutParams(params);
                RelativeLayout.LayoutParams MnavRL_R = new RelativeLayout.LayoutParams((AndroidHelper.Width * 11) / 100, (h * 56) / 1000);
                MnavRL_R.setMargins((AndroidHelper.Width * 14) / 100, (h * 897) / 1000, 0, 0);
                right.setLayoutParams(MnavRL_R);
                MnavRL_R = new RelativeLayout.LayoutParams((AndroidHelper.Width * 11) / 100, (h * 56) / 1000);
                MnavRL_R.setMargins((AndroidHelper.Width * 75) / 100, (h * 897) / 1000, 0, 0);
                left.setLayoutParams(MnavRL_R);
            }

            public void onAdClosed() {
            }
        });
    }

    /**
     * Copies the stream into a string in 2048-character chunks decoded as UTF-8. The stream is
     * closed in the finally block even when a read throws, and the IOException still reaches the
     * caller.
     */
    public static String convertStreamToString(final InputStream inputStream)
            throws IOException {
        final Writer writer = new StringWriter();
        final char[] buffer = new char[2048];
        try {
            final Reader reader = new BufferedReader(new InputStreamReader(
                    inputStream, "UTF-8"));

            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } finally {
            inputStream.close();
        }
        return writer.toString();
    }

    // Replaces Western digits with Arabic-Indic digits
    String conv(String in) {
        return in.replace("0", "٠").replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩");
    }


    /**
     * Sends the text as plain text with an empty subject to whichever app the user picks from a
     * chooser.
     */
    public void share(String text) {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");

        share.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
        share.putExtra(android.content.Intent.EXTRA_TEXT, text);

        startActivity(Intent.createChooser(share, "Share via"));
    }

    /**
     * Back closes this screen. Every key, back included, is reported as not handled.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            finish();
        }
        return false;
    }

    public void onDestroy() {
        super.onDestroy();
        // Asks the VM for a garbage collection after teardown; the VM is free to ignore the
        // request.
        Runtime.getRuntime().gc();
    }
}
