/*
 * Shows a text asset one line at a time and lets the user step through its lines in a loop. The
 * caller sets the static `num` to choose the file under `amthal/` and the static `name` to set the
 * header, before starting the activity. Every view is placed as a fraction of
 * `AndroidHelper.Width` and `Height`. When the banner ad loads, the same fractions are applied
 * again to the height minus the banner. Text size comes from the `quran_font_size` preference, and
 * the plus and minus buttons change and save it. The counter shows Arabic-Indic digits through
 * `conv`.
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

public class Amthal2 extends AppCompatActivity {
    /**
     * `onCreate` reads this static to build the asset path, so it must be set before the activity
     * starts; `name` likewise feeds the header text.
     */
    public static  int num;
    /**
     * Starts empty. If loading fails it stays empty, and then the arrow handlers index out of
     * range and their catch blocks absorb the error.
     */
    String names[]={};
    public static  String name;
    /**
     * Zero-based index into `names`. The counter shows `poz+1`, so index 0 reads as "1".
     */
    int poz=0;
    /**
     * Text size in thousandths of the screen width, not in points. The default of 55 applies when
     * the preference has never been saved.
     */
    int font_size1;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.amthal2);
        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back6, (ImageView) findViewById(R.id.back6), AndroidHelper.options_back6,null);
        SharedPreferences settings = getSharedPreferences("awqati", MODE_PRIVATE);
        font_size1=settings.getInt("quran_font_size",55);
        Typeface tf = Typeface.createFromAsset(getAssets(),"arial.ttf");
        CustomTextView text_name = findViewById(R.id.text_name);
        // Integer division truncates. For example, width 1080 at size 55 gives 1080*55/1000 = 59
        // px, from 59.4.
        int size_text = (AndroidHelper.Width * font_size1 / 1000);
        final TextView txt = findViewById(R.id.text_main);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, size_text);
        final CustomTextView text_count = findViewById(R.id.text_count);
        // The counter is 28% of the width by 5.6% of the height, centred, with its top at 89.7% of
        // the height. The same params object is reused in `onAdLoaded`.
        final RelativeLayout.LayoutParams text_count_RL = new RelativeLayout.LayoutParams(AndroidHelper.Width * 28 / 100, AndroidHelper.Height * 56 / 1000);
        text_count_RL.setMargins(0, AndroidHelper.Height * 897 / 1000, 0, 0);
        text_count_RL.addRule(RelativeLayout.CENTER_HORIZONTAL);
        text_count.setLayoutParams(text_count_RL);

        RelativeLayout.LayoutParams text_name_RP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 50 / 1000);
        text_name_RP.setMargins(0, AndroidHelper.Height * 5 / 100, 0, 0);
        text_name.setLayoutParams(text_name_RP);
        text_name.setText(name);

        final ImageView plus = findViewById(R.id.plus);
        RelativeLayout.LayoutParams plus_RL = new RelativeLayout.LayoutParams(AndroidHelper.Width * 13 / 100, AndroidHelper.Height * 5 / 100);
        plus_RL.setMargins(AndroidHelper.Width * 77 / 100, AndroidHelper.Height * 92 / 1000, 0, 0);
        plus.setLayoutParams(plus_RL);

        final ImageView minus = findViewById(R.id.minus);
        RelativeLayout.LayoutParams minus_RL = new RelativeLayout.LayoutParams(AndroidHelper.Width * 13 / 100, AndroidHelper.Height * 5 / 100);
        minus_RL.setMargins(AndroidHelper.Width * 103 / 1000, AndroidHelper.Height * 92 / 1000, 0, 0);
        minus.setLayoutParams(minus_RL);

        final ImageView share = findViewById(R.id.share);
        final RelativeLayout.LayoutParams share_RL = new RelativeLayout.LayoutParams(AndroidHelper.Width * 32 / 100, AndroidHelper.Height * 7 / 100);
        share_RL.setMargins(AndroidHelper.Width * 34 / 100, AndroidHelper.Height * 81 / 100, 0, 0);
        share.setLayoutParams(share_RL);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    share(txt.getText().toString());
                } catch (Exception e){
                }
            }
        });
        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Grows in steps of 5 only while below 150. From the default 55 that is 60, 65 …
                // up to 150. The value is saved with `apply` so the next `onCreate` reads the new
                // size.
                if(font_size1<150) {
                    font_size1 += 5;
                    txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, (AndroidHelper.Width * font_size1/1000));
                    SharedPreferences settings = getSharedPreferences("awqati",MODE_PRIVATE);
                    SharedPreferences.Editor Ed=settings.edit();
                    Ed.putInt("quran_font_size",font_size1);
                    Ed.apply();
                }
            }
        });
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shrinks in steps of 5 only while above 40. From 55 that is 50, 45, 40, and then
                // it stops because 40 is not greater than 40.
                if(font_size1>40) {
                    font_size1 -= 5;
                    txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, (AndroidHelper.Width * font_size1/1000));
                    SharedPreferences settings = getSharedPreferences("awqati",MODE_PRIVATE);
                    SharedPreferences.Editor Ed=settings.edit();
                    Ed.putInt("quran_font_size",font_size1);
                    Ed.apply();
                }
            }
        });


        // بداية تحديد زاوية النص
        RelativeLayout.LayoutParams Scroll_text_RL = new RelativeLayout.LayoutParams(AndroidHelper.Width * 768 / 1000, AndroidHelper.Height * 642 / 1000);
        Scroll_text_RL.setMargins(0, AndroidHelper.Height * 156 / 1000, 0, 0);
        Scroll_text_RL.addRule(RelativeLayout.CENTER_HORIZONTAL);
        findViewById(R.id.Scroll_text).setLayoutParams(Scroll_text_RL);
        // نهاية تحديد زاوية النص

        final ImageView right = findViewById(R.id.right);
        final RelativeLayout.LayoutParams right_RL = new RelativeLayout.LayoutParams(AndroidHelper.Width * 11 / 100, AndroidHelper.Height * 56 / 1000);
        right_RL.setMargins(AndroidHelper.Width * 14 / 100, AndroidHelper.Height * 897 / 1000, 0, 0);
        right.setLayoutParams(right_RL);
        right.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try{
                    // Wraps backwards. With 12 lines, `poz` 0 becomes 11, the last line.
                    if(poz>0){
                        poz--;
                    }else {
                        poz=names.length-1;
                    }
                    txt.setText(names[poz]);
                    // For example, `poz` 4 of 12 builds "5 / 12", and `conv` then swaps each ASCII
                    // digit for its Arabic-Indic form.
                    text_count.setText(conv((poz+1)+" / "+names.length));
                }catch (Exception e){
                }
            }
        });

        final ImageView left = findViewById(R.id.left);
        final RelativeLayout.LayoutParams left_RL = new RelativeLayout.LayoutParams(AndroidHelper.Width * 11 / 100, AndroidHelper.Height * 56 / 1000);
        left_RL.setMargins(AndroidHelper.Width * 75 / 100, AndroidHelper.Height * 897 / 1000, 0, 0);
        left.setLayoutParams(left_RL);
        left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try{
                    // Wraps forwards. With 12 lines, `poz` 11 returns to 0.
                    if(poz<names.length-1){
                        poz++;
                    }else {
                        poz=0;
                    }
                    txt.setText(names[poz]);
                    text_count.setText(conv((poz+1)+" / "+names.length));
                }catch (Exception e){
                }
            }
        });
        try{
            txt.setTypeface(tf);
            poz=0;
            // The path is the asset folder plus the number, so `num` 3 opens `amthal/3`. Any
            // failure here, such as a missing file, is swallowed, leaving `names` empty and the
            // text blank.
            InputStream is = getResources().getAssets().open("amthal/"+num);
            // One entry per line. `String.split` drops trailing empty strings, so a final newline
            // adds no blank page to the count.
            names=convertStreamToString(is).split("\n");
            txt.setText(names[poz]);
            text_count.setText(conv((poz+1)+" / "+names.length));
        }catch (Exception e){
        }
        AdView adView = this.findViewById(R.id.adView1);
        final AdRequest adRequest = new AdRequest.Builder().addTestDevice("768868EE8DCD864F8FD7B0C99AB22646").build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
                // Reserves the smart-banner height. Every layout rule below is recomputed against
                // this smaller height so the views stay above the ad. For example, 1920 − 150 =
                // 1770 puts the counter top at 1770*897/1000 = 1587.
                int Height=AndroidHelper.Height-AdSize.SMART_BANNER.getHeightInPixels(Amthal2.this);
                RelativeLayout.LayoutParams text_name_RP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Height * 50 / 1000);
                text_name_RP.setMargins(0, Height * 5 / 100, 0, 0);
                findViewById(R.id.text_name).setLayoutParams(text_name_RP);

                text_count_RL.setMargins(0, Height * 897 / 1000, 0, 0);
                text_count_RL.addRule(RelativeLayout.CENTER_HORIZONTAL);
                text_count.setLayoutParams(text_count_RL);

                text_name_RP.setMargins(0, Height * 5 / 100, 0, 0);
                text_name.setLayoutParams(text_name_RP);

                RelativeLayout.LayoutParams plus_RL = new RelativeLayout.LayoutParams(AndroidHelper.Width * 13 / 100, Height * 5 / 100);
                plus_RL.setMargins(AndroidHelper.Width * 77 / 100, Height * 92 / 1000, 0, 0);
                plus.setLayoutParams(plus_RL);

                RelativeLayout.LayoutParams minus_RL = new RelativeLayout.LayoutParams(AndroidHelper.Width * 13 / 100, Height * 5 / 100);
                minus_RL.setMargins(AndroidHelper.Width * 103 / 1000, Height * 92 / 1000, 0, 0);
                minus.setLayoutParams(minus_RL);

                RelativeLayout.LayoutParams share_RL = new RelativeLayout.LayoutParams(AndroidHelper.Width * 32 / 100, Height * 7 / 100);
                share_RL.setMargins(AndroidHelper.Width * 34 / 100, Height * 81 / 100, 0, 0);
                share.setLayoutParams(share_RL);

                RelativeLayout.LayoutParams Scroll_text_RL = new RelativeLayout.LayoutParams(AndroidHelper.Width * 768 / 1000, Height * 642 / 1000);
                Scroll_text_RL.setMargins(0, Height * 156 / 1000, 0, 0);
                Scroll_text_RL.addRule(RelativeLayout.CENTER_HORIZONTAL);
                findViewById(R.id.Scroll_text).setLayoutParams(Scroll_text_RL);

                RelativeLayout.LayoutParams right_RL = new RelativeLayout.LayoutParams(AndroidHelper.Width * 11 / 100, Height * 56 / 1000);
                right_RL.setMargins(AndroidHelper.Width * 14 / 100, Height * 897 / 1000, 0, 0);
                right.setLayoutParams(right_RL);

                RelativeLayout.LayoutParams left_RL = new RelativeLayout.LayoutParams(AndroidHelper.Width * 11 / 100, Height * 56 / 1000);
                left_RL.setMargins(AndroidHelper.Width * 75 / 100, Height * 897 / 1000, 0, 0);
                left.setLayoutParams(left_RL);

            }
        });
    }
    /**
     * Reads the whole stream as UTF-8 in 2048-char chunks into a `StringWriter`. The `finally`
     * block closes the input stream even when a read throws, and the exception still reaches the
     * caller.
     */
    String convertStreamToString(InputStream is) throws IOException {
        Writer writer = new StringWriter();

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
    /**
     * Maps each ASCII digit to its Arabic-Indic counterpart and leaves all other characters as
     * they are. The order of the replacements does not matter because no replacement produces an
     * ASCII digit.
     */
    String conv(String text){
        return text.replace("0","٠").replace("1","١").replace("2","٢").replace("3","٣").replace("4","٤").replace("5","٥").replace("6","٦").replace("7","٧").replace("8","٨").replace("9","٩");
    }
    /**
     * Opens the system chooser with a plain-text `ACTION_SEND`, an empty subject and the message
     * as the body.
     */
    public void share(String Msg) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "");
        String sAux = "";
        sAux = sAux + Msg;
        share.putExtra(Intent.EXTRA_TEXT, sAux);
        startActivity(Intent.createChooser(share, "Share via"));
    }
    /**
     * Back closes the activity. Returning `false` for every key means no key event is marked as
     * consumed here.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode){
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        return false ;
    }
    public void onDestroy(){
        super.onDestroy();
        // Asks the VM for a garbage collection once the activity is destroyed; the runtime may
        // ignore the request.
        Runtime.getRuntime().gc();
    }
}
