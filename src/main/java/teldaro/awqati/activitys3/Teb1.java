/*
 * Lists the medical categories through Teb_Adapter and, on a tap, reads that category's topic
 * titles from the app assets into Teb2's static fields before starting Teb2, so the data reaches
 * the next screen through static state. An interstitial is requested when the screen is created
 * and shown on Back if it has loaded. Sizes are fixed fractions of AndroidHelper's screen height
 * and width.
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
import teldaro.awqati.adapters3.Teb_Adapter;
import teldaro.awqati.thing.AndroidHelper;

/**
 * The 27 medical categories. A tap reads the category's topic titles from teb/list/<position+1>
 * into Teb2.names and opens Teb2.
 */
public class Teb1 extends AppCompatActivity {
    /**
     * Requested in onCreate; Back shows it only if isLoaded is true.
     */
    private InterstitialAd interstitial;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teb1);

        AndroidHelper.imageLoader.displayImage("drawable://"+R.drawable.back1, (ImageView) findViewById(R.id.back1),AndroidHelper.options_back1, null);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitial.loadAd(new AdRequest.Builder().build());

        // The title bar is 5% of the screen height with a top margin of the same size, e.g. 96 px
        // each when Height is 1920.
        RelativeLayout.LayoutParams Param_text_name=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,AndroidHelper.Height*50/1000);
        Param_text_name.setMargins(0,AndroidHelper.Height*5/100,0,0);
        findViewById(R.id.text_name).setLayoutParams(Param_text_name);

        ListView teb_List =findViewById(R.id.teb_List);
        RelativeLayout.LayoutParams Param_teb_List=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        // Margins are 93/1000 of the width at each side and 123/1000 and 97/1000 of the height at
        // top and bottom, e.g. 100, 236, 100 and 186 px on 1080x1920.
        Param_teb_List.setMargins(AndroidHelper.Width*93/1000,AndroidHelper.Height*123/1000,AndroidHelper.Width*93/1000,AndroidHelper.Height*97/1000);
        teb_List.setLayoutParams(Param_teb_List);

        teb_List.setOnItemClickListener((parent, view, position, id) -> {
            try {
                // Teb2 reads the texts of the same category from teb/data/<num>, one per line.
                Teb2.names=Herbs3.convertStreamToString(getAssets().open("teb/list/"+(position+1))).split("\n");
                // Set after names is read, so an unreadable teb/list file skips this and the start
                // of Teb2; row 26 gives num 27 and the file teb/list/27.
                Teb2.num=position+1;
                startActivity(new Intent(Teb1.this,Teb2.class));
            }catch (Exception e){}
        });
        teb_List.setAdapter(new Teb_Adapter(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the interstitial if it has loaded and then finishes; false is returned for
        // every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
            finish();
        }
        return false;
    }
}
