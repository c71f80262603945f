/*
 * Builds list rows for the food entries in the JSON array Cook2.foods, with one freshly built row
 * per position and convertView ignored. Each row is a horizontal strip holding the entry's name,
 * its image loaded by AndroidHelper.imageLoader from the "s" field, and its 1-based number in
 * Arabic-Indic digits. All sizes are fractions of AndroidHelper.Width, read when the adapter is
 * created.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import teldaro.awqati.activitys2.Cook2;
import teldaro.awqati.thing.AndroidHelper;

public class Foods_Adapter extends BaseAdapter
{
	private Context context;
	Typeface tf;
	float T_size;
	float T_size2;
	/**
	 * Row height and the image's square side; a Width of 1080 gives 216 px.
	 */
	int H=AndroidHelper.Width/5;
	int W=AndroidHelper.Width/40;
	/**
	 * Padding inside the image square; a Width of 1080 gives 18 px.
	 */
	int p=AndroidHelper.Width/60;
	
	public Foods_Adapter(Context context)
	{
		this.context = context;
		// The integer division happens before the float store, so a Width of 1080 gives 51 px, not
		// 51.43, and T_size2 gives 43 px.
		T_size=AndroidHelper.Width/21;
		T_size2=AndroidHelper.Width/25;
		tf =Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");
	}

	@Override
	public int getCount()
	{
		return Cook2.foods.length();
	}

	@Override
	public Object getItem(int position)
	{
		return "";
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{	
		LinearLayout layout=new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		if(position%2==0)
			layout.setBackgroundColor(Color.parseColor("#88dedede"));
		else
			layout.setBackgroundColor(Color.parseColor("#88ffffff"));
		
		TextView t=new TextView(context);
		// Weight 1 lets the name take whatever width the image and the number leave.
		t.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,H,1));
		t.setGravity(Gravity.CENTER);
		t.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
		t.setTypeface(tf);
		t.setTextColor(Color.parseColor("#2c1205"));
	
		ImageView i=new ImageView(context);
		i.setLayoutParams(new LinearLayout.LayoutParams(H,H));
		i.setScaleType(ImageView.ScaleType.CENTER_CROP);
		i.setPadding(p, p, p, p);
		try
		{
			AndroidHelper.imageLoader.displayImage(Cook2.foods.getJSONObject(position).getString("s"), i, AndroidHelper.options_food, null);
			
			// The name comes from field "n" of the same JSON object as the image.
			t.setText(Cook2.foods.getJSONObject(position).getString("n"));
		}
		catch (Exception e)
		{}
	
		TextView t2=new TextView(context);
		t2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,H));
		t2.setGravity(Gravity.CENTER);
		t2.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);
		t2.setTypeface(tf);
		t2.setTextColor(Color.parseColor("#2c1205"));
		// Shows the position plus one, so position 11 becomes "١٢ ".
		t2.setText(conv((position+1)+" "));
		
		
		layout.addView(t);
		layout.addView(i);
		layout.addView(t2);
		
		return layout;
	}
	
	/**
	 * Replaces each ASCII digit with its Arabic-Indic counterpart, one digit value at a time, and
	 * passes other characters through unchanged.
	 */
	String conv(String d)
	{
		d=d.replace("0", "٠");
		d=d.replace("1", "١");
		d=d.replace("2", "٢");
		d=d.replace("3", "٣");
		d=d.replace("4", "٤");
		d=d.replace("5", "٥");
		d=d.replace("6", "٦");
		d=d.replace("7", "٧");
		d=d.replace("8", "٨");
		d=d.replace("9", "٩");
		return d;
	}

}
