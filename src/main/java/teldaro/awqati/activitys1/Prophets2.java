/*
 * Shows one text file read from the app's assets under a heading, with plus and minus buttons that
 * resize the body text. The static num and name choose the file and heading and must be set before
 * the activity is created, because onCreate reads them once. Sizes and positions are fractions of
 * the screen size held in AndroidHelper, so those values must be filled in first. The text size is
 * stored under the same preference key that Quran2 uses, so a change on either screen carries over
 * to the other.
 */
package teldaro.awqati.activitys1;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import teldaro.awqati.R;
import teldaro.awqati.thing.CustomTextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

import static android.view.KeyEvent.KEYCODE_BACK;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static teldaro.awqati.thing.AndroidHelper.Height;
import static teldaro.awqati.thing.AndroidHelper.Width;
import static teldaro.awqati.thing.AndroidHelper.imageLoader;
import static teldaro.awqati.thing.AndroidHelper.options_back2;

public class Prophets2 extends Activity {

    /**
     * Heading text; it is read only in onCreate, so changing it later does not affect a screen
     * that is already open.
     */
    public static String name ="";
    /**
     * Selects the asset "prophets/<num>" to display; for example, num 3 opens prophets/3.
     */
    public static int num = 1;
    /**
     * Text size in thousandths of the screen width, with a default of 55; the buttons keep it
     * between 40 and 150.
     */
    int font_size;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.prophets2);

        imageLoader.displayImage("drawable://" + R.drawable.back2, (ImageView) findViewById(R.id.back2), options_back2, null);
        
        // Example: on a screen 1080 pixels wide, the default 55 gives 1080*55/1000 = 59 px,
        // because integer division drops the .4.
        font_size = getSharedPreferences("awqati", MODE_PRIVATE).getInt("quran_font_size", 55);
        Typeface tf = Typeface.createFromAsset(getAssets(), "san.ttf");

        CustomTextView name_ = findViewById(R.id.text_name);
        name_.setTextSize(TypedValue.COMPLEX_UNIT_PX, Width / 22);
        name_.setTypeface(tf);
        name_.setText(name);
        // The heading band is 5% of the screen height tall and sits 5% down; with a Height of 1920
        // both are 96 px.
        RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(MATCH_PARENT, Height * 50 / 1000);
        para.setMargins(0, Height * 5 / 100, 0, 0);
        name_.setLayoutParams(para);

        para = new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        para.setMargins(Width * 35 / 1000, Height * 147 / 1000, Width * 35 / 1000, Height * 12 / 1000);
        findViewById(R.id.Scroll_text).setLayoutParams(para);

        final TextView text_story = findViewById(R.id.text_story);
        text_story.setTextSize(TypedValue.COMPLEX_UNIT_PX, Width * font_size / 1000);
        text_story.setTypeface(tf);

        ImageView plus = findViewById(R.id.plus);
        para = new RelativeLayout.LayoutParams(Width * 13 / 100, Height * 5 / 100);
        para.setMargins(Width * 77 / 100, Height * 92 / 1000, 0, 0);
        plus.setLayoutParams(para);

        ImageView minus = findViewById(R.id.minus);
        para = new RelativeLayout.LayoutParams(Width * 13 / 100, Height * 5 / 100);
        para.setMargins(Width * 103 / 1000, Height * 92 / 1000, 0, 0);
        minus.setLayoutParams(para);

        plus.setOnClickListener(view -> {
            // The limit is checked before adding 5, so from 55 the size climbs 60, 65 and so on,
            // stopping at 150; the minus handler mirrors this down to 40.
            if (font_size < 150) {
                font_size += 5;
                text_story.setTextSize(TypedValue.COMPLEX_UNIT_PX, Width * font_size / 1000);
                SharedPreferences.Editor edit = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                edit.putInt("quran_font_size", font_size);
                // commit writes the preference synchronously, before the click handler returns.
                edit.commit();
            }
        });
        minus.setOnClickListener(view -> {
            if (font_size > 40) {
                font_size -= 5;
                text_story.setTextSize(TypedValue.COMPLEX_UNIT_PX, Width * font_size / 1000);
                SharedPreferences.Editor edit = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                edit.putInt("quran_font_size", font_size);
                edit.commit();
            }
        });

        try {
            // If the asset is missing or cannot be read, the exception is dropped and the story
            // view stays empty.
            text_story.setText(convertStreamToString(getResources().getAssets().open("prophets/" + num)));
        } catch (Exception ignored) {
        }
    }

    /**
     * Reads the whole stream as UTF-8 in 2048-char chunks and returns it as one string. The stream
     * is closed in finally even when a read fails, and the IOException still reaches the caller.
     */
    public static String convertStreamToString(InputStream is) throws IOException {
        Writer writer = new StringWriter();
        char[] buffer = new char[2048];
        try {
            Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } finally {
            is.close();
        }
        return writer.toString();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the screen directly; returning false reports the key as not
        // handled.
        if (keyCode == KEYCODE_BACK)
            finish();
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }
}
