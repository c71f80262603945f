/*
 * Supplies the rows of a list of nine sections, building each row fresh on every getView call as a
 * horizontal strip with a centered bold label and a square image after it. All sizes come from
 * AndroidHelper.Width at construction. The image is handed to the shared AndroidHelper.imageLoader
 * by drawable resource id, so sectionNames and imageIds work as parallel arrays indexed by list
 * position.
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import teldaro.awqati.R;
import teldaro.awqati.thing.AndroidHelper;

public class gym1_Adapter extends BaseAdapter {

	int itemWidth, itemHeight, padding;
	Typeface typeface;
	float T_size;

	ImageLoader imageLoader;
	DisplayImageOptions options;

	String[] sectionNames = { "الصدر", "الظهر", "الباي سبس", "التراي سبس",
			"السواعد", "الأكتاف", "المعدة", "السمانة", "فخد أمامي" };

	/**
	 * Must keep one entry per sectionNames entry: getCount uses sectionNames.length, so a shorter
	 * array here makes getView throw for the last positions.
	 */
	int[] imageIds = { R.drawable.gym1, R.drawable.gym2, R.drawable.gym3,
			R.drawable.gym4, R.drawable.gym5, R.drawable.gym6, R.drawable.gym7,
			R.drawable.gym8, R.drawable.gym9, };

	private final Context context;

	/**
	 * Sizes are integer divisions of AndroidHelper.Width; a width of 1080 gives a row height of
	 * 216, padding of 18 and a text size of 49 pixels, the text size being truncated before it
	 * becomes a float.
	 */
	public gym1_Adapter(Context context) {
		this.context = context;

		itemHeight = AndroidHelper.Width / 5;
		itemWidth = AndroidHelper.Width / 14;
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
		return sectionNames.length;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// convertView is ignored, so each call allocates a new row; the even/odd test below
		// alternates two semi-transparent backgrounds.
		LinearLayout mylayout = new LinearLayout(this.context);
		mylayout.setOrientation(LinearLayout.HORIZONTAL);
		mylayout.setPadding(0, 0, padding, 0);
		
		if ((position % 2 == 0))
		mylayout.setBackgroundColor(Color.parseColor("#88dedede"));
		else
		mylayout.setBackgroundColor(Color.parseColor("#88ffffff"));


		TextView textview = new TextView(this.context);
		// MATCH_PARENT with weight 1 lets the label take whatever width the fixed square image
		// leaves, so the image keeps its itemHeight square.
		textview.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, itemHeight, 1));
		textview.setGravity(Gravity.CENTER);		
		textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
		textview.setTypeface(typeface);
		textview.setTextColor(Color.parseColor("#2c1205"));
		textview.setText(sectionNames[position]);

		ImageView imageview = new ImageView(this.context);
		imageview.setLayoutParams(new LinearLayout.LayoutParams(
				itemHeight, itemHeight));
		imageview.setScaleType(ScaleType.FIT_XY);
		imageview.setPadding(padding, padding, padding, padding);
		AndroidHelper.imageLoader.displayImage("drawable://" + imageIds[position], imageview,
				AndroidHelper.options_empty, null);

		mylayout.addView(textview);
		mylayout.addView(imageview);
		
		return mylayout;
	}

}
