/*
 * Builds the rows of a non-clickable four-column table from the shared Calories2.names array, one
 * row per entry. getView splits each entry on "-" and spreads the parts over a stretching name
 * column and three fixed-width columns. Those columns are sized from the screen width passed to
 * the constructor. Rows alternate between two translucent backgrounds by even or odd position, and
 * each call builds a new row.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import teldaro.awqati.activitys3.Calories2;

public class Calories2_Adapter extends BaseAdapter {

	/**
	 * Bold typeface loaded once from assets in the constructor and shared by every column of every
	 * row.
	 */
	Typeface typeface;
	float textSize;
	/**
	 * width holds the raw screen width; the three fixed columns take width/10, width/4 and width/5
	 * of it.
	 */
	int height,width;

	private Context context;

	/**
	 * Row height is screenWidth/7 and text size is screenWidth/23, both by integer division. For
	 * 1080 that gives height 154 and textSize 46.
	 */
	public Calories2_Adapter(Context context,int screenWidth) {
		width = screenWidth;
		height = screenWidth/7;
		this.context = context;
		textSize = screenWidth / 23;
		typeface=Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");
	}

	public int getCount() {
		// The row count is read from the static array on every call rather than copied at
		// construction.
		return Calories2.names.length;
	}


	public Object getItem(int position) {
		return "";
	}


	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		if(position%2==0)
			linearLayout.setBackgroundColor(Color.parseColor("#88dedede"));
		else
			linearLayout.setBackgroundColor(Color.parseColor("#88ffffff"));


		TextView textv = new TextView(context);
		// A MATCH_PARENT width with weight 1 lets the name take whatever space the three fixed columns
		// (width/10, width/4, width/5) leave.
		textv.setLayoutParams(new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, height,1));
		textv.setGravity(Gravity.CENTER);
		textv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		textv.setTypeface(typeface);
		textv.setTextColor(Color.parseColor("#2c1205"));


		TextView textv2 = new TextView(context);
		textv2.setLayoutParams(new LinearLayout.LayoutParams( width/10, height));
		textv2.setGravity(Gravity.CENTER);
		textv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		textv2.setTypeface(typeface);
		textv2.setTextColor(Color.parseColor("#660000"));

		TextView textv3 = new TextView(context);
		textv3.setLayoutParams(new LinearLayout.LayoutParams( width/4, height));
		textv3.setGravity(Gravity.CENTER);
		textv3.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		textv3.setTypeface(typeface);
		textv3.setTextColor(Color.parseColor("#2c1205"));

		TextView textv4 = new TextView(context);
		textv4.setLayoutParams(new LinearLayout.LayoutParams( width/5, height));
		textv4.setGravity(Gravity.CENTER);
		textv4.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		textv4.setTypeface(typeface);
		textv4.setTextColor(Color.parseColor("#660000"));





		// Each entry needs at least four "-"-separated parts. An entry "a-b-c-d" shows a as the
		// name, b in the narrow column and "c d" in the last column. Fewer parts throw
		// ArrayIndexOutOfBoundsException.
		textv.setText(Calories2.names[position].split("-")[0]);
		textv2.setText(Calories2.names[position].split("-")[1]);
		textv3.setText("سعرة حرارية لكل");
		textv4.setText(Calories2.names[position].split("-")[2]+" "+Calories2.names[position].split("-")[3]);

		// Children are added in the reverse of their creation order, so along the row the "c d"
		// column comes first and the stretching name column last.
		linearLayout.addView(textv4);
		linearLayout.addView(textv3);
		linearLayout.addView(textv2);
		linearLayout.addView(textv);







		return linearLayout;
	}
	@Override
	public boolean isEnabled(int pos)
	{
		// Every row reports itself disabled, so the list treats none of them as selectable or
		// clickable.
		return false;
	}


}
