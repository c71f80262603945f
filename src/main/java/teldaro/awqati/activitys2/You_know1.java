/*
 * Lists categories of short facts and shows a tapped category's facts one at a time in an overlay.
 * A tap reads asset you_know/<position+1>, splits it into lines in names, copies the tapped row's
 * first child text into the overlay title, and calls show(0). show stores the index in poz and
 * updates the text and the counter, and conv turns the counter's digits into Arabic-Indic ones.
 * The right and left arrows step poz with wrap-around. All sizes are fixed fractions of the
 * screen, computed once in onCreate.
 */
package teldaro.awqati.activitys2;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import teldaro.awqati.R;
import teldaro.awqati.adapters2.You_Know_Adapter;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.CustomTextView;

/**
 * Lists the "did you know" categories. Tapping one opens the overlay Relative, which pages through
 * the lines of the asset you_know/<position+1> with previous (right) and next (left), wrapping
 * around as Messegat2 does. Back closes the overlay first.
 */
public class You_know1 extends AppCompatActivity {
    private InterstitialAd interstitial;
    /**
     * Lines of the open category; starts empty and is replaced on every category tap.
     */
    String[] names = new String[0];
    /**
     * Index of the shown line within names; only show changes it.
     */
    int poz = 0;
    RelativeLayout Relative;
    TextView text_main;
    CustomTextView text_count;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.you_know1);

        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back1, (ImageView) findViewById(R.id.back1),AndroidHelper.options_back1, null);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_YOU_KNOW_INTERSTITIAL_AD_UNIT_ID");
        interstitial.loadAd(new AdRequest.Builder().build());

        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,AndroidHelper.Height*50/1000);
        params.setMargins(0,AndroidHelper.Height*5/100,0,0);
        findViewById(R.id.text_name).setLayoutParams(params);
        final CustomTextView text_tital=findViewById(R.id.text_tital);
        params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,AndroidHelper.Height*50/1000);
        params.setMargins(0,AndroidHelper.Height*5/100,0,0);
        text_tital.setLayoutParams(params);

        ListView know_List =findViewById(R.id.know_List);
        params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(AndroidHelper.Width*93/1000,AndroidHelper.Height*123/1000,AndroidHelper.Width*93/1000,AndroidHelper.Height*97/1000);
        know_List.setLayoutParams(params);

        Relative=findViewById(R.id.Relative);
        // An empty click listener makes the overlay consume taps, so they do not reach the list
        // beneath it.
        Relative.setOnClickListener(v -> { });
        text_main=findViewById(R.id.text_main);
        // The text area is 76.8% of the width and 64.2% of the height, centred and 15.6% from the
        // top; e.g. 829 x 1232 on a 1080 x 1920 screen.
        params=new RelativeLayout.LayoutParams(AndroidHelper.Width*768/1000,AndroidHelper.Height*642/1000);
        params.setMargins(0,AndroidHelper.Height*156/1000,0,0);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        findViewById(R.id.Scroll_text).setLayoutParams(params);
        text_count=findViewById(R.id.text_count);
        params=new RelativeLayout.LayoutParams(AndroidHelper.Width*28/100,AndroidHelper.Height*56/1000);
        // The counter and both arrows share one row 89.7% down; the right arrow starts 14% from
        // the left edge and the left arrow 75%.
        params.setMargins(0,AndroidHelper.Height*897/1000,0,0);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        text_count.setLayoutParams(params);
        ImageView right=findViewById(R.id.right);
        params=new RelativeLayout.LayoutParams(AndroidHelper.Width*11/100,AndroidHelper.Height*56/1000);
        params.setMargins(AndroidHelper.Width*14/100,AndroidHelper.Height*897/1000,0,0);
        right.setLayoutParams(params);
        // Previous line, wrapping from the first to the last: at poz 0 with 12 lines it shows
        // index 11.
        right.setOnClickListener(v -> show(poz>0 ? poz-1 : names.length-1));
        ImageView left=findViewById(R.id.left);
        params=new RelativeLayout.LayoutParams(AndroidHelper.Width*11/100,AndroidHelper.Height*56/1000);
        params.setMargins(AndroidHelper.Width*75/100,AndroidHelper.Height*897/1000,0,0);
        left.setLayoutParams(params);
        // Next line, wrapping from the last to the first: at poz 11 of 12 lines it shows index 0.
        left.setOnClickListener(v -> show(poz<names.length-1 ? poz+1 : 0));

        know_List.setOnItemClickListener((parent, view, position, id) -> {
            try {
                // Reuses Dream2's stream reader; a trailing newline in the asset adds no empty
                // last entry, because split drops trailing empty strings.
                names=Dream2.convertStreamToString(getResources().getAssets().open("you_know/"+(position+1))).split("\n");
                // Expects the row to be a ViewGroup whose first child is a TextView; if not, the
                // cast throws and the overlay stays hidden.
                text_tital.setText(((TextView)((ViewGroup)view).getChildAt(0)).getText());
                show(0);
                Relative.setVisibility(View.VISIBLE);
            }catch (Exception e){
            }
        });
        know_List.setAdapter(new You_Know_Adapter(this, AndroidHelper.Width));
    }

    void show(int p){
        poz=p;
        text_main.setText(names[poz]);
        // The counter is 1-based: poz 0 of 12 lines reads 1 / 12 before digit conversion.
        text_count.setText(conv((poz+1)+" / "+names.length));
    }

    String conv(String text){
        // Replaces each ASCII digit with the Arabic-Indic digit of the same value and passes other
        // characters through, so in "3 / 12" only the three digits change.
        return text.replace("0","٠").replace("1","١").replace("2","٢").replace("3","٣").replace("4","٤").replace("5","٥").replace("6","٦").replace("7","٧").replace("8","٨").replace("9","٩");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes the overlay and keeps the screen open; only with the overlay
            // hidden does it show a ready interstitial and finish.
            if (Relative.getVisibility() == View.VISIBLE) {
                Relative.setVisibility(View.GONE);
                return false;
            }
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
