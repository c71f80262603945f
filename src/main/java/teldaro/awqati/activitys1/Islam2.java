/*
 * Shows the parts of the series chosen in Islam1. A background task asks the app server for them
 * with id_s in the query, retrying failed answers, then keeps the JSON array in this class's own
 * static series and lists it with Islam2_Adapter. A tap copies the row's "n" and "id" into
 * Islam3's statics and starts it. As in Islam1, the layout is redone with the banner's height
 * taken off once the banner loads, but this screen has no interstitial.
 */
package teldaro.awqati.activitys1;

import android.content.Intent;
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

import org.json.JSONArray;

import teldaro.awqati.R;
import teldaro.awqati.adapters1.Islam2_Adapter;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.CustomTextView;
import teldaro.awqati.thing.HttpClass;

/**
 * The parts of series id_s ({"id","n","p"}) from the app server. Tapping one hands its id and
 * title to Islam3 and opens it. id_s and name_s are set by Islam1 before launch.
 */
public class Islam2 extends AppCompatActivity {
    public static String id_s = "", name_s = "";
    /**
     * Separate from Islam1.series: it holds the parts of id_s once a good answer arrives and is
     * null before that.
     */
    public static JSONArray series;
    private LinearLayout loading;
    private ListView islam_List;
    int cout_request = 0;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.islam2);
        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back1, (ImageView) findViewById(R.id.back1), AndroidHelper.options_back1, null);
        ((CustomTextView) findViewById(R.id.text_name)).setText(name_s);
        islam_List = findViewById(R.id.islam_List);
        place(AndroidHelper.Height);
        islam_List.setOnItemClickListener((parent, view, position, id) -> {
            try {
                Islam3.name_s = series.getJSONObject(position).getString("n");
                Islam3.id_s = series.getJSONObject(position).getString("id");
                startActivity(new Intent(Islam2.this, Islam3.class));
            } catch (Exception e) {
            }
        });
        loading = findViewById(R.id.loading);
        new get_list().execute();

        final AdView adView = findViewById(R.id.adView1);
        adView.loadAd(new AdRequest.Builder().addTestDevice("768868EE8DCD864F8FD7B0C99AB22646").build());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
                place(AndroidHelper.Height - AdSize.SMART_BANNER.getHeightInPixels(Islam2.this));
            }
        });
    }

    /**
     * Sizes the title and the list from the given height. On 1920 px the title is 96 px tall and
     * 96 px from the top, the list has 236 px above it and 186 px below, and 9.3% of the width is
     * left at each side.
     */
    void place(int Height) {
        RelativeLayout.LayoutParams text_name_RP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Height * 50 / 1000);
        text_name_RP.setMargins(0, Height * 5 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(text_name_RP);
        RelativeLayout.LayoutParams list_RL = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        list_RL.setMargins(AndroidHelper.Width * 93 / 1000, Height * 123 / 1000, AndroidHelper.Width * 93 / 1000, Height * 97 / 1000);
        islam_List.setLayoutParams(list_RL);
    }

    class get_list extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... arg0) {
            String value = "";
            try {
                // id_s is appended to the query as it is; a failed call leaves value empty, so
                // onPostExecute retries.
                value = HttpClass.data("https://app-server.example/api/islam/get_seasons.php?id=" + id_s);
            } catch (Exception e) {
            }
            return value;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // The same rule as in Islam1: an answer of 10 characters or fewer, or JSON that
                // does not parse, counts as a failure.
                if (result.length() > 10) {
                    loading.setVisibility(View.GONE);
                    series = new JSONArray(result);
                    islam_List.setAdapter(new Islam2_Adapter(Islam2.this));
                    return;
                }
            } catch (Exception e) {
            }
            // At most 10 retries follow the first request; after that only a toast is shown.
            if (cout_request < 10) {
                cout_request++;
                new get_list().execute();
            } else {
                Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
            }
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // Back finishes the activity; false is returned for every key.
        return false;
    }

    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }
}
