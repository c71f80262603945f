/*
 * Turns each element of the JSON array Weather.days into a forecast row. Each row has a vertical
 * column and a square icon beside it. The column shows a translated weekday and formatted date,
 * then the condition name with the high and low. The icon is a drawable looked up by the element's
 * "code". The constructor fixes all sizes from the width passed in. Any failure while reading or
 * building a row is swallowed, and the list gets an empty padded row instead.
 */
package teldaro.awqati.adapters5;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import teldaro.awqati.R;
import teldaro.awqati.activitys5.Weather;
import teldaro.awqati.thing.AndroidHelper;

import java.util.Calendar;
import java.util.Locale;

public class WeatherAdapter extends BaseAdapter {


	private Context context;
	int WWidth;

	// Condition names, indexed by the forecast's numeric weather code
	String[] conditionNames = { "إعصار",
			"عاصفة إستوائية",
			"اعصار", "عواصف رعدية شديدة", "عواصف رعدية",
			"مطر و ثلوج", "مطر والصقيع", "ثلوج والصقيع", "رذاذ متجمد",
			"رذاذ", "مطر متجمد", "زخات مطر", "مطر", "زخات ثلج",
			"زخات ثلج خفيفة", "ثلوج قوية", "ثلج", "ثلوج",
			"مطر متجمد", "غبار", "ضبابي", "ضباب", "ضبابي", "عاصف",
			"عاصف", "البرد", "غائم", "غائم", "غائم",
			"غائم جزئيا", "غائم جزئيا", "صافية", "مشمس", "صافية",
			"صافية", "مطر و برد", "حار", "عواصف رعدية متفرقة",
			"عواصف رعدية متفرقة", "عواصف رعدية متفرقة",
			"مطر", "الثلوج الكثيفة", "ثلوج و أمطار",
			"الثلوج الكثيفة", "غائم جزئيا", "عواصف رعدية",
			"زخات الثلوج",
			"عواصف رعدية متفرقة", "" };
	
	float T_size;
	
	int padding;
	Typeface typeface;
	
	/**
	 * With wWidth 1080, integer division gives a text size of 46 px, padding of 12 px and rows and
	 * icons 180 px tall.
	 */
	public WeatherAdapter(Context c, int wWidth) {
		WWidth = wWidth;
		context = c;

		T_size = WWidth/23;
		padding = WWidth/90;

		typeface = Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");
	}

	@Override
	public int getCount() {
		return Weather.days.length ();
	}

	@Override
	public Object getItem(int position) {
		return "";
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout item = new LinearLayout(context);
		// Left padding is zero, while top, right and bottom use the width-derived padding.
		item.setPadding(0,padding ,padding , padding);

		try{

			LinearLayout item2 = new LinearLayout(context);
			item2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WWidth/6, 1));
			item2.setOrientation(LinearLayout.VERTICAL);


			TextView text2 = new TextView(context);
			text2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
			text2.setGravity(Gravity.CENTER);
			text2.setTextColor(Color.parseColor("#890000"));

			// A missing key or bad element throws into the empty catch before any views are added
			// or the background is set. The row then keeps only its padding.
			String day = Weather.days.getJSONObject(position).getString("day") ;

			text2.setText(get_day(day) +  "   " + getDate(Weather.days.getJSONObject(position).getInt("date"))  );
			text2.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
			text2.setTypeface(typeface);

			item.setOrientation(LinearLayout.HORIZONTAL);

			// Icon drawable named after the weather code
			int resID = context.getResources().getIdentifier("weather_" + Weather.days.getJSONObject(position).getString("code"), 
		               "drawable",  context.getPackageName());
			
			ImageView image = new ImageView(context);
			AndroidHelper.imageLoader.displayImage("drawable://" + resID, image, AndroidHelper.options_empty,null);
			image.setScaleType(ScaleType.FIT_CENTER);
			image.setLayoutParams(new LinearLayout.LayoutParams(WWidth/6, WWidth/6));
			image.setBackgroundResource(R.drawable.white);

			TextView text = new TextView(context);
			text.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
			text.setGravity(Gravity.CENTER);
			text.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
			text.setTypeface(typeface);
			text.setTextColor(Color.parseColor("#2c1205"));

			// The code string is parsed and used directly as the array index; for example, code
			// "32" picks the 33rd name. A non-numeric code or one past the last index throws, and
			// the row is left empty.
			text.setText(conditionNames[Integer.valueOf(Weather.days.getJSONObject(position).getString("code"))] + "   " +  Weather.days.getJSONObject(position).getString("high") + " / " + Weather.days.getJSONObject(position).getString("low"));

			if(position%2 == 0){
				item.setBackgroundColor(Color.parseColor("#88dedede"));
			}
			else{
				item.setBackgroundColor(Color.parseColor("#88ffffff"));
			}

			item2.addView(text2);
			item2.addView(text);

			

 
			item.addView(item2);
			item.addView(image);

		} catch(Exception e){
		}

		return item;
	}
	
	@Override
    public boolean isEnabled(int position) {
        return false;
    }
	
	/**
	 * Each English weekday abbreviation is swapped for its Arabic name. Input containing none of
	 * them comes back unchanged.
	 */
	String get_day(String value){
		return value.replace("Sat", "السبت").replace("Sun","الأحد").replace("Mon","الاثنين").replace("Tue","الثلاثاء").replace("Wed","الأربعاء").replace("Thu","الخميس").replace("Fri","الجمعة");
	}
	/**
	 * Month names become a number between slashes; for example, "Mar" becomes "/ 3 /". June, July
	 * and Sept match only in those longer spellings.
	 */
	String get_month(String value){
		return value.replace("Jan", "/ 1 /").replace("Feb","/ 2 /").replace("Mar","/ 3 /").replace("Apr","/ 4 /").replace("May","/ 5 /").replace("June","/ 6 /").replace("July","/ 7 /").replace("Aug","/ 8 /").replace("Sept","/ 9 /").replace("Oct","/ 10 /").replace("Nov","/ 11 /").replace("Dec","/ 12 /");
	}
	
	/**
	 * The timestamp is read as seconds and multiplied by 1000 for Calendar. For example, 86400
	 * becomes 86,400,000 ms, one day after the epoch, shown in the device's default time zone.
	 */
	private String getDate(long timestamp) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(timestamp * 1000);
        return DateFormat.format("dd / MM / yyyy", calendar).toString();
    }
}
