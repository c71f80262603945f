/*
 * Lists one country's newspapers from a bundled JSON asset and opens a tapped paper's URL in a
 * browser. The caller must set the static pos before starting the screen. onCreate reads asset
 * news/<pos+1> into the static newspaper array, and the click listener indexes that array by list
 * position. layout sizes the title and list from the screen height, and runs again with the
 * smart-banner height taken off once an ad loads.
 */
package teldaro.awqati.activitys2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

import teldaro.awqati.R;
import teldaro.awqati.adapters2.News2Adapter;
import teldaro.awqati.thing.AndroidHelper;

import org.json.JSONArray;

/**
 * The newspapers of country pos, from the asset news/<pos+1> ({"name", "url"} items, in the order of
 * their logos news/pic/<pos+1>/a<i+1>.jpg). A tap opens the paper's site in the browser.
 */
public class News2 extends AppCompatActivity {
    /**
     * Zero-based country index set by the launching screen; pos 0 reads asset news/1.
     */
    public static int pos;
    /**
     * Parsed list of the current country, public and static and replaced on each onCreate; the
     * click listener indexes it by row position, so its order must match the rows.
     */
    public static JSONArray newspaper;
    private ListView news_List;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news2);
        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back1, (ImageView) findViewById(R.id.back1), AndroidHelper.options_back1, null);
        news_List = findViewById(R.id.news_List);
        layout(AndroidHelper.Height);
        // Rows exist only once the adapter below is set, and that happens only after newspaper has
        // parsed, so a tap always finds a loaded array.
        news_List.setOnItemClickListener((parent, view, position, id) -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(newspaper.getJSONObject(position).getString("url"))));
            } catch (Exception e) {
            }
        });
        try {
            // Reads the whole asset as UTF-8 text and parses it; if the asset is missing or is not
            // a JSON array, the catch leaves the list without an adapter.
            newspaper = new JSONArray(convertStreamToString(getResources().getAssets().open("news/" + (pos + 1))));
            // The adapter receives one seventh of the screen width, e.g. 1080 / 7 = 154 with
            // integer division.
            news_List.setAdapter(new News2Adapter(this, AndroidHelper.Width / 7));
        } catch (Exception e) {
        }

        final AdView adView = findViewById(R.id.adView1);
        adView.loadAd(new AdRequest.Builder().addTestDevice("768868EE8DCD864F8FD7B0C99AB22646").build());
        adView.setAdListener(new AdListener() {
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
                // Recomputes every proportional size from the height left above the banner, e.g.
                // 1920 - 150 = 1770 if the banner is 150 px tall.
                layout(AndroidHelper.Height - AdSize.SMART_BANNER.getHeightInPixels(News2.this));
            }

            public void onAdClosed() {
            }
        });
    }

    /** Places the title and the list within the height h. */
    void layout(int h) {
        // Title height is 5% of h and its top margin is also 5%; for h = 1920 both are 96 px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, h * 50 / 1000);
        params.setMargins(0, h * 5 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(params);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The list keeps 9.3% side margins, starts 12.3% down and stops 9.7% above the bottom; for
        // h = 1920 that is 236 px at the top and 186 px at the bottom.
        params.setMargins(AndroidHelper.Width * 93 / 1000, h * 123 / 1000, AndroidHelper.Width * 93 / 1000, h * 97 / 1000);
        news_List.setLayoutParams(params);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // Returns false for every key, reporting it as not handled, including Back after finish.
        return false;
    }

    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    /**
     * Copies the stream through a 2048-char buffer into a string, decoding UTF-8, and closes the
     * stream even when reading throws.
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
}
