/*
 * Builds white rows for food search results, each holding a bold right-aligned label that shows
 * the matching Cook2.search_name entry after two leading spaces. getCount reads the list size each
 * time it is called, so the list follows the current contents of that list.
 */
package teldaro.awqati.adapters2;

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

import teldaro.awqati.activitys2.Cook2;

/**
 * Rows come from Cook2.search_name. h is the row height in pixels, and the text is half of that.
 */
public class Food_Search_Adapter extends BaseAdapter{

	Typeface tf;
	float T_size;
	int H;
	public Food_Search_Adapter(Context cn, int h) {
		
		// Integral division: h of 101 gives a text size of 50.
		T_size=h/2;
		H=h;
		// context is stored before the next line because the font is read through
		// context.getAssets().
		this.context=cn;
		tf = Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");

	    }
	
	@Override
	public int getCount() {
		 return Cook2.search_name.size();
	}

	@Override
	public Object getItem(int position) {
		return "";
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private Context context;
	@Override
	public View getView(final int position, View v, ViewGroup parent) {
		
		RelativeLayout t=new RelativeLayout(context);
		
		try {
			t.setBackgroundColor(Color.parseColor("#ffffff"));
			TextView t2=new TextView(context);
			// FILL_PARENT width with height H makes every result row the same height that was
			// passed to the constructor.
			RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,H);
			t2.setLayoutParams(params1);
			t2.setGravity(Gravity.RIGHT);
			// The element is cast to String. A non-String element or a position past the end
			// throws, the catch drops the exception, and the row comes back white and empty
			// because the background was set first.
			t2.setText("  "+ (String) Cook2.search_name.get(position));
			t2.setTypeface(tf);
			t2.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
			t2.setTextColor(Color.parseColor("#440505"));
			t.addView(t2);
		} catch (Exception e) {
		}
		
		
		return t;
			 
			 
			
		}

}
