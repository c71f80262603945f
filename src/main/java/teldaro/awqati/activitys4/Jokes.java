/*
 * Fetches one joke keyed by the current day of the year and shows it in place of a loading view.
 * onCreate starts a get_joke task. The task downloads the text in the background, then
 * onPostExecute either fills the joke view from the JSON field "text" or calls retry, which starts
 * another task. The request scheme and the retry count are fields that all these tasks share.
 */
package teldaro.awqati.activitys4;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import teldaro.awqati.R;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.CustomTextView;
import teldaro.awqati.thing.HttpClass;

import java.util.Calendar;

import org.json.JSONObject;

/**
 * The joke of the day, fetched for the day of the year.
 */
public class Jokes extends AppCompatActivity {
    /**
     * Replaces the URL's leading "https:". retry switches it to "http:" once, so only the first
     * request keeps the https form.
     */
    String request = "https:";
    /**
     * Counts the requests made after the switch to http. With the first https try and the switch,
     * at most 12 requests are sent.
     */
    int cout_request = 0;
    private LinearLayout loading;
    private CustomTextView joke;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jokes);
        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back2, (ImageView) findViewById(R.id.back2), AndroidHelper.options_back2, null);
        loading = findViewById(R.id.loading);
        joke = findViewById(R.id.joke);
        new get_joke().execute();
    }

    class get_joke extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            String result = "";
            try {
                // A failed download leaves result empty, which onPostExecute treats as a failure.
                // The id is the day of the year (1 to 366), so every request on the same day asks
                // for the same joke.
                result = HttpClass.data("https://app-server.example/api/jokes/get_joke.php?id=".replace("https:", request) + Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
            } catch (Exception e) {
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // A reply of 10 characters or fewer counts as a failure. A longer reply that is
                // not JSON, or that lacks "text", throws and also retries.
                if (result.length() > 10) {
                    joke.setText(new JSONObject(result).getString("text"));
                    loading.setVisibility(View.GONE);
                } else {
                    retry();
                }
            } catch (Exception e) {
                retry();
            }
        }
    }

    // Retry with plain http first, then up to 10 more times
    void retry() {
        if (!request.equals("http:")) {
            request = "http:";
            new get_joke().execute();
        } else if (cout_request < 10) {
            cout_request++;
            new get_joke().execute();
        } else {
            Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
        }
    }
}
