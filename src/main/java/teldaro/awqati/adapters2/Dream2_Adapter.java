/*
 * Lists the names in the Dream2.names array, one centred bold label per row. The row height H and
 * the text size are both computed from AndroidHelper.Width in the constructor. Each row is
 * mirrored horizontally before its label is added, and rows alternate translucent grey and white
 * backgrounds by position.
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

import teldaro.awqati.activitys2.Dream2;
import teldaro.awqati.thing.AndroidHelper;

public class Dream2_Adapter extends BaseAdapter {

	Typeface tf;
	float T_size;
	int  H;
	public Dream2_Adapter(Context cn) {
		
		this.context=cn;
		T_size=AndroidHelper.Width/22;
		H=AndroidHelper.Width/7;
		tf = Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");

	    }
	
	@Override
	public int getCount() {
		// The row count tracks the array's length at call time.
		return Dream2.names.length;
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
		RelativeLayout v_div = new RelativeLayout(context);
		// A 180-degree turn about the vertical axis draws the row and its label mirrored left to
		// right.
		v_div.setRotationY(180);
		
		TextView t=new TextView(context);
		 // H is Width/7, so a Width of 720 gives 102-pixel rows, with text of Width/22 = 32
		 // pixels.
		 LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,H);
		 t.setLayoutParams(params1);
	     t.setText(Dream2.names[position]);
		 t.setGravity(Gravity.CENTER);
		 t.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
		 t.setTextColor(Color.parseColor("#280d00"));
		 t.setTypeface(tf);

		 
		 v_div.addView(t);
		 
		    if(position%2==0)
		    {
		     v_div.setBackgroundColor(Color.parseColor("#88dedede"));
		    }
		    else
		    {
		     v_div.setBackgroundColor(Color.parseColor("#88ffffff"));
		    }
		    
		return v_div;

	}

}
