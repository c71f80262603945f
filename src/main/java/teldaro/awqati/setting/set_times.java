/*
 * Turns the user's stored city and settings into azan alarms for today and the next six days.
 * setAlarm_slalat first cancels all 35 broadcast slots. For each day it then picks a source by
 * AndroidHelper.method_num: either a bundled per-month table for the reference point nearest the
 * city (four regional codes), or a PrayTime computation for every other code. Each source writes
 * the shared static arrays times_h and times_m. These are zeroed before each day, shifted by the
 * per-prayer user offsets, and then read to schedule one RTC_WAKEUP broadcast to MyReceiver per
 * enabled prayer. Because the arrays are shared static state, a day's values are valid only from
 * its fill to the end of that day's scheduling.
 */
package teldaro.awqati.setting;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.MyReceiver;
import teldaro.awqati.thing.PrayTime;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

// class to compute prayer times and set azan alarms
public class set_times {
	
    /**
     * Six hour slots filled by every time_* method; setAlarm_slalat reads only slots 0, 2, 3, 4
     * and 5 for its five alarms. After the daylight and offset additions an hour may exceed 23,
     * and Calendar's default lenient mode rolls it into the next day.
     */
    private static int times_h[] = new int[6];
    /**
     * Minute slots paired with times_h by index. The offset step keeps them in 0..59 for
     * non-negative offsets, but a negative offset can leave them negative.
     */
    private static int times_m[] = new int[6];
	/**
	 * Finds the reference point closest to lat/lng, reads line day-1 of
	 * salat/sy/<index>/<month>.txt, and parses its first six comma-separated "H:M" fields into
	 * times_h/times_m. lat and lng must parse as floats, month is 1-based (January = 1) and day is
	 * the day of the month.
	 */
	private static void time_syria(Context c,String timezone, String lat,String lng , int month , int day , Date date){
		// reference points; the index of the nearest one selects the asset folder
		String temp_cities[] = {"33.48709,36.34449",
								"34.72682,36.72339",
								"35.13179,36.75783",
								"35.78159,37.49919",
								"35.45644,36.05909",
								"35.33588,40.14084"};
		// Starts far above any distance on Earth in meters, so the first reference point always
		// becomes the initial minimum; the strict < keeps the earlier index on ties.
		float min_length = 1000000000 ; int min_index = 0;
		for(int i = 0 ; i < temp_cities.length ; i++){
			// Each entry is split on its comma into latitude and longitude, and distance returns
			// meters.
			float len = distance(Float.valueOf(lat), Float.valueOf(lng),Float.valueOf(temp_cities[i].split(",")[0]),Float.valueOf(temp_cities[i].split(",")[1]));
			if(len < min_length){
				min_length = len;
				min_index = i;
			}
		}
		String temp = null;
		try {
			// The file holds one row per day, split on \n or \r\n, so row day-1 is this day. A
			// missing file, a short file or any read error is swallowed and leaves temp null.
			temp=convertStreamToString(c.getResources().getAssets().open("salat/sy/"+min_index+"/"+month+".txt")).split("\\r?\\n")[day-1];
		} catch (Exception e) {	
		}
        String[] attar = null;
        // If temp is null the split throws and is swallowed, attar stays null, and the loop below
        // throws NullPointerException out to setAlarm_slalat, which has no catch around this call.
        try {
        	attar = temp.split(",");
		} catch (Exception e) {
		}

		// Adds one hour when the zone is in daylight time on the day being computed (date), so the
		// days after a change in the seven-day window get their own shift.
		int inc=(TimeZone.getTimeZone(timezone).inDaylightTime(date))?1:0;
		for (int i = 0; i < times_h.length; i++) {
			// Example: a row starting "4:35," with daylight time in effect gives times_h[0] = 5
			// and times_m[0] = 35. A row with fewer than six fields throws
			// ArrayIndexOutOfBoundsException.
			times_h[i] = Integer.valueOf((attar[i].split(":")[0])) + inc;
			times_m[i] = Integer.valueOf((attar[i].split(":")[1]));
		}
	}
	
	
	/**
	 * Same nearest-point table lookup as time_syria, over two reference points under salat/ae.
	 */
	private static void time_emirates(Context c,String timezone, String lat,String lng , int month , int day , Date date){
		String temp_cities[] = {"24.46667,54.36667",  // ilbudapy
								"25.0657,55.17128" }; // dubai
		float min_length = 1000000000 ; int min_index = 0;
		String temp = null;
		for(int i = 0 ; i < temp_cities.length ; i++){
			float len = distance(Float.valueOf(lat), Float.valueOf(lng),Float.valueOf(temp_cities[i].split(",")[0]),Float.valueOf(temp_cities[i].split(",")[1]));
			if(len < min_length){
				min_length = len;
				min_index = i;
			}
			try {
				// The asset is reopened inside the loop for the current nearest index, so each
				// pass overwrites temp. When the last read succeeds, the row left belongs to the
				// overall nearest point.
				temp=convertStreamToString(c.getResources().getAssets().open("salat/ae/"+min_index+"/"+month+".txt")).split("\\r?\\n")[day-1];
			} catch (Exception e) {	
			}
		}
        String[] attar = null;
        try {
        	attar = temp.split(",");
		} catch (Exception e) {
		}

		// Adds one hour to every slot when the zone is in daylight time on date; an unknown zone
		// ID maps to GMT, which has none.
		int inc=(TimeZone.getTimeZone(timezone).inDaylightTime(date))?1:0;
		for (int i = 0; i < times_h.length; i++) {
			times_h[i] = Integer.valueOf((attar[i].split(":")[0])) + inc;
			times_m[i] = Integer.valueOf((attar[i].split(":")[1]));
		}
	}
	
	
	
