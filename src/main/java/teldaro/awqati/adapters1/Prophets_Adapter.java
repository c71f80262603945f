/*
 * Supplies a list widget with one row for each entry of a fixed array of Arabic names. Each row is
 * a new RelativeLayout holding one centered bold TextView. Sizes are derived from
 * AndroidHelper.Width, and rows alternate between two translucent background tints by position.
 */
package teldaro.awqati.adapters1;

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

import teldaro.awqati.thing.AndroidHelper;

public class Prophets_Adapter extends BaseAdapter {
	String[] prophetNames = new String[]{"آدم عليه السلام", "هود عليه السلام", "إسماعيل عليه السلام ",
			"أيوب عليه السلام", "أنبياء أهل القرية", "سليمان عليه السلام", "زكريا عليه السلام",
			"شيث عليه السلام", "صالح عليه السلام", "إسحاق عليه السلام", "ذو الكفل عليه السلام", "موسى وهارون عليهما السلام",
			"إلياس عليه السلام", "يحيى عليه السلام", "إدريس عليه السلام", "إبراهيم عليه السلام",
			"يعقوب عليه السلام", "يونس عليه السلام", "يوشع بن نون عليه السلام", "اليسع عليه السلام",
			"عيسى عليه السلام", "نوح عليه السلام", "لوط عليه السلام", "يوسف عليه السلام",
			"شعيب عليه السلام", "داؤود عليه السلام", "عزيز عليه السلام", "محمد صلى الله عليه وسلم"};

	float T_size;
	/**
	 * These sizes are computed from AndroidHelper.Width once, when the instance is created, so
	 * later changes to that width do not resize existing rows; a width of 700 gives 100 px rows.
	 */
	int rowHeight = AndroidHelper.Width / 7;
	int itemPadding = AndroidHelper.Width / 14;
	Typeface tf;

	private Context context;

	public Prophets_Adapter(Context c) {
		context = c;
		// The integer division happens before the assignment to float, so 700 / 22 gives 31.0, not
		// 31.8.
		T_size = AndroidHelper.Width / 22;
		// The bold font is loaded from the app's assets once and shared by every row.
		tf = Typeface.createFromAsset(c.getAssets(), "arialbd.ttf");
	}

	@Override
	public int getCount() {
		return prophetNames.length;
	}

	@Override
	public Object getItem(int i) {
		return "";
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup parent) {
		// The view argument is not used: every call builds a new row. The index i must lie between
		// 0 and getCount() - 1, or the array lookup throws.
		RelativeLayout rl = new RelativeLayout(context);
		TextView name = new TextView(context);
		name.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, rowHeight));
		name.setText(prophetNames[i]);
		name.setGravity(Gravity.CENTER);
		// The size is applied in raw pixels, so the text scales with the same width as the row
		// height.
		name.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
		name.setTypeface(tf);
		name.setTextColor(Color.parseColor("#2c1205"));
		// alternate row backgrounds
		if (i % 2 == 0)
			rl.setBackgroundColor(Color.parseColor("#88dedede"));
		else
			rl.setBackgroundColor(Color.parseColor("#88ffffff"));
		// The TextView fills the row width at rowHeight. The RelativeLayout around it carries the
		// tint, which is grey for even positions starting at 0 and white for odd ones.
		rl.addView(name);
		return rl;
	}
}
