/*
 * Supplies one row for each of the four difficulty labels in levelNames. Each row is a full-width,
 * centered bold label in a RelativeLayout built anew on every call, and backgrounds alternate
 * between two semi-transparent colors by position parity.
 */
package teldaro.awqati.adapters4;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import teldaro.awqati.thing.AndroidHelper;

public class Sudoku1_Adapter extends BaseAdapter {

	int itemHeight, cellWidth;
	Typeface typeface;
	float T_size;

	String[] levelNames = { "سهل", "متوسط", "صعب", "خبير" };

	private final Context context;

	public Sudoku1_Adapter(Context context) {
		this.context = context;

		// Row height is a seventh of AndroidHelper.Width, so 1080 gives 154 pixels; the text size
		// 1080/22 is truncated to 49 before becoming a float.
		itemHeight = AndroidHelper.Width / 7;
		cellWidth = AndroidHelper.Width / 14;
		T_size = AndroidHelper.Width / 22;
		typeface = Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");

	}

	/**
	 * Returns an empty string for every position; item ids are just the positions.
	 */
	@Override
	public Object getItem(int position) {
		return "";
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getCount() {
		return levelNames.length;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		RelativeLayout layout = new RelativeLayout(this.context);

		TextView levelText = new TextView(this.context);
		levelText.setLayoutParams(new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, itemHeight));
		levelText.setText(levelNames[position]);
		levelText.setGravity(Gravity.CENTER);
		levelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
		levelText.setTypeface(typeface);
		levelText.setTextColor(Color.parseColor("#2c1205"));

		// Even positions get the grey tint and odd ones white, so neighbouring rows stay
		// distinguishable.
		if ((position % 2 == 0))
			layout.setBackgroundColor(Color.parseColor("#88dedede"));
		else
			layout.setBackgroundColor(Color.parseColor("#88ffffff"));

		layout.addView(levelText);

		return layout;
	}

}
