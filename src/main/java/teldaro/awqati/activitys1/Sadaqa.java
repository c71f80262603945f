/*
 * Shows the text of the "sadaqa" asset centered on screen, with a button that shares that text
 * plus a fixed download note through the system share sheet. Layout sizes come from the screen
 * size in AndroidHelper, which must be set before this screen opens.
 */
package teldaro.awqati.activitys1;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.RelativeLayout;

import teldaro.awqati.R;
import teldaro.awqati.thing.CustomButton;
import teldaro.awqati.thing.CustomTextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static teldaro.awqati.thing.AndroidHelper.Height;
import static teldaro.awqati.thing.AndroidHelper.Width;

public class Sadaqa extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sdaqa);

        RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(MATCH_PARENT, Height * 50 / 1000);
        para.setMargins(0, Height * 5 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(para);

        final CustomTextView txt = findViewById(R.id.txt);
        para = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        para.setMargins(Width * 52 / 1000, 0, Width * 52 / 1000, 0);
        para.addRule(RelativeLayout.CENTER_IN_PARENT);
        txt.setLayoutParams(para);

        CustomButton click = findViewById(R.id.okk_but);
        click.setOnClickListener(v -> {
            try {
                // The message is whatever the text view currently holds, so only the download note
                // remains if the asset failed to load. Any failure while sharing is caught and
                // ignored.
                share(txt.getText().toString() + "\n\nللتحميل التطبيق :\nhttps://play.google.com/store/apps/details?id=com.example.app");
            } catch (Exception ignored) {
            }
        });
        // mutate gives this button its own background drawable, so the SRC filter, which paints
        // the fixed color over the whole background, does not recolor other views that share the
        // drawable.
        click.getBackground().mutate().setColorFilter(new PorterDuffColorFilter(Color.parseColor("#cfcac2"), PorterDuff.Mode.SRC));
        try {
            String data = convertStreamToString(getResources().getAssets().open("sadaqa"));//readfile

            txt.setText(data);
        } catch (Exception ignored) {
        }

    }

    /**
     * Reads the stream as UTF-8 in 2048-char chunks into one string, and closes the stream even
     * when a read fails.
     */
    String convertStreamToString(InputStream is) throws IOException {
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

    /**
     * Sends plain text with an empty subject; wrapping the intent in a chooser makes the user pick
     * the target app each time.
     */
    public void share(String Message) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, Message);
        startActivity(Intent.createChooser(intent, "Share via"));
    }
}
