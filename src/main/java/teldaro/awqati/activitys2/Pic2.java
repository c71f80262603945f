/*
 * Shows the pictures of one group in a grid, and a single zoomable picture on tap. The caller sets
 * the static id and name first. get_list fetches the group, splits its s and b strings into the
 * parallel Small and Big arrays, and installs a three-column adapter. Tapping cell i hides the
 * grid and loads Big[i] into pic_img, and Back reverses that before it closes the screen. Failed
 * fetches retry as in Pic1: first https, then http.
 */
package teldaro.awqati.activitys2;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import teldaro.awqati.R;
import teldaro.awqati.adapters2.Pic2_Adapter;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.CustomTextView;
import teldaro.awqati.thing.HttpClass;
import teldaro.awqati.thing.TouchImageView;

import org.json.JSONObject;

/**
 * The pictures of group id, as Money2 gets its notes: "s" thumbnails and "b" full pictures, each a
 * CRLF-joined list. A tapped thumbnail shows its picture large; Back returns to the grid.
 */
public class Pic2 extends AppCompatActivity {
    /**
     * Group id appended to the request URL; set by the caller before start.
     */
    public static String id = "";
    public static String name = "";
    /**
     * Thumbnail URLs, one per grid cell, static and public; Big must keep the same order so that
     * cell i maps to Big[i].
     */
    public static String[] Small;
    /**
     * Full-size URLs; a tap on cell i reads Big[i], so this array needs at least as many entries
     * as Small.
     */
    String[] Big;
    private GridView pic_Grid;
    private TouchImageView pic_img;
    private LinearLayout loading;
    String request = "https:";
    int cout_request = 0;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pic2);
        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back1, (ImageView) findViewById(R.id.back1), AndroidHelper.options_back1, null);
        ((CustomTextView) findViewById(R.id.text_name)).setText(name);
        pic_Grid = findViewById(R.id.pic_Grid);
        pic_img = findViewById(R.id.pic_img);
        layout(AndroidHelper.Height);
        // The lambda's id parameter shadows the static id field, which is not read here.
        pic_Grid.setOnItemClickListener((parent, view, i, id) -> {
            pic_Grid.setVisibility(View.GONE);
            pic_img.setVisibility(View.VISIBLE);
            AndroidHelper.imageLoader.displayImage(Big[i], pic_img, AndroidHelper.options_mony, null);
            // Zoom is reset after each load, so every picture opens unzoomed.
            pic_img.resetZoom();
        });
        loading = findViewById(R.id.loading);
        new get_list().execute();
        final AdView adView = findViewById(R.id.adView1);
        adView.loadAd(new AdRequest.Builder().addTestDevice("768868EE8DCD864F8FD7B0C99AB22646").build());
        adView.setAdListener(new AdListener() {
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
                layout(AndroidHelper.Height - AdSize.SMART_BANNER.getHeightInPixels(Pic2.this));
            }

            public void onAdClosed() {
            }
        });
    }

    /** Places the title, the grid and the large picture within the height h. */
    void layout(int h) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, h * 50 / 1000);
        params.setMargins(0, h * 5 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(params);
        // The grid and the large picture get the same area, because only one of them is visible at
        // a time.
        for (View v : new View[]{pic_Grid, pic_img}) {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(AndroidHelper.Width * 93 / 1000, h * 123 / 1000, AndroidHelper.Width * 93 / 1000, h * 97 / 1000);
            v.setLayoutParams(params);
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first leaves the large picture and returns to the grid; it closes the screen
            // only when the grid is showing.
            if (pic_img.getVisibility() == View.VISIBLE) {
                pic_img.setVisibility(View.GONE);
                pic_Grid.setVisibility(View.VISIBLE);
            } else {
                finish();
            }
        }
        return false;
    }

    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    class get_list extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... args0) {
            String s = "";
            try {
                // The id is appended after the scheme swap, e.g. id 7 with request http: asks for
                // the .php?id=7 address over plain http.
                s = HttpClass.data("https://app-server.example/api/pic/get_pics.php?id=".replace("https:", request) + id);
            } catch (Exception e) {
            }
            return s;
        }

        @Override
        protected void onPostExecute(String t) {
            try {
                // Answers of 10 characters or fewer, and text that is not a JSON object with both
                // keys, fall through to the retry path below.
                if (t.length() > 10) {
                    loading.setVisibility(View.GONE);
                    JSONObject json = new JSONObject(t);
                    Small = json.getString("s").split("\r\n");
                    // Splits on CRLF only, so both lists pair up by index. The adapter then gets
                    // the cell width: the width less the two 9.3% margins, divided by 3, e.g.
                    // (1080 - 200) / 3 = 293.
                    Big = json.getString("b").split("\r\n");
                    // Three columns across the width the margins leave.
                    pic_Grid.setAdapter(new Pic2_Adapter((AndroidHelper.Width - AndroidHelper.Width * 186 / 1000) / 3, Pic2.this));
                    return;
                }
            } catch (Exception e) {
            }
            // Retry with plain http first, then up to 10 more times
            if (!request.equals("http:")) {
                request = "http:";
                new get_list().execute();
            } else if (cout_request < 10) {
                cout_request++;
                new get_list().execute();
            } else {
                // Reached after 12 failed requests; the loading view is left showing.
                Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
            }
        }
    }
}
