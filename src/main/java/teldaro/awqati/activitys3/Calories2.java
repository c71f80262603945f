/*
 * Lists the calorie records in the static names array, which Calories1 fills before starting this
 * screen. The array keeps whatever its last caller set until it is replaced. Rows are built by
 * Calories2_Adapter, which receives the context and the full screen width. A banner ad is made
 * visible once it loads, without resizing the list, and Back closes the screen.
 */
package teldaro.awqati.activitys3;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import teldaro.awqati.R;
import teldaro.awqati.adapters3.Calories2_Adapter;
import teldaro.awqati.thing.AndroidHelper;

/**
 * The calories of the foods in names ("name-kcal-amount-unit" records), set by Calories1.
 */
public class Calories2 extends AppCompatActivity {
    /**
     * Each entry is one name-kcal-amount-unit line.
     */
    public static String[] names = new String[0];
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calories2);

        AndroidHelper.imageLoader.displayImage("drawable://"+R.drawable.back1, (ImageView) findViewById(R.id.back1),AndroidHelper.options_back1, null);
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,AndroidHelper.Height*50/1000);
        params.setMargins(0,AndroidHelper.Height*5/100,0,0);
        findViewById(R.id.text_name).setLayoutParams(params);

        ListView calories_List =findViewById(R.id.calories_List);
        params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        // Same proportional margins as the other list screens: on a 1080 x 1920 screen, 100 px at
        // the sides, 236 px at the top and 186 px at the bottom.
        params.setMargins(AndroidHelper.Width*93/1000,AndroidHelper.Height*123/1000,AndroidHelper.Width*93/1000,AndroidHelper.Height*97/1000);
        calories_List.setLayoutParams(params);
        calories_List.setAdapter(new Calories2_Adapter(this,AndroidHelper.Width));

        final AdView adView = findViewById(R.id.adView1);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Unlike News2, the layout is not recomputed here, so the list's bottom margin
                // stays the same when the banner appears.
                adView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }
}
