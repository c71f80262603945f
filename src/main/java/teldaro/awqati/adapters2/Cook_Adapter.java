/*
 * Supplies a list of fixed cooking category labels from the titles array, one centred bold row of
 * height H for each. Text size and row height are computed once in the constructor from
 * AndroidHelper.Width. Rows alternate translucent grey and white backgrounds by position, and a
 * new row view is created on every getView call.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import teldaro.awqati.thing.AndroidHelper;

public class Cook_Adapter extends BaseAdapter {
	Typeface tf;

	float T_size;
	int H=(AndroidHelper.Width/7),W=(AndroidHelper.Width/14);
	String []titles={"الطبق الرئيسي","المعجنات","المقبلات","الشوربات","السلطات","الحلويات","المشروبات"};
	private Context context;
	public Cook_Adapter(Context c) {
	context=c;
    // The value is divided as integers and then stored as float, so Width 720 gives 32.0.
    T_size=AndroidHelper.Width/22;
    tf = Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");
    }
	
	@Override
	public int getCount() {
	
	return titles.length;
	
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
	public View getView(final int position, View arg1, ViewGroup parent) {
		 RelativeLayout v_div = new RelativeLayout(context);
		
		  TextView t=new TextView(context);
		 // The row height H is Width/7, so a width of 720 pixels gives 102-pixel rows.
		 t.setLayoutParams( new RelativeLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT, H));
		 t.setText(titles[position]);
		 t.setGravity(Gravity.CENTER);
		 t.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
		 t.setTypeface(tf);
		 t.setTextColor(Color.parseColor("#2c1205"));

		   // Parity picks the colour: position 0 is grey, 1 is white, 2 is grey, and so on.
		   if(position%2==0)
		    {
		     v_div.setBackgroundColor(Color.parseColor("#88dedede"));
		    }
		    else
		    {
		     v_div.setBackgroundColor(Color.parseColor("#88ffffff"));
		    } 

		v_div.addView(t);
		 return v_div;
		}
}
