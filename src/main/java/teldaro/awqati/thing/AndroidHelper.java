/*
 * Loads saved prayer settings into static fields, configures Universal Image Loader with a set of
 * display options, and computes six daily times for the stored city into the shared arrays times_h
 * and times_m. init must run first: it stores the Context used to open assets and loads City,
 * method_num, the per-slot minute offsets and the screen Width that the rounded-corner options
 * use. set_time_for_day then splits City into coordinates and picks a source by method_num. Four
 * table readers take the nearest fixed reference point and read that day's line from a per-month
 * asset file, while every other method goes to PrayTime. Each call then applies the minute offsets
 * and overwrites both arrays.
 */
package teldaro.awqati.thing;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import teldaro.awqati.R;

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

/**
 * All state is static and shared across the process, so every caller reads the same settings and
 * the same times_h/times_m, which the next set_time_for_day call replaces.
 */
public class AndroidHelper {
    /**
     * Kept from init and used later by the table readers to open asset files, so init must run
     * before set_time_for_day.
     */
    static Context co;
    /**
     * Loaded by init from preferences, each false when its key is absent.
     */
    public static boolean check_fajr, check_zuhr, check_asr, check_muqrep, check_esha;
    /**
     * method_num chooses the time source in set_time_for_day: 0, 1, 2 and 9 read bundled tables,
     * and any other value goes through time_world's method table. aser_num is passed to PrayTime
     * as the Asr juristic setting. ehaaa_num defaults to 3 and is applied only when above 0.
     */
    public static int tzbet_num, method_num, aser_num, ehaaa_num, time_style;
    /** The chosen adhan voice (0..5), as stored under "azan2_num". */
    public static int azan_num;
    /**
     * Minute offsets for slots 0 to 5 in that order, defaulting to 0; they may be negative, and
     * set_time_for_day carries them into hours.
     */
    public static int Tzbet_salat1, Tzbet_salat2, Tzbet_salat3, Tzbet_salat4, Tzbet_salat5, Tzbet_salat6;
    /**
     * Screen size in pixels, read once in init; Width also sets the corner radii of the rounded
     * image options.
     */
    public static int Width, Height;
    /**
     * Comma-separated city record read from preferences, defaulting to "-".
     */
    public static String City;
    /**
     * Six parallel slots holding hour and minute, filled by one of the time_ methods and then
     * shifted by the Tzbet offsets.
     */
    public static int[] times_h = new int[6], times_m = new int[6];
    public static DisplayImageOptions options_video, options_empty, options_main, options_food, options_puzzel, options_football, options_img0, options_mony, options_back1, options_moon1, options_moon,
            options_back2, options_back3, options_back4, options_back5, options_back6, options_back7, options_back8, options_back9, options_back10,
            options_back11, options_back12, options_back13, options_back14, options_back15, options_back16, options_back17, options_back18, options_back19, options_back20;
    /**
     * Refers to the same singleton that init configures through ImageLoader.getInstance().
     */
    public static ImageLoader imageLoader;
    public static void init(Context co) {
        AndroidHelper.co = co;
        // Reads the private "awqati" preferences file; any key that is absent falls back to the
        // default given in its get call.
        SharedPreferences preferences = co.getSharedPreferences("awqati", Context.MODE_PRIVATE);
        check_fajr =preferences.getBoolean("check_fajr",false);
        check_zuhr =preferences.getBoolean("check_zuhr",false);
        check_asr =preferences.getBoolean("check_asr",false);
        check_muqrep =preferences.getBoolean("check_muqrep",false);
        check_esha =preferences.getBoolean("check_esha",false);

        tzbet_num=preferences.getInt("tzbet_num",0);
        method_num=preferences.getInt("method_num",0);
        aser_num=preferences.getInt("aser_num",0);
        ehaaa_num=preferences.getInt("ehaaa_num",3);

        Tzbet_salat1=preferences.getInt("Tzbet_salat1",0);
        Tzbet_salat2=preferences.getInt("Tzbet_salat2",0);
        Tzbet_salat3=preferences.getInt("Tzbet_salat3",0);
        Tzbet_salat4=preferences.getInt("Tzbet_salat4",0);
        Tzbet_salat5=preferences.getInt("Tzbet_salat5",0);
        Tzbet_salat6=preferences.getInt("Tzbet_salat6",0);

        time_style=preferences.getInt("time_style",0);


        City = preferences.getString("city","-");
        // Width is read before the option builders below because several corner radii are derived
        // from it.
        Width=co.getResources().getDisplayMetrics().widthPixels;
        Height=co.getResources().getDisplayMetrics().heightPixels;

        imageLoader = ImageLoader.getInstance();
        // The no-argument cacheInMemory() and cacheOnDisc() turn both caches on for these
        // defaults; each option set below states its own caching flags.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory()
                .cacheOnDisc()
                .build();

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(co)
                .defaultDisplayImageOptions(defaultOptions)
                .build();


        // The singleton must be initialised with this config before any image is displayed through
        // imageLoader.
        ImageLoader.getInstance().init(config);


        // Sets only a loading placeholder and no empty-URI or failure image, with both caches off.
        options_main = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.main)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .build();

