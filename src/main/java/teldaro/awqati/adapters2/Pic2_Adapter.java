/*
 * Produces one padded square thumbnail per URL in Pic2.Small, loaded through
 * AndroidHelper.imageLoader with its food display options.
 */
package teldaro.awqati.adapters2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import teldaro.awqati.activitys2.Pic2;
import teldaro.awqati.thing.AndroidHelper;

public class Pic2_Adapter extends BaseAdapter {
    private Context context;
    int width;
    int padding;

    public Pic2_Adapter(int width, Context c) {
        super();
        this.width = width;
        // The padding is a thirtieth of the given width and is then taken off both sides, so 1080
        // gives 36 px padding and a 1008 px image side.
        this.padding = this.width / 30;
        this.width = this.width - padding * 2;
        this.context = c;
    }

    @Override
    public int getCount() {
        return Pic2.Small.length;
    }

    @Override
    public Object getItem(int i) {
        return "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RelativeLayout rl = new RelativeLayout(context);
        rl.setPadding(padding, padding, padding, padding);
        try {
            ImageView img = new ImageView(context);
            // The size and crop mode set after this call still govern how the loaded picture is
            // drawn.
            AndroidHelper.imageLoader.displayImage(Pic2.Small[position], img, AndroidHelper.options_food,null);
            img.setScaleType(ScaleType.CENTER_CROP);
            img.setLayoutParams(new LinearLayout.LayoutParams(width, width));
            rl.addView(img);
        } catch (Exception ex) {

        }
        return rl;
    }
}
