/*
 * Shows a fixed list of fifteen Arabic titles, one centered bold line per row. Rows alternate
 * between two translucent backgrounds by even or odd position. Row height and text size are
 * derived from the screen width passed to the constructor.
 */
package teldaro.awqati.adapters3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Esaf_Adapter extends BaseAdapter {

	Typeface typeface;
	float textSize;
	int height,width;

	private Context context;

	/**
	 * Row height is screenWidth/7 and text size is screenWidth/22. For 1100 that gives 157 and 50.
	 */
	public Esaf_Adapter(Context context,int screenWidth) {
		height = screenWidth/7;
		width = screenWidth/14;
		this.context = context;
		textSize = screenWidth / 22;
		typeface=Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");
	}

	public int getCount() {
		// Reads the names field declared at the end of the class. Field initializers run before
		// the constructor body, so the array is filled before any call here.
		return names.length;
	}


	public Object getItem(int position) {
		return "";
	}


	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		RelativeLayout relativlayout = new RelativeLayout(context);


		

		TextView textv = new TextView(context);
		textv.setLayoutParams(new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, height));
		// position indexes names directly, so it must stay below the fifteen entries that getCount
		// reports.
		textv.setText(names[position]);
		textv.setGravity(Gravity.CENTER);
		textv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		textv.setTypeface(typeface);
		textv.setTextColor(Color.parseColor("#2c1205"));
		if(position%2==0)
			relativlayout.setBackgroundColor(Color.parseColor("#88dedede"));
		else
			relativlayout.setBackgroundColor(Color.parseColor("#88ffffff"));


	

		

		
		

		relativlayout.addView(textv);
		






		return relativlayout;
	}
	/**
	 * This array's length alone sets the row count, and its order is the order of the rows.
	 */
	String names[]= {"حالة الاسعافات الأولي","آلام المخاض أو الولادة المفاجئة","التنفس الاصطناعي", "حالات اصابات العظام","حالات الاختناق","حالات الاغماء","حالات التسمم","حالات التشنجات","حالات الجروح","حالات الحروق","حالات الصدمة","حالات الطوارئ","حالات الغرق","حالات اللدغات والعضات","حالات النزيف"};


}
