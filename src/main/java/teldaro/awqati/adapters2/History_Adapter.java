/*
 * Shows the given strings as a striped, non-clickable list in which each entry is split at its
 * first colon into a label and a body. Each getView call builds a new horizontal row that holds
 * both parts as separate text views, sized from the width passed to the constructor.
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

public class History_Adapter extends BaseAdapter
{
	private Context context;
	Typeface tf;
	String n[];
	float T_size;
	int padding;


	/**
	 * width is a base length: text size is width/20 and padding width/80, by integer division. So
	 * 1080 gives 54 px and 13 px.
	 */
	public History_Adapter(Context context, String[] n, int width)
	{
		this.n=n;
		this.T_size=width/20;
		this.padding=width/80;
		this.context = context;
		tf = Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");
	}

	@Override
	public int getCount()
	{
		return n.length;
	}

	@Override
	public Object getItem(int position)
	{
		return n[position];
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public boolean isEnabled(int position)
	{
		// Disabled rows ignore taps and show no selection highlight.
		return false;//NO Selectable
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{	
		try
		{
			LinearLayout layout=new LinearLayout(context);
			layout.setPadding(padding,padding,padding,padding);
			layout.setOrientation(LinearLayout.HORIZONTAL);
			
			if(position%2==0)
				layout.setBackgroundColor(Color.parseColor("#88e7e3e3"));
			else
				layout.setBackgroundColor(Color.parseColor("#88ffffff"));
	
			// Only the first colon splits the entry, so "A:B:C" gives the label "A" and the body
			// "B:C".
			int tmp=n[position].indexOf(":");
			n[position].substring(0, tmp);
			
			TextView t1=new TextView(context);
			t1.setGravity(Gravity.CENTER);
			// The label is padded with two spaces on each side and sized to its content.
			t1.setText("  "+n[position].substring(0, tmp)+"  ");
			t1.setTypeface(tf);
			t1.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
			t1.setTextColor(Color.parseColor("#440505"));
			
			TextView t2=new TextView(context);
			// Weight 1 gives the body all the width that the label does not use.
			t2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT,1));
			t2.setGravity(Gravity.RIGHT);
			t2.setTextColor(Color.parseColor("#4a4848"));
			t2.setText(n[position].substring(tmp+1));
			t2.setTypeface(tf);
			t2.setPadding(5, 5, 5, 5);
			t2.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
			
			// The body is added before the label, so in a left-to-right layout the label ends up
			// at the right end of the row.
			layout.addView(t2);
			layout.addView(t1);
			
			return layout;
		} catch (Exception e) 
		{
		}
		return null;
	}
}
