/*
 * Shows a list of chefs fetched as a JSON array from a server, with a spinner while loading. A
 * background task downloads the text. On success it stores the parsed array in the static `series`
 * and attaches `Chef1_Adapter`; on failure it retries up to ten times. Tapping a row copies that
 * entry's `n`, `p` and `id` into static fields of `Chef2` and opens it. An interstitial ad is
 * preloaded and shown on back, and the layout is recomputed when the banner loads.
 */
package teldaro.awqati.activitys2;

import android.content.Intent;
import android.net.ConnectivityManager;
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
import teldaro.awqati.adapters2.Chef1_Adapter;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.HttpClass;

import org.json.JSONArray;

public class Chef1 extends AppCompatActivity {
    /**
     * Static and filled in `onPostExecute` before the adapter is created. List positions index
     * straight into this array.
     */
    public static JSONArray series;
    private LinearLayout loading;
    private ListView chef_List;
    private InterstitialAd interstitial;
    /**
     * With this value, the `replace` in `doInBackground` leaves the URL unchanged.
     */
    String request="https:";
    /**
     * Counts retries after the first attempt. Up to 10 retries are made, so at most 11 requests,
     * before the error toast.
     */
    int cout_request=0;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chef1);
        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back1, (ImageView) findViewById(R.id.back1), AndroidHelper.options_back1,null);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Begin loading your interstitial.
        interstitial.loadAd(adRequest);
        RelativeLayout.LayoutParams text_name_RP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 50 / 1000);
        text_name_RP.setMargins(0, AndroidHelper.Height * 5 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(text_name_RP);

        chef_List = findViewById(R.id.chef_List);

        RelativeLayout.LayoutParams chef_List_RL = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        chef_List_RL.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 123 / 1000, AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 97 / 1000);
        chef_List.setLayoutParams(chef_List_RL);
        chef_List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,final int position, long id) {
                try{
                    // A missing key or out-of-range position throws here; the catch swallows it
                    // and `Chef2` is not started. The three statics are set before `startActivity`
                    // so they hold their values when the new screen is launched.
                    Chef2.name_s=series.getJSONObject(position).getString("n");
                    Chef2.pic_s=series.getJSONObject(position).getString("p");
                    Chef2.id_s=series.getJSONObject(position).getString("id");
                    startActivity(new Intent(Chef1.this,Chef2.class));
                }catch (Exception e){}
            }
        });


        loading = findViewById(R.id.loading);
        // The download starts only when a connected network exists. Otherwise the spinner is
        // hidden and a no-connection toast is shown.
        if (this.checkInternetConnection()) {
                   new get_list().execute();
        }else {
            loading.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
        }
        AdView adView = this.findViewById(R.id.adView1);
        final AdRequest adRequest1 = new AdRequest.Builder().addTestDevice("768868EE8DCD864F8FD7B0C99AB22646").build();
        adView.loadAd(adRequest1);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
                // Subtracts the smart-banner height so the header and the list margins are
                // recomputed above the ad, using the same fractions as in `onCreate`.
                int Height=AndroidHelper.Height-AdSize.SMART_BANNER.getHeightInPixels(Chef1.this);

                RelativeLayout.LayoutParams text_name_RP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Height * 50 / 1000);
                text_name_RP.setMargins(0, Height * 5 / 100, 0, 0);
                findViewById(R.id.text_name).setLayoutParams(text_name_RP);

                RelativeLayout.LayoutParams chef_List_RL = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                chef_List_RL.setMargins(AndroidHelper.Width * 93 / 1000, Height * 123 / 1000, AndroidHelper.Width * 93 / 1000, Height * 97 / 1000);
                chef_List.setLayoutParams(chef_List_RL);

            }
        });

    }
    class get_list extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... arg0) {
            String url="https://app-server.example/api/chef/get_chefs.php";
            url=url.replace("https:",request);
            String value = "";
            // Any network exception yields the empty string, which `onPostExecute` treats as a
            // failed attempt.
            try {value = HttpClass.data(url);} catch (Exception e){}
            return value;
        }

        @Override
        protected void onPostExecute(String result){
           try{
                // Responses of 10 characters or fewer count as failures; for example, "[]" (length
                // 2) triggers a retry. Malformed JSON throws, and the catch block below follows
                // the same retry path.
                if(result.length()>10){
                    loading.setVisibility(View.GONE);
                    series = new JSONArray(result);
                    Chef1_Adapter adapter = new Chef1_Adapter(Chef1.this);
                    chef_List.setAdapter(adapter);
                }else {
                    if(cout_request<10){
                        cout_request++;
                        // Each retry is a fresh task, because a given `AsyncTask` instance can
                        // execute only once.
                        new get_list().execute();
                    }else {
                        Toast.makeText(getApplicationContext(),"حدث خطأ",Toast.LENGTH_LONG).show();
                    }
                }
           }catch (Exception e){
               if(cout_request<10){
                   cout_request++;
                   new get_list().execute();
               }else {
                   Toast.makeText(getApplicationContext(),"حدث خطأ",Toast.LENGTH_LONG).show();
               }
           }
        }
    }
    public boolean checkInternetConnection() {
        ConnectivityManager conn = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // Returns `true` only when an active network exists, is available and is connected.
        if (conn.getActiveNetworkInfo() == null || !conn.getActiveNetworkInfo().isAvailable() || !conn.getActiveNetworkInfo().isConnected()) {
            return false;
        }
        return true;
    }
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode){
            case KeyEvent.KEYCODE_BACK:
                // The interstitial is shown only if it has finished loading, and the activity
                // finishes either way.
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
                finish();
                break;
        }
        return false ;
    }
    public void onDestroy(){
        super.onDestroy();
        Runtime.getRuntime().gc();
    }
}