	/**
	 * Same lookup as time_emirates, over five reference points under salat/iq.
	 */
	private static void time_iraq(Context c,String timezone, String lat,String lng , int month , int day , Date date){
		// reference points; the index of the nearest one selects the asset folder
		String temp_cities[] = {"33.3128,44.3615",
								"36.2063,44.0089" ,
								"35.4656,44.3804" ,
								"36.8679,42.9489" ,
								"35.5570,45.4359"};
		float min_length = 1000000000 ; int min_index = 0;
		String temp = null;
		for(int i = 0 ; i < temp_cities.length ; i++){
			float len = distance(Float.valueOf(lat), Float.valueOf(lng),Float.valueOf(temp_cities[i].split(",")[0]),Float.valueOf(temp_cities[i].split(",")[1]));
			if(len < min_length){
				min_length = len;
				min_index = i;
			}
			try {
				temp=convertStreamToString(c.getResources().getAssets().open("salat/iq/"+min_index+"/"+month+".txt")).split("\\r?\\n")[day-1];
			} catch (Exception e) {	
			}
		}
        String[] attar = null;
        try {
        	attar = temp.split(",");
		} catch (Exception e) {
		}

		int inc=(TimeZone.getTimeZone(timezone).inDaylightTime(date))?1:0;
		for (int i = 0; i < times_h.length; i++) {
			times_h[i] = Integer.valueOf((attar[i].split(":")[0])) + inc;
			times_m[i] = Integer.valueOf((attar[i].split(":")[1]));
		}		
	}
	
	
	/**
	 * Same lookup over the long list below, under salat/ma. The folder number is the position in
	 * this array, so inserting or reordering entries changes which asset folder every later point
	 * maps to.
	 */
	private static void time_moroco(Context c,String timezone, String lat,String lng , int month , int day , Date date){
		// reference points; the index of the nearest one selects the asset folder
		String temp_cities[] = {"32.10891,-1.22855",
								"34.68053,-1.90764",
								"32.53379,-1.96209",
								"34.31,-2.16",
								"34.92,-2.32",
								"32.20,-2.51",
								"34.40731,-2.89732",
								"35.16813,-2.93352",
								"35.29369,-2.93833",
								"32.037056,-3.0360782",
								"34.2345036,-3.3112615",
								"32.5369178,-3.4317899",
								"32.5369178,-3.4317899",
								"34.6495176,-3.8474569",
								"35.25165,-3.93723",
								"33.04893,-3.98947",
                                "34.21,-4.01",
								"35.2738804,-5.0090467",
                                "31.4550154,-4.2157882",
                                "31.2820794,-4.2434379",
                                "34.1861908,-4.2640683",
                                "34.05703,-4.4098947",
								"31.9350557,-4.391076",
                                "32.2632187,-4.4775722",
                                "33.8412316,-4.5401697",
                                "34.53661,-4.64009",
								"34.2881116,-4.6570408",
                                "33.36376,-4.72896",
                                "32.6852,-4.74512",
								"33.83186,-4.828",
								"31.69227,-4.95256",
								"34.03715,-4.9998",
                                "33.7303348,-5.0059031",
								"31.5122438,-5.0110529",
                                "33.52666,-5.11019",
								"34.08793,-5.18171",
                                "33.4386727,-5.2106522",
								"35.16878,-5.2636",
								"35.88933,-5.31979",
								"35.57845,-5.36837",
								"33.68786,-5.371",
								"34.0571167,-5.5055235",
								"33.89352,-5.54727",
								"34.79711,-5.58224",
								"32.9391,-5.6686",
								"34.22149,-5.70775",
								"34.7609787,-3.7855732",
								"35.76727,-5.79975",
								"30.33241,-5.8384",
								"35.0044701,-5.8783716",
								"34.90239,-5.94871",
								"34.26479,-5.92598",
								"34.6792375,-5.976262",
								"35.46295,-6.001882",
								"33.82404,-6.06627",
								"31.2344824,-6.0909313",
								"35.19321,-6.15572",
								"33.225405,-6.1914825",
								"32.5934947,-6.2343973",
								"34.30652,-6.30618",
								"33.89469,-6.30649",
								"32.33725,-6.34983",
								"31.0607274,-6.5464353",
								"32.8604426,-6.55233",
								"31.96156,-6.57109",
								"32.8604426,-6.55233",
								"34.26101,-6.5802",
								"33.5221171,-6.5858959",
								"34.037757,-6.7026269",
								"32.88108,-6.9063",
								"30.91894,-6.89341",
								"31.73443,-7.00505",
								"33.6137595,-7.1112916",
								"33.78942,-7.15968",
								"33.278825,-7.2234596",
								"33.68607,-7.38298",
								"32.0510291,-7.3855585",
								"33.26553,-7.58754",
								"33.00103,-7.61662",
								"33.58831,-7.61138",
								"30.52917,-7.91262",
								"32.2307251,-7.9117006",
								"29.7584496,-7.957363",
								"31.63148,-8.00828",
								"29.3901204,-8.2473529",
								"33.2869482,-8.3416758",
								"30.0845959,-8.4453962",
								"33.25492,-8.50602",
								"32.2457986,-8.5081261",
								"30.47028,-8.87695",
								"29.72449,-8.9747",
								"32.293058,-9.1666525",
								"28.024236,-9.2810439",
								"28.6104823,-9.4258403",
								"30.4197283,-9.5077042",
								"29.69742,-9.73162",
								"31.5125,-9.77",
								"28.98696,-10.05738",
								"29.3665797,-10.1408094",
								"28.43799,-11.10321",
								"26.7376736,-11.6642618",
								"27.9392,-12.92604",
                                "34.58319,-2.50612",
                                "26.1159051,-14.4388855",
								"23.68477,-15.95798",
								"20.832285,-17.0870876"
		};

		
		float min_length = 1000000000 ; int min_index = 0;
		String temp = null;
		for(int i = 0 ; i < temp_cities.length ; i++){
			float len = distance(Float.valueOf(lat), Float.valueOf(lng),Float.valueOf(temp_cities[i].split(",")[0]),Float.valueOf(temp_cities[i].split(",")[1]));
			if(len < min_length){
				min_length = len;
				min_index = i;
			}
			try {
				temp=convertStreamToString(c.getResources().getAssets().open("salat/ma/"+min_index+"/"+month+".txt")).split("\\r?\\n")[day-1];
			} catch (Exception e) {	
			}
		}
        String[] attar = null;
        try {
        	attar = temp.split(",");
		} catch (Exception e) {
		}

		int inc=(TimeZone.getTimeZone(timezone).inDaylightTime(date))?1:0;
		for (int i = 0; i < times_h.length; i++) {
			// Rows in these tables must hold at least six H:M fields in the same slot order as the
			// other regions, or parsing throws.
			times_h[i] = Integer.valueOf((attar[i].split(":")[0])) + inc;
			times_m[i] = Integer.valueOf((attar[i].split(":")[1]));
		}
		
	}
	// for other locations, computed from coordinates
	private static void time_world(Calendar cal,String temp_lat,String temp_lng,String temp_utc,int method , int madab ,String timezone){
		// Computes times with PrayTime from coordinates, a UTC offset in hours (mtms), the chosen
		// method and the Asr setting, then copies six results into the shared arrays. All three
		// strings must parse as doubles, or NumberFormatException reaches the caller.
		double mlat = Double.parseDouble(temp_lat);
		double mlng = Double.parseDouble(temp_lng);
		double mtms = Double.parseDouble(temp_utc);
		 PrayTime prayers = new PrayTime();
		 prayers.setTimeFormat(0);
		 // Maps method_num to a PrayTime method by index; for example method_num 3 selects 4 and 8
		 // selects 2. Indexes 0 to 2 hold -1 and are never read, because setAlarm_slalat routes 0,
		 // 1, 2 and 9 to the table methods. A method_num of 10 or more, or a negative one, throws
		 // ArrayIndexOutOfBoundsException here.
		 int[] temp_arr = {-1,-1,-1,4,3,5,1,6,2};
		 prayers.setCalcMethod(temp_arr[method]);
		 
		 prayers.setAsrJuristic(madab);
		 prayers.setAdjustHighLats(1);
		
		 // Results are read by position, and each must be "H:M" text with the hour before the
		 // colon.
		 ArrayList<String> prayerTimes = prayers.getPrayerTimes(cal, mlat, mlng, mtms);
		// The daylight hour is added on top of the fixed offset mtms, decided for the day held in
		// cal.
		int inc=(TimeZone.getTimeZone(timezone).inDaylightTime(cal.getTime()))?1:0;
		
		times_h[0] = Integer.valueOf((prayerTimes.get(0).split(":")[0])) + inc;
		times_m[0] = Integer.valueOf((prayerTimes.get(0).split(":")[1]));
		
		times_h[1] = Integer.valueOf((prayerTimes.get(1).split(":")[0])) + inc;
		times_m[1] = Integer.valueOf((prayerTimes.get(1).split(":")[1]));

		times_h[2] = Integer.valueOf((prayerTimes.get(2).split(":")[0])) + inc;
		times_m[2] = Integer.valueOf((prayerTimes.get(2).split(":")[1]));
		
		times_h[3] = Integer.valueOf((prayerTimes.get(3).split(":")[0])) + inc;
		times_m[3] = Integer.valueOf((prayerTimes.get(3).split(":")[1]));
		
		// Result 4 is not copied; results 5 and 6 fill slots 4 and 5, the slots setAlarm_slalat
		// schedules as maghrib and isha.
		times_h[4] = Integer.valueOf((prayerTimes.get(5).split(":")[0])) + inc;
		times_m[4] = Integer.valueOf((prayerTimes.get(5).split(":")[1]));
		
		times_h[5] = Integer.valueOf((prayerTimes.get(6).split(":")[0])) + inc;
		times_m[5] = Integer.valueOf((prayerTimes.get(6).split(":")[1]));
		
		}
	
	
	/**
	 * Reads the whole stream as UTF-8 in 2048-char chunks and returns the text. The stream is
	 * closed in finally even when reading fails, and the IOException then propagates.
	 */
	public static String convertStreamToString(InputStream is) throws IOException {
	    Writer writer = new StringWriter();

	    char[] buffer = new char[2048];
	    try {
	        Reader reader = new BufferedReader(
	                new InputStreamReader(is, "UTF-8"));
	        int n;
	        while ((n = reader.read(buffer)) != -1) {
	            writer.write(buffer, 0, n);
	        }
	    } finally {
	        is.close();
	    }
	    return writer.toString();
	}
	
	
	/**
	 * Returns the distance in meters between two points given in degrees, using
	 * Location.distanceTo on two throwaway Location objects; the provider strings are only labels.
	 */
	public static float distance(float lat1,float lng1, float lat2, float lng2) {

        Location startPoint=new Location("point A");
        startPoint.setLatitude(lat1);
        startPoint.setLongitude(lng1);

        Location endPoint=new Location("point B");
        endPoint.setLatitude(lat2);
        endPoint.setLongitude(lng2);

        return startPoint.distanceTo(endPoint);
	}
	// Set times of azan
	public static void setAlarm_slalat(Context c){
      //cancel all previously set alarms
	  for(int i=0;i<35;i++){
			// Built with the same component, action and category as the labelled alarms below, so
			// it matches whatever alarm slot i holds.
			Intent cancelIntent = new Intent(c,MyReceiver.class);
			cancelIntent.addCategory(Intent.CATEGORY_DEFAULT);
			cancelIntent.setAction("awqati.azan");
			// Extras are not part of PendingIntent matching, so this plain intent matches the
			// labelled ones set below. The loop covers request codes 0–34, which is 7 days × 5
			// prayers. Change 35 whenever the day count or the per-day prayer count changes.
			// The PendingIntent itself is cancelled too: left alive, this unlabelled one would be
			// reused below (flags 0) and the alarm would carry no "time_t".
			PendingIntent pintent = PendingIntent.getBroadcast(c,i, cancelIntent, 0);
			AlarmManager alarmManager = (AlarmManager) c.getSystemService(Context.ALARM_SERVICE);	
			alarmManager.cancel(pintent);
			pintent.cancel();
	  }
	  // One pass per day, today first; day i owns request codes 5*i through 5*i+4.
	  for(int i=0;i<7;i++){
			for(int kk=0;kk<times_h.length;kk++){
				times_h[kk]=0;
				times_m[kk]=0;
			}
		  Calendar cal = Calendar.getInstance();
		  // cal keeps the current clock time and moves only the date, and add rolls the month and
		  // year. For example, i = 3 from the 30th of a 31-day month gives the 2nd of the next
		  // month.
		  cal.add(Calendar.DAY_OF_MONTH, i);
		    // City is a comma-separated record: field 1 is latitude, 2 is longitude, 5 is a
		    // TimeZone ID, and 6 is the UTC offset used only by time_world. An exception from any
		    // of these calls is not caught here and ends the whole method, so later days go
		    // unscheduled.
		    if(AndroidHelper.method_num==0){
				time_syria(c,AndroidHelper.City.split(",")[5],AndroidHelper.City.split(",")[1],  // lat
				          AndroidHelper.City.split(",")[2] , cal.get(Calendar.MONTH)+1 , cal.get(Calendar.DATE) , cal.getTime());
		    }else if(AndroidHelper.method_num==1){
				time_emirates(c,AndroidHelper.City.split(",")[5],AndroidHelper.City.split(",")[1],  // lat
				          AndroidHelper.City.split(",")[2] , cal.get(Calendar.MONTH)+1 , cal.get(Calendar.DATE) , cal.getTime());
	
		    } else if(AndroidHelper.method_num==2){
				time_iraq(c,AndroidHelper.City.split(",")[5],AndroidHelper.City.split(",")[1],  // lat
				          AndroidHelper.City.split(",")[2] , cal.get(Calendar.MONTH)+1 , cal.get(Calendar.DATE) , cal.getTime());

		    } else if(AndroidHelper.method_num==9){
				time_moroco(c,AndroidHelper.City.split(",")[5],AndroidHelper.City.split(",")[1],  // lat
				            AndroidHelper.City.split(",")[2] , cal.get(Calendar.MONTH)+1 , cal.get(Calendar.DATE) , cal.getTime());
		    }else{
			time_world(cal,AndroidHelper.City.split(",")[1], AndroidHelper.City.split(",")[2], AndroidHelper.City.split(",")[6] ,
					AndroidHelper.method_num, AndroidHelper.aser_num, AndroidHelper.City.split(",")[5]);
		    }
			//Get inputed values from user and set it
			 times_h[0] += AndroidHelper.Tzbet_salat1/60; times_m[0]+=(AndroidHelper.Tzbet_salat1%60);times_h[0] += times_m[0]/60; times_m[0]%=60;
			 times_h[1] +=AndroidHelper.Tzbet_salat2/60; times_m[1] +=(AndroidHelper.Tzbet_salat2%60); times_h[1] += times_m[1]/60; times_m[1]%=60;
			 times_h[2] +=AndroidHelper.Tzbet_salat3/60;times_m[2]+=(AndroidHelper.Tzbet_salat3%60);times_h[2] += times_m[2]/60; times_m[2]%=60;
			 times_h[3] +=AndroidHelper.Tzbet_salat4/60;times_m[3]+=(AndroidHelper.Tzbet_salat4%60);times_h[3] += times_m[3]/60; times_m[3]%=60;
			 times_h[4] +=AndroidHelper.Tzbet_salat5/60;times_m[4]+=(AndroidHelper.Tzbet_salat5%60);times_h[4] += times_m[4]/60; times_m[4]%=60;
			 times_h[5] +=AndroidHelper.Tzbet_salat6/60;times_m[5]+=(AndroidHelper.Tzbet_salat6%60);times_h[5] += times_m[5]/60; times_m[5]%=60;
			// alarm for fajr salat
			try {
			// Fajr uses slot 0 and request code 5*i. Each prayer block has its own try, so a
			// failure here still lets the later prayers be scheduled.
			if(AndroidHelper.check_fajr){
			// The clone keeps cal's date and time zone, and only the time fields are replaced, so
			// the alarm lands on day i at the computed minute.
			Calendar calendar = (Calendar) cal.clone();
			calendar.set(Calendar.MONTH, cal.get(Calendar.MONTH));
			calendar.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
			calendar.set(Calendar.HOUR_OF_DAY, times_h[0]  );
			calendar.set(Calendar.MINUTE, times_m[0]);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			//set if only it is not passed
			if(calendar.compareTo(Calendar.getInstance())>0){
				 Intent intent = new Intent(c, MyReceiver.class);
				 intent.addCategory(Intent.CATEGORY_DEFAULT);
		    	 intent.setAction("awqati.azan");
		    	 // The receiver learns which prayer fired from the "time_t" extra, which carries
		    	 // the prayer's Arabic name.
		    	 intent.putExtra("time_t", "الفجر");
			     // Flags 0 create a fresh PendingIntent holding this intent's extras, since the
			     // matching one was cancelled above. Request code 5*i keeps day i's fajr apart
			     // from every other slot.
			     PendingIntent pintent = PendingIntent.getBroadcast (c,
			    		 5*i,intent, 0);
			     AlarmManager alarmManager = (AlarmManager)c.getSystemService(Context.ALARM_SERVICE);
	             alarmManager.cancel(pintent);
			     // RTC_WAKEUP fires at wall-clock time and wakes the device; from API 19 the
			     // system may delay a set alarm to batch it with others.
			     alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pintent);
			}
	       }
		  }catch(Exception ex){}
			//------------------------------
			// alarm for zuhr salat
			try {
			// Zuhr reads slot 2, not slot 1, and uses request code 5*i+1.
			if(AndroidHelper.check_zuhr){
			Calendar calendar = (Calendar) cal.clone();
			calendar.set(Calendar.MONTH, cal.get(Calendar.MONTH));
			calendar.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
			calendar.set(Calendar.HOUR_OF_DAY,times_h[2] );
			calendar.set(Calendar.MINUTE,times_m[2]);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			//set if only it is not passed
			if(calendar.compareTo(Calendar.getInstance())>0){
				 Intent intent = new Intent(c, MyReceiver.class);
				 intent.addCategory(Intent.CATEGORY_DEFAULT);
		    	 intent.setAction("awqati.azan");
		    	 intent.putExtra("time_t", "الظهر");
			     PendingIntent pintent = PendingIntent.getBroadcast (c,
			    		 5*i+1,intent, 0);
			     AlarmManager alarmManager = (AlarmManager)c.getSystemService(Context.ALARM_SERVICE);
	             alarmManager.cancel(pintent);
			     alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pintent);
			}
		   }
		  }catch(Exception ex){}
			//------------------------------
			// alarm for asr salat
			try {
			// Asr reads slot 3 and uses request code 5*i+2.
			if(AndroidHelper.check_asr){
			Calendar calendar = (Calendar) cal.clone();
			calendar.set(Calendar.MONTH, cal.get(Calendar.MONTH));
			calendar.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
			calendar.set(Calendar.HOUR_OF_DAY, times_h[3] );
			calendar.set(Calendar.MINUTE,  times_m[3]);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			if(calendar.compareTo(Calendar.getInstance())>0){
				 Intent intent = new Intent(c, MyReceiver.class);
				 intent.addCategory(Intent.CATEGORY_DEFAULT);
		    	 intent.setAction("awqati.azan");
		    	 intent.putExtra("time_t", "العصر");
			     PendingIntent pintent = PendingIntent.getBroadcast (c,
			    		 5*i+2,intent, 0);
			     AlarmManager alarmManager = (AlarmManager)c.getSystemService(Context.ALARM_SERVICE);
	             alarmManager.cancel(pintent);
			     alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pintent);
			}
		   }
		  }catch(Exception ex){}
			//------------------------------
			// alarm for muqrep
			try {
			// Maghrib reads slot 4 and uses request code 5*i+3.
			if(AndroidHelper.check_muqrep){
			Calendar calendar = (Calendar) cal.clone();
			calendar.set(Calendar.MONTH, cal.get(Calendar.MONTH));
			calendar.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
			calendar.set(Calendar.HOUR_OF_DAY, times_h[4]  );
			calendar.set(Calendar.MINUTE,  times_m[4]);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			if(calendar.compareTo(Calendar.getInstance())>0){
				 Intent intent = new Intent(c, MyReceiver.class);
				 intent.addCategory(Intent.CATEGORY_DEFAULT);
		    	 intent.setAction("awqati.azan");
		    	 intent.putExtra("time_t", "المغرب");
			     PendingIntent pintent = PendingIntent.getBroadcast (c,
			    		 5*i+3,intent, 0);
			     AlarmManager alarmManager = (AlarmManager)c.getSystemService(Context.ALARM_SERVICE);
	             alarmManager.cancel(pintent);
			     alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pintent);
			}
		   }
		  }catch(Exception ex){}
		  //------------------------------
		  // alarm for esha
		  try {
			// Isha reads slot 5 and uses request code 5*i+4. The highest code used is therefore
			// 5*6+4 = 34, which the cancel loop's bound of 35 covers.
			if(AndroidHelper.check_esha){
			Calendar calendar = (Calendar) cal.clone();
			calendar.set(Calendar.MONTH, cal.get(Calendar.MONTH));
			calendar.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
			calendar.set(Calendar.HOUR_OF_DAY, times_h[5]  );
			calendar.set(Calendar.MINUTE,  times_m[5]);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			if(calendar.compareTo(Calendar.getInstance())>0){
				 Intent intent = new Intent(c, MyReceiver.class);
				 intent.addCategory(Intent.CATEGORY_DEFAULT);
		    	 intent.setAction("awqati.azan");
		    	 intent.putExtra("time_t", "العشاء");
			     PendingIntent pintent = PendingIntent.getBroadcast (c,
			    		 5*i+4,intent, 0);
			     AlarmManager alarmManager = (AlarmManager)c.getSystemService(Context.ALARM_SERVICE);
	             alarmManager.cancel(pintent);
			     alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pintent);
			}
		  }
		  }catch (Exception ex) {}
		  
		  
  }
  }
}
