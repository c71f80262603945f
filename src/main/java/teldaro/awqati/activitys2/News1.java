/*
 * Lists the countries from NewsAdapter and opens News2 for the tapped one, writing the row
 * position into News2.pos before starting it. The title and list are first sized to the full
 * screen height. When the banner loads, layout runs again with the banner height subtracted. Back
 * shows a loaded interstitial, then finishes.
 */
package teldaro.awqati.activitys2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import teldaro.awqati.R;
import teldaro.awqati.adapters2.NewsAdapter;
import teldaro.awqati.thing.AndroidHelper;

/**
 * The twelve countries of NewsAdapter. A tap hands the 0-based country to News2.
 */
public class News1 extends AppCompatActivity {
    private InterstitialAd interstitial;
    /**
     * Kept as a field so layout can reach the list when the banner listener calls it.
     */
    private ListView news_List;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news1);
        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back1, (ImageView) findViewById(R.id.back1), AndroidHelper.options_back1, null);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The ad loads in the background; back shows it only if the load has finished.
        interstitial.loadAd(new AdRequest.Builder().build());

        news_List = findViewById(R.id.news_List);
        // The first layout uses the full height and is replaced when the banner loads.
        layout(AndroidHelper.Height);
        news_List.setOnItemClickListener((parent, view, position, id) -> {
            // The index passed here is 0-based, unlike the position+1 numbers the other list
            // screens pass.
            News2.pos = position;
            startActivity(new Intent(News1.this, News2.class));
        });
        news_List.setAdapter(new NewsAdapter(this, AndroidHelper.Width / 7));

        final AdView adView = findViewById(R.id.adView1);
        adView.loadAd(new AdRequest.Builder().addTestDevice("768868EE8DCD864F8FD7B0C99AB22646").build());
        adView.setAdListener(new AdListener() {
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
                // With Height 2000 and a 100 px banner, layout gets 1900, which moves the list top
                // to 233 px and the bottom margin to 184 px.
                layout(AndroidHelper.Height - AdSize.SMART_BANNER.getHeightInPixels(News1.this));
            }

            public void onAdClosed() {
            }
        });
    }

    /** Places the title and the list within the height h. */
    void layout(int h) {
        // h scales the title height and top margin, so both shrink with the banner height.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, h * 50 / 1000);
        params.setMargins(0, h * 5 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(params);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The side margins use the full Width, while the top and bottom margins scale with h.
        params.setMargins(AndroidHelper.Width * 93 / 1000, h * 123 / 1000, AndroidHelper.Width * 93 / 1000, h * 97 / 1000);
        news_List.setLayoutParams(params);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back shows a loaded interstitial and finishes whether or not one was shown.
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
            finish();
        }
        return false;
    }

    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }
}
