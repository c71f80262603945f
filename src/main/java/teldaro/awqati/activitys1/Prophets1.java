/*
 * Shows the prophets' stories in a list with Prophets_Adapter. A tap looks up the row's title in a
 * fixed array of 28 names and passes it, with the row number plus one, to Prophets2's statics
 * before starting it. An interstitial ad is loaded on start and shown on Back if it is ready. The
 * title and the list are sized as fractions of AndroidHelper's screen size.
 */
package teldaro.awqati.activitys1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import teldaro.awqati.R;
import teldaro.awqati.adapters1.Prophets_Adapter;
import teldaro.awqati.thing.AndroidHelper;

/**
 * Lists the stories of the prophets. Tapping one hands its title and 1-based number to Prophets2
 * and opens it.
 */
public class Prophets1 extends AppCompatActivity {
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prophets1);

        // The background image is loaded through AndroidHelper's shared image loader with its
        // back1 options.
        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back1, (ImageView) findViewById(R.id.back1), AndroidHelper.options_back1, null);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_PROPHETS_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);

        // The title bar is 5% of the screen height tall and placed 5% down; on a 1920 px screen
        // both are 96 px.
        RelativeLayout.LayoutParams Param_text_name = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 50 / 1000);
        Param_text_name.setMargins(0, AndroidHelper.Height * 5 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(Param_text_name);

        ListView prophets_List = findViewById(R.id.prophets_List);
        RelativeLayout.LayoutParams Param_prophets_List = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The list leaves 9.3% of the width on each side, 12.3% of the height above and 9.7%
        // below.
        Param_prophets_List.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 123 / 1000, AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 97 / 1000);
        prophets_List.setLayoutParams(Param_prophets_List);

        prophets_List.setOnItemClickListener((parent, view, position, id) -> {
            // The order must match the rows of Prophets_Adapter: num = position+1 picks the asset
            // prophets/1 through prophets/28.
            String[] names = {"آدم عليه السلام", "هود عليه السلام", "إسماعيل عليه السلام", "أيوب عليه السلام", "أنبياء أهل القرية",
                    "سليمان عليه السلام", "زكريا عليه السلام", "شيث عليه السلام", "صالح عليه السلام", "إسحاق عليه السلام", "ذو الكفل عليه السلام",
                    "موسى وهارون عليهما السلام", "إلياس عليه السلام", "يحيى عليه السلام", "إدريس عليه السلام", "إبراهيم عليه السلام",
                    "يعقوب عليه السلام", "يونس عليه السلام", "يوشع بن نون عليه السلام", "اليسع عليه السلام", "عيسى عليه السلام",
                    "نوح عليه السلام", "لوط عليه السلام", "يوسف عليه السلام", "شعيب عليه السلام", "داؤود عليه السلام", "عزيز عليه السلام",
                    "محمد صلى الله عليه وسلم"};
            // names holds 28 entries, indexes 0 to 27.
            Prophets2.name = names[position];
            // Row 0 gives num 1, and row 27 gives num 28.
            Prophets2.num = position + 1;
            startActivity(new Intent(Prophets1.this, Prophets2.class));
        });
        prophets_List.setAdapter(new Prophets_Adapter(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // finish runs whether or not the ad was ready, so Back always closes this screen.
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
            finish();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the VM for a garbage collection once the screen is destroyed; it is only a hint.
        Runtime.getRuntime().gc();
    }
}
