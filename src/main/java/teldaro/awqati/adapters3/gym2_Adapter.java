/*
 * Supplies list rows for the entries of Gym2.names, laying each out as a label beside a square
 * image whose drawable is found by name when the row is shown. The label and the image key are
 * both read from static Gym2 fields on each call, so Gym2.names and Gym2.num must already hold the
 * current section's values before the list asks for views.
 */
package teldaro.awqati.adapters3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import teldaro.awqati.activitys3.Gym2;
import teldaro.awqati.thing.AndroidHelper;

public class gym2_Adapter extends BaseAdapter {

	int itemHeight, cellWidth, padding;
	Typeface typeface;
	float T_size;

	private final Context context;

	public gym2_Adapter(Context context) {
		this.context = context;

		itemHeight = AndroidHelper.Width / 5;
		cellWidth = AndroidHelper.Width / 14;
		padding = AndroidHelper.Width / 60;
		T_size = AndroidHelper.Width / 22;
		typeface = Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");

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
	public int getCount() {
		return Gym2.names.length;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// A new row is built on every call; convertView is never reused.
		LinearLayout mylayout = new LinearLayout(this.context);
		mylayout.setOrientation(LinearLayout.HORIZONTAL);
		mylayout.setPadding(0, 0, padding, 0);
			
		if ((position % 2 == 0))
			mylayout.setBackgroundColor(Color.parseColor("#88dedede"));
			else
			mylayout.setBackgroundColor(Color.parseColor("#88ffffff"));
		
		TextView textview = new TextView(this.context);
		textview.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, itemHeight, 1));
		textview.setGravity(Gravity.CENTER);		
		textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
		textview.setTypeface(typeface);
		textview.setTextColor(Color.parseColor("#2c1205"));
		textview.setText(Gym2.names[position]);

		ImageView imageview = new ImageView(this.context);
		imageview.setLayoutParams(new LinearLayout.LayoutParams(
				itemHeight, itemHeight));
		imageview.setScaleType(ScaleType.FIT_XY);
		imageview.setPadding(padding, padding, padding, padding);

		// The drawable name joins Gym2.num and the one-based position, so num 3 at position 0
		// looks up c3p1; getIdentifier returns 0 when no drawable has that name.
		int imageId = context.getResources().getIdentifier(
				"c" + Gym2.num + "p" + (position + 1), "drawable",
				context.getPackageName());
		// Uses AndroidHelper.options_food rather than the empty options of the first gym list,
		// with no loading listener.
		AndroidHelper.imageLoader.displayImage("drawable://" + imageId,
				imageview, AndroidHelper.options_food, null);

		mylayout.addView(textview);
		mylayout.addView(imageview);
		
		return mylayout;
	}

}
