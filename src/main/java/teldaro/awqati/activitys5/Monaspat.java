/*
 * Builds a screen of countdowns to nine yearly occasions. set() works out, for the current year,
 * how many days remain until or have passed since each date, and stores a ready-made Arabic phrase
 * for each in the static days array, in a fixed index order. Fixed Gregorian dates are set
 * directly and Easter comes from getEasterSundayDate. The five Hijri dates are found by walking
 * Gregorian days from February through Joda's Islamic chronology, shifted by the stored tzbet_num
 * offset. onCreate reads that offset, fills days and then attaches the list adapter, sizing views
 * as fractions of the screen and again once the banner ad loads.
 */
package teldaro.awqati.activitys5;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import teldaro.awqati.R;
import teldaro.awqati.adapters5.Monaspat_Adapter;
import teldaro.awqati.thing.AndroidHelper;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.chrono.IslamicChronology;

public class Monaspat extends AppCompatActivity {
	/**
	 * Nine phrases in the order set() fills them: January 1, March 21, Easter, Hijri 1/9, 1/10,
	 * 10/12, 1/1, 12/3, then December 25. Being static, it holds whatever the last set() call
	 * computed.
	 */
	public static String[] days = new String[9];
	/**
	 * Day offset from the "awqati" preferences, 0 when never stored. It is added to each probe day
	 * before Hijri conversion, so with tzbet_num 1 the day found is one day before the match found
	 * with 0.
	 */
	private int tzbet_num;
	/**
	 * Only its year is read, to choose which year's Easter to compute.
	 */
	Calendar cale;
	private InterstitialAd interstitial;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.monaspat);
		AndroidHelper.imageLoader.displayImage("drawable://"+R.drawable.back1, ((ImageView) findViewById(R.id.back1)), AndroidHelper.options_back1, null);
		cale=Calendar.getInstance();
		SharedPreferences sp=getSharedPreferences("awqati", MODE_PRIVATE);
		tzbet_num=sp.getInt("tzbet_num", 0);
		
		// Requested at creation so it may already be loaded when back is pressed; onKeyDown shows
		// it only if loaded.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		
		
		// Sizes are integer fractions of the screen height, multiplied before dividing to keep
		// precision: with Height 1920 the title is 1920*50/1000 = 96 px tall and sits 96 px from
		// the top.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 50 / 1000);
		layoutParams.setMargins(0, AndroidHelper.Height *  5/100, 0, 0);
		findViewById(R.id.text_name).setLayoutParams(layoutParams);
		
		final ListView monaspat_List=findViewById(R.id.monaspat_List);
		layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// Side margins are 9.3% of the width, top and bottom 12.3% and 9.7% of the height; with
		// Width 1080 each side is 93*1080/1000 = 100 px.
		layoutParams.setMargins(93*AndroidHelper.Width/1000, 123*AndroidHelper.Height/1000, 93*AndroidHelper.Width/1000, 97*AndroidHelper.Height/1000);
		monaspat_List.setLayoutParams(layoutParams);
		
		set();
		// set() has just filled days, so the adapter is created after this year's phrases exist.
		monaspat_List.setAdapter(new Monaspat_Adapter(this));
		final AdView adView = findViewById(R.id.adView1);
		adView.loadAd(new AdRequest.Builder().addTestDevice("768868EE8DCD864F8FD7B0C99AB22646").build());
	    adView.setAdListener(new AdListener() {
	          @Override
	          public void onAdLoaded() {
	        	  adView.setVisibility(View.VISIBLE);
	        	// Once a banner shows, the same fractions are applied to the screen height minus
	        	// the smart banner's pixel height: a 150 px banner on a 1920 px screen leaves
	        	// 1770, making the title 88 px.
	        	int height=AndroidHelper.Height-AdSize.SMART_BANNER.getHeightInPixels(Monaspat.this);
	      		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
	                      RelativeLayout.LayoutParams.MATCH_PARENT, height * 50 / 1000);
	      		layoutParams.setMargins(0, height *  5/100, 0, 0);
	      		findViewById(R.id.text_name).setLayoutParams(layoutParams);
	      		layoutParams = new RelativeLayout.LayoutParams(
	                      RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
	      		layoutParams.setMargins(93*AndroidHelper.Width/1000, 123*height/1000, 93*AndroidHelper.Width/1000, 97*height/1000);
	      		monaspat_List.setLayoutParams(layoutParams);
	          }

				@Override
				public void onAdClosed() {
				}
	      });
	}
	/**
	 * Both calendars carry about the same time of day, so the span is whole days give or take the
	 * milliseconds between their creation and an hour of daylight saving; it is rounded to the
	 * nearest day.
	 */
	public static long daysBetween(Calendar startDate, Calendar endDate) {
		long end = endDate.getTimeInMillis();
		long start = startDate.getTimeInMillis();
		// Negative when endDate is earlier. Math.round rounds halves upward, so -2.4 days gives -2
		// and 2.6 gives 3.
		return Math.round((end - start) / (double) TimeUnit.DAYS.toMillis(1));
	}
	void set(){

		// Each occasion uses fresh calendars from getInstance, so the target keeps the current
		// time of day and only its date changes.
		Calendar currentTime=Calendar.getInstance();
    	Calendar targetDate=Calendar.getInstance();
    	// Month index 0 is January. January 1 is never after today, so this entry is either the
    	// "today" phrase on January 1 or the "since" phrase.
    	targetDate.set(targetDate.get(Calendar.YEAR), 0, 1);
        long daysBetween = daysBetween(currentTime, targetDate);
        // Positive counts take the "remaining N days" phrase and zero the "today" phrase; negative
        // counts are negated for "since N days", so -40 becomes "since 40 days". Every entry
        // repeats this branch.
        if (daysBetween>0){
        days[0]="باقي "+daysBetween+" يوم  ";
        }else if (daysBetween==0){
            days[0]="اليوم  ";
        }else{
        	days[0]="منذ "+daysBetween*-1l+" يوم  ";
        }
        
        
    	currentTime=Calendar.getInstance();
    	targetDate=Calendar.getInstance();
    	// Month index 2 with day 21 is March 21.
    	targetDate.set(targetDate.get(Calendar.YEAR), 2, 21);
        daysBetween = daysBetween(currentTime, targetDate);
        if (daysBetween>0){
        days[1]="باقي "+daysBetween+" يوم  ";
        }else if (daysBetween==0){
            days[1]="اليوم  ";
        }else{
        	days[1]="منذ "+daysBetween*-1l+" يوم  ";
        }
        
        
    	currentTime=Calendar.getInstance();
    	targetDate=Calendar.getInstance();
    	// The Easter string is computed twice, once for each half of its "month,day" result. Its
    	// month is 1-based, so the next line subtracts one: "3,31" becomes index 2, day 31.
    	int mon=Integer.valueOf(getEasterSundayDate(cale.get(Calendar.YEAR)).split(",")[0]),day=Integer.valueOf(getEasterSundayDate(cale.get(Calendar.YEAR)).split(",")[1]);
    	targetDate.set(targetDate.get(Calendar.YEAR),mon-1, day);
        daysBetween = daysBetween(currentTime, targetDate);
        if (daysBetween>0){
        days[2]="باقي "+daysBetween+" يوم  ";
        }else if (daysBetween==0){
            days[2]="اليوم  ";
        }else{
        	days[2]="منذ "+daysBetween*-1l+" يوم  ";
        }

        
    	// step forward day by day from February until the Hijri date (shifted by tzbet_num) matches
    	currentTime=Calendar.getInstance();
    	targetDate=Calendar.getInstance();
    	// Month index 1 is February. The loop advances before testing, so the first day tried is
    	// February 2. A Hijri date falling in January is therefore matched at its next occurrence,
    	// possibly in the following year.
    	targetDate.set(targetDate.get(Calendar.YEAR), 1, 1);
    	int d,m;
    	do{
    	
        	// Calendar is lenient by default, so setting day 29 in a 28-day February rolls over to
        	// March 1.
        	targetDate.set(Calendar.DAY_OF_MONTH, targetDate.get(Calendar.DAY_OF_MONTH)+1);
            Calendar shifted = Calendar.getInstance();
            shifted.set(Calendar.YEAR, targetDate.get(Calendar.YEAR));
            shifted.set(Calendar.MONTH, targetDate.get(Calendar.MONTH));
            // Negative or overflowing day numbers also roll over leniently, so any offset lands on
            // a real date.
            shifted.set(Calendar.DAY_OF_MONTH, targetDate.get(Calendar.DAY_OF_MONTH)+tzbet_num);
            // Built at noon in the default zone and re-expressed in Joda's Islamic chronology,
            // whose months run 1 to 12. The loop ends only when the day is 1 and the month is 9.
            DateTime r=new DateTime(shifted.get(Calendar.YEAR), shifted.get(Calendar.MONTH)+1, shifted.get(Calendar.DAY_OF_MONTH), 12,  0, 0, 0).withChronology(IslamicChronology.getInstance())  ;

            d=r.getDayOfMonth();
            m=r.getMonthOfYear();
        	}while (d!=1||m!=9);
        // targetDate now holds the matching day at the current time of day, so the rounding in
        // daysBetween still yields whole days.
        daysBetween = daysBetween(currentTime, targetDate);
        if (daysBetween>0){
        days[3]="باقي "+daysBetween+" يوم  ";
        }else if (daysBetween==0){
            days[3]="اليوم  ";
        }else{
        	days[3]="منذ "+daysBetween*-1l+" يوم  ";
        }
        
        
        
    	currentTime=Calendar.getInstance();
    	targetDate=Calendar.getInstance();
    	// Same walk, ending on day 1 of Hijri month 10.
    	targetDate.set(targetDate.get(Calendar.YEAR), 1, 1);
    	do{
    	
        	targetDate.set(Calendar.DAY_OF_MONTH, targetDate.get(Calendar.DAY_OF_MONTH)+1);
            Calendar shifted = Calendar.getInstance();
            shifted.set(Calendar.YEAR, targetDate.get(Calendar.YEAR));
            shifted.set(Calendar.MONTH, targetDate.get(Calendar.MONTH));
            shifted.set(Calendar.DAY_OF_MONTH, targetDate.get(Calendar.DAY_OF_MONTH)+tzbet_num);
            DateTime r=new DateTime(shifted.get(Calendar.YEAR), shifted.get(Calendar.MONTH)+1, shifted.get(Calendar.DAY_OF_MONTH), 12,  0, 0, 0).withChronology(IslamicChronology.getInstance())  ;

            d=r.getDayOfMonth();
            m=r.getMonthOfYear();
        	}while (d!=1||m!=10);
        daysBetween = daysBetween(currentTime, targetDate);
        if (daysBetween>0){
        days[4]="باقي "+daysBetween+" يوم  ";
        }else if (daysBetween==0){
            days[4]="اليوم  ";
        }else{
        	days[4]="منذ "+daysBetween*-1l+" يوم  ";
        }
        
        
    	currentTime=Calendar.getInstance();
    	targetDate=Calendar.getInstance();
    	// Same walk, ending on day 10 of Hijri month 12.
    	targetDate.set(targetDate.get(Calendar.YEAR), 1, 1);
    	do{
    	
        	targetDate.set(Calendar.DAY_OF_MONTH, targetDate.get(Calendar.DAY_OF_MONTH)+1);
            Calendar shifted = Calendar.getInstance();
            shifted.set(Calendar.YEAR, targetDate.get(Calendar.YEAR));
            shifted.set(Calendar.MONTH, targetDate.get(Calendar.MONTH));
            shifted.set(Calendar.DAY_OF_MONTH, targetDate.get(Calendar.DAY_OF_MONTH)+tzbet_num);
            DateTime r=new DateTime(shifted.get(Calendar.YEAR), shifted.get(Calendar.MONTH)+1, shifted.get(Calendar.DAY_OF_MONTH), 12,  0, 0, 0).withChronology(IslamicChronology.getInstance())  ;

            d=r.getDayOfMonth();
            m=r.getMonthOfYear();
        	}while (d!=10||m!=12);
        daysBetween = daysBetween(currentTime, targetDate);
        if (daysBetween>0){
        days[5]="باقي "+daysBetween+" يوم  ";
        }else if (daysBetween==0){
            days[5]="اليوم  ";
        }else{
        	days[5]="منذ "+daysBetween*-1l+" يوم  ";
        }
        
        
    	currentTime=Calendar.getInstance();
    	targetDate=Calendar.getInstance();
    	// Same walk, ending on day 1 of Hijri month 1.
    	targetDate.set(targetDate.get(Calendar.YEAR), 1, 1);
    	do{
    	
        	targetDate.set(Calendar.DAY_OF_MONTH, targetDate.get(Calendar.DAY_OF_MONTH)+1);
            Calendar shifted = Calendar.getInstance();
            shifted.set(Calendar.YEAR, targetDate.get(Calendar.YEAR));
            shifted.set(Calendar.MONTH, targetDate.get(Calendar.MONTH));
            shifted.set(Calendar.DAY_OF_MONTH, targetDate.get(Calendar.DAY_OF_MONTH)+tzbet_num);
            DateTime r=new DateTime(shifted.get(Calendar.YEAR), shifted.get(Calendar.MONTH)+1, shifted.get(Calendar.DAY_OF_MONTH), 12,  0, 0, 0).withChronology(IslamicChronology.getInstance())  ;

            d=r.getDayOfMonth();
            m=r.getMonthOfYear();
        	}while (d!=1||m!=1);
        daysBetween = daysBetween(currentTime, targetDate);
        if (daysBetween>0){
        days[6]="باقي "+daysBetween+" يوم  ";
        }else if (daysBetween==0){
            days[6]="اليوم  ";
        }else{
        	days[6]="منذ "+daysBetween*-1l+" يوم  ";
        }
        
        
    	currentTime=Calendar.getInstance();
    	targetDate=Calendar.getInstance();
    	// Same walk, ending on day 12 of Hijri month 3.
    	targetDate.set(targetDate.get(Calendar.YEAR), 1, 1);
    	do{
    	
        	targetDate.set(Calendar.DAY_OF_MONTH, targetDate.get(Calendar.DAY_OF_MONTH)+1);
            Calendar shifted = Calendar.getInstance();
            shifted.set(Calendar.YEAR, targetDate.get(Calendar.YEAR));
            shifted.set(Calendar.MONTH, targetDate.get(Calendar.MONTH));
            shifted.set(Calendar.DAY_OF_MONTH, targetDate.get(Calendar.DAY_OF_MONTH)+tzbet_num);
            DateTime r=new DateTime(shifted.get(Calendar.YEAR), shifted.get(Calendar.MONTH)+1, shifted.get(Calendar.DAY_OF_MONTH), 12,  0, 0, 0).withChronology(IslamicChronology.getInstance())  ;

            d=r.getDayOfMonth();
            m=r.getMonthOfYear();
        	}while (d!=12||m!=3);
        daysBetween = daysBetween(currentTime, targetDate);
        if (daysBetween>0){
        days[7]="باقي "+daysBetween+" يوم  ";
        }else if (daysBetween==0){
            days[7]="اليوم  ";
        }else{
        	days[7]="منذ "+daysBetween*-1l+" يوم  ";
        }
        
    	currentTime=Calendar.getInstance();
    	targetDate=Calendar.getInstance();
    	// Month index 11 with day 25 is December 25.
    	targetDate.set(targetDate.get(Calendar.YEAR), 11, 25);
        daysBetween = daysBetween(currentTime, targetDate);
        if (daysBetween>0){
        days[8]="باقي "+daysBetween+" يوم  ";
        }else if (daysBetween==0){
            days[8]="اليوم  ";
        }else{
        	days[8]="منذ "+daysBetween*-1l+" يوم  ";
        }
	}
	// Gregorian Easter Sunday of the given year, returned as "month,day"
	public static String getEasterSundayDate(int year) {

		// All integer arithmetic. For 2024: a=10, b=20, c=24, d=5, e=0, h=4, i=6, k=0, m=0, l=9,
		// month=(9+90)/25=3, day=(9+3+19)%32=31, giving "3,31".
		int a = year % 19,

		b = year / 100,

		c = year % 100,

		d = b / 4,

		e = b % 4,

		h = (19 * a + b - d - (8 * b + 13) / 25 + 15) % 30,

		i = c / 4,

		k = c % 4,

		m = (a + 11 * h) / 319,

		l = h - m + (2 * e + 2 * i - k - h + m + 32) % 7,

		month = (l + 90) / 25,

		day = (l + month + 19) % 32;
		
		// The month here is 1-based, unlike Calendar's months, which callers must convert.
		return month + "," + day;

	}
	@Override	
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the interstitial only if it has loaded, then finishes either way. Every key
        // returns false, and the superclass handler is not called.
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
        // Only asks the VM to collect; the runtime may ignore it.
        Runtime.getRuntime().gc();
	}
}
