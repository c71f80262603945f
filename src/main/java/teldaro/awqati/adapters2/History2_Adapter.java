/*
 * Shows the given strings as a striped, non-clickable list, with one right-aligned text row per
 * entry. Each getView call builds its row anew, sized from the width passed to the constructor.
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

public class History2_Adapter extends BaseAdapter
{
	private Context context;
	Typeface tf;
	String n[];
	float T_size;
	int padding;
	int paddingEnd;


	/**
	 * width is a base length. Text size is width/20 and side padding width/80, both integer
	 * divisions. A width of 1080 gives 54 px text, 13 px padding and 54 px end padding.
	 */
	public History2_Adapter(Context context, String[] n, int width)
	{
		this.n=n;
		this.T_size=width/20;
		this.padding=width/80;
		// End padding equals the text size in pixels, leaving one text height of space on the
		// right.
		this.paddingEnd=(int)T_size;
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
		// Every row reports itself disabled, so the list neither highlights nor dispatches clicks
		// for any entry.
		return false;//NO Selectable
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{	
		RelativeLayout layout=new RelativeLayout(context);
		// The padding sits on the row container, so the text inside gets the remaining width.
		layout.setPadding(padding,padding,paddingEnd,padding);
		
		if(position%2==0)
			layout.setBackgroundColor(Color.parseColor("#88e7e3e3"));
		else
			layout.setBackgroundColor(Color.parseColor("#88ffffff"));

		TextView t=new TextView(context);
		t.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
		// Right gravity aligns the text to the row's right edge, next to the wider end padding.
		t.setGravity(Gravity.RIGHT);
		t.setTextColor(Color.parseColor("#4a4848"));
		t.setText(n[position]);
		t.setTypeface(tf);
		t.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
		
		layout.addView(t);
		
		return layout;
	}
}
