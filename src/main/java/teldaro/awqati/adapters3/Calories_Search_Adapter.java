/*
 * Shows the current search results held in Calories1.search_name, one right-aligned line of text
 * per result. The row height comes from the constructor, and the text is half that height. Any
 * exception while building a row is swallowed, and the layout is still returned.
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

import teldaro.awqati.activitys3.Calories1;

public class Calories_Search_Adapter extends BaseAdapter {

	Typeface typeface;
	float textSize;
	int height;

	private Context context;

	/**
	 * The text is half the row height: for a height of 100 the text
	 * size is 50.
	 */
	public Calories_Search_Adapter(Context context,int height) {
		textSize = height / 2 ;
		this.height = height;
		this.context = context;
		typeface=Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");
	}

	public int getCount() {
		// The count is read from the shared list on every call.
		return Calories1.search_name.size();
	}


	public Object getItem(int position) {
		return "";
	}


	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		final RelativeLayout relativlayout = new RelativeLayout(context);
		try
		{
			relativlayout.setBackgroundColor(Color.parseColor("#ffffff"));
			TextView text = new TextView(context);
			text.setLayoutParams(new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, height));
			text.setGravity(Gravity.RIGHT);
			// Only the part before the first "-" is shown, after two leading spaces. For example,
			// "a-b" appears as "  a", and an entry without "-" is shown whole.
			text.setText("  "+ Calories1.search_name.get(position).split("-")[0]);
			text.setTypeface(typeface);
			text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			text.setTextColor(Color.parseColor("#440505"));

			relativlayout.addView(text);
		}
		catch (Exception e){}
		
		return relativlayout;
	}


}
