/*
 * Shows data for the entry picked in Money1. It fetches a JSON object for the static id, splits
 * its y, s and b fields into parallel line arrays, and fills the list through Moneys_Adapter.
 * Tapping row i hides the list and shows the two zoomable images named in Big[i]. Back then
 * returns to the list, and a second back closes the screen. A failed fetch gets the same scheme
 * switch and ten counted retries as Money1, and the banner ad triggers a new layout against the
 * height left above it.
 */
package teldaro.awqati.activitys2;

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

import teldaro.awqati.R;
import teldaro.awqati.adapters2.Moneys_Adapter;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.CustomTextView;
import teldaro.awqati.thing.HttpClass;
import teldaro.awqati.thing.TouchImageView;

import org.json.JSONObject;

public class Money2 extends AppCompatActivity {
    private ListView mony_List;
    private LinearLayout loading;
    private TouchImageView mony_img1, mony_img2;
    /**
     * id and name are set by Money1 before launch. id goes onto the request address and name is
     * the heading text.
     */
    public static String id = "";
    public static String name = "";

    /**
     * Years, Small and Big come from one reply and line up by index. Years and Small are public
     * static, so other classes can read them.
     */
    public static String[] Years;
    public static String[] Small;
    /**
     * Each entry holds two image addresses joined by "__". The first goes to mony_img1 and the
     * second to mony_img2.
     */
    String[] Big;

    String request = "https:";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.money2);

        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back1, (ImageView) findViewById(R.id.back1), AndroidHelper.options_back1, null);
        CustomTextView text_name =  findViewById(R.id.text_name);
        text_name.setText(name);
        RelativeLayout.LayoutParams text_name_RP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 50 / 1000);
        text_name_RP.setMargins(0, (AndroidHelper.Height * 5) / 100, 0, 0);

        text_name.setLayoutParams(text_name_RP);

        mony_List = findViewById(R.id.mony_List);
        final LinearLayout mony_linear = findViewById(R.id.mony_linear);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The container holding the list and images gets the same 9.3% side, 12.3% top and 9.7%
        // bottom margins as the Money1 list.
        params.setMargins((AndroidHelper.Width * 93) / 1000, (AndroidHelper.Height * 123) / 1000, (AndroidHelper.Width * 93) / 1000, (AndroidHelper.Height * 97) / 1000);
        mony_linear.setLayoutParams(params);

        // The handler reads mony_img1 and mony_img2 only when tapped. By then onCreate has
        // assigned them further down.
        mony_List.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long id) {
                mony_List.setVisibility(View.GONE);
                mony_img1.setVisibility(View.VISIBLE);
                mony_img2.setVisibility(View.VISIBLE);
                AndroidHelper.imageLoader.displayImage(Big[i].split("__")[0], mony_img1, AndroidHelper.options_mony, null);
                AndroidHelper.imageLoader.displayImage(Big[i].split("__")[1], mony_img2, AndroidHelper.options_mony, null);

                // Reset so each newly shown pair starts unzoomed instead of keeping the zoom of
                // the previous pair.
                mony_img1.resetZoom();
                mony_img2.resetZoom();
            }
        });
        loading = findViewById(R.id.loading);
        mony_img1 = findViewById(R.id.mony_img1);
        mony_img2 = findViewById(R.id.mony_img2);
        new get_list().execute();
        final AdView adView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("768868EE8DCD864F8FD7B0C99AB22646")
                .build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
                int h = AndroidHelper.Height - AdSize.SMART_BANNER.getHeightInPixels(Money2.this);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, h * 50 / 1000);
                params.setMargins(0, (h * 5) / 100, 0, 0);
                findViewById(R.id.text_name).setLayoutParams(params);
                params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.setMargins((AndroidHelper.Width * 93) / 1000, (h * 123) / 1000, (AndroidHelper.Width * 93) / 1000, (h * 97) / 1000);
                mony_linear.setLayoutParams(params);
            }

            public void onAdClosed() {
            }
        });

    }


    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A visible image means a pair is open, so back returns to the list instead of closing
            // the activity.
            if (mony_img1.getVisibility() == View.VISIBLE) {
                mony_img1.setVisibility(View.GONE);
                mony_img2.setVisibility(View.GONE);
                mony_List.setVisibility(View.VISIBLE);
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
                // id is appended last, as the query value of the request address.
                s = HttpClass.data("http://app-server.example/api/money/get_country.php?id=".replace("https:", request) + id);
            } catch (Exception e) {
            }
            return s;
        }

        @Override
        protected void onPostExecute(String t) {
            try {
                if (t.length() > 10) {
                    loading.setVisibility(View.GONE);
                    JSONObject json = new JSONObject(t);
                    // Each field is split on CRLF, so text with only bare newlines gives a
                    // one-element array. Row i of the list uses element i of each array.
                    Years = json.getString("y").split("\r\n");
                    Small = json.getString("s").split("\r\n");
                    Big = json.getString("b").split("\r\n");

                    // The adapter gets the screen width and is built only after Years, Small and
                    // Big have all been set.
                    Moneys_Adapter adapter = new Moneys_Adapter(Money2.this, AndroidHelper.Width);
                    mony_List.setAdapter(adapter);
                } else {
                    // Retry with plain http first, then up to 10 more times
                    if(!request.equals("http:")) {
                        request = "http:";
                        new get_list().execute();
                    }else{
                        // Twelve requests at most: the first, one after the switch to plain http,
                        // then ten counted retries. After that the error toast shows.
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
     * Retry counter for this activity instance; it starts at 0 each time the screen opens.
     */
    int cout_request = 0;

}
