/*
 * Displays dictionary entries from the list Dic.data. Each entry is a comma-separated string: the
 * first field is shown on the left in dark brown and the second on the right in dark red. Every
 * row is reported as disabled, so the list does not treat rows as clickable or selectable. Sizes
 * come from AndroidHelper.Width at construction, and rows alternate translucent backgrounds by
 * position.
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
import android.widget.TextView;

import teldaro.awqati.activitys2.Dic;
import teldaro.awqati.thing.AndroidHelper;

public class Dictionary_Adapter extends BaseAdapter {
	Typeface tf;
	
	float T_size;

	int  P=(AndroidHelper.Width/50);

	private Context context;

	public Dictionary_Adapter(Context c) {
	context=c;
    T_size=AndroidHelper.Width/25;	
    tf = Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");
    
    }
	
	@Override
	public int getCount() {
	return Dic.data.size();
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
	public boolean isEnabled(int position) {
	    // Returning false for every position makes each row non-clickable and skips the list's
	    // selection highlight.
	    return false;
	}
	
	@Override
	public View getView(final int position, View list, ViewGroup parent) {
		LinearLayout v_div = new LinearLayout(context);
		v_div.setOrientation(LinearLayout.HORIZONTAL);
		v_div.setPadding(P, P, P, P);
		 
		  TextView t_meaning=new TextView(context);
		 // Both text views use FILL_PARENT with weight 1, so they share the row width equally.
		 LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		 t_meaning.setLayoutParams(params1);
		 // split(",") splits on every comma. For "cat,chat,x" the meaning shown is "chat" and "x"
		 // is dropped. An entry with no comma has only index 0, so it throws
		 // ArrayIndexOutOfBoundsException here.
		 t_meaning.setText(Dic.data.get(position).split(",")[1]);
		 t_meaning.setGravity(Gravity.RIGHT);
		 t_meaning.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
		 t_meaning.setTypeface(tf);
		 t_meaning.setTextColor(Color.parseColor("#890000"));
			
		 TextView t_word=new TextView(context);
		 LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT, 1);

		 t_word.setLayoutParams(params2);
		 t_word.setText(Dic.data.get(position).split(",")[0]);
		 t_word.setGravity(Gravity.LEFT);
		 t_word.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
		 t_word.setTypeface(tf);	
		 t_word.setTextColor(Color.parseColor("#2c1205"));

		 if(position%2==0)
		    {
		     v_div.setBackgroundColor(Color.parseColor("#88dedede"));
		    }
		    else
		    {
		     v_div.setBackgroundColor(Color.parseColor("#88ffffff"));
		    }
		 



		
		 // The word is added first, so it sits on the left, and the right-aligned meaning fills
		 // the right half.
		 v_div.addView(t_word);
		 v_div.addView(t_meaning);

			return v_div;
		}

	
	
	
}
