/*
 * Lists the categories of remembrances and opens Azkar2 for the tapped one, passing its Arabic
 * title and a 1-based number. onCreate loads the background image, starts loading an interstitial
 * ad, sizes the title and list as fractions of the screen from AndroidHelper.Width and Height, and
 * binds Azkar_Adapter. On back, the interstitial is shown if loading has finished, and then the
 * screen closes.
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
import teldaro.awqati.adapters1.Azkar_Adapter;
import teldaro.awqati.thing.AndroidHelper;

public class Azkar1 extends AppCompatActivity {
    /**
     * Loading starts in onCreate. On back it is shown only if loading has already finished.
     */
    private InterstitialAd interstitial;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.azkar1);

        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back1, (ImageView) findViewById(R.id.back1),AndroidHelper.options_back1, null);
     // Create the interstitial.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_AZKAR_INTERSTITIAL_AD_UNIT_ID");

        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        interstitial.loadAd(adRequest);
        ///////////////////////////////////////////////////////////////////////////////////////////////
        RelativeLayout.LayoutParams Param_text_name=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,AndroidHelper.Height*50/1000);
        // Heights are screen fractions in integer math: with Height 1920, the title is
        // 1920*50/1000 = 96 px tall and sits 1920*5/100 = 96 px from the top.
        Param_text_name.setMargins(0,AndroidHelper.Height*5/100,0,0);
        findViewById(R.id.text_name).setLayoutParams(Param_text_name);
        ////////////////////////////////////////////////////////////////////////////////////////////////
        ListView azkar_List = findViewById(R.id.azkar_List);
        RelativeLayout.LayoutParams Param_azkar_List=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        // Side margins are 9.3% of the width, the top is 12.3% and the bottom is 9.7% of the
        // height; for example, Width 1080 gives 1080*93/1000 = 100 px on each side.
        Param_azkar_List.setMargins(AndroidHelper.Width*93/1000,AndroidHelper.Height*123/1000,AndroidHelper.Width*93/1000,AndroidHelper.Height*97/1000);
        azkar_List.setLayoutParams(Param_azkar_List);
        ////////////////////////////////////////////////////////////////////////////////////////////////
        azkar_List.setOnItemClickListener((parent, view, position, id) -> {

            // position indexes this array, so the rows Azkar_Adapter shows must keep this order.
            // num = position+1 then selects assets azkar/1 to azkar/9 in Azkar2.
            String[] names={"أدعية من القرآن الكريم","أذكار الإستيقاظ من النوم","الذكر بعد الفراغ من الوضوء","أذكار الخروج من المنزل","الذكر بعد الصلاة","أذكار الصباح","أذكار المساء","أذكار النوم","دعاء رمضان"};
            // The Intent carries the title and number, as Azkar2 reads them from it in its
            // onCreate, also when the system recreates it after the process was killed.
            Azkar2.name=names[position];
            Azkar2.num=position+1;
            startActivity(new Intent(Azkar1.this,Azkar2.class).putExtra("name",Azkar2.name).putExtra("num",Azkar2.num));
        });
        ///////// set adapter/////
        azkar_List.setAdapter(new Azkar_Adapter(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //back button
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // If the ad has not loaded yet, back just closes the screen without an ad.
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
        // Only a hint to the VM to collect, given after the screen's views are released.
        Runtime.getRuntime().gc();
    }
}
