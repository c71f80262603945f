/*
 * Uses the same row pattern over the JSON array Islam2.series: a weighted, centred name beside a
 * 3:2 landscape thumbnail. "n" gives the name and "p" gives the image URL, which is loaded through
 * the shared AndroidHelper.imageLoader using AndroidHelper.options_video. Rows alternate between
 * two translucent shades, and all sizes derive from AndroidHelper.Width.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import teldaro.awqati.activitys1.Islam2;
import teldaro.awqati.thing.AndroidHelper;

public class Islam2_Adapter extends BaseAdapter {
    float T_size;
    private Context context;
    Typeface tf;
    int rowHeight = AndroidHelper.Width / 5;
    /**
     * Division comes first, so a row height of 216 gives 216 / 2 * 3 = 324, and an odd height such
     * as 217 also gives 324.
     */
    int thumbWidth = rowHeight/2 * 3;
    int spacing = AndroidHelper.Width/40;
    int imagePadding = AndroidHelper.Width/60;
    public Islam2_Adapter(Context context) {
        this.context = context;
        T_size = AndroidHelper.Width/21;
        tf = Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");
    }

    @Override
    public int getCount() {
        // The row count is read live from the JSON array each time the list asks.
        return Islam2.series.length();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        if((position % 2)==0){
            linearLayout.setBackgroundColor(Color.parseColor("#88dedede"));
        }else{
            linearLayout.setBackgroundColor(Color.parseColor("#88ffffff"));
        }
        TextView tv = new TextView(context);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight,1));
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        tv.setTypeface(tf);
        tv.setTextColor(Color.parseColor("#2c1205"));

        ImageView imgThumbNail = new ImageView(context);
        // The thumbnail is thumbWidth wide and rowHeight tall, and CENTER_CROP fills that box and
        // trims the overflow.
        imgThumbNail.setLayoutParams(new LinearLayout.LayoutParams(thumbWidth, rowHeight));
        imgThumbNail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imgThumbNail.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
        // A missing element or "p" key throws before either view is filled, while a missing "n"
        // leaves only the title empty.
        try {
            AndroidHelper.imageLoader.displayImage(Islam2.series.getJSONObject(position).getString("p"), imgThumbNail, AndroidHelper.options_video, null);
            tv.setText(Islam2.series.getJSONObject(position).getString("n"));
        }catch (Exception e){ }
        linearLayout.addView(tv);
        linearLayout.addView(imgThumbNail);
        return linearLayout;
    }
}