        // Uses one placeholder for loading, empty URI and failure alike, with no caching.
        options_empty = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_empty)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_empty)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .build();

        // Same placeholders as options_empty, but decoded bitmaps are kept in memory.
        options_football = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_empty)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_empty)
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .build();

        options_puzzel = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img0)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_empty)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .build();

        // The radius is Width/40 with integer division, so a 1080-pixel-wide screen gives 27 and a
        // 1079-pixel one gives 26. considerExifParams makes the loader honour the image's EXIF
        // orientation.
        options_food = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img0)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_empty)
                .displayer(new RoundedBitmapDisplayer(Width/40))
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .considerExifParams(true)
                .build();

        options_video = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_empty)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_empty)
                .displayer(new RoundedBitmapDisplayer(Width/40))
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .considerExifParams(true)
                .build();

        options_img0 = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img0)
                .showImageForEmptyUri(R.drawable.img0)
                .showImageOnFail(R.drawable.img0)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .build();

        // The only set here that caches both in memory and on disk.
        options_mony = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.loading)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_empty)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        // Uses a larger radius of Width/10, so 1080 pixels gives 108.
        options_moon = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.m1)
                .showImageForEmptyUri(R.drawable.m1)
                .showImageOnFail(R.drawable.m1)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .displayer(new RoundedBitmapDisplayer(Width/10))
                .build();

        options_moon1 = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_empty)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_empty)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .displayer(new RoundedBitmapDisplayer(Width/10))
                .build();

        // The background sets options_back1 to options_back20 differ only in the drawable shown
        // while loading; none sets an empty-URI or failure image or any caching.
        options_back1 = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.back1)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .considerExifParams(false)
                .build();

        options_back2 = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.back2)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .considerExifParams(false)
                .build();

        options_back3 = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.back3)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .considerExifParams(false)
                .build();

        options_back4 = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.back4)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .considerExifParams(false)
                .build();

        options_back5 = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.back5)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .considerExifParams(false)
                .build();

        options_back6 = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.back6)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .considerExifParams(false)
                .build();

        options_back7 = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.back7)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .considerExifParams(false)
                .build();

        options_back8 = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.back8)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .considerExifParams(false)
                .build();

        options_back9 = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.back9)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .considerExifParams(false)
                .build();

        options_back10 = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.back10)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .considerExifParams(false)
                .build();

        options_back11 = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.back11)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .considerExifParams(false)
                .build();

        options_back12 = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.back12)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .considerExifParams(false)
                .build();

        options_back13 = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.back13)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .considerExifParams(false)
                .build();

        options_back14 = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.back14)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .considerExifParams(false)
                .build();

        options_back15 = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.back15)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .considerExifParams(false)
                .build();

        options_back16 = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.back16)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .considerExifParams(false)
                .build();

        options_back17 = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.back17)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .considerExifParams(false)
                .build();

        options_back18 = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.back18)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .considerExifParams(false)
                .build();

        options_back19 = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.back19)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .considerExifParams(false)
                .build();

        // Last of the background sets; adding another needs a new field in the declaration list as
        // well as a builder here.
        options_back20 = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.back20)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .considerExifParams(false)
                .build();

    }
    /**
     * Requires init to have run first. City must hold at least three comma fields, and seven for
     * the PrayTime branch. The result lands in times_h and times_m rather than being returned.
     */
    public static void set_time_for_day(Calendar calendar){
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12, which matches the per-month
        // asset file names; for example, March gives 3 and so reads "3.txt".
        int month_current=calendar.get(Calendar.MONTH);month_current=month_current+1;
        int day_current=calendar.get(Calendar.DAY_OF_MONTH);

        // Field 1 is the latitude and field 2 the longitude, field 5 is a time zone ID, and field
        // 6 is a numeric UTC offset.
        String[] sp = City.split(",");
        // With the default City "-", split yields a single field, so this index throws
        // ArrayIndexOutOfBoundsException; a real city must be stored first.
        String lat = sp[1];
        String lng = sp[2];

        // Each table branch is picked by an exact method_num value, and any value not listed here
        // falls through to the PrayTime branch.
        if(AndroidHelper.method_num==0){
            time_syria(lat,lng,month_current,day_current);
        }
        else if(AndroidHelper.method_num ==1){
            time_emirates(lat,lng,month_current,day_current);
        }

        else if(AndroidHelper.method_num ==2){
            time_iraq(lat,lng,month_current,day_current);
        }
        else if(AndroidHelper.method_num ==9){
            time_moroco(lat,lng,month_current,day_current);
        }

        else{
            // Only this branch reads fields 5 and 6; the table readers read field 5 themselves for
            // the daylight-saving check.
            String timezone = sp[6];
            String timezonename = sp[5];
            time_world(calendar,lat,lng,timezone,timezonename);
        }

        // Tzbet offsets are minutes, split into hours and remainder and then carried. Example:
        // 4:50 with an offset of 75 gives 5 and 65, then 6:05. Minutes that a negative offset
        // drives below zero borrow from the hour: the +60 keeps the division and remainder
        // non-negative (4:10 with -20 gives 4 and -10, then 3:50). Hours are never wrapped at 24
        // or at 0.
        times_h[0] = times_h[0] +  (Tzbet_salat1/60);
        times_m[0] = times_m[0] + (Tzbet_salat1%60);
        times_h[0] = times_h[0] +  ((times_m[0]+60)/60) - 1;
        times_m[0] = (times_m[0]+60) % 60;

        times_h[1] = times_h[1] +  (Tzbet_salat2/60);
        times_m[1] = times_m[1] + (Tzbet_salat2%60);
        times_h[1] = times_h[1] +  ((times_m[1]+60)/60) - 1;
        times_m[1] = (times_m[1]+60) % 60;

        times_h[2] = times_h[2] +  (Tzbet_salat3/60);
        times_m[2] = times_m[2] + (Tzbet_salat3%60);
        times_h[2] = times_h[2] +  ((times_m[2]+60)/60) - 1;
        times_m[2] = (times_m[2]+60) % 60;

        times_h[3] = times_h[3] +  (Tzbet_salat4/60);
        times_m[3] = times_m[3] + (Tzbet_salat4%60);
        times_h[3] = times_h[3] +  ((times_m[3]+60)/60) - 1;
        times_m[3] = (times_m[3]+60) % 60;

        times_h[4] = times_h[4] +  (Tzbet_salat5/60);
        times_m[4] = times_m[4] + (Tzbet_salat5%60);
        times_h[4] = times_h[4] +  ((times_m[4]+60)/60) - 1;
        times_m[4] = (times_m[4]+60) % 60;

        times_h[5] = times_h[5] +  (Tzbet_salat6/60);
        times_m[5] = times_m[5] + (Tzbet_salat6%60);
        times_h[5] = times_h[5] +  ((times_m[5]+60)/60) - 1;
        times_m[5] = (times_m[5]+60) % 60;
    }

    /**
     * Picks the nearest of six fixed reference points to the stored coordinates and reads that
     * point's table for the given month and day. lat and lng must parse as floats, or
     * Float.valueOf throws NumberFormatException.
     */
    private static void time_syria(String lat, String lng, int month_current, int day_current) {
        // The position of each pair is the folder number under salat/sy, so reordering or
        // inserting entries changes which table is read.
        String [] moud = {"33.48709,36.34449","34.72682,36.72339","35.13179,36.75783","35.78159,37.49919","35.45644,36.05909","35.33588,40.14084"};
        // The start of one billion metres is larger than any distance on Earth, so the first point
        // always replaces it. num stays 0 only if no distance is smaller.
        float dista_min= 1000000000;int num=0;

        for(int i=0;i<moud.length;i++) {
            float dis= distance(Float.valueOf(lat),Float.valueOf(lng),Float.valueOf(moud[i].split(",")[0]),Float.valueOf(moud[i].split(",")[1]));
            // The strict comparison keeps the earlier index when two points are equally near.
            if(dis<dista_min){
                dista_min=dis;
                num=i;
            }
        }
        String[] sp = null;
        try{
            // The path is built from the winning index and the month; for example, index 2 in
            // March gives "salat/sy/2/3.txt".
            InputStream inputStream = co.getResources().getAssets().open("salat/sy/"+num+"/"+month_current+".txt");
            String time_file = convertStreamToString(inputStream);
            String line = time_file.split("\\r?\\n")[day_current-1];
            sp = line.split(",");
        }catch (Exception e){
            // a missing asset or day line leaves sp null
        }
        int a=0;
        // City field 5 is treated as a time zone ID. The check uses the current moment, not the
        // calendar's date. An unknown ID gives GMT, which has no daylight time, so a stays 0.
        if (TimeZone.getTimeZone(AndroidHelper.City.split(",")[5]).inDaylightTime(new Date())) {
            a=1;
        }
        // Each day line must hold at least six comma fields shaped hour:minute; the extra hour is
        // added to every slot.
        for(int i=0;i<6;i++) {
            times_h[i] = Integer.valueOf(sp[i].split(":")[0])+a;
            times_m[i] = Integer.valueOf(sp[i].split(":")[1]);
        }
    }

    /**
     * Follows the same nearest-point, asset-line and daylight steps as time_syria, over a larger
     * list and the salat/ma folder tree.
     */
    private static void time_moroco(String lat, String lng, int month_current, int day_current) {
        // Each pair is latitude then longitude, and its array position is the folder number, so
        // the list order must match the asset folders exactly.
        String [] ma = {"32.10891,-1.22855","34.68053,-1.90764","32.53379,-1.96209","34.31,-2.16","34.92,-2.32",
        "32.20,-2.51","34.40731,-2.89732","35.16813,-2.93352","35.29369,-2.93833","32.037056,-3.0360782","34.2345036,-3.3112615",
        "32.5369178,-3.4317899","32.5369178,-3.4317899","34.6495176,-3.8474569","35.25165,-3.93723","33.04893,-3.98947","34.21,-4.01",
                "35.2738804,-5.0090467","31.4550154,-4.2157882","31.2820794,-4.2434379","34.1861908,-4.2640683",
                "34.05703,-4.4098947","31.9350557,-4.391076",
                "32.2632187,-4.4775722","33.8412316,-4.5401697","34.53661,-4.64009","34.2881116,-4.6570408","33.36376,-4.72896",
        "32.6852,-4.74512","33.83186,-4.828","31.69227,-4.95256","34.03715,-4.9998",
                "33.7303348,-5.0059031","31.5122438,-5.0110529","33.52666,-5.11019",
                "34.08793,-5.18171","33.4386727,-5.2106522","35.16878,-5.2636","35.88933,-5.31979","35.57845,-5.36837",
                "33.68786,-5.371","34.0571167,-5.5055235","33.89352,-5.54727","34.79711,-5.58224",
                "32.9391,-5.6686","34.22149,-5.70775","34.7609787,-3.7855732","35.76727,-5.79975","30.33241,-5.8384",
                "35.0044701,-5.8783716","34.90239,-5.94871","34.26479,-5.92598","34.6792375,-5.976262","35.46295,-6.001882",
                "33.82404,-6.06627","31.2344824,-6.0909313","35.19321,-6.15572","33.225405,-6.1914825","32.5934947,-6.2343973",
                "34.30652,-6.30618","33.89469,-6.30649","32.33725,-6.34983","31.0607274,-6.5464353","32.8604426,-6.55233",
                "31.96156,-6.57109","32.8604426,-6.55233","34.26101,-6.5802","33.5221171,-6.5858959","34.037757,-6.7026269",
                "32.88108,-6.9063","30.91894,-6.89341","31.73443,-7.00505","33.6137595,-7.1112916","33.78942,-7.15968",
                "33.278825,-7.2234596","33.68607,-7.38298","32.0510291,-7.3855585","33.26553,-7.58754","33.00103,-7.61662",
                "33.58831,-7.61138","30.52917,-7.91262","32.2307251,-7.9117006","29.7584496,-7.957363","31.63148,-8.00828",
                "29.3901204,-8.2473529","33.2869482,-8.3416758","30.0845959,-8.4453962","33.25492,-8.50602","32.2457986,-8.5081261",
                "30.47028,-8.87695","29.72449,-8.9747","32.293058,-9.1666525","28.024236,-9.2810439",
                "28.6104823,-9.4258403","30.4197283,-9.5077042","29.69742,-9.73162","31.5125,-9.77","28.98696,-10.05738",
                "29.3665797,-10.1408094","28.43799,-11.10321","26.7376736,-11.6642618","27.9392,-12.92604","34.58319,-2.50612",
        "26.1159051,-14.4388855","23.68477,-15.95798","20.832285,-17.0870876"
        };



        float dista_min= 1000000000;int num=0;

        // Scans every entry and re-parses the user's coordinates each time. Ties keep the lower
        // index because the comparison is strict.
        for(int i=0;i<ma.length;i++) {
            float dis= distance(Float.valueOf(lat),Float.valueOf(lng),Float.valueOf(ma[i].split(",")[0]),Float.valueOf(ma[i].split(",")[1]));
            if(dis<dista_min){
                dista_min=dis;
                num=i;
            }
        }
        String[] sp = null;
        try{
            // For example, a nearest index of 40 in July opens "salat/ma/40/7.txt".
            InputStream inputStream = co.getResources().getAssets().open("salat/ma/"+num+"/"+month_current+".txt");
            String time_file = convertStreamToString(inputStream);
            String line = time_file.split("\\r?\\n")[day_current-1];
            sp = line.split(",");
        }catch (Exception e){
            // a missing asset or day line leaves sp null
        }
        int a=0;
        // Same daylight rule as the other table readers, taken from City field 5 at the current
        // moment.
        if (TimeZone.getTimeZone(AndroidHelper.City.split(",")[5]).inDaylightTime(new Date())) {
            a=1;
        }
        // The six comma fields of the day line fill slots 0 to 5 in order.
        for(int i=0;i<6;i++) {
            times_h[i] = Integer.valueOf(sp[i].split(":")[0])+a;
            times_m[i] = Integer.valueOf(sp[i].split(":")[1]);
        }

    }

    /**
     * Chooses between two reference points, so any location maps to folder 0 or 1 under salat/ae.
     */
    private static void time_emirates(String lat, String lng, int month_current, int day_current) {
        String [] moud = {"24.46667,54.36667","25.0657,55.17128"};
        float dista_min= 1000000000;int num=0;

        for(int i=0;i<moud.length;i++) {
            float dis= distance(Float.valueOf(lat),Float.valueOf(lng),Float.valueOf(moud[i].split(",")[0]),Float.valueOf(moud[i].split(",")[1]));
            if(dis<dista_min){
                dista_min=dis;
                num=i;
            }
        }
        String[] sp = null;
        try{
            // The month file is read whole and only the line for the requested day is kept.
            InputStream inputStream = co.getResources().getAssets().open("salat/ae/"+num+"/"+month_current+".txt");
            String time_file = convertStreamToString(inputStream);
            String line = time_file.split("\\r?\\n")[day_current-1];
            sp = line.split(",");
        }catch (Exception e){
            // a missing asset or day line leaves sp null
        }
        int a=0;
        if (TimeZone.getTimeZone(AndroidHelper.City.split(",")[5]).inDaylightTime(new Date())) {
            a=1;
        }
        for(int i=0;i<6;i++) {
            times_h[i] = Integer.valueOf(sp[i].split(":")[0])+a;
            times_m[i] = Integer.valueOf(sp[i].split(":")[1]);
        }
    }

    /**
     * Same steps as the other table readers over five points, reading from salat/iq.
     */
    static void time_iraq(String lat, String lng, int month_current, int day_current) {
        String [] moud = {"33.3128,44.3615","36.2063,44.0089","35.4656,44.3804","36.8679,42.9489","35.5570,45.4359"};
        float dista_min= 1000000000;int num=0;

        for(int i=0;i<moud.length;i++) {
            float dis= distance(Float.valueOf(lat),Float.valueOf(lng),Float.valueOf(moud[i].split(",")[0]),Float.valueOf(moud[i].split(",")[1]));
            if(dis<dista_min){
                dista_min=dis;
                num=i;
            }
        }
        String[] sp = null;
        try{
            // For example, index 4 in December gives "salat/iq/4/12.txt".
            InputStream inputStream = co.getResources().getAssets().open("salat/iq/"+num+"/"+month_current+".txt");
            String time_file = convertStreamToString(inputStream);
            String line = time_file.split("\\r?\\n")[day_current-1];
            sp = line.split(",");
        }catch (Exception e){
            // a missing asset or day line leaves sp null
        }
        int a=0;
        // Adds one hour to every slot when the zone is in daylight time now.
        if (TimeZone.getTimeZone(AndroidHelper.City.split(",")[5]).inDaylightTime(new Date())) {
            a=1;
        }
        for(int i=0;i<6;i++) {
            times_h[i] = Integer.valueOf(sp[i].split(":")[0])+a;
            times_m[i] = Integer.valueOf(sp[i].split(":")[1]);
        }
    }

    /**
     * lat, lng and timezone must be numeric text, or Double.parseDouble throws
     * NumberFormatException; timezone is the numeric offset from City field 6.
     */
    private static void time_world(Calendar calendar, String lat, String lng, String timezone, String timezonename) {
        double latitude = Double.parseDouble(lat);
        double longitude = Double.parseDouble(lng);
        double time_zone = Double.parseDouble(timezone);
        PrayTime prayers = new PrayTime();
        prayers.setTimeFormat(0);
        // Maps method_num to a PrayTime method code. Indices 0 to 2 hold -1 because
        // set_time_for_day never sends those values here, and the table only reaches index 8.
        final int[] methods = { -1, -1, -1, 4, 3, 5, 1, 6, 2 };
        prayers.setCalcMethod(methods[method_num]);
        prayers.setAsrJuristic(aser_num);
        // When ehaaa_num is 0, setAdjustHighLats is not called, so PrayTime keeps its own setting.
        if (ehaaa_num > 0) {
            prayers.setAdjustHighLats(ehaaa_num);
        }

        // The parsing below expects each entry to start with the hour, followed by a colon and the
        // minute.
        ArrayList<String> prayerTimes = prayers.getPrayerTimes(calendar, latitude, longitude, time_zone);
        int a=0;
        // Here the zone name comes from the parameter, but the check still uses the current moment
        // rather than the calendar's date.
        if (TimeZone.getTimeZone(timezonename).inDaylightTime(new Date())) {
            a=1;
        }
        // Slots 0 to 3 take list entries 0 to 3 directly.
        times_h[0] = Integer.valueOf(prayerTimes.get(0).split(":")[0])+a;
        times_m[0] = Integer.valueOf(prayerTimes.get(0).split(":")[1]);

        times_h[1] = Integer.valueOf(prayerTimes.get(1).split(":")[0])+a;
        times_m[1] = Integer.valueOf(prayerTimes.get(1).split(":")[1]);

        times_h[2] = Integer.valueOf(prayerTimes.get(2).split(":")[0])+a;
        times_m[2] = Integer.valueOf(prayerTimes.get(2).split(":")[1]);

        times_h[3] = Integer.valueOf(prayerTimes.get(3).split(":")[0])+a;
        times_m[3] = Integer.valueOf(prayerTimes.get(3).split(":")[1]);

        // List entry 4 is skipped, so slots 4 and 5 take entries 5 and 6.
        times_h[4] = Integer.valueOf(prayerTimes.get(5).split(":")[0])+a;
        times_m[4] = Integer.valueOf(prayerTimes.get(5).split(":")[1]);

        times_h[5] = Integer.valueOf(prayerTimes.get(6).split(":")[0])+a;
        times_m[5] = Integer.valueOf(prayerTimes.get(6).split(":")[1]);
    }


    /**
     * Location.distanceTo returns metres along the WGS84 ellipsoid; the provider strings are only
     * labels. Only the ordering of results matters to the callers.
     */
    private static float distance(float lat_a, float lng_a, float lat_b, float lng_b){

        Location user = new Location("point A");
        user.setLatitude(lat_a);
        user.setLongitude(lng_a);
        Location moud = new Location("point B");
        moud.setLatitude(lat_b);
        moud.setLongitude(lng_b);
        return user.distanceTo(moud);
    }



    /**
     * Decodes the whole stream as UTF-8 in chunks of 2048 characters and returns it as one string.
     * An IOException passes up to the caller's catch.
     */
    private static String convertStreamToString(InputStream is) throws IOException {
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
            // Closes the input stream whether or not reading succeeded.
            is.close();
        }
        return writer.toString();
    }

}
