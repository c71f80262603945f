package teldaro.awqati.activitys3;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import teldaro.awqati.R;
import teldaro.awqati.adapters3.Month_Female_Adapter;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.CustomTextView;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The cycle calculator: from the first day of the last period, the cycle length and the period
 * length it shows this month as a grid, period days, fertile days and the ovulation day coloured.
 */
public class Woman extends AppCompatActivity {
    /**
     * Parallel lists read by Month_Female_Adapter: 7 weekday names, blanks before the 1st, the day
     * numbers (today's carries "day"), blanks up to a whole week. Colours: "1" period, "2" fertile
     * day, "3" ovulation, "0" none.
     */
    public static ArrayList<String> days = new ArrayList<>(), days_color = new ArrayList<>();
    private InterstitialAd interstitial;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.woman);

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitial.loadAd(new AdRequest.Builder().build());

        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,AndroidHelper.Height*50/1000);
        params.setMargins(0,AndroidHelper.Height*5/100,0,0);
        findViewById(R.id.text_name).setLayoutParams(params);
        params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(AndroidHelper.Width*5/100,AndroidHelper.Height*110/1000,AndroidHelper.Width*5/100,AndroidHelper.Height*50/1000);
        findViewById(R.id.form).setLayoutParams(params);

        final TextView[] fields={findViewById(R.id.day),findViewById(R.id.month),findViewById(R.id.year),findViewById(R.id.cycle),findViewById(R.id.period)};
        final CustomTextView text_month=findViewById(R.id.text_month);
        final GridView month_grid=findViewById(R.id.month_grid);
        findViewById(R.id.calc).setOnClickListener(v -> {
            int[] n=new int[5];
            try {
                for (int i=0;i<5;i++)
                    n[i]=Integer.parseInt(fields[i].getText().toString());
            }catch (Exception e){
                Toast.makeText(getApplicationContext(),"الرجاء إدخال جميع البيانات",Toast.LENGTH_LONG).show();
                return;
            }
            try {
                Calendar start=Calendar.getInstance();
                start.clear();
                start.setLenient(false);
                start.set(n[2],n[1]-1,n[0]);
                start.getTimeInMillis();
                Calendar today=Calendar.getInstance();
                fill(start,n[3],n[4],today);
                text_month.setText((today.get(Calendar.MONTH)+1)+" / "+today.get(Calendar.YEAR));
                month_grid.setAdapter(new Month_Female_Adapter(AndroidHelper.Width/8,AndroidHelper.Width/10,Woman.this));
            }catch (Exception e){
                // an impossible date or a cycle length of 0
                Toast.makeText(getApplicationContext(),"البيانات غير صحيحة",Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Fills days and days_color for the month of today. Day k of a cycle (0 = first period day,
     * counted from start every cycle days, before start too) is a period day while k < period;
     * ovulation is 14 days before the next period, and the fertile days are the 5 before it and
     * the one after it.
     */
    static void fill(Calendar start, int cycle, int period, Calendar today) {
        days.clear();
        days_color.clear();
        for (String name : new String[]{"سبت","أحد","اثنين","ثلاثاء","أربعاء","خميس","جمعة"}) {
            days.add(name);
            days_color.add("0");
        }
        Calendar d=(Calendar) start.clone();
        d.set(today.get(Calendar.YEAR),today.get(Calendar.MONTH),1);
        // The week starts on Saturday (DAY_OF_WEEK 7), so the 1st has DAY_OF_WEEK % 7 blanks before it.
        while (days.size()<7+d.get(Calendar.DAY_OF_WEEK)%7) {
            days.add("");
            days_color.add("0");
        }
        for (int n=1;n<=d.getActualMaximum(Calendar.DAY_OF_MONTH);n++) {
            d.set(Calendar.DAY_OF_MONTH,n);
            // whole days from start; rounding absorbs a daylight-saving hour
            int k=(int) Math.round((d.getTimeInMillis()-start.getTimeInMillis())/86400000.0)%cycle;
            if (k<0)
                k+=cycle;
            days.add(n+(n==today.get(Calendar.DAY_OF_MONTH)?"day":""));
            days_color.add(k<period?"1":k==cycle-14?"3":k>=cycle-19&&k<=cycle-13?"2":"0");
        }
        while (days.size()%7!=0) {
            days.add("");
            days_color.add("0");
        }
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
}
