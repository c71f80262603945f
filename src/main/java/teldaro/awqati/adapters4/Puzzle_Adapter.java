/*
 * Builds one cell per level, where the level count is the length of stat1 and four boolean arrays
 * say which of a level's four stars are lit. Levels whose zero-based position is above lock_number
 * get a lock image instead of a number and stars. Every cell is created anew, and both kinds of
 * cell are sized to come out the same height.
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
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import teldaro.awqati.R;
import teldaro.awqati.thing.AndroidHelper;

public class Puzzle_Adapter extends BaseAdapter {

	private float T_size;
	private Typeface typeface;
	/**
	 * Parallel per-level flags, one array per star; stat2, stat3 and stat4 must be at least as
	 * long as stat1, which sets the count.
	 */
	private boolean[] stat1, stat2, stat3, stat4;
	/**
	 * Highest zero-based position still open; with lock_number 2, positions 0 to 2 show stars and
	 * 3 onward show the lock.
	 */
	private int lock_number;
	private int rowHeight, starRowHeight, padding, innerPadding;

	private final Context context;

	public Puzzle_Adapter(Context context, boolean[] stat1, boolean[] stat2,
			boolean[] stat3, boolean[] stat4, int lock_number) {

		this.stat1 = stat1;
		this.stat2 = stat2;
		this.stat3 = stat3;
		this.stat4 = stat4;
		this.lock_number = lock_number;

		// A width of 1080 gives text 56, row 162, star strip 64, outer padding 5 and lock inset 43
		// pixels, all truncated by integer division.
		T_size = AndroidHelper.Width / 19;
		rowHeight = AndroidHelper.Width * 15 / 100;
		starRowHeight = AndroidHelper.Width * 6 / 100;
		padding = AndroidHelper.Width * 5 / 1000;
		innerPadding = AndroidHelper.Width * 4 / 100;

		typeface = Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");
		this.context = context;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getCount() {
		return stat1.length;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View rowView;

		// The test is strictly greater, so the level at lock_number itself is still drawn
		// unlocked.
		if (position > lock_number) {
			RelativeLayout holder = new RelativeLayout(context);
			holder.setPadding(padding, padding, padding, padding);

			// The lock fills the full rowHeight, and CENTER_INSIDE shrinks the lock drawable
			// inside the innerPadding inset without stretching it.
			ImageView lockImageView = new ImageView(context);
			lockImageView.setPadding(innerPadding, innerPadding, innerPadding,
					innerPadding);
			lockImageView.setImageResource(R.drawable.lock);
			lockImageView.setLayoutParams(new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, rowHeight));
			lockImageView.setScaleType(ScaleType.CENTER_INSIDE);

			if ((position % 2 == 0))
				lockImageView.setBackgroundColor(Color.parseColor("#88dedede"));
			else
				lockImageView.setBackgroundColor(Color.parseColor("#88ffffff"));

			holder.addView(lockImageView);

			rowView = holder;
		} else {
			LinearLayout layout = new LinearLayout(context);
			layout.setPadding(padding, padding, padding, padding);
			layout.setOrientation(LinearLayout.VERTICAL);

			LinearLayout starLayout = new LinearLayout(context);
			starLayout.setOrientation(LinearLayout.HORIZONTAL);
			starLayout.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, starRowHeight));

			ImageView star1 = new ImageView(context);
			// Each star is MATCH_PARENT with weight 1, so the four share the strip width equally,
			// a quarter each.
			star1.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, starRowHeight, 1));
			star1.setScaleType(ScaleType.FIT_CENTER);
			star1.setPadding(padding, padding, padding, padding);

			ImageView star2 = new ImageView(context);
			star2.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, starRowHeight, 1));
			star2.setScaleType(ScaleType.FIT_CENTER);
			star2.setPadding(padding, padding, padding, padding);

			ImageView star3 = new ImageView(context);
			star3.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, starRowHeight, 1));
			star3.setScaleType(ScaleType.FIT_CENTER);
			star3.setPadding(padding, padding, padding, padding);

			ImageView star4 = new ImageView(context);
			star4.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, starRowHeight, 1));
			star4.setScaleType(ScaleType.FIT_CENTER);
			star4.setPadding(padding, padding, padding, padding);

			// Takes rowHeight minus the star strip, so the number and the stars add up to
			// rowHeight and an unlocked cell matches a locked one; at 1080 that is 98 plus 64.
			TextView levelText = new TextView(context);
			levelText.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, rowHeight - starRowHeight));
			levelText.setGravity(Gravity.CENTER);
			levelText.setTextColor(Color.parseColor("#401601"));
			// Shows the one-based level number, so position 0 reads 1.
			levelText.setText(String.valueOf("" + (position + 1)));
			levelText.setTypeface(typeface);
			levelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);

			if (stat1[position])
				star1.setImageResource(R.drawable.star_on);
			else
				star1.setImageResource(R.drawable.star_off);

			if (stat2[position])
				star2.setImageResource(R.drawable.star_on);
			else
				star2.setImageResource(R.drawable.star_off);

			if (stat3[position])
				star3.setImageResource(R.drawable.star_on);
			else
				star3.setImageResource(R.drawable.star_off);

			if (stat4[position])
				star4.setImageResource(R.drawable.star_on);
			else
				star4.setImageResource(R.drawable.star_off);

			// The alternating color goes on the number and the strip rather than the outer layout,
			// so the padding around them stays uncolored.
			if ((position % 2 == 0)) {
				levelText.setBackgroundColor(Color.parseColor("#88dedede"));
				starLayout.setBackgroundColor(Color.parseColor("#88dedede"));
			} else {
				levelText.setBackgroundColor(Color.parseColor("#88ffffff"));
				starLayout.setBackgroundColor(Color.parseColor("#88ffffff"));
			}

			starLayout.addView(star1);
			starLayout.addView(star2);
			starLayout.addView(star3);
			starLayout.addView(star4);
			// Added in this order so the number sits above the stars.
			layout.addView(levelText);
			layout.addView(starLayout);

			rowView = layout;
		}

		return rowView;
	}

}
