/*
 * Builds one horizontal row per entry of Money2.Years: a centred label that takes the spare width,
 * then a picture for the same position. The picture comes from Money2.Small through
 * AndroidHelper.imageLoader with AndroidHelper.options_mony. getCount reads only Money2.Years, so
 * Money2.Small must be at least that long. Every size derives from the single width given to the
 * constructor, and each getView call builds new views without reusing convertView.
 */
package teldaro.awqati.adapters2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import teldaro.awqati.activitys2.Money2;
import teldaro.awqati.thing.AndroidHelper;

/**
 * One row per note of Money2: the label Money2.Years[i] with the small picture Money2.Small[i]
 * after it.
 */
public class Moneys_Adapter extends BaseAdapter {
    private Context context;
    int itemHeight;
    int rightPadding;
    int imagePadding;
    Typeface typeface;
    float textSize;

    public Moneys_Adapter(Context c, int width) {
        super();
        this.context = c;
        // Pixel sizes use integer division: width 1080 gives rows 154 high, right padding 54,
        // image padding 18 and text size 51, since width / 21 is truncated before it becomes a
        // float.
        itemHeight = width / 7;
        rightPadding = width / 20;
        imagePadding = width / 60;
        textSize = width / 21;
        typeface = Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");
    }

    @Override
    public int getCount() {
        return Money2.Years.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setPadding(0, 0, rightPadding, 0);
        if (position % 2 == 0) {
            ll.setBackgroundColor(Color.parseColor("#88dedede"));
        } else {
            ll.setBackgroundColor(Color.parseColor("#88ffffff"));
        }
        TextView txt = new TextView(context);
        // The label has a fixed row height and weight 1, so it fills whatever width the image,
        // twice as wide as it is tall, leaves.
        txt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight, 1));
        txt.setGravity(Gravity.CENTER);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        txt.setTypeface(typeface);
        txt.setTextColor(Color.parseColor("#2c1205"));
        txt.setText(Money2.Years[position]);
        ImageView img = new ImageView(context);
        img.setLayoutParams(new LinearLayout.LayoutParams(itemHeight * 2, itemHeight));
        img.setScaleType(ScaleType.FIT_CENTER);
        img.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
        AndroidHelper.imageLoader.displayImage(Money2.Small[position], img, AndroidHelper.options_mony, null);
        ll.addView(txt);
        ll.addView(img);
        return ll;
    }

    @Override
    public Object getItem(int i) {
        return "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
