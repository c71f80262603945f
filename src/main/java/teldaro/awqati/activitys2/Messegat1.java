/*
 * Shows the message categories from Messegat_Adapter and opens Messegat2 for the tapped category.
 * Before starting Messegat2, the tap writes the row's text and its position plus one into
 * Messegat2's static fields, which Messegat2 reads when it starts. Back shows the interstitial if
 * it has loaded, then finishes.
 */
package teldaro.awqati.activitys2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import teldaro.awqati.R;
import teldaro.awqati.adapters2.Messegat_Adapter;
import teldaro.awqati.thing.AndroidHelper;

/**
 * Lists the message categories. Tapping one hands its title and 1-based number to Messegat2 and opens it.
 */
public class Messegat1 extends AppCompatActivity {
    private InterstitialAd interstitial;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.messegat1);

        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back1, (ImageView) findViewById(R.id.back1),AndroidHelper.options_back1, null);
        // The load begins here; the back handler checks isLoaded, so an ad that has not finished
        // loading is simply not shown.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_MESSEGAT_INTERSTITIAL_AD_UNIT_ID");
        interstitial.loadAd(new AdRequest.Builder().build());

        // The title is 5% of the screen height tall with a 5% top margin, so a 2000 px screen
        // gives 100 px for each.
        RelativeLayout.LayoutParams Param_text_name=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,AndroidHelper.Height*50/1000);
        Param_text_name.setMargins(0,AndroidHelper.Height*5/100,0,0);
        findViewById(R.id.text_name).setLayoutParams(Param_text_name);

        ListView list =findViewById(R.id.messegat_List);
        RelativeLayout.LayoutParams Param_list=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        // The list margins are 12.3% of the height at the top, 9.7% at the bottom and 9.3% of the
        // width at the sides; with Width 1000 the side margins are 93 px.
        Param_list.setMargins(AndroidHelper.Width*93/1000,AndroidHelper.Height*123/1000,AndroidHelper.Width*93/1000,AndroidHelper.Height*97/1000);
        list.setLayoutParams(Param_list);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The title is the text of the tapped row; num = position+1 picks the asset file.
            Messegat2.name=((TextView)((ViewGroup)view).getChildAt(0)).getText().toString();
            Messegat2.num=position+1;
            startActivity(new Intent(Messegat1.this,Messegat2.class));
        });
        list.setAdapter(new Messegat_Adapter(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows a ready interstitial and then finishes whether or not it was shown.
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
