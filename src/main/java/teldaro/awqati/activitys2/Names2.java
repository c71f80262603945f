/*
 * Shows one letter's name records in a grid, using the records and the heading that Names1 writes
 * into the static fields before starting this activity. Tapping a cell passes its whole record to
 * meaning, which Names1's search results also use to open the same dialog. When the banner ad
 * loads, the grid margins are recomputed against the screen height minus the banner. Back finishes
 * with no interstitial.
 */
package teldaro.awqati.activitys2;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import teldaro.awqati.R;
import teldaro.awqati.adapters2.Names2_Adapter;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.CustomTextView;

/**
 * Shows the names of one letter in a grid, set by Names1 in the statics before it starts. Tapping
 * a name shows its meaning.
 */
public class Names2 extends AppCompatActivity {
    /** Records "name_-_meaning_-_gender"; a gender holding "0" is a boy's name. */
    public static String[] names = new String[0];
    /**
     * The heading shown in the title view, written by Names1 before start.
     */
    public static String name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.names2);

        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back1, (ImageView) findViewById(R.id.back1),AndroidHelper.options_back1, null);
        CustomTextView text_name=findViewById(R.id.text_name);
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,AndroidHelper.Height*50/1000);
        // The title is 5% of the screen height tall and sits 5% from the top.
        params.setMargins(0,AndroidHelper.Height*5/100,0,0);
        text_name.setLayoutParams(params);
        text_name.setText(name);

        final GridView names_List=findViewById(R.id.names_List);
        params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        // Before the banner loads, the margins use the full height: 8.5% at the sides, 11.9% at
        // the top and 9.2% at the bottom.
        params.setMargins(AndroidHelper.Width*85/1000,AndroidHelper.Height*119/1000,AndroidHelper.Width*85/1000,AndroidHelper.Height*92/1000);
        names_List.setLayoutParams(params);
        // The tapped position indexes names, and the whole record goes to meaning.
        names_List.setOnItemClickListener((parent, view, position, id) -> meaning(this, names[position]));
        names_List.setAdapter(new Names2_Adapter(this, AndroidHelper.Width));

        final AdView adView = findViewById(R.id.adView1);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
                // The grid ends above the banner.
                int HeightNew=AndroidHelper.Height-AdSize.SMART_BANNER.getHeightInPixels(Names2.this);
                RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
                // With Height 2000 and a 100 px banner, HeightNew is 1900, giving a 226 px top
                // margin and a 174 px bottom margin.
                params.setMargins(AndroidHelper.Width*85/1000,HeightNew*119/1000,AndroidHelper.Width*85/1000,HeightNew*92/1000);
                names_List.setLayoutParams(params);
            }
        });
    }

    /** Shows the name of a record as the title and its meaning as the message. */
    static void meaning(Context context, String record) {
        // Needs at least two fields; a record without "_-_" has no fields[1] and throws
        // ArrayIndexOutOfBoundsException. Any gender field is ignored here.
        String[] fields=record.split("_-_");
        new AlertDialog.Builder(context).setTitle(fields[0]).setMessage(fields[1]).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Unlike the list screens, back only finishes here; there is no interstitial to show.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }
}
