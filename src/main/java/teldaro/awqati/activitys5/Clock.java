/*
 * Shows a clock face sized from MainActivity.clock_w and a list of city times. onCreate sizes the
 * title and the face, then starts a Timer. The timer's task calls show_times on the UI thread at
 * once and every 60 seconds after that. show_times rebuilds the list adapter from cities and
 * zones. onDestroy cancels the timer so no further refreshes run.
 */
package teldaro.awqati.activitys5;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import teldaro.awqati.MainActivity;
import teldaro.awqati.R;
import teldaro.awqati.thing.AndroidHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TimeZone;

/**
 * World time: a clock face of the device's time, sized by MainActivity.clock_w, and the current
 * time in a list of world cities, refreshed every minute.
 */
public class Clock extends AppCompatActivity {
    /**
     * cities and zones are parallel arrays: entry i of cities is shown with the time of zone entry
     * i. show_times loops over cities.length, so zones must be at least as long and in the same
     * order.
     */
    static String[] cities = {"مكة المكرمة", "القاهرة", "دمشق", "دبي", "إسطنبول", "موسكو", "لندن", "باريس",
            "نيويورك", "لوس أنجلوس", "طوكيو", "بكين", "جاكرتا", "كراتشي", "سيدني"};
    static String[] zones = {"Asia/Riyadh", "Africa/Cairo", "Asia/Damascus", "Asia/Dubai", "Europe/Istanbul", "Europe/Moscow",
            "Europe/London", "Europe/Paris", "America/New_York", "America/Los_Angeles", "Asia/Tokyo", "Asia/Shanghai",
            "Asia/Jakarta", "Asia/Karachi", "Australia/Sydney"};
    private ListView clock_List;
    private Timer myTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clock);
        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back1, (ImageView) findViewById(R.id.back1), AndroidHelper.options_back1, null);
        // The title's height and top margin are both 5% of the screen height. For example, a
        // 2000-pixel height gives 100 pixels for each.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 50 / 1000);
        params.setMargins(0, AndroidHelper.Height * 5 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(params);

        // The face is a square with side clock_w, centred horizontally, set 12% of the screen
        // height below the top.
        params = new RelativeLayout.LayoutParams(MainActivity.clock_w, MainActivity.clock_w);
        params.setMargins(0, AndroidHelper.Height * 12 / 100, 0, 0);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        findViewById(R.id.clock_face).setLayoutParams(params);

        clock_List = findViewById(R.id.clock_List);
        myTimer = new Timer();
        myTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // A TimerTask runs on the timer's own thread, so the list update is posted to the
                // UI thread.
                runOnUiThread(() -> show_times());
            }
        }, 0, 60000);
    }

    void show_times() {
        String[] rows = new String[cities.length];
        Date now = new Date();
        for (int i = 0; i < cities.length; i++) {
            // Each city gets its own formatter because each needs its own time zone. HH gives a
            // 24-hour clock, and Locale.ENGLISH gives Western digits.
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            formatter.setTimeZone(TimeZone.getTimeZone(zones[i]));
            rows[i] = cities[i] + "   " + formatter.format(now);
        }
        clock_List.setAdapter(new ArrayAdapter<>(this, R.layout.clock_row, rows));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this cancel, the timer thread would keep calling show_times after the activity
        // is gone.
        myTimer.cancel();
    }
}
