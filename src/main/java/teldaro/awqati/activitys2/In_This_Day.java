/*
 * Reads today's month and day from the device calendar and titles the screen with the day and the
 * Arabic month name. It then loads the asset history/<month>/<day> and sorts each line into one of
 * two lists. Each list is passed as an array to its adapter. Back shows a loaded interstitial,
 * then finishes.
 */
package teldaro.awqati.activitys2;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import teldaro.awqati.R;
import teldaro.awqati.adapters2.History2_Adapter;
import teldaro.awqati.adapters2.History_Adapter;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.CustomTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * What happened on today's date: the asset history/<month>/<day> holds one entry a line. Lines
 * "year:event" go to the events list (History_Adapter), lines without a colon are the day's
 * observances (History2_Adapter).
 */
public class In_This_Day extends AppCompatActivity {
    private InterstitialAd interstitial;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.in_this_day);

        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back1, (ImageView) findViewById(R.id.back1),AndroidHelper.options_back1, null);
        // The ad starts loading at create, and back shows it only if the load has completed.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_HISTORY_INTERSTITIAL_AD_UNIT_ID");
        interstitial.loadAd(new AdRequest.Builder().build());

        String[] months={"يناير","فبراير","مارس","أبريل","مايو","يونيو","يوليو","أغسطس","سبتمبر","أكتوبر","نوفمبر","ديسمبر"};
        Calendar today=Calendar.getInstance();
        // Calendar.MONTH is 0-based, so it indexes months directly but needs +1 for the asset
        // folder; DAY_OF_MONTH is 1-based. For 5 March, month is 2, the title is "5 مارس" and the
        // file is history/3/5.
        int month=today.get(Calendar.MONTH), day=today.get(Calendar.DAY_OF_MONTH);
        CustomTextView text_name=findViewById(R.id.text_name);
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,AndroidHelper.Height*50/1000);
        params.setMargins(0,AndroidHelper.Height*5/100,0,0);
        text_name.setLayoutParams(params);
        text_name.setText(day+" "+months[month]);
        params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        // The container below the title gets a 12.3% top margin, a 9.7% bottom margin and 9.3%
        // side margins.
        params.setMargins(AndroidHelper.Width*93/1000,AndroidHelper.Height*123/1000,AndroidHelper.Width*93/1000,AndroidHelper.Height*97/1000);
        findViewById(R.id.history_linear).setLayoutParams(params);

        List<String> events=new ArrayList<>(), days=new ArrayList<>();
        // If the asset cannot be opened or read, the exception comes before any line is added, so
        // both lists stay empty and the screen shows two empty lists.
        try {
            // The split is on "\n" only, so a CRLF file keeps "\r" at each line end. A colon
            // anywhere in a line sends it to events.
            for (String line : Dream2.convertStreamToString(getResources().getAssets().open("history/"+(month+1)+"/"+day)).split("\n"))
                (line.contains(":") ? events : days).add(line);
        } catch (Exception e) {
        }
        ((ListView)findViewById(R.id.days_List)).setAdapter(new History2_Adapter(this, days.toArray(new String[0]), AndroidHelper.Width));
        ((ListView)findViewById(R.id.history_List)).setAdapter(new History_Adapter(this, events.toArray(new String[0]), AndroidHelper.Width));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
