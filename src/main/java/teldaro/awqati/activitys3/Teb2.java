/*
 * Shows the topic titles of one medical category and, on a tap, opens an overlay panel with that
 * topic's text. Teb1 sets the static names and num before starting this screen; onCreate reads
 * teb/data/<num> into data, and line n of that file belongs to row n of names. The panel Relative
 * is opened by the list listener and hidden by the close button or by Back, and Back closes the
 * screen only once the panel is gone.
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
import teldaro.awqati.adapters3.Teb2_Adapter;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.CustomTextView;

/**
 * The topics of one medical category. Teb1 sets names and num before starting it; a tapped topic
 * shows its text, line <position> of teb/data/<num>, over the list.
 */
public class Teb2 extends AppCompatActivity {
    /**
     * Static so Teb1 can fill them before this activity is created; they keep the last chosen
     * category, and num is 0 if nothing set it.
     */
    public static String[] names = new String[0];
    public static int num;
    /**
     * Left empty if the asset read fails, in which case each tap throws inside the caught block
     * and no panel is shown.
     */
    String[] data = new String[0];
    RelativeLayout Relative;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teb2);

        AndroidHelper.imageLoader.displayImage("drawable://"+R.drawable.back1, (ImageView) findViewById(R.id.back1),AndroidHelper.options_back1, null);
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,AndroidHelper.Height*50/1000);
        params.setMargins(0,AndroidHelper.Height*5/100,0,0);
        findViewById(R.id.text_name).setLayoutParams(params);

        ListView teb_List =findViewById(R.id.teb_List);
        params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(AndroidHelper.Width*93/1000,AndroidHelper.Height*123/1000,AndroidHelper.Width*93/1000,AndroidHelper.Height*97/1000);
        teb_List.setLayoutParams(params);

        Relative =findViewById(R.id.Relative);
        // Taps on the shown text must not reach the list underneath.
        Relative.setOnClickListener(v -> {});
        // The text panel takes 80% of the width and 60% of the height, centred, e.g. 864 by 1152
        // px on a 1080x1920 screen.
        params=new RelativeLayout.LayoutParams(AndroidHelper.Width*8/10,AndroidHelper.Height*6/10);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        findViewById(R.id.Scroll1).setLayoutParams(params);
        final CustomTextView text_tital=findViewById(R.id.text_tital);
        final CustomTextView text_main=findViewById(R.id.text_main);
        findViewById(R.id.close).setOnClickListener(v -> Relative.setVisibility(View.GONE));

        teb_List.setOnItemClickListener((parent, view, position, id) -> {
            try {
                // The title is written before data is indexed, so a missing data line throws here,
                // is caught, and leaves the panel hidden.
                text_tital.setText(names[position]);
                text_main.setText(data[position]);
                Relative.setVisibility(View.VISIBLE);
            }catch (Exception e){}
        });
        try {
            // String.split drops trailing empty strings, so a final newline in the file does not
            // add an entry.
            data=Herbs3.convertStreamToString(getAssets().open("teb/data/"+num)).split("\n");
        }catch (Exception e){}
        teb_List.setAdapter(new Teb2_Adapter(this));

        final AdView adView = findViewById(R.id.adView1);
        adView.loadAd(new AdRequest.Builder().build());
        // The banner becomes visible once an ad has loaded.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the shown text, then the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the panel is visible, Back only hides it; the next Back finishes the screen.
            if (Relative.getVisibility() == View.VISIBLE)
                Relative.setVisibility(View.GONE);
            else
                finish();
        }
        return false;
    }
}
