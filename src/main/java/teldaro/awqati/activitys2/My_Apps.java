/*
 * Downloads a JSON array of apps on a background task, keeps it in the static apps, and lists it
 * with Apps_Adapter once it arrives, hiding the loading view. A failed or too-short reply chains
 * another fetch, first switching the scheme to http and then repeating a counted number of times
 * before showing an error toast. Loading a banner ad re-runs layout with the banner height taken
 * from the screen height. Back shows a loaded interstitial, then finishes.
 */
package teldaro.awqati.activitys2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import teldaro.awqati.R;
import teldaro.awqati.adapters2.Apps_Adapter;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.HttpClass;

import org.json.JSONArray;

/**
 * Our other apps ({"icon", "name", "id"} items) from the server. A tap opens the app's store page,
 * or its web page when the store app is missing.
 */
public class My_Apps extends AppCompatActivity {
    /**
     * Filled in onPostExecute before the adapter is created; the click listener reads entries from
     * it by row position.
     */
    public static JSONArray apps;
    private ListView apps_List;
    private LinearLayout loading;
    private InterstitialAd interstitial;
    /**
     * Replaces the "https:" in the fixed URL, so the value "https:" leaves the URL unchanged and
     * "http:" switches it to plain http.
     */
    String request = "https:";
    /**
     * Counts the retries made after the switch to http; it stops at 10.
     */
    int cout_request = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_apps);
        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back1, (ImageView) findViewById(R.id.back1), AndroidHelper.options_back1, null);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitial.loadAd(new AdRequest.Builder().build());
        loading = findViewById(R.id.loading);
        apps_List = findViewById(R.id.apps_List);
        // The first layout uses the full height and is replaced once the banner loads.
        layout(AndroidHelper.Height);
        apps_List.setOnItemClickListener((parent, view, position, id) -> {
            try {
                // The row position indexes apps; a missing entry or id throws and is swallowed by
                // the outer catch, so the tap does nothing.
                String app = apps.getJSONObject(position).getString("id");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app));
                // Limiting the intent to the Play Store package makes startActivity throw
                // ActivityNotFoundException when that app is absent, which triggers the web-page
                // fallback.
                goToMarket.setPackage("com.android.vending");
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + app)));
                }
            } catch (Exception e) {
            }
        });
        // Starts the first fetch; each later fetch is started from onPostExecute.
        new get_list().execute();
        final AdView adView = findViewById(R.id.adView1);
        adView.loadAd(new AdRequest.Builder().addTestDevice("768868EE8DCD864F8FD7B0C99AB22646").build());
        adView.setAdListener(new AdListener() {
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
                // With Height 2000 and a 100 px banner, h is 1900, which puts the list top at
                // 1900*123/1000 = 233 px.
                layout(AndroidHelper.Height - AdSize.SMART_BANNER.getHeightInPixels(My_Apps.this));
            }

            public void onAdClosed() {
            }
        });
    }

    /** Places the title and the list within the height h. */
    void layout(int h) {
        // h scales only the vertical values; the side margins still use the full Width.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, h * 50 / 1000);
        params.setMargins(0, h * 5 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(params);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(AndroidHelper.Width * 93 / 1000, h * 123 / 1000, AndroidHelper.Width * 93 / 1000, h * 97 / 1000);
        apps_List.setLayoutParams(params);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The interstitial appears only if it loaded; the activity finishes either way.
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
            finish();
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
            // A failed request returns "", which has length 0 and so leads to a retry.
            String s = "";
            try {
                s = HttpClass.data("https://app-server.example/api/apps/get_apps.php".replace("https:", request));
            } catch (Exception e) {
            }
            return s;
        }

        @Override
        protected void onPostExecute(String t) {
            try {
                // A reply of 10 characters or fewer counts as a failure, and a JSON parse error
                // also falls through to the retry logic.
                if (t.length() > 10) {
                    loading.setVisibility(View.GONE);
                    apps = new JSONArray(t);
                    apps_List.setAdapter(new Apps_Adapter(My_Apps.this));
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
                // The toast is shown only after every retry has failed.
                Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
            }
        }
    }
}
