/*
 * Lists the first-aid cases through Esaf_Adapter and, on a tap, loads that case's item titles from
 * the app assets into Esaf2's static fields before starting Esaf2, so the data crosses screens as
 * shared static state rather than as Intent extras. An interstitial is requested in onCreate and
 * shown, if it has loaded by then, when Back closes the screen. View sizes are fixed fractions of
 * AndroidHelper.Height and Width.
 */
package teldaro.awqati.activitys3;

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
import teldaro.awqati.adapters3.Esaf_Adapter;
import teldaro.awqati.thing.AndroidHelper;

/**
 * The 15 first-aid cases. A tap reads the case's item titles from esaf/list/<position+1>
 * into Esaf2.names and opens Esaf2.
 */
public class Esaf1 extends AppCompatActivity {
    private InterstitialAd interstitial;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.esaf1);

        AndroidHelper.imageLoader.displayImage("drawable://"+R.drawable.back1, (ImageView) findViewById(R.id.back1),AndroidHelper.options_back1, null);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitial.loadAd(new AdRequest.Builder().build());

        // The title bar is 5% of the screen height with an equal top margin; multiplying before
        // dividing keeps integer precision, e.g. Height 1920 gives 1920*50/1000 = 96 px.
        RelativeLayout.LayoutParams Param_text_name=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,AndroidHelper.Height*50/1000);
        Param_text_name.setMargins(0,AndroidHelper.Height*5/100,0,0);
        findViewById(R.id.text_name).setLayoutParams(Param_text_name);

        ListView esaf_List =findViewById(R.id.esaf_List);
        RelativeLayout.LayoutParams Param_esaf_List=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        // Side margins are 9.3% of the width, and the top and bottom margins 12.3% and 9.7% of the
        // height; a 1080x1920 screen gives 100, 236, 100 and 186 px after truncation.
        Param_esaf_List.setMargins(AndroidHelper.Width*93/1000,AndroidHelper.Height*123/1000,AndroidHelper.Width*93/1000,AndroidHelper.Height*97/1000);
        esaf_List.setLayoutParams(Param_esaf_List);

        esaf_List.setOnItemClickListener((parent, view, position, id) -> {
            try {
                // Esaf2 reads the texts of the same case from esaf/data/<num>, one per line.
                Esaf2.names=Herbs3.convertStreamToString(getAssets().open("esaf/list/"+(position+1))).split("\n");
                // num is set only after names has been read, so a failed read skips both
                // assignments and starts nothing; the 1-based number matches the asset file names,
                // e.g. the first row reads esaf/list/1.
                Esaf2.num=position+1;
                startActivity(new Intent(Esaf1.this,Esaf2.class));
            }catch (Exception e){}
        });
        esaf_List.setAdapter(new Esaf_Adapter(this,AndroidHelper.Width));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the interstitial only if it finished loading and closes the screen either
        // way; false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
            finish();
        }
        return false;
    }
}
