/*
 * Builds list rows from the JSON array Islam1.series, each row a centred name next to a square
 * thumbnail loaded by URL, in alternating shades. Each element is read at draw time for its "n"
 * name and its "p" image URL. Images go through the shared AndroidHelper.imageLoader with the
 * AndroidHelper.options_video settings.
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

import teldaro.awqati.activitys1.Islam1;
import teldaro.awqati.thing.AndroidHelper;

public class Islam1_Adapter extends BaseAdapter {
    float T_size;
    private Context context;
    Typeface tf;
    /**
     * For a width of 1080, the row height and thumbnail side are 216 pixels and the inner image
     * padding is 18.
     */
    int rowHeight = AndroidHelper.Width / 5;
    int spacing = AndroidHelper.Width/40;
    int imagePadding = AndroidHelper.Width/60;
    public Islam1_Adapter(Context context) {
        this.context = context;
        T_size = AndroidHelper.Width/21;
        tf = Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");
    }

    @Override
    public int getCount() {
        // Uses length() of the JSON array, so the row count follows whatever Islam1.series holds
        // when the list asks.
        return Islam1.series.length();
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
        // The thumbnail is a square with rowHeight on each side, and CENTER_CROP fills it and
        // trims the overflow.
        imgThumbNail.setLayoutParams(new LinearLayout.LayoutParams(rowHeight, rowHeight));
        imgThumbNail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imgThumbNail.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
        // An exception from getJSONObject or getString skips every later step in the block. A
        // missing element or "p" key leaves both image and title unset, and a missing "n" leaves
        // only the title empty.
        try {
            AndroidHelper.imageLoader.displayImage(Islam1.series.getJSONObject(position).getString("p"), imgThumbNail, AndroidHelper.options_video, null);
            tv.setText(Islam1.series.getJSONObject(position).getString("n"));
        }catch (Exception e){ }
        linearLayout.addView(tv);
        linearLayout.addView(imgThumbNail);
        return linearLayout;
    }
}
