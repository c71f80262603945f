/*
 * Renders the app list held in the JSON array My_Apps.apps, one horizontal row per element, with
 * the app's name on the left and a square icon on the right. getCount reads the array length on
 * each call, so the list follows whatever array My_Apps currently holds. Icons go through
 * AndroidHelper.imageLoader with the shared options_football display options. Text size, row
 * height and padding are fixed from AndroidHelper.Width when the adapter is constructed.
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

import teldaro.awqati.activitys2.My_Apps;
import teldaro.awqati.thing.AndroidHelper;

public class Apps_Adapter extends BaseAdapter {
	Typeface tf;
	float T_size;

	/**
	 * With Width 720, H is 144, used as both the row height and the icon side, and P is 12 pixels
	 * of icon padding.
	 */
	int H=(AndroidHelper.Width/5),W=(AndroidHelper.Width/40),P=(AndroidHelper.Width/60);

	private Context context;
	public Apps_Adapter(Context c) {
	context=c;
    T_size=AndroidHelper.Width/21;
    tf = Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");
    }
	
	@Override
	public int getCount() {
	return My_Apps.apps.length();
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
		 // Width FILL_PARENT together with weight 1 lets the name take all the space left after
		 // the H-wide icon.
		 LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,H, 1);
		 t_name.setLayoutParams(params1);



		 t_name.setGravity(Gravity.CENTER);
		 t_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
		 t_name.setTypeface(tf);
		 t_name.setTextColor(Color.parseColor("#2c1205"));
		 
		 
		
		 ImageView i=new ImageView(context);
		 i.setLayoutParams( new LinearLayout.LayoutParams( H,H));
         i.setScaleType(ScaleType.CENTER_CROP);
		 i.setPadding(P, P, P, P);
		

			// The icon is requested before the name is set, so a missing or malformed "icon" key
			// throws first and leaves the name empty too. Any exception is swallowed, and the row
			// is still returned with only its background.
			try {
				AndroidHelper.imageLoader.displayImage(My_Apps.apps.getJSONObject(position).getString("icon"),i,AndroidHelper.options_football, null);
				t_name.setText(My_Apps.apps.getJSONObject(position).getString("name"));
				 


				} catch (Exception e) {
				}


		
		 // The name is added before the icon, which puts the icon at the right end of the
		 // horizontal row.
		 v_div.addView(t_name);
		 v_div.addView(i);
			return v_div;
		}
}
