/*
 * Loads a list of dream titles and a matching list of interpretations from assets for each of the
 * 28 letters in chars. It shows the letters in a grid and runs a live text search across all of
 * them. A letter tap writes that letter's 1-based number and a heading into Dream2's static fields
 * and then starts Dream2, so those fields are set before the start. Each search rebuilds
 * search_name and search_data together, index for index, then switches between the grid and the
 * result list and notifies Dream_Search_Adapter. Back shows the interstitial if it has loaded,
 * then finishes.
 */
package teldaro.awqati.activitys2;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import teldaro.awqati.R;
import teldaro.awqati.adapters2.Dream_Search_Adapter;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.CustomEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the letters of the dream dictionary; a letter opens Dream2 on the files dream/list/<n> and
 * dream/data/<n> (n = position+1). Typing in the search box lists the titles of all letters that
 * contain the text; a tapped result shows its interpretation.
 */
public class Dream1 extends AppCompatActivity {
    /**
     * Titles matched by the latest search. The list is static and is cleared on every text change,
     * so it holds only the most recent query's hits.
     */
    public static List<String> search_name = new ArrayList<>();
    /**
     * Interpretations kept parallel to search_name: item k belongs to title k, and the result
     * click listener depends on that pairing.
     */
    List<String> search_data = new ArrayList<>();
    String[] chars = {"أ", "ب", "ت", "ث", "ج", "ح", "خ", "د", "ذ", "ر", "ز", "س", "ش", "ص", "ض", "ط", "ظ", "ع", "غ", "ف", "ق", "ك", "ل", "م", "ن", "هـ", "و", "ي"};
    /**
     * names[i] and data[i] hold the lines of dream/list/(i+1) and dream/data/(i+1), where line j
     * of one pairs with line j of the other.
     */
    String[][] names = new String[chars.length][], data = new String[chars.length][];
    private InterstitialAd interstitial;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dream1);

        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back1, (ImageView) findViewById(R.id.back1),AndroidHelper.options_back1, null);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_DREAM_INTERSTITIAL_AD_UNIT_ID");
        interstitial.loadAd(new AdRequest.Builder().build());

        // Sizes are fractions of the screen height. With Height 2000, the title is 2000*50/1000 =
        // 100 px tall and sits 2000*5/100 = 100 px from the top.
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,AndroidHelper.Height*50/1000);
        params.setMargins(0,AndroidHelper.Height*5/100,0,0);
        findViewById(R.id.text_name).setLayoutParams(params);
        CustomEditText search=findViewById(R.id.search);
        params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,AndroidHelper.Height*6/100);
        // The search box sits 11.5% of the height down, with 9.3% of the width on each side; with
        // Width 1000 and Height 2000 that gives 93 px side margins and a 230 px top margin.
        params.setMargins(AndroidHelper.Width*93/1000,AndroidHelper.Height*115/1000,AndroidHelper.Width*93/1000,0);
        search.setLayoutParams(params);
        final GridView char_List=findViewById(R.id.char_List);
        final ListView search_List=findViewById(R.id.search_List);
        // The grid and the result list share one params object, so they occupy the same area; only
        // one of them is visible at a time.
        params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(AndroidHelper.Width*93/1000,AndroidHelper.Height*190/1000,AndroidHelper.Width*93/1000,AndroidHelper.Height*97/1000);
        char_List.setLayoutParams(params);
        search_List.setLayoutParams(params);

        // Position i maps to asset number i+1, so the letter at position 0 reads dream/list/1 and
        // dream/data/1.
        for (int i = 0; i < chars.length; i++) {
            try {
                // The split is on "\r\n", so the assets need CRLF line ends; a file with bare "\n"
                // ends would come back as a single line.
                names[i]=Dream2.convertStreamToString(getResources().getAssets().open("dream/list/"+(i+1))).split("\r\n");
                data[i]=Dream2.convertStreamToString(getResources().getAssets().open("dream/data/"+(i+1))).split("\r\n");
            } catch (Exception e) {
                // An unreadable letter gets empty arrays rather than null, so the search loop can
                // still iterate over it.
                names[i]=data[i]=new String[0];
            }
        }
        char_List.setAdapter(new ArrayAdapter<>(this, R.layout.letter, chars));
        char_List.setOnItemClickListener((parent, view, position, id) -> {
            // Dream2 reads these statics when it starts, which is why they are assigned before
            // startActivity.
            Dream2.char_id=position+1;
            Dream2.name="حرف "+chars[position];
            startActivity(new Intent(Dream1.this,Dream2.class));
        });

        final Dream_Search_Adapter adapter=new Dream_Search_Adapter(this, AndroidHelper.Width/10);
        search_List.setAdapter(adapter);
        // Position indexes both result lists, which the watcher fills in step.
        search_List.setOnItemClickListener((parent, view, position, id) ->
                new AlertDialog.Builder(this).setTitle(search_name.get(position)).setMessage(search_data.get(position)).show());
        search.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            public void afterTextChanged(Editable s) {
                String text=s.toString().trim();
                search_name.clear();
                search_data.clear();
                // The text.length() > 0 test sits in the loop condition, so an empty or all-space
                // query adds nothing and the grid shows again; matching is a plain substring test
                // on the title.
                for (int i = 0; i < names.length && text.length() > 0; i++)
                    for (int j = 0; j < names[i].length; j++)
                        if (names[i][j].contains(text)) {
                            search_name.add(names[i][j]);
                            // Uses the same j as the title, so data[i] needs at least as many
                            // lines as names[i].
                            search_data.add(data[i][j]);
                        }
                // A non-empty query hides the grid and shows the results; an empty one does the
                // reverse.
                char_List.setVisibility(text.length() > 0 ? View.GONE : View.VISIBLE);
                search_List.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the interstitial only if it finished loading since onCreate, and finishes the
        // activity either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
            finish();
        }
        return false;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }
}
