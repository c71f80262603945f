/*
 * Runs the app's main screen. It shows today's six prayer times from AndroidHelper.times_h and
 * times_m, the Hijri date, and a countdown to the next time, refreshed every minute. It also
 * offers a five-page ViewPager of feature groups and a banner ad. When started with an "id_go"
 * extra, it instead hands off at once to a feature screen through Go and finishes. Its state is
 * shared through static AndroidHelper fields (City, tzbet_num, time_style, the check_ alarm flags,
 * Width, Height), so set() must run AndroidHelper.set_time_for_day before get_time reads the
 * times. The back key, the rating and share dialog, and the azan broadcast receiver are tied to
 * the activity's lifecycle callbacks.
 */
package teldaro.awqati;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import teldaro.awqati.activitys1.Allah_Names;
import teldaro.awqati.activitys1.Azkar1;
import teldaro.awqati.activitys1.Hadeth1;
import teldaro.awqati.activitys1.Islam1;
import teldaro.awqati.activitys1.Masbha;
import teldaro.awqati.activitys1.Prophets1;
import teldaro.awqati.activitys1.Qebla;
import teldaro.awqati.activitys1.Quran1;
import teldaro.awqati.activitys1.Quran_Search;
import teldaro.awqati.activitys1.Quran_Sound;
import teldaro.awqati.activitys1.Quran_Tafseer;
import teldaro.awqati.activitys1.Quran_Translate;
import teldaro.awqati.activitys1.Zakat;
import teldaro.awqati.activitys2.Amthal1;
import teldaro.awqati.activitys2.Chef1;
import teldaro.awqati.activitys2.Cook1;
import teldaro.awqati.activitys2.Dic;
import teldaro.awqati.activitys2.Dream1;
import teldaro.awqati.activitys2.Hekam1;
import teldaro.awqati.activitys2.In_This_Day;
import teldaro.awqati.activitys2.Messegat1;
import teldaro.awqati.activitys2.Money1;
import teldaro.awqati.activitys2.Names1;
import teldaro.awqati.activitys2.News1;
import teldaro.awqati.activitys2.Pic1;
import teldaro.awqati.activitys2.You_know1;
import teldaro.awqati.activitys3.Bmi;
import teldaro.awqati.activitys3.Calories1;
import teldaro.awqati.activitys3.Doc;
import teldaro.awqati.activitys3.Esaf1;
import teldaro.awqati.activitys3.Gym1;
import teldaro.awqati.activitys3.Herbs1;
import teldaro.awqati.activitys3.Teb1;
import teldaro.awqati.activitys3.Woman;
import teldaro.awqati.activitys4.FourWord;
import teldaro.awqati.activitys4.Jokes;
import teldaro.awqati.activitys4.Xo;
import teldaro.awqati.activitys4.football.Football1;
import teldaro.awqati.activitys4.puzzle.Puzzle_list;
import teldaro.awqati.activitys4.sudoku.Sudoku1;
import teldaro.awqati.activitys5.Age;
import teldaro.awqati.activitys5.Clock;
import teldaro.awqati.activitys5.Monaspat;
import teldaro.awqati.activitys5.Moon;
import teldaro.awqati.activitys5.Weather;
import teldaro.awqati.setting.About;
import teldaro.awqati.setting.set_hejri;
import teldaro.awqati.setting.set_location;
import teldaro.awqati.setting.set_times;
import teldaro.awqati.setting.setting;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.CustomTextView;
import teldaro.awqati.thing.MyReceiver;
import teldaro.awqati.thing.ThreeDialogFragment;
import teldaro.awqati.thing.YesNoDialogFragment;
import teldaro.awqati.thing.push;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.joda.time.DateTime;
import org.joda.time.chrono.IslamicChronology;

/**
 * Implements both dialog listener interfaces, so YesNoDialogFragment and ThreeDialogFragment
 * report the chosen button back through onFinishYesNoDialog and onFinishThreeDialog.
 */
public class MainActivity extends AppCompatActivity implements YesNoDialogFragment.YesNoDialogListener, ThreeDialogFragment.ThreeDialogListener {

    /**
     * Captured once in onCreate. set() derives both the Hijri date and the day's prayer times from
     * it, so they stay on the creation day while get_time keeps comparing against the live clock.
     */
    Calendar cale;
    /**
     * Set in onCreate to 57.5% of AndroidHelper.Width. For example, a width of 1080 gives
     * 1080*575/1000 = 621. It is public static, so it can be read without an instance.
     */
    public static int clock_w;
    /**
     * time1 to time6 show the six daily times at indexes 0 to 5 of the AndroidHelper arrays, and
     * set_text_color highlights one of them; time_out shows the countdown produced by get_time.
     */
    private CustomTextView time1, time2, time3, time4, time5, time6, time_out;
    private CustomTextView location, hijry;
    ImageView back_main;
    LinearLayout Linear_group;

    /**
     * This code never adds these views to a layout. Their listeners, set in onCreate, run only
     * when something triggers a click on them, such as performClick, and they always act on the
     * activity instance that last created them.
     */
    public static ImageView click_azan, click_times;

