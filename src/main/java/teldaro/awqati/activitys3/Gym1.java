/*
 * Lists the muscle groups through gym1_Adapter and, on a tap, reads that group's exercise names
 * from the app assets into Gym2's static fields before starting Gym2, so the two screens share
 * data through static state. An interstitial is requested when the screen is created and shown on
 * Back if it has loaded. Sizes and margins are fixed fractions of the screen size from
 * AndroidHelper.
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
import teldaro.awqati.adapters3.gym1_Adapter;
import teldaro.awqati.thing.AndroidHelper;

/**
 * The 9 muscle groups. A tap reads the group's exercise names from gym/list/<position+1>
 * into Gym2.names and sets Gym2.num, which also names the pictures c<num>p<k>.
 */
public class Gym1 extends AppCompatActivity {
    /**
     * Requested in onCreate; onKeyDown checks isLoaded, so an ad still loading is skipped.
     */
    private InterstitialAd interstitial;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gym1);

        AndroidHelper.imageLoader.displayImage("drawable://"+R.drawable.back1, (ImageView) findViewById(R.id.back1),AndroidHelper.options_back1, null);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitial.loadAd(new AdRequest.Builder().build());

        // The title bar is 50/1000 of the screen height, e.g. 96 px when Height is 1920, with a
        // top margin of the same 5%.
        RelativeLayout.LayoutParams Param_text_name=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,AndroidHelper.Height*50/1000);
        Param_text_name.setMargins(0,AndroidHelper.Height*5/100,0,0);
        findViewById(R.id.text_name).setLayoutParams(Param_text_name);

        ListView gym_List =findViewById(R.id.gym_List);
        RelativeLayout.LayoutParams Param_gym_List=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        // Margins of 9.3% of the width at the sides and 12.3% and 9.7% of the height at top and
        // bottom; on 1080x1920 that is 100, 236, 100 and 186 px.
        Param_gym_List.setMargins(AndroidHelper.Width*93/1000,AndroidHelper.Height*123/1000,AndroidHelper.Width*93/1000,AndroidHelper.Height*97/1000);
        gym_List.setLayoutParams(Param_gym_List);

        gym_List.setOnItemClickListener((parent, view, position, id) -> {
            try {
                // Gym2 reads the texts of the same group from gym/data/<num>, one per line.
                Gym2.names=Herbs3.convertStreamToString(getAssets().open("gym/list/"+(position+1))).split("\n");
                // Assigned after names is read, so an unreadable gym/list file leaves Gym2
                // untouched and opens nothing; row 0 gives num 1 and the file gym/list/1.
                Gym2.num=position+1;
                startActivity(new Intent(Gym1.this,Gym2.class));
            }catch (Exception e){}
        });
        gym_List.setAdapter(new gym1_Adapter(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the interstitial if ready, then finishes; other keys pass through with false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
            finish();
        }
        return false;
    }
}
