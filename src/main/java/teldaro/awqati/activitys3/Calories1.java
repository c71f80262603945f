/*
 * Shows food categories and a search over their records, and passes the chosen records to
 * Calories2 through its static names array before starting it. Each category is a text asset, read
 * whole and split into lines. A category tap passes all of its lines, and a search-result tap
 * passes only that one line. The search scans assets 1 to 14 on the UI thread and fills the static
 * search_name list, which the results list's click handler indexes by position. Back hides the
 * results before it leaves.
 */
package teldaro.awqati.activitys3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import teldaro.awqati.R;
import teldaro.awqati.adapters3.Calories_Adapter;
import teldaro.awqati.adapters3.Calories_Search_Adapter;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.CustomEditText;

import java.util.ArrayList;

/**
 * The 14 food categories. Each is the asset calories/<position+1>, one "name-kcal-amount-unit"
 * record a line; a tap hands its records to Calories2. The search box lists the records of every
 * category whose name holds the typed word, and a tapped result opens it in Calories2.
 */
public class Calories1 extends AppCompatActivity {
    /**
     * Matches from the last search, cleared at the start of each search and indexed by position in
     * the results list.
     */
    public static ArrayList<String> search_name = new ArrayList<>();
    private InterstitialAd interstitial;
    ListView search_List;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calories1);

        AndroidHelper.imageLoader.displayImage("drawable://"+R.drawable.back1, (ImageView) findViewById(R.id.back1),AndroidHelper.options_back1, null);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitial.loadAd(new AdRequest.Builder().build());

        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,AndroidHelper.Height*50/1000);
        params.setMargins(0,AndroidHelper.Height*5/100,0,0);
        findViewById(R.id.text_name).setLayoutParams(params);

        final CustomEditText search=findViewById(R.id.search);
        // The search box is 58.4% wide starting 15.6% in, and the icon is 15% wide at 75%, both on
        // the row 12.3% down; the lists start at 18.5% to clear this row.
        params=new RelativeLayout.LayoutParams(AndroidHelper.Width*584/1000,AndroidHelper.Height*49/1000);
        params.setMargins(AndroidHelper.Width*156/1000,AndroidHelper.Height*123/1000,0,0);
        search.setLayoutParams(params);
        View search_icon1=findViewById(R.id.search_icon1);
        params=new RelativeLayout.LayoutParams(AndroidHelper.Width*15/100,AndroidHelper.Height*49/1000);
        params.setMargins(AndroidHelper.Width*75/100,AndroidHelper.Height*123/1000,0,0);
        search_icon1.setLayoutParams(params);

        ListView calories_List =findViewById(R.id.calories_List);
        search_List =findViewById(R.id.search_List);
        params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(AndroidHelper.Width*93/1000,AndroidHelper.Height*185/1000,AndroidHelper.Width*93/1000,AndroidHelper.Height*97/1000);
        calories_List.setLayoutParams(params);
        // Both lists share one params object and so cover the same area; the results list is made
        // visible only when it has entries.
        search_List.setLayoutParams(params);

        calories_List.setOnItemClickListener((parent, view, position, id) -> {
            try {
                // Category row position p maps to asset calories/<p+1>; the asset is read with
                // Herbs3's stream reader.
                Calories2.names=Herbs3.convertStreamToString(getAssets().open("calories/"+(position+1))).split("\n");
                startActivity(new Intent(Calories1.this,Calories2.class));
            }catch (Exception e){}
        });
        calories_List.setAdapter(new Calories_Adapter(this));

        search_icon1.setOnClickListener(v -> {
            // Trimmed, so a blank entry counts as empty, skips the scan and gives the no-results
            // toast.
            String word=search.getText().toString().trim();
            search_name.clear();
            // A missing or unreadable asset is skipped by the inner catch, and the remaining
            // categories are still searched.
            if (word.length()>0)
                for (int i=1;i<=14;i++)
                    try {
                        // Matches with a case-sensitive contains on the text before the first '-'
                        // only, so in "apple-52-100-g" only "apple" is searched; a record found in
                        // two categories is listed twice.
                        for (String food : Herbs3.convertStreamToString(getAssets().open("calories/"+i)).split("\n"))
                            if (food.split("-")[0].contains(word))
                                search_name.add(food);
                    }catch (Exception e){}
            if (search_name.isEmpty())
                Toast.makeText(getApplicationContext(),"لا توجد نتائج",Toast.LENGTH_LONG).show();
            // A fresh adapter is set even when nothing matched, and the list is then hidden.
            search_List.setAdapter(new Calories_Search_Adapter(Calories1.this,AndroidHelper.Width/10));
            search_List.setVisibility(search_name.isEmpty()?View.GONE:View.VISIBLE);
        });
        search_List.setOnItemClickListener((parent, view, position, id) -> {
            // Wraps the chosen record in a one-element array, so Calories2 shows only that record.
            Calories2.names=new String[]{search_name.get(position)};
            startActivity(new Intent(Calories1.this,Calories2.class));
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the search results, then the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Hiding the results does not clear search_name; the next search clears it.
            if (search_List.getVisibility()==View.VISIBLE)
                search_List.setVisibility(View.GONE);
            else {
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
                finish();
            }
        }
        return false;
    }
}
