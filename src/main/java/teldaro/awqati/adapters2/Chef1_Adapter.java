/*
 * Shows the entries of the JSON array Chef1.series as horizontal rows: a weighted title that takes
 * the remaining width, followed by a landscape picture of WW by H. Each element is read by its
 * short keys, "n" for the title text and "p" for the image address handed to
 * AndroidHelper.imageLoader with options_video. The row count follows Chef1.series.length() at
 * call time, and rows alternate translucent grey and white by position.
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
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import teldaro.awqati.activitys2.Chef1;
import teldaro.awqati.thing.AndroidHelper;

public class Chef1_Adapter extends BaseAdapter {
	Typeface tf;

	float T_size;
	/**
	 * WW is one and a half times H, giving a 3:2 picture box: Width 720 gives H 144, then 144/2*3
	 * = 216. The division happens first, so an odd H loses a pixel: H 145 also gives 72*3 = 216.
	 */
	int H=(AndroidHelper.Width/5),W=(AndroidHelper.Width/40),P=(AndroidHelper.Width/60),WW=(H/2*3);

	private Context context;
	public Chef1_Adapter(Context c) {
	context=c;
    T_size=AndroidHelper.Width/21;
    tf = Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");

    }
	
	@Override
	public int getCount() {
	return Chef1.series.length();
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
	public View getView(final int position, View v, ViewGroup parent) {
		 LinearLayout v_div = new LinearLayout(context);
		 v_div.setOrientation(LinearLayout.HORIZONTAL);
		    if(position%2==0)
		    {
		     v_div.setBackgroundColor(Color.parseColor("#88dedede"));
		    }
		    else
		    {
		     v_div.setBackgroundColor(Color.parseColor("#88ffffff"));
		    }

		  TextView t_name=new TextView(context);
		 LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,H, 1);
		 t_name.setLayoutParams(params1);
		 t_name.setGravity(Gravity.CENTER);
		 t_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
		 t_name.setTypeface(tf);
		 t_name.setTextColor(Color.parseColor("#2c1205"));
		 

		 ImageView i=new ImageView(context);
		 i.setLayoutParams( new LinearLayout.LayoutParams(WW,H));
         i.setScaleType(ScaleType.CENTER_CROP);
		 i.setPadding(P, P, P, P);

			// "p" is read before "n", so if the picture lookup throws, the title stays blank. The
			// exception is dropped and the row still appears.
			try {
				AndroidHelper.imageLoader.displayImage(Chef1.series.getJSONObject(position).getString("p"),i,AndroidHelper.options_video, null);
				t_name.setText(Chef1.series.getJSONObject(position).getString("n"));

				} catch (Exception e) {
				}
			

		 // The title is added first, so the picture sits on the right edge.
		 v_div.addView(t_name);
		 v_div.addView(i);
		 return v_div;
		
		 
			
	}
}
