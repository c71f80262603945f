/*
 * Lists the entries of Esaf2.names as numbered rows. Each row has a stretching centered name
 * followed by its 1-based position written in Arabic-Indic digits. Sizes come from the screen
 * width passed to the constructor. Rows alternate between two translucent backgrounds by even or
 * odd position.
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

import teldaro.awqati.activitys3.Esaf2;

public class Esaf2_Adapter extends BaseAdapter {

	Typeface typeface;
	float textSize;
	int height,width;

	private Context context;

	/**
	 * Row height is screenWidth/7 and text size is screenWidth/22, both integer divisions. For
	 * 1100 that gives 157 and 50.
	 */
	public Esaf2_Adapter(Context context,int screenWidth) {
		height = screenWidth/7;
		width = screenWidth/14;
		this.context = context;
		textSize = screenWidth / 22;
		typeface=Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");
	}

	public int getCount() {
		// The row count is read from the static array on every call.
		return Esaf2.names.length;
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



		TextView textv = new TextView(context);
		textv.setLayoutParams(new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, height,1));
		textv.setText(Esaf2.names[position]);
		textv.setGravity(Gravity.CENTER);
		textv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		textv.setTypeface(typeface);
		textv.setTextColor(Color.parseColor("#2c1205"));
		if(position%2==0)
			linearLayout.setBackgroundColor(Color.parseColor("#88dedede"));
		else
			linearLayout.setBackgroundColor(Color.parseColor("#88ffffff"));


		// Without layout params this view gets the LinearLayout default of wrapping its content,
		// so the weighted name view takes all the remaining width.
		TextView textv2 = new TextView(context);

		textv2.setGravity(Gravity.CENTER);
		textv2.setTextColor(Color.parseColor("#2c1205"));

		// The number is 1-based: position 11 becomes "12  " and is then shown as "١٢  ".
		textv2.setText(conv(""+(position+1)+"  "));
		textv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		textv2.setTypeface(typeface);
		

		
		

		linearLayout.addView(textv);
		linearLayout.addView(textv2);







		return linearLayout;
	}

	/**
	 * Swaps each ASCII digit for its Arabic-Indic form, one replace per digit. The order of the
	 * calls does not matter because no replacement produces an ASCII digit. Every other character
	 * passes through unchanged.
	 */
	String conv(String n)
	{
		return n.replace("0","٠").replace("1","١").replace("2","٢").replace("3","٣").replace("4","٤").replace("5","٥").replace("6","٦").replace("7","٧").replace("8","٨").replace("9","٩");
		
		
	}


}
