/*
 * Builds list rows pairing each of nine fixed Arabic labels with the entry at the same index in
 * Monaspat.days. The row count comes from the label array, so Monaspat.days needs at least that
 * many entries. Each call builds a new row with alternating translucent backgrounds, and every row
 * is disabled, so the list shows the rows but does not treat them as clickable.
 */
package teldaro.awqati.adapters5;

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

import teldaro.awqati.activitys5.Monaspat;
import teldaro.awqati.thing.AndroidHelper;

public class Monaspat_Adapter extends BaseAdapter {


	private Context context;
	String[] name = {"رأس السنة الميلادية","عيد الأم","عيد الفصح - الغربي","شهر رمضان","عيد الفطر" ,"عيد الأضحى","رأس السنة الهجرية" ,"عيد النبوي الشريف","عيد الميلاد"};
	/**
	 * Field initializers read AndroidHelper.Width at construction, so it must already be set. The
	 * sizes use integer division before becoming floats: a Width of 1080 gives a row height of
	 * 154, T_size 49.0 and T_size2 40.0 pixels.
	 */
	int rowHeight = AndroidHelper.Width/7;
	float T_size = AndroidHelper.Width/22;
	float T_size2 =AndroidHelper.Width/27;
	Typeface typeface;
	
	public Monaspat_Adapter(Context c) {
		context = c;

		typeface = Typeface.createFromAsset(context.getAssets(), "san.ttf");
	}

	@Override
	public int getCount() {
		return name.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout item = new LinearLayout(context);
		item.setPadding(2,2 ,2 , 2);
		item.setOrientation(LinearLayout.HORIZONTAL);


		TextView text = new TextView(context);
		text.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight,1));
		text.setText("  " + name[position]);
		text.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
		text.setTypeface(typeface);
		text.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		text.setTextColor(Color.parseColor("#2c1205"));

		TextView text2 = new TextView(context);
		text2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, rowHeight));
		text2.setText(Monaspat.days[position]);
		text2.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);
		text2.setTypeface(typeface);
		text2.setGravity(Gravity.CENTER);
		text2.setTextColor(Color.parseColor("#890000"));

		// Even positions get the grey tint and odd ones white, which gives striped rows.
		if(position%2 == 0){
			item.setBackgroundColor(Color.parseColor("#88dedede"));
		}
		else{
			item.setBackgroundColor(Color.parseColor("#88ffffff"));
		}
		
		// text2 is added first, so the days text sits at the start of the row and the weighted
		// label takes the remaining width.
		item.addView(text2);
		item.addView(text);
		return item;
	}
	
	@Override
    public boolean isEnabled(int position) {
        return false;
    }


}
