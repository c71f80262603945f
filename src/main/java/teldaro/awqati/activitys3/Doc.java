/*
 * Fetches a list of videos from the server in the background, shows it in a list, and opens a
 * tapped item's YouTube id through a vnd.youtube: view intent. get_list runs the request off the
 * main thread. Its onPostExecute either parses the answer into the static series array and
 * installs the adapter, or starts another get_list until cout_request reaches 10. Unlike Pic1, it
 * keeps https for every attempt. Back shows the interstitial if it has loaded, then closes the
 * screen.
 */
package teldaro.awqati.activitys3;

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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import teldaro.awqati.R;
import teldaro.awqati.adapters3.Doc1_Adapter;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.HttpClass;

import org.json.JSONArray;

/**
 * The medical videos served by the app's server; a tapped thumbnail opens the video in YouTube.
 */
public class Doc extends AppCompatActivity {
    /**
     * The fetched list, items with a "video" YouTube id.
     */
    public static JSONArray series = new JSONArray();
    private LinearLayout loading;
    private ListView doc_List;
    private InterstitialAd interstitial;
    /**
     * Retries after a failed or unreadable answer; after 10 an error toast is shown.
     */
    int cout_request=0;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doc);
        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back1, (ImageView) findViewById(R.id.back1), AndroidHelper.options_back1,null);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitial.loadAd(new AdRequest.Builder().build());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 50 / 1000);
        params.setMargins(0, AndroidHelper.Height * 5 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(params);

        doc_List = findViewById(R.id.doc_List);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 123 / 1000, AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 97 / 1000);
        doc_List.setLayoutParams(params);
        doc_List.setOnItemClickListener((parent, view, position, id) -> {
            try {
                String videoId = series.getJSONObject(position).getString("video");
                // The id goes into the URI and also into extras; if no app handles vnd.youtube:,
                // startActivity throws and the catch drops the tap.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
                intent.putExtra("VIDEO_ID", videoId);
                intent.putExtra("force_fullscreen", true);
                startActivity(intent);
            } catch (Exception e) {}
        });

        loading = findViewById(R.id.loading);
        // Starts the first of up to 11 requests; each later one is chained from onPostExecute.
        new get_list().execute();
    }
    class get_list extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... arg0) {
            String value = "";
            // Any network error leaves value empty, which onPostExecute treats as a failed
            // attempt.
            try {value = HttpClass.data("https://app-server.example/api/doc/get_videos.php");} catch (Exception e){}
            return value;
        }

        @Override
        protected void onPostExecute(String result){
           try{
                // Answers of 10 characters or fewer count as failures, as does text that is not a
                // JSON array, since the parse throws into the catch.
                if(result.length()>10){
                    loading.setVisibility(View.GONE);
                    series = new JSONArray(result);
                    doc_List.setAdapter(new Doc1_Adapter(Doc.this));
                    return;
                }
           }catch (Exception e){}
           // With one first attempt plus 10 retries, the error toast comes after the 11th failed
           // request, and the loading view is hidden first.
           if(cout_request<10){
               cout_request++;
               new get_list().execute();
           }else {
               loading.setVisibility(View.GONE);
               Toast.makeText(getApplicationContext(),"حدث خطأ",Toast.LENGTH_LONG).show();
           }
        }
    }
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A ready interstitial is shown on Back, and the screen finishes either way.
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
            finish();
        }
        return false ;
    }
}
