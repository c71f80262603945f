/*
 * Fetches a forecast for the stored city and lists it through WeatherAdapter, alongside a banner
 * and an interstitial ad. onCreate lays out the title and the list as fractions of the screen. It
 * then starts get_list only when AndroidHelper.City holds a city. get_list sends the city's
 * latitude and longitude, then either parses the reply into the static days array and sets the
 * adapter, or calls retry. When the banner loads, the layout is recomputed from the screen height
 * less the banner's height.
 */
package teldaro.awqati.activitys5;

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
import teldaro.awqati.adapters5.WeatherAdapter;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.HttpClass;

import org.json.JSONArray;

/**
 * The coming days' forecast for the stored city, fetched by its latitude and longitude (fields 1
 * and 2 of AndroidHelper.City).
 */
public class Weather extends AppCompatActivity {
    /** The fetched days, one object per day; WeatherAdapter reads it by position. */
    public static JSONArray days = new JSONArray();
    private LinearLayout loading;
    private ListView weather_List;
    private InterstitialAd interstitial;
    /**
     * Counts repeat requests. After the first try up to 10 more are made, 11 in all, before the
     * error toast.
     */
    int cout_request = 0;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather);
        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back1, (ImageView) findViewById(R.id.back1), AndroidHelper.options_back1, null);
        // The interstitial is requested at start so that it may be ready by the time Back is
        // pressed.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitial.loadAd(new AdRequest.Builder().build());
        RelativeLayout.LayoutParams text_name_RP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 50 / 1000);
        text_name_RP.setMargins(0, AndroidHelper.Height * 5 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(text_name_RP);

        weather_List = findViewById(R.id.weather_List);
        RelativeLayout.LayoutParams weather_List_RL = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Side margins are 9.3% of the width, the top margin 12.3% of the height and the bottom
        // margin 9.7%. On a 1080 x 2000 screen this gives 100 pixels on each side, 246 on top and
        // 194 at the bottom.
        weather_List_RL.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 123 / 1000, AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 97 / 1000);
        weather_List.setLayoutParams(weather_List_RL);

        loading = findViewById(R.id.loading);
        // As on the main screen, a City shorter than 5 characters (the default "-") means none is stored.
        if (AndroidHelper.City.length() > 5) {
            new get_list().execute();
        } else {
            loading.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "لم تحدد مدينتك بعد، حددها من الإعدادات", Toast.LENGTH_LONG).show();
        }
        final AdView adView = this.findViewById(R.id.adView1);
        adView.loadAd(new AdRequest.Builder().addTestDevice("768868EE8DCD864F8FD7B0C99AB22646").build());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
                // This local Height is the screen height less the smart banner's height. The title
                // and list margins repeat the onCreate formulas on this shorter space, while the
                // side margins still use the full width.
                int Height = AndroidHelper.Height - AdSize.SMART_BANNER.getHeightInPixels(Weather.this);
                RelativeLayout.LayoutParams text_name_RP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Height * 50 / 1000);
                text_name_RP.setMargins(0, Height * 5 / 100, 0, 0);
                findViewById(R.id.text_name).setLayoutParams(text_name_RP);
                RelativeLayout.LayoutParams weather_List_RL = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                weather_List_RL.setMargins(AndroidHelper.Width * 93 / 1000, Height * 123 / 1000, AndroidHelper.Width * 93 / 1000, Height * 97 / 1000);
                weather_List.setLayoutParams(weather_List_RL);
            }
        });
    }

    class get_list extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... arg0) {
            String value = "";
            try {
                // City is comma-separated, and fields 1 and 2 go into the query as lat and lng. A
                // City with fewer than three fields throws here, which leaves value empty and
                // leads to a retry.
                String[] city = AndroidHelper.City.split(",");
                value = HttpClass.data("https://app-server.example/api/weather/get_weather.php?lat=" + city[1] + "&lng=" + city[2]);
            } catch (Exception e) {}
            return value;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // A reply of 10 characters or fewer, or text that is not a JSON array, starts a
                // retry instead of filling the list.
                if (result.length() > 10) {
                    loading.setVisibility(View.GONE);
                    // days is replaced before the new adapter is set, so the adapter sees this
                    // reply's days.
                    days = new JSONArray(result);
                    // The adapter is given the list's width: the screen less its two side margins.
                    weather_List.setAdapter(new WeatherAdapter(Weather.this, AndroidHelper.Width - 2 * (AndroidHelper.Width * 93 / 1000)));
                } else {
                    retry();
                }
            } catch (Exception e) {
                retry();
            }
        }
    }

    /**
     * Each retry starts a fresh task with the same URL, with no change of scheme as in Jokes. Once
     * ten retries are spent, a toast is shown and no further request is sent.
     */
    void retry() {
        if (cout_request < 10) {
            cout_request++;
            new get_list().execute();
        } else {
            Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The ad is shown only if it has finished loading, and finish runs either way.
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
            finish();
        }
        // Returning false for every key leaves other keys, such as volume, to their default
        // handling.
        return false;
    }

    public void onDestroy() {
        super.onDestroy();
        // Runtime.gc is only a request to the VM to collect garbage.
        Runtime.getRuntime().gc();
    }
}
