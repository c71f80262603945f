/*
 * Runs a screen that adjusts the Hijri date offset, AndroidHelper.tzbet_num, one day at a time
 * within -2 to +2 and previews the resulting Hijri date. Each step updates the static field,
 * refreshes the preview through set(), redraws the number and saves it under "tzbet_num" in the
 * "awqati" preferences. OK clicks MainActivity.click_times and closes the screen.
 */
package teldaro.awqati.setting;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import teldaro.awqati.MainActivity;
import teldaro.awqati.R;
import teldaro.awqati.thing.AndroidHelper;

import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.chrono.IslamicChronology;

public class set_hejri extends AppCompatActivity
{
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_hejry);
		
		AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back8, (ImageView) findViewById(R.id.back8), AndroidHelper.options_back8, null);
		
		RelativeLayout.LayoutParams lp_title = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (50 * AndroidHelper.Height) / 1000);
		lp_title.setMargins(0, (5 * AndroidHelper.Height) / 100, 0, 0);
		findViewById(R.id.text_name).setLayoutParams(lp_title);
		
		final EditText text = findViewById(R.id.text_but);
		// Positive offsets get a "+" after the number, so 1 shows as "1+", while 0 and negatives
		// show plainly, as in "-2".
		String h = "";
		if (AndroidHelper.tzbet_num > 0)
		{
			h = "+";
		}
		text.setText(AndroidHelper.tzbet_num + h);
		
		ImageView left_but = findViewById(R.id.left_but);
		left_but.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Lower bound: at -2 the tap does nothing and nothing is saved.
				if (AndroidHelper.tzbet_num > -2)
				{
					// The preview is refreshed after the change and before the field is redrawn,
					// so both show the new offset.
					AndroidHelper.tzbet_num--;
					set();
					String h = "";
					if (AndroidHelper.tzbet_num > 0)
					{
						h = "+";
					}
					text.setText(AndroidHelper.tzbet_num + h);
					
					SharedPreferences.Editor edit = getSharedPreferences("awqati", MODE_PRIVATE).edit();
					edit.putInt("tzbet_num", AndroidHelper.tzbet_num);
					edit.apply();
				}
			}
		});
		
		ImageView right_but = findViewById(R.id.right_but);
		right_but.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Upper bound: at 2 the tap is ignored.
				if (AndroidHelper.tzbet_num < 2)
				{
					AndroidHelper.tzbet_num++;
					set();
					String h = "";
					if (AndroidHelper.tzbet_num > 0)
					{
						h = "+";
					}
					text.setText(AndroidHelper.tzbet_num + h);
					
					SharedPreferences.Editor edit = getSharedPreferences("awqati", MODE_PRIVATE).edit();
					edit.putInt("tzbet_num", AndroidHelper.tzbet_num);
					edit.apply();
				}
			}
		});
		
		// Same panel sizing as the azan screen; integer division truncates, so widths that are not
		// multiples of 1000 lose the remainder.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (AndroidHelper.Width * 7) / 10);
		lp.setMargins((52 * AndroidHelper.Width) / 1000, 0, (52 * AndroidHelper.Width) / 1000, 0);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		findViewById(R.id.LinearLayout_hijry).setLayoutParams(lp);
		
		Button okk = findViewById(R.id.okk_but);
		okk.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Fires the handler of the view MainActivity keeps in a static field before this
				// screen closes.
				MainActivity.click_times.performClick();
				finish();
			}
		});
		
		set();
	}
	
	void set()
	{
		try
		{
			// Index 0 is blank because Joda months start at 1, so the month number indexes the
			// array directly.
			final String[] arabicMonth = {"", "محرم", "صفر", "ربيع أول", "ربيع الآخر", "جمادى الأول", "جمادة الاخرة", "رجب", "شعبان", "رمضان", "شوال", "ذي القعدة", "ذي الجحة"};
			Calendar c = Calendar.getInstance();
			// Calendar is lenient by default, so a day past the month end rolls over: 31 January
			// plus 2 gives 2 February.
			c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) + AndroidHelper.tzbet_num);
			// Calendar months start at 0 and Joda months at 1, hence the +1; the time is fixed at
			// noon of that day.
			DateTime time = new DateTime(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), 12, 0, 0, 0);
			IslamicChronology islamicChronology = IslamicChronology.getInstance();
			// withChronology keeps the same instant and only re-expresses it in Islamic months and
			// years.
			DateTime islamicTime = time.withChronology(islamicChronology);
			final int day = islamicTime.getDayOfMonth();
			final int month = islamicTime.getMonthOfYear();
			// The year, month name and day are then written to the preview; any exception leaves
			// the previous text in place.
			final int year = islamicTime.getYear();
			((TextView) findViewById(R.id.HGRRY_text)).setText("اليوم هو :  " + day + " / " + arabicMonth[month] + " / " + year);
		}
		catch (Exception ex)
		{
		}
	}
	
}
