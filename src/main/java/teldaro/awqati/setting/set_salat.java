/*
 * Shows a screen where each of six times of day can be shifted by whole minutes with left and
 * right arrows, and saves each shift as it changes. On create it reads the already shifted times
 * and the six shifts from AndroidHelper's static fields. It subtracts each shift to get a base
 * time kept in times_h and times_m, and shows each row as base plus shift through show_time. Every
 * arrow click changes one static Tzbet_salat field, redraws that row and its counter, and writes
 * the field to SharedPreferences; reset zeroes all six. The static fields are state shared with
 * the rest of the app, and pausing this screen clicks MainActivity's click_times view.
 */
package teldaro.awqati.setting;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import teldaro.awqati.MainActivity;
import teldaro.awqati.R;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.CustomButton;

/**
 * Holds only the base times itself; the shifts it edits live in AndroidHelper's static fields, so
 * other code reading those fields sees each change as soon as a click handler has run.
 */
public class set_salat extends AppCompatActivity {
    /** The six times before the adjustments, in AndroidHelper's slot order. */
    private final int[] times_h = new int[6], times_m = new int[6];

    @Override
    protected void onPause() {
        // The base class call comes first, as Activity requires. Then the click_times view that
        // MainActivity keeps in a static field is clicked, so its listener runs whenever this
        // screen pauses, including after the OK button's finish(). That needs MainActivity to have
        // set click_times before this screen opens.
        super.onPause();
        MainActivity.click_times.performClick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or those lookups return null.
        setContentView(R.layout.set_times);


        // Loads the back8 drawable into the back8 ImageView through the shared loader and its
        // shared options, with no listener.
        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back8, (ImageView) findViewById(R.id.back8), AndroidHelper.options_back8, null);
        // The title height and its top margin are each 5% of the screen height, so a 1920 px
        // screen gives 96 px for both.
        RelativeLayout.LayoutParams lp_title = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 50 * AndroidHelper.Height / 1000);
        lp_title.setMargins(0, 5 * AndroidHelper.Height / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(lp_title);
        // The centred block is as tall as the screen is wide, with side margins of 5.2% of the
        // width each. On a 1080 px wide screen it is 1080 px tall with 56 px margins, since 52 *
        // 1080 / 1000 = 56 once integer division drops the fraction.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Width);
        lp.setMargins(52 * AndroidHelper.Width / 1000, 0, 52 * AndroidHelper.Width / 1000, 0);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        findViewById(R.id.lo).setLayoutParams(lp);


        TextView text_salat1 = findViewById(R.id.text_salat1);
        TextView text_salat2 = findViewById(R.id.text_salat2);
        TextView text_salat3 = findViewById(R.id.text_salat3);
        TextView text_salat4 = findViewById(R.id.text_salat4);
        TextView text_salat5 = findViewById(R.id.text_salat5);
        TextView text_salat6 = findViewById(R.id.text_salat6);

        LinearLayout liner_salat1 = findViewById(R.id.liner_salat1);
        LinearLayout liner_salat2 = findViewById(R.id.liner_salat2);
        LinearLayout liner_salat3 = findViewById(R.id.liner_salat3);
        LinearLayout liner_salat4 = findViewById(R.id.liner_salat4);
        LinearLayout liner_salat5 = findViewById(R.id.liner_salat5);
        LinearLayout liner_salat6 = findViewById(R.id.liner_salat6);
        // Each row is a ninth of the screen width tall, so a 1080 px wide screen gives 120 px rows
        // and 720 px for all six.
        liner_salat1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Width / 9));
        liner_salat2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Width / 9));
        liner_salat3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Width / 9));
        liner_salat4.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Width / 9));
        liner_salat5.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Width / 9));
        liner_salat6.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Width / 9));


        // These views are final so the anonymous click listeners below can capture them; the six
        // TextViews are captured too, so they must stay unassigned after this point.
        final ImageView left_but1 = findViewById(R.id.left_but1);
        final ImageView left_but2 = findViewById(R.id.left_but2);
        final ImageView left_but3 = findViewById(R.id.left_but3);
        final ImageView left_but4 = findViewById(R.id.left_but4);
        final ImageView left_but5 = findViewById(R.id.left_but5);
        final ImageView left_but6 = findViewById(R.id.left_but6);
        final EditText et_1 = findViewById(R.id.text_but1);
        final EditText et_2 = findViewById(R.id.text_but2);
        final EditText et_3 = findViewById(R.id.text_but3);
        final EditText et_4 = findViewById(R.id.text_but4);
        final EditText et_5 = findViewById(R.id.text_but5);
        final EditText et_6 = findViewById(R.id.text_but6);
        final ImageView right_but1 = findViewById(R.id.right_but1);
        final ImageView right_but2 = findViewById(R.id.right_but2);
        final ImageView right_but3 = findViewById(R.id.right_but3);
        final ImageView right_but4 = findViewById(R.id.right_but4);
        final ImageView right_but5 = findViewById(R.id.right_but5);
        final ImageView right_but6 = findViewById(R.id.right_but6);

        // Counters show the shift in minutes with a "+" only above zero: 5 shows "+5", 0 shows "0"
        // and -5 shows "-5" from the number's own sign. The code never reads these EditTexts back,
        // so typing into them changes nothing; on this screen only the arrows and reset change the
        // shifts.
        et_1.setText((AndroidHelper.Tzbet_salat1 > 0 ? "+" : "") + AndroidHelper.Tzbet_salat1);
        et_2.setText((AndroidHelper.Tzbet_salat2 > 0 ? "+" : "") + AndroidHelper.Tzbet_salat2);
        et_3.setText((AndroidHelper.Tzbet_salat3 > 0 ? "+" : "") + AndroidHelper.Tzbet_salat3);
        et_4.setText((AndroidHelper.Tzbet_salat4 > 0 ? "+" : "") + AndroidHelper.Tzbet_salat4);
        et_5.setText((AndroidHelper.Tzbet_salat5 > 0 ? "+" : "") + AndroidHelper.Tzbet_salat5);
        et_6.setText((AndroidHelper.Tzbet_salat6 > 0 ? "+" : "") + AndroidHelper.Tzbet_salat6);
        // AndroidHelper.times_h/times_m already hold the stored adjustments (set_time_for_day
        // added them), so the rows start from the times without them.
        int[] given = {AndroidHelper.Tzbet_salat1, AndroidHelper.Tzbet_salat2, AndroidHelper.Tzbet_salat3, AndroidHelper.Tzbet_salat4, AndroidHelper.Tzbet_salat5, AndroidHelper.Tzbet_salat6};
        // Base times are computed once here and never written again, so every later redraw adds
        // the current shift to the same base.
        for (int i = 0; i < 6; i++) {
            // Adding a full day of minutes before splitting keeps the total positive for any shift
            // smaller than the time plus a day, so % never yields a negative remainder; the 24 is
            // then taken back off the hour. For 0:10 stored with a +20 shift: 10 - 20 + 1440 =
            // 1430, giving times_h = 23 - 24 = -1 and times_m = 50, and show_time(-1, 50, 20)
            // prints 0:10 again. For 5:30 with -15: 330 + 15 + 1440 = 1785, giving 5:45.
            int minutes = AndroidHelper.times_h[i] * 60 + AndroidHelper.times_m[i] - given[i] + 24 * 60;
            times_h[i] = minutes / 60 - 24;
            times_m[i] = minutes % 60;
        }
        // Each row shows the time shifted by its adjustment. Index 0..5 of times_h and
        // times_m pairs with Tzbet_salat1..6, so these six lines and every handler below must keep
        // the same index-to-field pairing.
        text_salat1.setText("الفجر  " + show_time(times_h[0], times_m[0], AndroidHelper.Tzbet_salat1));
        text_salat2.setText("الشمس  " + show_time(times_h[1], times_m[1], AndroidHelper.Tzbet_salat2));
        text_salat3.setText("الظهر  " + show_time(times_h[2], times_m[2], AndroidHelper.Tzbet_salat3));
        text_salat4.setText("العصر  " + show_time(times_h[3], times_m[3], AndroidHelper.Tzbet_salat4));
        text_salat5.setText("المغرب  " + show_time(times_h[4], times_m[4], AndroidHelper.Tzbet_salat5));
        text_salat6.setText("العشاء  " + show_time(times_h[5], times_m[5], AndroidHelper.Tzbet_salat6));


        // A right arrow adds one minute to its row's shift, with no upper limit. The counter, the
        // row text and the stored value are all refreshed from the static field, so they stay in
        // step.
        right_but1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AndroidHelper.Tzbet_salat1++;
                et_1.setText((AndroidHelper.Tzbet_salat1 > 0 ? "+" : "") + AndroidHelper.Tzbet_salat1);
                // The row is rebuilt from the fixed base plus the new shift, so repeated clicks
                // never compound: base 5:45 with shift 16 shows 6:01.
                text_salat1.setText("الفجر  " + show_time(times_h[0], times_m[0], AndroidHelper.Tzbet_salat1));
                // The preference key is the field's own name, in the "awqati" file in private mode.
                // Whatever loads these values at startup must use the same file and key.
                // apply() writes in the background, so the in-memory field is the value the rest
                // of the app sees immediately.
                SharedPreferences pref = getSharedPreferences("awqati", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("Tzbet_salat1", AndroidHelper.Tzbet_salat1);
                editor.apply();
            }
        });
        // Same steps as the first right arrow, for index 1 and the Tzbet_salat2 key. Each handler
        // ties one index, one field and one key together, and changing one of them without the
        // others would show or save the wrong row.
        right_but2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AndroidHelper.Tzbet_salat2++;
                et_2.setText((AndroidHelper.Tzbet_salat2 > 0 ? "+" : "") + AndroidHelper.Tzbet_salat2);
                text_salat2.setText("الشمس  " + show_time(times_h[1], times_m[1], AndroidHelper.Tzbet_salat2));
                SharedPreferences pref = getSharedPreferences("awqati", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("Tzbet_salat2", AndroidHelper.Tzbet_salat2);
                editor.apply();
            }
        });
        right_but3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AndroidHelper.Tzbet_salat3++;
                et_3.setText((AndroidHelper.Tzbet_salat3 > 0 ? "+" : "") + AndroidHelper.Tzbet_salat3);
                text_salat3.setText("الظهر  " + show_time(times_h[2], times_m[2], AndroidHelper.Tzbet_salat3));
                SharedPreferences pref = getSharedPreferences("awqati", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("Tzbet_salat3", AndroidHelper.Tzbet_salat3);
                editor.apply();
            }
        });
        right_but4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AndroidHelper.Tzbet_salat4++;
                et_4.setText((AndroidHelper.Tzbet_salat4 > 0 ? "+" : "") + AndroidHelper.Tzbet_salat4);
                text_salat4.setText("العصر  " + show_time(times_h[3], times_m[3], AndroidHelper.Tzbet_salat4));
                SharedPreferences pref = getSharedPreferences("awqati", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("Tzbet_salat4", AndroidHelper.Tzbet_salat4);
                editor.apply();
            }
        });
        right_but5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AndroidHelper.Tzbet_salat5++;
                et_5.setText((AndroidHelper.Tzbet_salat5 > 0 ? "+" : "") + AndroidHelper.Tzbet_salat5);
                text_salat5.setText("المغرب  " + show_time(times_h[4], times_m[4], AndroidHelper.Tzbet_salat5));
                SharedPreferences pref = getSharedPreferences("awqati", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("Tzbet_salat5", AndroidHelper.Tzbet_salat5);
                editor.apply();
            }
        });
        right_but6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AndroidHelper.Tzbet_salat6++;
                et_6.setText((AndroidHelper.Tzbet_salat6 > 0 ? "+" : "") + AndroidHelper.Tzbet_salat6);
                text_salat6.setText("العشاء  " + show_time(times_h[5], times_m[5], AndroidHelper.Tzbet_salat6));
                SharedPreferences pref = getSharedPreferences("awqati", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("Tzbet_salat6", AndroidHelper.Tzbet_salat6);
                editor.apply();
            }
        });


        // A left arrow takes one minute off, with no lower limit, so shifts may go negative;
        // show_time then borrows from the hour as needed.
        left_but1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AndroidHelper.Tzbet_salat1--;
                et_1.setText((AndroidHelper.Tzbet_salat1 > 0 ? "+" : "") + AndroidHelper.Tzbet_salat1);
                text_salat1.setText("الفجر  " + show_time(times_h[0], times_m[0], AndroidHelper.Tzbet_salat1));
                SharedPreferences pref = getSharedPreferences("awqati", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("Tzbet_salat1", AndroidHelper.Tzbet_salat1);
                editor.apply();
            }
        });
        left_but2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AndroidHelper.Tzbet_salat2--;
                et_2.setText((AndroidHelper.Tzbet_salat2 > 0 ? "+" : "") + AndroidHelper.Tzbet_salat2);
                text_salat2.setText("الشمس  " + show_time(times_h[1], times_m[1], AndroidHelper.Tzbet_salat2));
                SharedPreferences pref = getSharedPreferences("awqati", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("Tzbet_salat2", AndroidHelper.Tzbet_salat2);
                editor.apply();
            }
        });
        left_but3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AndroidHelper.Tzbet_salat3--;
                et_3.setText((AndroidHelper.Tzbet_salat3 > 0 ? "+" : "") + AndroidHelper.Tzbet_salat3);
                text_salat3.setText("الظهر  " + show_time(times_h[2], times_m[2], AndroidHelper.Tzbet_salat3));
                SharedPreferences pref = getSharedPreferences("awqati", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("Tzbet_salat3", AndroidHelper.Tzbet_salat3);
                editor.apply();
            }
        });
        left_but4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AndroidHelper.Tzbet_salat4--;
                et_4.setText((AndroidHelper.Tzbet_salat4 > 0 ? "+" : "") + AndroidHelper.Tzbet_salat4);
                text_salat4.setText("العصر  " + show_time(times_h[3], times_m[3], AndroidHelper.Tzbet_salat4));
                SharedPreferences pref = getSharedPreferences("awqati", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("Tzbet_salat4", AndroidHelper.Tzbet_salat4);
                editor.apply();
            }
        });
        left_but5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AndroidHelper.Tzbet_salat5--;
                et_5.setText((AndroidHelper.Tzbet_salat5 > 0 ? "+" : "") + AndroidHelper.Tzbet_salat5);
                text_salat5.setText("المغرب  " + show_time(times_h[4], times_m[4], AndroidHelper.Tzbet_salat5));
                SharedPreferences pref = getSharedPreferences("awqati", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("Tzbet_salat5", AndroidHelper.Tzbet_salat5);
                editor.apply();
            }
        });
        // Last row's left arrow; like every arrow it saves at once, so leaving the screen needs no
        // separate save step.
        left_but6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AndroidHelper.Tzbet_salat6--;
                et_6.setText((AndroidHelper.Tzbet_salat6 > 0 ? "+" : "") + AndroidHelper.Tzbet_salat6);
                text_salat6.setText("العشاء  " + show_time(times_h[5], times_m[5], AndroidHelper.Tzbet_salat6));
                SharedPreferences pref = getSharedPreferences("awqati", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("Tzbet_salat6", AndroidHelper.Tzbet_salat6);
                editor.apply();
            }
        });

        // OK only finishes the activity, because the shifts are already saved by each click;
        // finishing then leads to onPause and its click on click_times.
        CustomButton exit_but = findViewById(R.id.okk_but);
        exit_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        CustomButton reset_but = findViewById(R.id.reset_but);
        reset_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset zeroes the shifts but not the base times, so each row then shows its base
                // time unchanged and each counter shows "0".
                AndroidHelper.Tzbet_salat1 = 0;
                AndroidHelper.Tzbet_salat2 = 0;
                AndroidHelper.Tzbet_salat3 = 0;
                AndroidHelper.Tzbet_salat4 = 0;
                AndroidHelper.Tzbet_salat5 = 0;
                AndroidHelper.Tzbet_salat6 = 0;
                text_salat1.setText("الفجر  " + show_time(times_h[0], times_m[0], AndroidHelper.Tzbet_salat1));
                text_salat2.setText("الشمس  " + show_time(times_h[1], times_m[1], AndroidHelper.Tzbet_salat2));
                text_salat3.setText("الظهر  " + show_time(times_h[2], times_m[2], AndroidHelper.Tzbet_salat3));
                text_salat4.setText("العصر  " + show_time(times_h[3], times_m[3], AndroidHelper.Tzbet_salat4));
                text_salat5.setText("المغرب  " + show_time(times_h[4], times_m[4], AndroidHelper.Tzbet_salat5));
                text_salat6.setText("العشاء  " + show_time(times_h[5], times_m[5], AndroidHelper.Tzbet_salat6));
                et_1.setText((AndroidHelper.Tzbet_salat1 > 0 ? "+" : "") + AndroidHelper.Tzbet_salat1);
                et_2.setText((AndroidHelper.Tzbet_salat2 > 0 ? "+" : "") + AndroidHelper.Tzbet_salat2);
                et_3.setText((AndroidHelper.Tzbet_salat3 > 0 ? "+" : "") + AndroidHelper.Tzbet_salat3);
                et_4.setText((AndroidHelper.Tzbet_salat4 > 0 ? "+" : "") + AndroidHelper.Tzbet_salat4);
                et_5.setText((AndroidHelper.Tzbet_salat5 > 0 ? "+" : "") + AndroidHelper.Tzbet_salat5);
                et_6.setText((AndroidHelper.Tzbet_salat6 > 0 ? "+" : "") + AndroidHelper.Tzbet_salat6);
                // All six keys go through one editor and one apply(), so they are committed
                // together rather than in six separate writes.
                SharedPreferences pref = getSharedPreferences("awqati", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("Tzbet_salat1", AndroidHelper.Tzbet_salat1);
                editor.putInt("Tzbet_salat2", AndroidHelper.Tzbet_salat2);
                editor.putInt("Tzbet_salat3", AndroidHelper.Tzbet_salat3);
                editor.putInt("Tzbet_salat4", AndroidHelper.Tzbet_salat4);
                editor.putInt("Tzbet_salat5", AndroidHelper.Tzbet_salat5);
                editor.putInt("Tzbet_salat6", AndroidHelper.Tzbet_salat6);
                editor.apply();
            }
        });

        // mutate() gives each button its own copy of the background drawable state, so the filter
        // does not tint other views sharing that drawable; SRC mode paints the filter colour in
        // place of the background's own colours.
        exit_but.getBackground().mutate().setColorFilter(new PorterDuffColorFilter(Color.parseColor("#cfcac2"), PorterDuff.Mode.SRC));
        reset_but.getBackground().mutate().setColorFilter(new PorterDuffColorFilter(Color.parseColor("#cfcac2"), PorterDuff.Mode.SRC));

    }

    // Applies the minute adjustment to a prayer time and formats it on a 12-hour clock
    String show_time(int hour, int min, int Tzbet){
        // Tzbet is split into whole hours and leftover minutes. Java's / and % truncate toward
        // zero, so a negative shift keeps a negative remainder: -75 gives -1 hour and -15 minutes.
        hour = hour+Tzbet/60;
        int domin = min +Tzbet%60;
        // a negative adjustment borrows an hour instead of showing negative minutes
        if (domin < 0) {
            domin += 60;
            hour--;
        }
        // With min in 0..59 and the remainder in -59..59, domin after the borrow lies in 0..118,
        // so at most one hour is carried here. For 5:10 with -75: hour 4 and domin -5, then 55
        // with hour 3, carry 0, printed as 3:55.
        hour = hour+domin/60;
        // Only hours above 12 are folded, so 12 stays 12 and 13 shows as 1. The 12:50 +20 case
        // therefore reads 1:10. The hour is never wrapped past 24 or below 0; the minutes take a
        // leading zero, so 5:05 does not read as 5:50.
        return (hour-(hour>12?12:0)) +":"+(domin%60<10?"0":"")+domin%60 ;
    }
}
