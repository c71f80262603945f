/*
 * Lists videos from three parallel arrays on Chef2: name for the titles, ids for the thumbnail
 * identifiers and watched for a seen flag. getCount uses name.length, so ids and watched must be
 * at least that long or getView indexes past their ends. Each row puts a centred title in the free
 * width beside a thumbnail on the right, over alternating translucent backgrounds. Watched titles
 * get the watched drawable behind them.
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

import teldaro.awqati.R;
import teldaro.awqati.activitys2.Chef2;
import teldaro.awqati.thing.AndroidHelper;

public class Chef2_Adapter extends BaseAdapter {
	Typeface tf;

	float T_size;
		/**
		 * For Width 720 these are: H 102 for the row height, W 144 by h2 80 for the thumbnail, P
		 * 14 for the gap right of the thumbnail, and P2 36 for the left inset of watched titles.
		 */
		int H=(AndroidHelper.Width/7),W=(AndroidHelper.Width/5),h2=(AndroidHelper.Width/9),P=(AndroidHelper.Width/50),P2=(AndroidHelper.Width/20);
		
	private Context context;
	public Chef2_Adapter(Context c) {
	context=c;
    T_size=AndroidHelper.Width/23;
    tf = Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");

    }
	
	@Override
	public int getCount() {
	return Chef2.name.length;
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
		 v_div.setGravity(Gravity.CENTER);

		  TextView t_name=new TextView(context);
		 LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,H, 1);
		 t_name.setLayoutParams(params1);
		 t_name.setText(Chef2.name[position]);
		 t_name.setGravity(Gravity.CENTER);
		 t_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
		 t_name.setTypeface(tf);
		 t_name.setTextColor(Color.parseColor("#2c1205"));
		


		 ImageView i=new ImageView(context);
		 i.setLayoutParams( new LinearLayout.LayoutParams(W,h2));
         // FIT_XY stretches the image to W by h2 whatever its own aspect ratio.
         i.setScaleType(ScaleType.FIT_XY);
		 i.setPadding(0, 0, P, 0);
		
		
			// The thumbnail address is built by inserting Chef2.ids[position] into the YouTube
			// thumbnail path, which requests the medium-quality image. No try block surrounds this
			// call.
			AndroidHelper.imageLoader.displayImage("https://i.ytimg.com/vi/"+Chef2.ids[position]+"/mqdefault.jpg",i,AndroidHelper.options_video, null);
			 
			 

			 if(position%2==0)
			    {
			     v_div.setBackgroundColor(Color.parseColor("#88dedede"));
			    }
			    else
			    {
			     v_div.setBackgroundColor(Color.parseColor("#88ffffff"));
			    }
			 
			 // The else branch sets ic_empty explicitly and adds no padding, so an unwatched title
			 // is centred across its full width while a watched one is shifted right by P2.
			 if(Chef2.watched[position])
			 {
				 t_name.setBackgroundResource(R.drawable.watched);
				 t_name.setPadding(P2, 0, 0, 0);
			 }else
				 t_name.setBackgroundResource(R.drawable.ic_empty);
				 
			 
		 v_div.addView(t_name);
		 v_div.addView(i);
		 return v_div;
		
		 
			
		 
		 
		}
}