    /**
     * Registered in onStart and unregistered in onStop, so it receives the "awqati.azan" broadcast
     * only while this screen is visible.
     */
    private MyReceiver broadcastReceiver = new MyReceiver();
    /**
     * In-memory copy of the "exit_count" preference, read and rewritten on each back press in
     * onKeyDown.
     */
    int exit_count;

    /**
     * If any running task has push as its base activity, it is moved in front of this screen with
     * FLAG_ACTIVITY_REORDER_TO_FRONT, which reuses that instance instead of creating a new one.
     * Any failure is ignored.
     */
    @Override
    protected void onResume() {
        super.onResume();

        try {
            if (isActivityRunning(push.class)) {
                Intent switchActivityIntent = new Intent(this, push.class);
                switchActivityIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(switchActivityIntent);
            }
        } catch (Exception ex) {

        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        try {
            App.analytics.reportActivityStart(this);
            // The filter adds CATEGORY_DEFAULT, so a broadcast for this action must carry a
            // category set that this filter matches. If the analytics call throws first, the
            // receiver is not registered, and the later unregister failure is swallowed in onStop.
            IntentFilter intentFilter = new IntentFilter("awqati.azan");
            intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
            registerReceiver(broadcastReceiver, intentFilter);
        } catch (Exception ex) {

        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        try {
            App.analytics.reportActivityStop(this);
            // Unregistering a receiver that was never registered throws IllegalArgumentException,
            // which the empty catch absorbs.
            unregisterReceiver(broadcastReceiver);
        } catch (Exception ex) {

        }
    }

    /**
     * Has two mutually exclusive paths. With a non-null "id_go" extra it only dispatches through
     * Go. Otherwise it builds the whole screen: ad, listeners, pager, times, timer, permissions
     * and proportional layout. Any exception anywhere stops the rest of the setup silently.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        try {

            AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.main, (ImageView) findViewById(R.id.main), AndroidHelper.options_main, null);

            clock_w = AndroidHelper.Width * 575 / 1000;
            // Integer.valueOf throws NumberFormatException on a non-numeric id, which is caught by
            // the outer catch. An id below 0 skips Go, and because the screen setup is in the else
            // branch, none of it runs in that case either.
            Bundle extras = getIntent().getExtras();
            if (extras != null && extras.getString("id_go") != null) {
                int id = Integer.valueOf(extras.getString("id_go"));
                if (id > -1)
                    Go(id);
            } else {
                final AdView mAdView = findViewById(R.id.adView1);

                AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();

                mAdView.loadAd(adRequest);

                // The ad view stays hidden until an ad actually loads, so a failed request leaves
                // no empty banner space.
                mAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        mAdView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdClosed() {

                    }
                });

                // Must be set before set() is called below, since set() reads year, month and day
                // from it.
                cale = Calendar.getInstance();
                back_main = findViewById(R.id.back_main);

                time1 = findViewById(R.id.time1);
                time2 = findViewById(R.id.time2);
                time3 = findViewById(R.id.time3);
                time4 = findViewById(R.id.time4);
                time5 = findViewById(R.id.time5);
                time6 = findViewById(R.id.time6);
                time_out = findViewById(R.id.time_out);
                location = findViewById(R.id.location);
                location.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent switchActivityIntent = new Intent(MainActivity.this, set_location.class);
                        startActivity(switchActivityIntent);
                    }
                });

                hijry = findViewById(R.id.hijry);
                hijry.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        Intent switchActivityIntent = new Intent(MainActivity.this, set_hejri.class);
                        startActivity(switchActivityIntent);

                    }
                });

                Linear_group = findViewById(R.id.Linear_group);

                ImageView about_go, setting_go;

                about_go = findViewById(R.id.about_go);
                about_go.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        Intent switchActivityIntent = new Intent(getApplicationContext(), About.class);
                        startActivity(switchActivityIntent);

                    }
                });

                setting_go = findViewById(R.id.setting_go);
                setting_go.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        Intent switchActivityIntent = new Intent(MainActivity.this, setting.class);
                        startActivity(switchActivityIntent);

                    }
                });

                // Reschedules the prayer alarms through set_times.setAlarm_slalat, using this
                // activity as the context.
                click_azan = new ImageView(this);
                click_azan.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        set_times.setAlarm_slalat(MainActivity.this);

                    }
                });

                // Recomputes and redraws the day's times first. It then reschedules alarms only if
                // at least one of the five prayer alarm flags is on, so turning all of them off
                // leaves scheduling untouched.
                click_times = new ImageView(this);
                click_times.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        set();

                        if (AndroidHelper.check_fajr || AndroidHelper.check_zuhr || AndroidHelper.check_asr || AndroidHelper.check_muqrep || AndroidHelper.check_esha)
                            set_times.setAlarm_slalat(MainActivity.this);

                    }
                });

                // The adapter is built with a page count of 5. This matches the five group buttons
                // and the five background images indexed in onPageSelected.
                PagerAdapter myPagerAdapter = new PagerAdapter(getSupportFragmentManager(), 5);
                final ViewPager vp = findViewById(R.id.pager);

                // The group buttons map in reverse order to pager items: group1 to item 4 through
                // group5 to item 0. The screen opens on item 4, the page reached by group1.
                findViewById(R.id.group1).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        vp.setCurrentItem(4, true);
                    }
                });

                findViewById(R.id.group2).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        vp.setCurrentItem(3, true);
                    }
                });

                findViewById(R.id.group3).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        vp.setCurrentItem(2, true);
                    }
                });

                findViewById(R.id.group4).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        vp.setCurrentItem(1, true);
                    }
                });

                findViewById(R.id.group5).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        vp.setCurrentItem(0, true);
                    }
                });

                set();

                vp.setAdapter(myPagerAdapter);
                vp.setCurrentItem(4);

                vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageScrollStateChanged(int arg0) {

                    }

                    @Override
                    public void onPageScrolled(int arg0, float arg1, int arg2) {

                    }

                    @Override
                    public void onPageSelected(int pos) {

                        // Maps page position to background in reverse order: position 0 shows t5
                        // and position 4 shows t1. The array has exactly five entries, so a page
                        // count above 5 would throw ArrayIndexOutOfBoundsException.
                        back_main.setImageResource(new int[]{R.drawable.t5, R.drawable.t4, R.drawable.t3, R.drawable.t2, R.drawable.t1}[pos]);

                    }
                });

                // Needs 5 characters or more, as in set(). With a City set, alarms are rescheduled
                // if any prayer alarm is on, and the countdown refreshes every 60 s starting at
                // once.
                if (AndroidHelper.City.length() >= 5) {
                    if (AndroidHelper.check_fajr || AndroidHelper.check_zuhr || AndroidHelper.check_asr || AndroidHelper.check_muqrep || AndroidHelper.check_esha)
                        set_times.setAlarm_slalat(this);

                    // A delay of 0 and a period of 60000 ms make the first tick run immediately,
                    // then once a minute. Ticks are not aligned to clock minutes, so the countdown
                    // can lag the real time by up to a minute.
                    myTimer = new Timer();
                    myTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            TimerMethod();
                        }
                    }, 0, 60000);
                } else
                    showYesNoDialog("يرجى ضبط مدينتك الحالية\n حتى يتمكن التطبيق من حساب أوقات الصلاة لمدينتك بشكل دقيق", "تحديد المدينة", "لاحقاً", false);


                // Asks for fine location and external storage write permission together. Both
                // listener callbacks are empty, so the result is ignored here and the rationale
                // token is never continued or cancelled.
                Dexter.withActivity(this)
                        .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            }
                        }).check();

                // Gates the global layout listener below to a single run; the listener stays
                // registered but does nothing after the first layout.
                show = true;
                ViewTreeObserver vto = findViewById(android.R.id.content).getViewTreeObserver();
                // Runs after the first layout pass, when the content view's real height is known.
                // It then sizes the main views as per-mille fractions of AndroidHelper.Width and
                // Height, using integer division that truncates.
                vto.addOnGlobalLayoutListener(() -> {
                    if (show) {
                        try {
                            show = false;

                            // Overwrites the shared AndroidHelper.Height with the content area's
                            // height. For example, a height of 1800 gives Linear_Time a height of
                            // 1800*33/1000 = 59 and a top margin of 1800*133/1000 = 239.
                            AndroidHelper.Height = findViewById(android.R.id.content).getHeight();
                            LinearLayout Linear_Time = findViewById(R.id.Linear_Time);
                            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 33 / 1000);
                            param.setMargins(AndroidHelper.Width * 20 / 1000, AndroidHelper.Height * 133 / 1000, AndroidHelper.Width * 43 / 1000, 0);
                            Linear_Time.setLayoutParams(param);

                            param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 48 / 1000);
                            param.setMargins(AndroidHelper.Width * 513 / 1000, AndroidHelper.Height * 25 / 1000, AndroidHelper.Width * 2 / 10, 0);
                            location.setLayoutParams(param);

                            param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 45 / 1000);
                            param.setMargins(0, AndroidHelper.Height * 315 / 1000, 0, 0);
                            time_out.setLayoutParams(param);

                            param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 48 / 1000);
                            param.setMargins(AndroidHelper.Width * 150 / 1000, AndroidHelper.Height * 25 / 1000, AndroidHelper.Width * 558 / 1000, 0);
                            hijry.setLayoutParams(param);

                            param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 11 / 100);
                            param.setMargins(0, AndroidHelper.Height * 377 / 1000, 0, 0);
                            Linear_group.setLayoutParams(param);

                            // Both corner buttons are 13.9% of the width by a tenth of the height.
                            // Only the about button gets a left margin of 86.1%, which places it
                            // against the right edge, since 861 + 139 = 1000.
                            RelativeLayout.LayoutParams params_1 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 139 / 1000, AndroidHelper.Height / 10);
                            params_1.setMargins(AndroidHelper.Width * 861 / 1000, 0, 0, 0);
                            about_go.setLayoutParams(params_1);

                            params_1 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 139 / 1000, AndroidHelper.Height / 10);
                            setting_go.setLayoutParams(params_1);

                            params_1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            params_1.setMargins(0, AndroidHelper.Height * 510 / 1000, 0, 0);
                            findViewById(R.id.LinearAD).setLayoutParams(params_1);
                        } catch (Exception ex) {

                        }
                    }
                });
            }
        } catch (Exception ex) {

        }
    }

    /**
     * True only between setup in onCreate and the first run of the layout listener.
     */
    boolean show;

    /**
     * Starts the feature screen for id_go values 0 to 44. Some ids first check for a compass
     * sensor or a network connection and show a toast instead of starting the screen. finish()
     * runs after the switch in every case, including unknown ids and the toast branches, so this
     * screen always closes.
     */
    void Go(int id_go) {

        switch (id_go) {
            case 0:
                startActivity(new Intent(getApplicationContext(), Quran1.class));
                break;
            case 1:
                startActivity(new Intent(getApplicationContext(), Quran_Sound.class));
                break;
            case 2:
                startActivity(new Intent(getApplicationContext(), Quran_Tafseer.class));
                break;
            case 3:
                startActivity(new Intent(getApplicationContext(), Quran_Translate.class));
                break;
            case 4:
                startActivity(new Intent(getApplicationContext(), Quran_Search.class));
                break;
            case 5:
                startActivity(new Intent(getApplicationContext(), Hadeth1.class));
                break;
            case 6:
                startActivity(new Intent(getApplicationContext(), Azkar1.class));
                break;
            case 7:
                // Only the Qibla screen needs a compass sensor. Without one, the toast explains it
                // and nothing is started.
                if (getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS))
                    startActivity(new Intent(getApplicationContext(), Qebla.class));
                else
                    Toast.makeText(getApplicationContext(), "جهازك لا يدعم تحديد اتجاه القبلة لأنه لا يحتوي على حساس بوصلة", Toast.LENGTH_LONG).show();
                break;
            case 8:
                startActivity(new Intent(getApplicationContext(), Masbha.class));
                break;
            case 9:
                startActivity(new Intent(getApplicationContext(), Allah_Names.class));
                break;
            case 10:
                startActivity(new Intent(getApplicationContext(), Zakat.class));
                break;
            case 11:
                startActivity(new Intent(getApplicationContext(), Prophets1.class));
                break;
            case 12:
                startActivity(new Intent(getApplicationContext(), In_This_Day.class));
                break;
            case 13:
                // Network-dependent screens are started only when checkInternetConnection reports
                // an active connection; otherwise an Arabic toast reports no connection.
                if (checkInternetConnection())
                    startActivity(new Intent(getApplicationContext(), Money1.class));
                else
                    Toast.makeText(getApplicationContext(), "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                break;
            case 14:
                if (checkInternetConnection())
                    startActivity(new Intent(getApplicationContext(), Cook1.class));
                else
                    Toast.makeText(getApplicationContext(), "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                break;
            case 15:
                startActivity(new Intent(getApplicationContext(), Dic.class));
                break;
            case 16:
                startActivity(new Intent(getApplicationContext(), Dream1.class));
                break;
            case 17:
                startActivity(new Intent(getApplicationContext(), Names1.class));
                break;
            case 18:
                if (checkInternetConnection())
                    startActivity(new Intent(getApplicationContext(), Pic1.class));
                else
                    Toast.makeText(getApplicationContext(), "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                break;
            case 19:
                startActivity(new Intent(getApplicationContext(), Messegat1.class));
                break;
            case 20:
                if (checkInternetConnection())
                    startActivity(new Intent(getApplicationContext(), News1.class));
                else
                    Toast.makeText(getApplicationContext(), "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                break;
            case 21:
                startActivity(new Intent(getApplicationContext(), Amthal1.class));
                break;
            case 22:
                startActivity(new Intent(getApplicationContext(), You_know1.class));
                break;
            case 23:
                startActivity(new Intent(getApplicationContext(), Hekam1.class));
                break;
            case 24:
                startActivity(new Intent(getApplicationContext(), Teb1.class));
                break;
            case 25:
                startActivity(new Intent(getApplicationContext(), Esaf1.class));
                break;
            case 26:
                startActivity(new Intent(getApplicationContext(), Gym1.class));
                break;
            case 27:
                startActivity(new Intent(getApplicationContext(), Woman.class));
                break;
            case 28:
                startActivity(new Intent(getApplicationContext(), Bmi.class));
                break;
            case 29:
                startActivity(new Intent(getApplicationContext(), Calories1.class));
                break;
            case 30:
                startActivity(new Intent(getApplicationContext(), Herbs1.class));
                break;
            case 31:
                if (checkInternetConnection())
                    startActivity(new Intent(getApplicationContext(), Doc.class));
                else
                    Toast.makeText(getApplicationContext(), "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                break;
            case 32:
                if (checkInternetConnection())
                    startActivity(new Intent(getApplicationContext(), Jokes.class));
                else
                    Toast.makeText(getApplicationContext(), "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                break;
            case 33:
                if (checkInternetConnection())
                    startActivity(new Intent(getApplicationContext(), Football1.class));
                else
                    Toast.makeText(getApplicationContext(), "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                break;
            case 34:
                startActivity(new Intent(getApplicationContext(), Xo.class));
                break;
            case 35:
                startActivity(new Intent(getApplicationContext(), Sudoku1.class));
                break;
            case 36:
                startActivity(new Intent(getApplicationContext(), FourWord.class));
                break;
            case 37:
                if (checkInternetConnection())
                    startActivity(new Intent(getApplicationContext(), Puzzle_list.class));
                else
                    Toast.makeText(getApplicationContext(), "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                break;
            case 38:
                if (checkInternetConnection())
                    startActivity(new Intent(getApplicationContext(), Weather.class));
                else
                    Toast.makeText(getApplicationContext(), "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                break;
            case 39:
                startActivity(new Intent(getApplicationContext(), Monaspat.class));
                break;
            case 40:
                startActivity(new Intent(getApplicationContext(), Clock.class));
                break;
            case 41:
                startActivity(new Intent(getApplicationContext(), Age.class));
                break;
            case 42:
                startActivity(new Intent(getApplicationContext(), Moon.class));
                break;
            case 43:
                if (checkInternetConnection())
                    startActivity(new Intent(getApplicationContext(), Chef1.class));
                else
                    Toast.makeText(getApplicationContext(), "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                break;
            case 44:
                if (checkInternetConnection())
                    startActivity(new Intent(getApplicationContext(), Islam1.class));
                else
                    Toast.makeText(getApplicationContext(), "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                break;
        }

        finish();
    }

    /**
     * Fills the header and the time rows. A City shorter than 5 characters counts as unset: the
     * Hijri date is still shown, but the times become dashes in white, the background is emptied,
     * and the location label prompts the user to pick a place. Otherwise it computes the day's
     * times, formats them, and runs get_time.
     */
    void set() {
        if (AndroidHelper.City.length() < 5) {
            Calendar cal = Calendar.getInstance();
            cal.set(cal.YEAR, cale.get(cal.YEAR));
            cal.set(cal.MONTH, cale.get(cal.MONTH));
            // Shifts the day by the user's Hijri adjustment. The Calendar is lenient, so overflow
            // rolls over: day 31 with an adjustment of +1 becomes the 1st of the next month.
            cal.set(cal.DAY_OF_MONTH, cale.get(cal.DAY_OF_MONTH) + AndroidHelper.tzbet_num);

            // Builds the Gregorian date at noon, adding 1 because Calendar months are zero-based
            // while Joda-Time months start at 1, then re-expresses that instant in
            // IslamicChronology to read the Hijri day, month and year.
            DateTime dt = new DateTime(cal.get(cal.YEAR),
                    cal.get(cal.MONTH) + 1, cal.get(cal.DAY_OF_MONTH),
                    12, 0, 0, 0).withChronology(IslamicChronology.getInstance());
            int is_day = dt.getDayOfMonth();
            int is_month = dt.getMonthOfYear();
            int is_year = dt.getYear();

            // Index 0 is an empty placeholder so Joda-Time's month numbers 1 to 12 index the names
            // directly.
            String[] is_c_month = {"",
                    "محرم",
                    "صفر",
                    "ربيع أول",
                    "ربيع الآخر",
                    "جمادى الأول",
                    "جمادة الاخرة",
                    "رجب",
                    "شعبان",
                    "رمضان",
                    "شوال",
                    "ذي القعدة",
                    "ذي الحجة"};

            hijry.setText(is_day + " / " + is_c_month[is_month] + " / " + is_year);

            time1.setText("-");
            time2.setText("-");
            time3.setText("-");
            time4.setText("-");
            time5.setText("-");
            time6.setText("-");

            time1.setTextColor(Color.parseColor("#FFFFFF"));
            time2.setTextColor(Color.parseColor("#FFFFFF"));
            time3.setTextColor(Color.parseColor("#FFFFFF"));
            time4.setTextColor(Color.parseColor("#FFFFFF"));
            time5.setTextColor(Color.parseColor("#FFFFFF"));
            time6.setTextColor(Color.parseColor("#FFFFFF"));
            back_main.setBackgroundResource(R.drawable.ic_empty);

            location.setText("اضغط هنا لضبط البلد");
        } else {
            Calendar cal = Calendar.getInstance();
            cal.set(cal.YEAR, cale.get(cal.YEAR));
            cal.set(cal.MONTH, cale.get(cal.MONTH));
            cal.set(cal.DAY_OF_MONTH, cale.get(cal.DAY_OF_MONTH) + AndroidHelper.tzbet_num);

            DateTime dt = new DateTime(cal.get(cal.YEAR),
                    cal.get(cal.MONTH) + 1, cal.get(cal.DAY_OF_MONTH),
                    12, 0, 0, 0).withChronology(IslamicChronology.getInstance());
            int is_day = dt.getDayOfMonth();
            int is_month = dt.getMonthOfYear();
            int is_year = dt.getYear();

            String[] is_c_month = {"",
                    "محرم",
                    "صفر",
                    "ربيع أول",
                    "ربيع الآخر",
                    "جمادى الأول",
                    "جمادة الاخرة",
                    "رجب",
                    "شعبان",
                    "رمضان",
                    "شوال",
                    "ذي القعدة",
                    "ذي الحجة"};

            hijry.setText(is_day + " / " + is_c_month[is_month] + " / " + is_year);

            // Must run before the time rows and get_time, since it fills AndroidHelper.times_h and
            // times_m for the date in cale.
            AndroidHelper.set_time_for_day(cale);

            // time_style 0 selects the 12-hour display from show_time0; any other value shows
            // 24-hour text from show_time1.
            if (AndroidHelper.time_style == 0) {

                time1.setText(show_time0(AndroidHelper.times_h[0], AndroidHelper.times_m[0]));
                time2.setText(show_time0(AndroidHelper.times_h[1], AndroidHelper.times_m[1]));
                time3.setText(show_time0(AndroidHelper.times_h[2], AndroidHelper.times_m[2]));
                time4.setText(show_time0(AndroidHelper.times_h[3], AndroidHelper.times_m[3]));
                time5.setText(show_time0(AndroidHelper.times_h[4], AndroidHelper.times_m[4]));
                time6.setText(show_time0(AndroidHelper.times_h[5], AndroidHelper.times_m[5]));
            } else {

                time1.setText(show_time1(AndroidHelper.times_h[0], AndroidHelper.times_m[0]));
                time2.setText(show_time1(AndroidHelper.times_h[1], AndroidHelper.times_m[1]));
                time3.setText(show_time1(AndroidHelper.times_h[2], AndroidHelper.times_m[2]));
                time4.setText(show_time1(AndroidHelper.times_h[3], AndroidHelper.times_m[3]));
                time5.setText(show_time1(AndroidHelper.times_h[4], AndroidHelper.times_m[4]));
                time6.setText(show_time1(AndroidHelper.times_h[5], AndroidHelper.times_m[5]));
            }

            get_time();
            // Shows only the text before the first comma of City; a City without a comma is shown
            // whole.
            location.setText(AndroidHelper.City.split(",")[0]);
        }
    }

    /**
     * Created only when a City is set. It runs on its own thread until onDestroy cancels it.
     */
    private Timer myTimer;

    /**
     * Called on the Timer thread. It posts the tick to the UI thread because get_time changes
     * views, which may only be touched there.
     */
    private void TimerMethod() {
        this.runOnUiThread(Timer_Tick);
    }

    /**
     * Swallows any error so a failed refresh does not crash the UI thread; the next tick simply
     * tries again.
     */
    private Runnable Timer_Tick = () -> {
        try {
            get_time();
        } catch (Exception ex) {

        }
    };

    /**
     * Finds the first of the six times that is not earlier than now, shows the hours and minutes
     * left as "HH:MM", and switches the background and highlight to that slot. If all six have
     * passed, it counts down to the first time of the next day instead. Parse errors leave the
     * previous display unchanged.
     */
    void get_time() {
        try {
            boolean is_In = false;

            int back_ids[] = {
                    R.drawable.salat1,
                    R.drawable.salat2,
                    R.drawable.salat3,
                    R.drawable.salat4,
                    R.drawable.salat5,
                    R.drawable.salat6
            };

            // Formatting and reparsing the current time as "HH:mm" strips the date and seconds.
            // Both now and each prayer time then fall on the same reference day, so subtracting
            // them gives a pure time-of-day difference in milliseconds.
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            Date now_dt = formatter.parse(formatter.format(Calendar.getInstance().getTime()));

            Date my_times_h[] = {formatter.parse(AndroidHelper.times_h[0] + ":" + AndroidHelper.times_m[0]),
                    formatter.parse(AndroidHelper.times_h[1] + ":" + AndroidHelper.times_m[1]),
                    formatter.parse(AndroidHelper.times_h[2] + ":" + AndroidHelper.times_m[2]),
                    formatter.parse(AndroidHelper.times_h[3] + ":" + AndroidHelper.times_m[3]),
                    formatter.parse(AndroidHelper.times_h[4] + ":" + AndroidHelper.times_m[4]),
                    formatter.parse(AndroidHelper.times_h[5] + ":" + AndroidHelper.times_m[5])
            };

            for (int ii = 0; ii < my_times_h.length; ii++) {
                //in milliseconds
                long diff = my_times_h[ii].getTime() - now_dt.getTime();

                // Skips times already past. A time equal to the current minute gives 0 and counts
                // as next, showing "00:00" until the minute passes.
                if (diff < 0)
                    continue;

                // Removes whole days from the difference; both values are on the same reference
                // day, so here this leaves a same-day difference unchanged.
                diff = diff - ((int) (diff / (24 * 60 * 60 * 1000)) * 24 * 60 * 60 * 1000);

                // Example: now 13:05 and next time 15:30 gives 8,700,000 ms, which is 2 hours with
                // 1,500,000 ms left, or 25 minutes. conv2("2:25") then yields "02:25".
                int diffHours = (int) (diff / (60 * 60 * 1000));
                diff = diff - (diffHours * 60 * 60 * 1000);
                int diffMinutes = (int) (diff) / (60 * 1000);
                time_out.setText(conv2(diffHours + ":" + diffMinutes));
                // The background image and the white highlight both follow the same index, so slot
                // ii in back_ids corresponds to row time(ii+1).
                back_main.setBackgroundResource(back_ids[ii]);
                set_text_color(ii);
                is_In = true;
                break;
            }

            // all prayers of today have passed: count down to tomorrow's first one
            if (!is_In) {
                Date tmr = formatter.parse(AndroidHelper.times_h[0] + ":" + AndroidHelper.times_m[0]);
                // Adds a full day to the first time before subtracting now. Example: now 22:10 and
                // first time 04:30 gives 04:30 + 24:00 - 22:10 = 6 h 20 min, shown as "06:20".
                long diff = new Date(tmr.getTime()).getTime() + ((24 * 60 * 60 * 1000) - now_dt.getTime());

                // Always true here, since now is less than a day past midnight on the reference
                // day; the day-strip after it only matters if the first time were at or after now.
                if (diff >= 0) {

                    diff = diff - ((int) (diff / (24 * 60 * 60 * 1000)) * 24 * 60 * 60 * 1000);

                    int diffHours = (int) (diff / (60 * 60 * 1000));
                    diff = diff - (diffHours * 60 * 60 * 1000);
                    int diffMinutes = (int) (diff) / (60 * 1000);
                    time_out.setText(conv2(diffHours + ":" + diffMinutes));
                    back_main.setBackgroundResource(back_ids[0]);
                    set_text_color(0);
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Converts 24-hour values to a 12-hour clock without AM or PM. Hours 13 to 23 lose 12, so
     * 18:05 gives "6:5" and then "06:05"; 12 stays 12, and 0 stays 0 and shows as "00".
     */
    String show_time0(int t_h, int t_m) {
        return conv2((t_h - (t_h <= 12 ? 0 : 12)) + ":" + t_m);
    }

    /**
     * Keeps the 24-hour value; only conv2's zero padding is applied.
     */
    String show_time1(int t_h, int t_m) {
        return conv2(t_h + ":" + t_m);
    }

    // pads hours and minutes of "h:m" to two digits each
    String conv2(String str) {
        // Wraps the text in "n" markers so a digit can be told apart from its neighbours. "n<d>:"
        // then matches only a single-digit hour and ":<d>n" only a single-digit minute. Example:
        // "6:5" becomes "n6:5n", then "n06:5n", then "n06:05n", and dropping the markers gives
        // "06:05". Two-digit parts such as "12:30" match neither pattern and pass through
        // unchanged.
        str = ("n" + str + "n").replace("n0:", "n00:").replace("n1:", "n01:").replace("n2:", "n02:").replace("n3:", "n03:").replace("n4:", "n04:").replace("n5:", "n05:").replace("n6:", "n06:").replace("n7:", "n07:").replace("n8:", "n08:").replace("n9:", "n09:");
        return str.replace(":0n", ":00n").replace(":1n", ":01n").replace(":2n", ":02n").replace(":3n", ":03n").replace(":4n", ":04n").replace(":5n", ":05n").replace(":6n", ":06n").replace(":7n", ":07n").replace(":8n", ":08n").replace(":9n", ":09n").replace("n", "");
    }

    /**
     * Makes the row for slot i white and the other five orange. Values outside 0 to 5 leave the
     * colours as they were.
     */
    void set_text_color(int i) {
        switch (i) {
            case 0:
                time1.setTextColor(Color.parseColor("#ffffff"));
                time2.setTextColor(Color.parseColor("#f4931f"));
                time3.setTextColor(Color.parseColor("#f4931f"));
                time4.setTextColor(Color.parseColor("#f4931f"));
                time5.setTextColor(Color.parseColor("#f4931f"));
                time6.setTextColor(Color.parseColor("#f4931f"));
                break;
            case 1:
                time1.setTextColor(Color.parseColor("#f4931f"));
                time2.setTextColor(Color.parseColor("#ffffff"));
                time3.setTextColor(Color.parseColor("#f4931f"));
                time4.setTextColor(Color.parseColor("#f4931f"));
                time5.setTextColor(Color.parseColor("#f4931f"));
                time6.setTextColor(Color.parseColor("#f4931f"));
                break;
            case 2:
                time1.setTextColor(Color.parseColor("#f4931f"));
                time2.setTextColor(Color.parseColor("#f4931f"));
                time3.setTextColor(Color.parseColor("#ffffff"));
                time4.setTextColor(Color.parseColor("#f4931f"));
                time5.setTextColor(Color.parseColor("#f4931f"));
                time6.setTextColor(Color.parseColor("#f4931f"));
                break;
            case 3:
                time1.setTextColor(Color.parseColor("#f4931f"));
                time2.setTextColor(Color.parseColor("#f4931f"));
                time3.setTextColor(Color.parseColor("#f4931f"));
                time4.setTextColor(Color.parseColor("#ffffff"));
                time5.setTextColor(Color.parseColor("#f4931f"));
                time6.setTextColor(Color.parseColor("#f4931f"));
                break;
            case 4:
                time1.setTextColor(Color.parseColor("#f4931f"));
                time2.setTextColor(Color.parseColor("#f4931f"));
                time3.setTextColor(Color.parseColor("#f4931f"));
                time4.setTextColor(Color.parseColor("#f4931f"));
                time5.setTextColor(Color.parseColor("#ffffff"));
                time6.setTextColor(Color.parseColor("#f4931f"));
                break;
            case 5:
                time1.setTextColor(Color.parseColor("#f4931f"));
                time2.setTextColor(Color.parseColor("#f4931f"));
                time3.setTextColor(Color.parseColor("#f4931f"));
                time4.setTextColor(Color.parseColor("#f4931f"));
                time5.setTextColor(Color.parseColor("#f4931f"));
                time6.setTextColor(Color.parseColor("#ffffff"));
                break;
        }
    }

    /**
     * Reports a connection only if there is an active network that is both available and
     * connected; with no active network it returns false. It queries the active network three
     * times, not once.
     */
    public boolean checkInternetConnection() {

        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (conMgr.getActiveNetworkInfo() != null
                && conMgr.getActiveNetworkInfo().isAvailable()
                && conMgr.getActiveNetworkInfo().isConnected()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Counts back presses in the "awqati" preferences. The first four presses each store count+1
     * and close the screen. At a stored count of 4 with a connection, the count is reset to 0 and
     * the rating and share dialog opens instead of closing. At a count of 4 without a connection,
     * this method neither closes the screen nor changes the count.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:

                SharedPreferences pref = getSharedPreferences("awqati", MODE_PRIVATE);
                exit_count = pref.getInt("exit_count", 0);

                if (exit_count >= 4) {

                    // The count is reset before the dialog is shown, so the prompt returns after
                    // another four exits, whichever button is chosen.
                    if (checkInternetConnection()) {
                        exit_count = 0;
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putInt("exit_count", exit_count);
                        editor.apply();

                        showThreeDialog("نتمنى دعم التطبيق بتقييم التطبيق ع متجر غوغل \n" +
                                        "او نشر التطبيق لأصدقائك",
                                "تقييم التطبيق",
                                "مشاركة التطبيق",
                                "لاحقاً",
                                false);
                    }

                } else {
                    exit_count++;
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("exit_count", exit_count);
                    editor.apply();

                    finish();
                }
                break;
        }
        // Returns false for every key, including back, and never calls the superclass handler.
        return false;
    }

    /**
     * Cancels the countdown timer so no more ticks are posted to this destroyed activity's views,
     * then asks the runtime for a garbage collection, which is only a hint.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // The countdown ends with this screen; the next creation starts its own.
        if (myTimer != null)
            myTimer.cancel();

        Runtime.getRuntime().gc();
    }

    /**
     * Compares the class's canonical name, ignoring case, with the base activity of each task that
     * getRunningTasks returns. It returns false if no task matches or if anything throws. It sees
     * only tasks the platform exposes to this app.
     */
    protected Boolean isActivityRunning(Class activityClass) {
        try {
            ActivityManager activityManager = (ActivityManager) getBaseContext().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);

            for (ActivityManager.RunningTaskInfo task : tasks) {
                if (activityClass.getCanonicalName().equalsIgnoreCase(task.baseActivity.getClassName()))
                    return true;
            }

            return false;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Opens the system chooser for a plain-text ACTION_SEND with an empty subject and the given
     * body.
     */
    public void share(String text) {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * Reads the whole stream as UTF-8 in chunks of 2048 characters. The finally block closes the
     * stream even if reading throws, and an empty stream returns "".
     */
    String convertStreamToString(InputStream is) throws IOException {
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
     * Despite the parameter name, title carries the dialog's message text. ok and no label the two
     * buttons, and cancelable false forces the user to choose one.
     */
    private void showYesNoDialog(String title, String ok, String no, boolean cancelable) {
        FragmentManager fm = getSupportFragmentManager();

        YesNoDialogFragment alertDialog = new YesNoDialogFragment();
        alertDialog.setCancelable(cancelable);
        alertDialog.setDialogTitle(title);
        alertDialog.setbutoms(ok, no);

        alertDialog.show(fm, "Yes/No Dialog");
    }

    /**
     * Any positive answer opens the location settings, whatever the tag, because the only yes/no
     * dialog shown here is the missing-city prompt from onCreate.
     */
    @Override
    public void onFinishYesNoDialog(boolean yes, String tag) {
        if (yes) {
            try {
                Intent switchActivityIntent = new Intent(this, set_location.class);
                startActivity(switchActivityIntent);
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Shown non-cancelable from onKeyDown, so the user must pick one of the three buttons: rate,
     * share, or later.
     */
    private void showThreeDialog(String title, String b1, String b2, String b3, boolean cancelable) {
        FragmentManager fm = getSupportFragmentManager();

        ThreeDialogFragment alertDialog = new ThreeDialogFragment();
        alertDialog.setCancelable(cancelable);
        alertDialog.setDialogTitle(title);
        alertDialog.setbutoms(b1, b2, b3);

        alertDialog.show(fm, "threeNoDialog");
    }

    /**
     * r == 1 rates the app, r == 2 shares it, and any other value closes the screen. Errors, such
     * as a missing "sadaqa" asset, are swallowed.
     */
    @Override
    public void onFinishThreeDialog(int r, String tag) {
        try {
            if (r == 1) {

                if (checkInternetConnection()) {
                    // Targets the store app directly through a market URI restricted to its
                    // package.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                    goToMarket.setPackage("com.android.vending");

                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                } else
                    Toast.makeText(getApplicationContext(), "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
            } else if (r == 2) {
                // Reads the "sadaqa" asset as UTF-8 text and appends a download line before
                // passing it to share.
                share(convertStreamToString(getResources().getAssets().open("sadaqa")) + "\n\n" + "للتحميل التطبيق :\nhttps://play.google.com/store/apps/details?id=teldaro.awqati");
            } else {
                // The "later" button, or any result other than 1 or 2, closes the main screen,
                // completing the back press that opened this dialog.
                finish();
            }

        } catch (Exception ex) {

        }
    }
}
