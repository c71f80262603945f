/*
 * Lists the videos of one chef, given by the static name_s, pic_s and id_s, which must be set
 * before this activity starts. get_list fetches a JSON array of {"n","id"} objects for id_s. Its
 * onPostExecute fills the static arrays name, ids and watched, which share the same index, and
 * then sets Chef2_Adapter. Bad or short replies go to retry(). A tap opens the video through the
 * vnd.youtube scheme, marks it watched in memory and in the "awqati" preferences, and refreshes
 * the list.
 */
package teldaro.awqati.activitys2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import teldaro.awqati.R;
import teldaro.awqati.adapters2.Chef2_Adapter;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.CustomTextView;
import teldaro.awqati.thing.HttpClass;

import org.json.JSONArray;

/**
 * The videos of the chef that Chef1 set in name_s, pic_s and id_s. A tapped video opens in the
 * YouTube app and is kept as watched in the "awqati" preferences.
 */
public class Chef2 extends AppCompatActivity {
    public static String name_s, pic_s, id_s;
    /**
     * name[i], ids[i] and watched[i] describe the same row i. The three arrays are replaced
     * together on each successful load.
     */
    public static String[] name, ids;
    public static boolean[] watched;
    private LinearLayout loading;
    private ListView video_List;
    /**
     * get_list swaps the URL's "https:" prefix for this value, so with "https:" the URL is
     * unchanged.
     */
    String request = "https:";
    int cout_request = 0;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chef2);
        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back1, (ImageView) findViewById(R.id.back1), AndroidHelper.options_back1, null);
        // pic_s is loaded as the chef's picture, with the video image options.
        AndroidHelper.imageLoader.displayImage(pic_s, (ImageView) findViewById(R.id.pic), AndroidHelper.options_video, null);
        CustomTextView text_name = findViewById(R.id.text_name);
        text_name.setText(name_s);
        RelativeLayout.LayoutParams text_name_RP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 50 / 1000);
        text_name_RP.setMargins(0, AndroidHelper.Height * 5 / 100, 0, 0);
        text_name.setLayoutParams(text_name_RP);

        video_List = findViewById(R.id.video_List);
        RelativeLayout.LayoutParams video_List_RL = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        video_List_RL.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 123 / 1000, AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 97 / 1000);
        video_List.setLayoutParams(video_List_RL);
        video_List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                try {
                    // The intent carries the video id both in the URI and as the VIDEO_ID extra.
                    // If startActivity throws, for example because no app handles the scheme, the
                    // lines after it are skipped and the video stays unwatched.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + ids[position]));
                    intent.putExtra("VIDEO_ID", ids[position]);
                    intent.putExtra("force_fullscreen", true);
                    startActivity(intent);
                    watched[position] = true;
                    // The flag is stored under "watched_" plus the video id rather than the
                    // position, so it survives reordering of the list and later visits.
                    getSharedPreferences("awqati", Context.MODE_PRIVATE).edit().putBoolean("watched_" + ids[position], true).apply();
                    ((Chef2_Adapter) video_List.getAdapter()).notifyDataSetChanged();
                } catch (Exception e) {
                }
            }
        });

        loading = findViewById(R.id.loading);
        // The fetch starts after the list listener is set, and the adapter is set only when the
        // data arrives.
        new get_list().execute();
        AdView adView = this.findViewById(R.id.adView1);
        // The banner loads on its own and does not change the layout here.
        adView.loadAd(new AdRequest.Builder().addTestDevice("768868EE8DCD864F8FD7B0C99AB22646").build());
    }

    class get_list extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... arg0) {
            String url = "https://app-server.example/api/chef/get_videos.php?id=" + id_s;
            url = url.replace("https:", request);
            String value = "";
            try {
                value = HttpClass.data(url);
            } catch (Exception e) {
            }
            return value;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // Replies of 10 characters or fewer are treated as failures. For example, an empty
                // reply after an exception, or "[]" (length 2), both go to retry().
                if (result.length() > 10) {
                    loading.setVisibility(View.GONE);
                    // Malformed JSON or a missing "n" or "id" key throws and lands in the catch
                    // below, which also retries.
                    JSONArray videos = new JSONArray(result);
                    SharedPreferences preferences = getSharedPreferences("awqati", Context.MODE_PRIVATE);
                    name = new String[videos.length()];
                    ids = new String[videos.length()];
                    watched = new boolean[videos.length()];
                    for (int i = 0; i < videos.length(); i++) {
                        name[i] = videos.getJSONObject(i).getString("n");
                        ids[i] = videos.getJSONObject(i).getString("id");
                        // Each row's watched flag is read from the preferences by its video id,
                        // defaulting to false.
                        watched[i] = preferences.getBoolean("watched_" + ids[i], false);
                    }
                    // The adapter is created only after all three arrays are filled.
                    video_List.setAdapter(new Chef2_Adapter(Chef2.this));
                } else {
                    retry();
                }
            } catch (Exception e) {
                retry();
            }
        }
    }

    void retry() {
        // cout_request is never reset in this class. After 10 retries (11 attempts) the error
        // toast is shown and fetching stops.
        if (cout_request < 10) {
            cout_request++;
            new get_list().execute();
        } else {
            Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes the screen directly, with no ad.
            finish();
        }
        return false;
    }
}
