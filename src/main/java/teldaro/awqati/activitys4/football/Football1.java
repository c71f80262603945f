/*
 * Fetches a list of football cups as a JSON array on a background task and shows it in a grid
 * whose size and margins are thousandths of the screen size held in AndroidHelper. The grid is
 * sized again once the banner ad loads. Tapping a cell copies that cup's name, id and type into
 * static fields and then opens Football2. A failed or too-short response starts a fresh request,
 * up to ten retries. Pressing back shows the interstitial if it has loaded, then closes the
 * screen.
 */
package teldaro.awqati.activitys4.football;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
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
import com.google.android.gms.ads.InterstitialAd;

import teldaro.awqati.R;
import teldaro.awqati.adapters4.Football.Football1_Adapter;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.HttpClass;

import org.json.JSONArray;

public class Football1 extends AppCompatActivity {

    /**
     * Set in the grid click handler just before Football2 starts, so the selection is available
     * without Intent extras.
     */
    public static String Name , Index;
    public static int Type;
    /**
     * Parsed response from get_list; the click handler reads entries from it by grid position.
     */
    public static JSONArray Cups;

    private LinearLayout loading;
    private GridView football_List;

    private InterstitialAd interstitial;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.football);

        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back1 ,
                (ImageView) findViewById(R.id.back1) ,
                AndroidHelper.options_back1 ,
                null);

        // Loaded as soon as the screen is created so it has a chance to be ready when back is
        // pressed.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);

        {
            // Sizes are per-mille of screen height, for example Height 2000 gives a 100 px tall
            // title with a 108 px top margin.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT , 50 * AndroidHelper.Height/1000);
            params.setMargins(0 , 54 * AndroidHelper.Height/1000 , 0 , 0);
            findViewById(R.id.text_name).setLayoutParams(params);

            football_List = findViewById(R.id.football_List);

            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT , RelativeLayout.LayoutParams.MATCH_PARENT);
            // With Width 1080 and Height 2000, integer division gives 98 px side margins, a 240 px
            // top margin and a 194 px bottom margin.
            params.setMargins(91 * AndroidHelper.Width/1000 , 120 * AndroidHelper.Height/1000 , 91 * AndroidHelper.Width/1000 , 97 * AndroidHelper.Height/1000);
            football_List.setLayoutParams(params);

            football_List.setOnItemClickListener((parent , view , position , id) -> {

                try {
                    // If Cups is still null or a key is missing, the exception is caught and no
                    // activity is started.
                    Name  = Cups.getJSONObject(position).getString( "name");
                    Index = Cups.getJSONObject(position).getString("id");
                    Type = Cups.getJSONObject(position).getInt("type");

                    startActivity(new Intent(Football1.this , Football2.class));
                } catch (Exception e) {}
            });

            loading = findViewById(R.id.loading);

            final AdView adView = findViewById(R.id.adView1);
            AdRequest adRequest2 = new AdRequest.Builder()
                    .addTestDevice("768868EE8DCD864F8FD7B0C99AB22646")
                    .build();
            adView.loadAd(adRequest2);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView.setVisibility(View.VISIBLE);
                    // screen height left once the banner is shown
                    int Height = AndroidHelper.Height - AdSize.SMART_BANNER.getHeightInPixels(Football1.this);
                    {
                        // Same per-mille layout as above, but based on the reduced height, for
                        // example 2000 minus a 150 px banner gives 1850, so the title is 92 px
                        // with a 99 px top margin.
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT , 50 * Height/1000);
                        params.setMargins(0 , 54 * Height/1000 , 0 , 0);
                        findViewById(R.id.text_name).setLayoutParams(params);

                        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT , RelativeLayout.LayoutParams.MATCH_PARENT);
                        params.setMargins(91 * AndroidHelper.Width/1000 , 120 * Height/1000 , 91 * AndroidHelper.Width/1000 , 97 * Height/1000);
                        football_List.setLayoutParams(params);
                    }
                }

                @Override
                public void onAdClosed() {
                }
            });


            // Without a connection no request is made; the grid and spinner are hidden and a long
            // toast is shown instead.
            if (checkInternetConnection())
                new get_list().execute();
            else{
                football_List.setVisibility(View.GONE);
                loading.setVisibility(View.GONE);
                Toast.makeText( getApplicationContext(), "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode , KeyEvent event) {
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {

            // Back always finishes the screen, whether or not the ad was shown; every key, back
            // included, returns false.
            if (interstitial.isLoaded())
                interstitial.show();

            finish();
        }
        return false;
    }

    @Override
        public void onDestroy() {
        super.onDestroy();
        // Asks for a garbage collection after the activity is torn down.
        Runtime.getRuntime().gc();
    }

    public boolean checkInternetConnection() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Counts as online only when there is active network info and it reports both available
        // and connected.
        if (conMgr.getActiveNetworkInfo() != null && conMgr.getActiveNetworkInfo().isAvailable()
                && conMgr.getActiveNetworkInfo().isConnected())
            return true; // have internet connection
        else return false; //no internet
    }

    /**
     * Replaces the "https:" prefix of the endpoint URL; with this value the URL is unchanged.
     * cout_request lives on the activity, so every chained get_list shares one retry count.
     */
    String request = "https:";
    int cout_request = 0;
    class get_list extends AsyncTask<String, Void, String> {
        protected String doInBackground(String... params) {
            String result = "";
            try {
                // Any network exception leaves result empty, which onPostExecute handles as a
                // failure.
                result = HttpClass.data("https://sports-data.example/api/football/get_sport_cups.php".replace("https:" , request));
            } catch (Exception e) {}
            return result;
        }

        protected void onPostExecute(String result) {
            try {
                // Replies of ten characters or fewer, such as "" or "[]", are treated as failures
                // and retried.
                if (result.length() > 10) {
                    loading.setVisibility(View.GONE);
                    Cups = new JSONArray(result);

                    Football1_Adapter adapter = new Football1_Adapter(20 * AndroidHelper.Width/100 , Football1.this );
                    football_List.setAdapter(adapter);

                    loading.setVisibility(View.GONE);
                    football_List.setVisibility(View.VISIBLE);
                } else {

                    // retry up to 10 more times
                    if (cout_request<10){
                        cout_request++;
                        new get_list().execute();
                    } else {
                        loading.setVisibility(View.GONE);
                        Toast.makeText( getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                    }
                }

            } catch (Exception e) {

                // A JSON parse error uses the same retry path, so there are at most eleven
                // attempts (the first plus ten retries) before the error toast is shown.
                if (cout_request<10){
                    cout_request++;
                    new get_list().execute();
                } else {
                    loading.setVisibility(View.GONE);
                    Toast.makeText( getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
