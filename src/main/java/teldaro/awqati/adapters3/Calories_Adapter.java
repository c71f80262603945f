/*
 * Lists fourteen fixed categories, each row pairing a category name with a drawable image. Name
 * and image are read by position from the parallel arrays names and src. All sizes come from
 * AndroidHelper.Width as it stands when the constructor runs. Images are shown through the shared
 * AndroidHelper.imageLoader with AndroidHelper.options_food.
 */
package teldaro.awqati.adapters3;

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

import teldaro.awqati.R;
import teldaro.awqati.thing.AndroidHelper;

public class Calories_Adapter extends BaseAdapter {

	Typeface typeface;
	float textSize;

	int height,imageWidth,gap,imagePadding;
	/**
	 * Parallel to src: index i of names labels the image at index i of src. getCount uses only
	 * this array's length, so both arrays must keep the same order and length.
	 */
	String [] names = {"الخضار","الفواكه","اللحوم","المشروبات","الحبوب والبقول","المنتجات النباتية والحيوانية","الحلويات","الزيوت","التوابل والبهارات","الأسماك والبحريات","الوجبات السريعة","الوجبات التقليدية","بذور ومكسرات","منوع"};
	int [] src ={R.drawable.calories1,R.drawable.calories2,R.drawable.calories3,R.drawable.calories4,R.drawable.calories5,R.drawable.calories6,R.drawable.calories7,R.drawable.calories8
	,R.drawable.calories9,R.drawable.calories10,R.drawable.calories11,R.drawable.calories12,R.drawable.calories13,R.drawable.calories14};
	
	
	private Context context;

	public Calories_Adapter(Context context) {
		height = AndroidHelper.Width/5;
		// Integer division happens first: for a width of 1080, height is 216 and imageWidth is
		// 216/2*3 = 324, a 3:2 box.
		imageWidth = height/2*3;
		gap = AndroidHelper.Width/40;
		imagePadding=AndroidHelper.Width/60;
		this.context = context;
		// For a width of 1080 the text size is 51, and the padding set above is 1080/60 = 18 on
		// each side of the image.
		textSize = AndroidHelper.Width / 21 ;
		typeface=Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");
	}

	public int getCount() {
		return names.length;
	}


	public Object getItem(int position) {
		return "";
	}


	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		if(position%2==0)
			linearLayout.setBackgroundColor(Color.parseColor("#88dedede"));
		else
			linearLayout.setBackgroundColor(Color.parseColor("#88ffffff"));
		
		
		TextView textv = new TextView(context);
		textv.setLayoutParams(new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, height,1));
		textv.setGravity(Gravity.CENTER);
		textv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		textv.setTypeface(typeface);
		textv.setTextColor(Color.parseColor("#2c1205"));

		ImageView imgv = new ImageView(context);
		imgv.setLayoutParams(new LinearLayout.LayoutParams( imageWidth, height));
		imgv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imgv.setPadding(imagePadding,imagePadding,imagePadding,imagePadding);

		try
		{
			AndroidHelper.imageLoader.displayImage("drawable://"+ src[position], imgv, AndroidHelper.options_food,null);
		textv.setText(names[position]);
		}
		catch (Exception e){}
		

		// The name is added before the image, so the image sits at the end of the row.
		linearLayout.addView(textv);
		linearLayout.addView(imgv);



		
	return linearLayout;
	}


}
