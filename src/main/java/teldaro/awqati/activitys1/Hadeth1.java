/*
 * Lists hadith collections and opens Hadeth2 for the tapped one, handing over its title and
 * 1-based number through Hadeth2's static fields rather than Intent extras. onCreate loads the
 * background, starts loading an interstitial ad, sizes the title and list as fractions of the
 * screen, and binds Hadeth_Adapter. Back shows the interstitial if it is ready and then closes the
 * screen.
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
import teldaro.awqati.adapters1.Hadeth_Adapter;
import teldaro.awqati.thing.AndroidHelper;

public class Hadeth1 extends AppCompatActivity {
    /**
     * Loading starts in onCreate. It is shown on back only if loading has finished by then.
     */
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hadeth1);

        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back1, (ImageView) findViewById(R.id.back1),AndroidHelper.options_back1, null);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_HADETH_INTERSTITIAL_AD_UNIT_ID");

        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        interstitial.loadAd(adRequest);
        ///////////////////////////////////////////////////////////////////////////////////////////////
        RelativeLayout.LayoutParams Param_text_name=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,AndroidHelper.Height*50/1000);
        // The title is 5% of the height from the top, for example 1920*5/100 = 96 px.
        Param_text_name.setMargins(0,AndroidHelper.Height*5/100,0,0);
        findViewById(R.id.text_name).setLayoutParams(Param_text_name);
        ////////////////////////////////////////////////////////////////////////////////////////////////
        ListView hadeth_List = findViewById(R.id.hadeth_List);
        RelativeLayout.LayoutParams Param_hadeth_List=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        // Margins are 9.3% of the width on each side, 12.3% of the height at the top and 9.7% at
        // the bottom.
        Param_hadeth_List.setMargins(AndroidHelper.Width*93/1000,AndroidHelper.Height*123/1000,AndroidHelper.Width*93/1000,AndroidHelper.Height*97/1000);
        hadeth_List.setLayoutParams(Param_hadeth_List);
        ////////////////////////////////////////////////////////////////////////////////////////////////
        hadeth_List.setOnItemClickListener((parent, view, position, id) -> {

            // position indexes these 11 titles, so the rows Hadeth_Adapter shows must keep this
            // order. num = position+1 selects asset folders hadeth/1 to hadeth/11.
            String[] names={"صحيح البخاري","صحيح مسلم","جامع الترمذي","رياض الصالحين","سنن النسائي","الشمائل المحمدية","سنن ابن ماجة"
                    ,"سنن أبي داود","موطأ مالك","الأربعون النووية","الحديث القدسي"};
            Hadeth2.name=names[position];
            Hadeth2.num=position+1;
            // The statics must be set before startActivity, because Hadeth2 reads them in its
            // onCreate. The Intent carries no extras, so they hold whatever was last set in this
            // process.
            startActivity(new Intent(Hadeth1.this,Hadeth2.class));
        });
        ///////// set adapter/////
        hadeth_List.setAdapter(new Hadeth_Adapter(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //back button
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (interstitial.isLoaded()) {
                // If the ad is not ready, back simply closes the screen.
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
        // Only a hint to the VM to collect after the screen is destroyed.
        Runtime.getRuntime().gc();
    }
}
