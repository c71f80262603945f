/*
 * Shows one day's Hijri date and a moon-phase image, starting from today. The Gregorian date in
 * mCurrentDate is converted with Joda's Islamic chronology. The Hijri day picks one of thirty
 * images and, together with the month-name table and the year, forms a label whose digits conv
 * turns into Arabic-Indic ones. Two arrow views move that same calendar one day back or forward
 * and redraw both. Views are sized as fractions of the screen and resized once the banner ad
 * loads.
 */
package teldaro.awqati.activitys5;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import teldaro.awqati.R;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.CustomTextView;

import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.chrono.IslamicChronology;

public class Moon extends AppCompatActivity {
	/**
	 * Indexed by Hijri day minus one, so day 1 shows m1 and day 30 shows m30. A Hijri month has at
	 * most 30 days, keeping the index in range.
	 */
	int[] moon_src={R.drawable.m1,R.drawable.m2,R.drawable.m3,R.drawable.m4,R.drawable.m5,R.drawable.m6,R.drawable.m7,R.drawable.m8,R.drawable.m9,R.drawable.m10,R.drawable.m11,R.drawable.m12,R.drawable.m13,R.drawable.m14,R.drawable.m15,R.drawable.m16,R.drawable.m17,R.drawable.m18,R.drawable.m19,R.drawable.m20,R.drawable.m21,R.drawable.m22,R.drawable.m23,R.drawable.m24,R.drawable.m25,R.drawable.m26,R.drawable.m27,R.drawable.m28,R.drawable.m29,R.drawable.m30};
	private InterstitialAd interstitial;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.moon);
    	// Index 0 is blank because Joda's Hijri months run 1 to 12, so getMonthOfYear indexes the
    	// names directly.
    	final String[] mon={"","محرم","صفر","ربيع أول","ربيع الآخر","جمادى الأول","جمادة الاخرة","رجب","شعبان","رمضان","شوال","ذي القعدة","ذي الحجة",};

		AndroidHelper.imageLoader.displayImage("drawable://"+R.drawable.back16, ((ImageView) findViewById(R.id.back16)), AndroidHelper.options_back16, null);
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
    	RelativeLayout.LayoutParams layoutParams;
    	// One calendar is captured by both click listeners and changed in place, so presses
    	// accumulate: two forward presses and one back leave it one day after today.
    	final Calendar mCurrentDate= Calendar.getInstance();
		layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 50 / 1000);
		layoutParams.setMargins(0, AndroidHelper.Height *  59/1000, 0, 0);
		findViewById(R.id.text_name).setLayoutParams(layoutParams);
    	final CustomTextView text_count = findViewById(R.id.text_count);
    	layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 56 / 1000);
    	layoutParams.setMargins(0, AndroidHelper.Height *  714/1000, 0, 0);
    	text_count.setLayoutParams(layoutParams);
    	final ImageView moon1=findViewById(R.id.moon1);
    	final ImageView moon=findViewById(R.id.moon);
		// moon and moon1 share this one params object, so both fill the same centred box: 70%
		// wide, 40% high and 25% down. moon1 keeps the fixed m3 image while moon gets the day's
		// phase.
		layoutParams = new RelativeLayout.LayoutParams(
				AndroidHelper.Width *  7/10, AndroidHelper.Height * 4/10);
		layoutParams.setMargins(0, AndroidHelper.Height *  25/100, 0, 0);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		moon.setLayoutParams(layoutParams);
		moon1.setLayoutParams(layoutParams);
		AndroidHelper.imageLoader.displayImage("drawable://"+R.drawable.m3, moon1, AndroidHelper.options_moon, null);
		
      	final ImageView right=findViewById(R.id.right);
		layoutParams = new RelativeLayout.LayoutParams(
				AndroidHelper.Width *  15/100, AndroidHelper.Height * 6/100);
		// This view sits 10% from the left edge, and its handler steps the date back one day.
		layoutParams.setMargins(AndroidHelper.Width *  10/100, AndroidHelper.Height *  708/1000, 0, 0);
		right.setLayoutParams(layoutParams);
    	right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				try{
				// Lenient Calendar arithmetic rolls across months and years: day 1 minus one
				// becomes the last day of the previous month.
				mCurrentDate.set(Calendar.DAY_OF_MONTH, mCurrentDate.get(Calendar.DAY_OF_MONTH)-1);
	            DateTime r=new DateTime(mCurrentDate.get(Calendar.YEAR), mCurrentDate.get(Calendar.MONTH)+1, mCurrentDate.get(Calendar.DAY_OF_MONTH), 12,  0, 0, 0).withChronology(IslamicChronology.getInstance())  ;
	        	// Label format is day / month name / year with every digit converted, e.g. day 15
	        	// of month 9 reads ١٥ / رمضان followed by the year.
	        	text_count.setText(conv(r.getDayOfMonth()+" / "+mon[r.getMonthOfYear()]+" / "+r.getYear()));
	        	// Any exception here is swallowed, so the previous label and image stay on screen
	        	// while the calendar has already moved.
	        	AndroidHelper.imageLoader.displayImage("drawable://"+moon_src[r.getDayOfMonth()-1], moon, AndroidHelper.options_moon1, null);
				}catch (Exception e) {
				}
			}
		});
    	final ImageView left=findViewById(R.id.left);
		layoutParams = new RelativeLayout.LayoutParams(
				AndroidHelper.Width *  15/100, AndroidHelper.Height * 6/100);
		// This view sits 75% across, and its handler steps the date forward one day, mirroring the
		// handler above.
		layoutParams.setMargins(AndroidHelper.Width *  75/100, AndroidHelper.Height *  708/1000, 0, 0);
		left.setLayoutParams(layoutParams);
    	left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				try{
				mCurrentDate.set(Calendar.DAY_OF_MONTH, mCurrentDate.get(Calendar.DAY_OF_MONTH)+1);
	            DateTime r=new DateTime(mCurrentDate.get(Calendar.YEAR), mCurrentDate.get(Calendar.MONTH)+1, mCurrentDate.get(Calendar.DAY_OF_MONTH), 12,  0, 0, 0).withChronology(IslamicChronology.getInstance())  ;
	        	text_count.setText(conv(r.getDayOfMonth()+" / "+mon[r.getMonthOfYear()]+" / "+r.getYear()));
	        	AndroidHelper.imageLoader.displayImage("drawable://"+moon_src[r.getDayOfMonth()-1], moon, AndroidHelper.options_moon1, null);
				}catch (Exception e) {
				}
			}
		});
		try{

        // Initial display for today, using the same conversion and image choice as the buttons.
        DateTime r=new DateTime(mCurrentDate.get(Calendar.YEAR), mCurrentDate.get(Calendar.MONTH)+1, mCurrentDate.get(Calendar.DAY_OF_MONTH), 12,  0, 0, 0).withChronology(IslamicChronology.getInstance())  ;
    	text_count.setText(conv(r.getDayOfMonth()+" / "+mon[r.getMonthOfYear()]+" / "+r.getYear()));
		AndroidHelper.imageLoader.displayImage("drawable://"+moon_src[r.getDayOfMonth()-1], moon, AndroidHelper.options_moon1, null);
		}catch (Exception e) {
		}
		final AdView adView = findViewById(R.id.adView1);
		adView.loadAd(new AdRequest.Builder().addTestDevice("768868EE8DCD864F8FD7B0C99AB22646").build());
	    adView.setAdListener(new AdListener() {
	          @Override
	          public void onAdLoaded() {
	        	  adView.setVisibility(View.VISIBLE);

		    	  RelativeLayout.LayoutParams layoutParams;
		    	  // After the banner loads, every height-based size and margin is recomputed from
		    	  // the screen height minus the banner's pixel height, while widths still use the
		    	  // full width.
		    	  int height=AndroidHelper.Height-AdSize.SMART_BANNER.getHeightInPixels(Moon.this);
		    		layoutParams = new RelativeLayout.LayoutParams(
		                    RelativeLayout.LayoutParams.MATCH_PARENT, height * 50 / 1000);
		    		layoutParams.setMargins(0, height *  59/1000, 0, 0);
		    		findViewById(R.id.text_name).setLayoutParams(layoutParams);
		    		layoutParams = new RelativeLayout.LayoutParams(
		                    RelativeLayout.LayoutParams.MATCH_PARENT, height * 56 / 1000);
		        	layoutParams.setMargins(0, height *  714/1000, 0, 0);
		        	text_count.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams(
							AndroidHelper.Width *  7/10, height * 4/10);
					layoutParams.setMargins(0, height *  25/100, 0, 0);
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
					moon.setLayoutParams(layoutParams);
					moon1.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams(
							AndroidHelper.Width *  15/100, height * 6/100);
					layoutParams.setMargins(AndroidHelper.Width *  10/100, height *  708/1000, 0, 0);
					right.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams(
							AndroidHelper.Width *  15/100, height * 6/100);
					layoutParams.setMargins(AndroidHelper.Width *  75/100, height *  708/1000, 0, 0);
					left.setLayoutParams(layoutParams);
	          }

				@Override
				public void onAdClosed() {
				}
	      });
	}
	// replaces Western digits with Arabic-Indic digits
	String conv(String ret){
		// Each digit is replaced in turn. The replacements are not ASCII digits, so order does not
		// matter: "12 / 3" becomes "١٢ / ٣".
		ret=ret.replace("0", "٠");ret=ret.replace("1", "١");ret=ret.replace("2", "٢");ret=ret.replace("3", "٣");ret=ret.replace("4", "٤");
		ret=ret.replace("5", "٥");ret=ret.replace("6", "٦");ret=ret.replace("7", "٧");ret=ret.replace("8", "٨");ret=ret.replace("9", "٩");
		return ret;
	}
	@Override	
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the interstitial only once loaded, then finishes. false is returned for every
        // key, and the superclass handler is not called.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
        	if (interstitial.isLoaded()){
        		interstitial.show();
        	}
        	finish();
        }

        return false;
    }
	@Override
    public void onDestroy() {
        super.onDestroy();
        // Only a hint for the VM to collect.
        Runtime.getRuntime().gc();
	}
}
