/*
 * Turns each entry of the JSON array Doc.series into a row holding one video thumbnail image. The
 * image is fetched through AndroidHelper.imageLoader from a URL built with the entry's "video"
 * value.
 */
package teldaro.awqati.adapters3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import teldaro.awqati.activitys3.Doc;
import teldaro.awqati.thing.AndroidHelper;

public class Doc1_Adapter extends BaseAdapter {

	int height,width,itemWidth,padding;

	private Context context;

	public Doc1_Adapter(Context context) {
		padding = AndroidHelper.Width/150;
		// Multiplying before dividing keeps precision: for a width of 1080 the row is 248 high,
		// and the padding above is 1080/150 = 7.
		height = AndroidHelper.Width*23/100;
		this.context = context;
	}

	public int getCount() {
		return Doc.series.length();
	}


	public Object getItem(int position) {
		return "";
	}


	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		RelativeLayout relativlayout = new RelativeLayout(context);



		ImageView image = new ImageView(context);
		image.setLayoutParams(new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, height));
		// FIT_XY stretches the thumbnail to fill the full-width row, ignoring its aspect ratio.
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		image.setPadding(padding,padding,padding,padding);
				try
				{
					// A JSON error, such as a missing "video" key, is swallowed and leaves that
					// row's image blank.
					AndroidHelper.imageLoader.displayImage("http://img.youtube.com/vi/"+Doc.series.getJSONObject(position).getString("video")+"/mqdefault.jpg",image,AndroidHelper. options_food,null);
				}
				catch (Exception e){}
		
		
		relativlayout.addView(image);
		
		
		
		
	return relativlayout;
	}


}
