/*
 * Shows the lines of the asset file "dictionary" in a list, filtered as the user types. The file
 * is read once into all, and the static data list is what the list shows. On each edit, data is
 * cleared and refilled from all, and the same Dictionary_Adapter is notified rather than replaced.
 * Back shows the interstitial if it has loaded, then finishes.
 */
package teldaro.awqati.activitys2;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import teldaro.awqati.R;
import teldaro.awqati.adapters2.Dictionary_Adapter;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.CustomEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The dictionary: the "word,meaning" lines of the asset dictionary, filtered by what the user
 * types (a line is kept if its word or meaning contains the text, case ignored).
 */
public class Dic extends AppCompatActivity {
    /**
     * After onCreate, data is changed only in place, by clear and add, and the adapter is only
     * notified of those changes.
     */
    public static List<String> data = new ArrayList<>();
    /**
     * An empty array by default, so if the asset cannot be read the list is empty and filtering
     * still runs without error.
     */
    String[] all = new String[0];
    private InterstitialAd interstitial;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dic);

        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back1, (ImageView) findViewById(R.id.back1),AndroidHelper.options_back1, null);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_DIC_INTERSTITIAL_AD_UNIT_ID");
        interstitial.loadAd(new AdRequest.Builder().build());

        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,AndroidHelper.Height*50/1000);
        params.setMargins(0,AndroidHelper.Height*5/100,0,0);
        findViewById(R.id.text_name).setLayoutParams(params);
        CustomEditText search=findViewById(R.id.search);
        // The search box is 6 % of the screen height, placed 11.5 % from the top. With Height 2000
        // it spans 230 to 350 px, and the list below starts at 380 px.
        params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,AndroidHelper.Height*6/100);
        params.setMargins(AndroidHelper.Width*93/1000,AndroidHelper.Height*115/1000,AndroidHelper.Width*93/1000,0);
        search.setLayoutParams(params);
        ListView dic_List=findViewById(R.id.dic_List);
        params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(AndroidHelper.Width*93/1000,AndroidHelper.Height*190/1000,AndroidHelper.Width*93/1000,AndroidHelper.Height*97/1000);
        dic_List.setLayoutParams(params);

        try {
            // The whole asset is read into one string and split on "\n". Any "\r" before a line
            // break stays part of its line.
            all=Dream2.convertStreamToString(getResources().getAssets().open("dictionary")).split("\n");
        } catch (Exception e) {
        }
        // data gets its own copy, so clearing it during a search never empties all.
        data=new ArrayList<>(Arrays.asList(all));
        final Dictionary_Adapter adapter=new Dictionary_Adapter(this);
        dic_List.setAdapter(adapter);
        search.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            public void afterTextChanged(Editable s) {
                // Both the typed text and each line are lower-cased, which makes the match
                // case-insensitive. Empty text matches every line, because contains("") is true,
                // so clearing the box restores the full list.
                String text=s.toString().trim().toLowerCase();
                data.clear();
                for (String line : all)
                    if (line.toLowerCase().contains(text))
                        data.add(line);
                // The existing adapter is notified because data was changed in place.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The interstitial is shown only if it has finished loading, and the screen closes
            // either way.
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
        // The same explicit collection request as the other screens.
        Runtime.getRuntime().gc();
    }
}
