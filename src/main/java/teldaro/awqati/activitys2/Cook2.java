/*
 * Shows the foods of the recipe category selected by the static num and name. get_list fetches a
 * JSON array of foods into the static foods and sets Foods_Adapter. Typing into the search box
 * refills search_name and search_pos, hides the full list and shows the matches. Taps on either
 * list resolve to an index into foods and call show(). show() swaps the list area cook_linear for
 * the recipe view Scroll_text, and Back swaps it back before it closes the screen. A failed fetch
 * is retried once over plain http, then up to 10 more times.
 */
package teldaro.awqati.activitys2;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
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

import java.util.ArrayList;
import java.util.List;

import teldaro.awqati.R;
import teldaro.awqati.adapters2.Food_Search_Adapter;
import teldaro.awqati.adapters2.Foods_Adapter;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.CustomEditText;
import teldaro.awqati.thing.CustomTextView;
import teldaro.awqati.thing.HttpClass;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The foods of one recipe category, fetched from the server, with a search over their names. A tap
 * shows the food's recipe (ingredients "m" and steps "t") in place of the list; Back returns to it.
 */
public class Cook2 extends AppCompatActivity {
    public static int num;
    public static String name = "";
    /**
     * foods stays null until the first successful fetch. The search catches the exception that
     * follows from this, and its lists stay empty.
     */
    public static JSONArray foods;
    /**
     * search_name holds the matching food names. Its entries line up one-to-one with search_pos.
     */
    public static List search_name = new ArrayList();
    /** The index in foods of each entry of search_name. */
    List<Integer> search_pos = new ArrayList<>();
    private ListView food_List, search_List;
    private LinearLayout loading, cook_linear;
    private View Scroll_text;
    String request = "https:";
    int cout_request = 0;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cook2);
        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back1, (ImageView) findViewById(R.id.back1), AndroidHelper.options_back1, null);
        CustomTextView text_name = findViewById(R.id.text_name);
        text_name.setText(name);
        cook_linear = findViewById(R.id.cook_linear);
        Scroll_text = findViewById(R.id.Scroll_text);
        // layout() runs before the lists exist because it sizes only cook_linear and Scroll_text,
        // which hold them.
        layout(AndroidHelper.Height);

        food_List = findViewById(R.id.food_List);
        search_List = findViewById(R.id.search_List);
        // A full-list position equals the index in foods. A search position is mapped through
        // search_pos.
        food_List.setOnItemClickListener((parent, view, position, id) -> show(position));
        search_List.setOnItemClickListener((parent, view, position, id) -> show(search_pos.get(position)));
        ((CustomEditText) findViewById(R.id.search)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Example: if foods has names A, B, C and only B and C contain the text,
                // search_name becomes [B, C] and search_pos becomes [1, 2]. Tapping the second
                // result calls show(2).
                String text = s.toString().trim();
                search_name.clear();
                search_pos.clear();
                try {
                    // The length test in the condition skips the loop for empty text, so both
                    // result lists stay empty.
                    for (int i = 0; i < foods.length() && text.length() > 0; i++)
                        if (foods.getJSONObject(i).getString("n").contains(text)) {
                            search_name.add(foods.getJSONObject(i).getString("n"));
                            search_pos.add(i);
                        }
                } catch (Exception e) {
                }
                // Non-empty text shows only the results list, and empty text shows only the full
                // list.
                food_List.setVisibility(text.length() > 0 ? View.GONE : View.VISIBLE);
                search_List.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
                // A fresh adapter is set on every edit so the results list redraws from the
                // refilled search_name.
                search_List.setAdapter(new Food_Search_Adapter(Cook2.this, AndroidHelper.Width / 10));
            }
        });
        loading = findViewById(R.id.loading);
        new get_list().execute();
        final AdView adView = findViewById(R.id.adView1);
        adView.loadAd(new AdRequest.Builder().addTestDevice("768868EE8DCD864F8FD7B0C99AB22646").build());
        adView.setAdListener(new AdListener() {
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
                // The layout is redone with the banner's height taken off the screen height so the
                // content does not sit under the ad.
                layout(AndroidHelper.Height - AdSize.SMART_BANNER.getHeightInPixels(Cook2.this));
            }

            public void onAdClosed() {
            }
        });
    }

    /** Places the title, the list part and the recipe within the height h. */
    void layout(int h) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, h * 50 / 1000);
        params.setMargins(0, h * 5 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(params);
        // Both views get the same box because only one of them is visible at a time.
        for (View v : new View[]{cook_linear, Scroll_text}) {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(AndroidHelper.Width * 93 / 1000, h * 123 / 1000, AndroidHelper.Width * 93 / 1000, h * 97 / 1000);
            v.setLayoutParams(params);
        }
    }

    void show(int i) {
        try {
            JSONObject food = foods.getJSONObject(i);
            ((CustomTextView) findViewById(R.id.text_main)).setText(food.getString("n") + "\n\nالمكونات:\n" + food.getString("m") + "\n\nطريقة التحضير:\n" + food.getString("t"));
            cook_linear.setVisibility(View.GONE);
            Scroll_text.setVisibility(View.VISIBLE);
            // The recipe view is scrolled back to the top so a new recipe does not open at the
            // previous scroll offset.
            Scroll_text.scrollTo(0, 0);
        } catch (Exception e) {
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While a recipe is open, Back closes it and shows the lists again. Only a second Back
            // finishes the screen.
            if (Scroll_text.getVisibility() == View.VISIBLE) {
                Scroll_text.setVisibility(View.GONE);
                cook_linear.setVisibility(View.VISIBLE);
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
                s = HttpClass.data("https://app-server.example/api/cook/get_foods.php?id=".replace("https:", request) + num);
            } catch (Exception e) {
            }
            return s;
        }

        @Override
        protected void onPostExecute(String t) {
            try {
                // As in the other screens, a reply of 10 characters or fewer, such as "[]", counts
                // as failure. The return skips the retry logic below.
                if (t.length() > 10) {
                    loading.setVisibility(View.GONE);
                    foods = new JSONArray(t);
                    food_List.setAdapter(new Foods_Adapter(Cook2.this));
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
                Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
            }
        }
    }
}
