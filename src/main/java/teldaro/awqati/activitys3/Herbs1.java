/*
 * Lists the two encyclopedia rows through Herbs_Adapter and, on a tap, writes the row's label and
 * index into Herbs2's static fields before starting Herbs2. Nothing is read from assets here, so
 * the tap handler needs no exception handling. An interstitial is requested in onCreate and shown
 * on Back if it has loaded, and view sizes are fractions of AndroidHelper's screen size.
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
import teldaro.awqati.adapters3.Herbs_Adapter;
import teldaro.awqati.thing.AndroidHelper;

/**
 * The two rows of the herbs encyclopedia: herbs and fruits. A tap hands the row's title and its
 * 0-based number (the asset folder herbs/0 or herbs/1) to Herbs2 and opens it.
 */
public class Herbs1 extends AppCompatActivity {
    /**
     * Loaded in onCreate and shown in onKeyDown only once isLoaded reports true.
     */
    private InterstitialAd interstitial;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.herbs1);

        AndroidHelper.imageLoader.displayImage("drawable://"+R.drawable.back1, (ImageView) findViewById(R.id.back1),AndroidHelper.options_back1, null);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitial.loadAd(new AdRequest.Builder().build());

        // Title bar height is 5% of the screen height, e.g. 1920*50/1000 = 96 px, with the same
        // top margin.
        RelativeLayout.LayoutParams Param_text_name=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,AndroidHelper.Height*50/1000);
        Param_text_name.setMargins(0,AndroidHelper.Height*5/100,0,0);
        findViewById(R.id.text_name).setLayoutParams(Param_text_name);

        ListView herbs_List =findViewById(R.id.herbs_List);
        RelativeLayout.LayoutParams Param_herbs_List=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        // Margins of 9.3% of the width left and right and 12.3% and 9.7% of the height top and
        // bottom, e.g. 100, 236, 100 and 186 px on 1080x1920.
        Param_herbs_List.setMargins(AndroidHelper.Width*93/1000,AndroidHelper.Height*123/1000,AndroidHelper.Width*93/1000,AndroidHelper.Height*97/1000);
        herbs_List.setLayoutParams(Param_herbs_List);

        herbs_List.setOnItemClickListener((parent, view, position, id) -> {
            // The same labels as the rows of Herbs_Adapter.
            Herbs2.name=new String[]{"الأعشاب", "الفواكه"}[position];
            // The raw position is passed with no +1, unlike the first-aid, gym and medical list
            // screens, so row 1 gives num 1 and the folder herbs/1.
            Herbs2.num=position;
            startActivity(new Intent(Herbs1.this,Herbs2.class));
        });
        herbs_List.setAdapter(new Herbs_Adapter(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the interstitial if it is ready and finishes the screen in either case; false
        // is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
            finish();
        }
        return false;
    }
}
