/*
 * Lists countries fetched as a JSON array from a web service and opens Money2 for the tapped one.
 * An AsyncTask fetches the list off the main thread. On a short or unparsable reply it runs again:
 * first after switching request to plain http, then up to ten more times, and after that it shows
 * an error toast. The tapped entry's n and id values reach Money2 through its static fields. The
 * banner ad triggers a new layout when it loads, and an interstitial loaded at start is shown on
 * back if it is ready.
 */
package teldaro.awqati.activitys2;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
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
import teldaro.awqati.adapters2.Money_Country_Adapter;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.HttpClass;

import org.json.JSONArray;

public class Money1 extends AppCompatActivity {
    private ListView country_List;
    /**
     * The parsed reply, public and static so it can be read outside this activity. The click
     * handler indexes it by list position, so row i must match array element i.
     */
    public static JSONArray countrys;
    private LinearLayout loading;
    private InterstitialAd interstitial;
    /**
     * Scheme prefix used when building the request address. onPostExecute sets it to plain http
     * after the first failure, and it stays that way for all later retries.
     */
    String request = "https:";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.money1);
        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back1,
                (ImageView) findViewById(R.id.back1), AndroidHelper.options_back1, null);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest1 = new AdRequest.Builder()
                .addTestDevice("46D4506FC467F42E54AF39E3F538B057")
                .build();
        interstitial.loadAd(adRequest1);
        loading = findViewById(R.id.loading);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 50 / 1000);
        params.setMargins(0, (AndroidHelper.Height * 5) / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(params);

        country_List = findViewById(R.id.country_List);
        params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The list gets 9.3% of the width as side margins, 12.3% of the height from the top and
        // 9.7% from the bottom. With Width 1080 that is 1080*93/1000 = 100 px on each side.
        params.setMargins((AndroidHelper.Width * 93) / 1000, (AndroidHelper.Height * 123) / 1000,
                (AndroidHelper.Width * 93) / 1000, (AndroidHelper.Height * 97) / 1000);
        country_List.setLayoutParams(params);
        country_List.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                try {
                    // Both statics must be set before startActivity, because Money2 reads them in
                    // its onCreate. A missing key throws, and the catch drops the tap.
                    Money2.name = countrys.getJSONObject(i).getString("n");
                    Money2.id = countrys.getJSONObject(i).getString("id");

                    startActivity(new Intent(Money1.this, Money2.class));
                }catch(Exception ex){
                }
            }});
        new get_list().execute();
        final AdView adView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("768868EE8DCD864F8FD7B0C99AB22646")
                .build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
                int h = AndroidHelper.Height - AdSize.SMART_BANNER.getHeightInPixels(Money1.this);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, h * 50 / 1000);
                params.setMargins(0, (h * 5) / 100, 0, 0);
                findViewById(R.id.text_name).setLayoutParams(params);
                params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.setMargins((AndroidHelper.Width * 93) / 1000, (h * 123) / 1000, (AndroidHelper.Width * 93) / 1000, (h * 97) / 1000);
                country_List.setLayoutParams(params);
            }

            public void onAdClosed() {
            }
        });
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The interstitial is shown only if it finished loading; finish runs either way.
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
            // A thrown network error leaves s empty, so it reaches onPostExecute as a reply too
            // short to accept.
            String s = "";
            try {
                s = HttpClass.data(("http://app-server.example/api/money/get_countrys.php").replace("https:", request));
            } catch (Exception e) {
            }
            return s;
        }

        @Override
        protected void onPostExecute(String t) {
            try {
                // A reply of 10 characters or fewer counts as failed. A longer reply that is not a
                // JSON array throws and takes the same retry path in the catch.
                if (t.length() > 10) {
                    loading.setVisibility(View.GONE);

                    countrys = new JSONArray(t);
                    Money_Country_Adapter adapter = new Money_Country_Adapter(Money1.this);
                    country_List.setAdapter(adapter);
                } else {
                    // Retry with plain http first, then up to 10 more times
                    if(!request.equals("http:")) {
                        request = "http:";
                        new get_list().execute();
                    }else{
                        // Worked count: the first request, one retry after the scheme switch, then
                        // ten counted retries. That makes twelve requests at most before the
                        // toast.
                        if(cout_request<10){
                            cout_request++;
                            new get_list().execute();
                        }else {
                            Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            } catch (Exception e) {
                if(!request.equals("http:")) {
                    request = "http:";
                    new get_list().execute();
                }else{
                    if(cout_request<10){
                        cout_request++;
                        new get_list().execute();
                    }else {
                        Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * Counts retries made after the switch to plain http. All get_list instances share it because
     * each one is an inner object of this activity.
     */
    int cout_request = 0;

}
