/*
 * Turns the shared JSON array Money1.countrys into list rows, each showing an entry's "n" text
 * beside an image loaded from its "l" value through AndroidHelper.imageLoader. The array is read
 * on every getCount and getView call, so the rows reflect its contents at that time.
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

import teldaro.awqati.activitys2.Money1;
import teldaro.awqati.thing.AndroidHelper;

public class Money_Country_Adapter extends BaseAdapter {
    private Context context;
    /**
     * With a Width of 1080 these give a 154 px row, 54 px of right-hand padding and 18 px of inset
     * around the image.
     */
    int itemHeight = AndroidHelper.Width / 7;
    int rightPadding = AndroidHelper.Width / 20;
    int imagePadding = AndroidHelper.Width / 60;
    Typeface typeface;
    float textSize;

    public Money_Country_Adapter(Context c) {
        super();
        this.context = c;
        textSize = AndroidHelper.Width / 21;
        typeface = Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");
    }

    @Override
    public int getCount() {
        return Money1.countrys.length();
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
        // Weight 1 lets the text take whatever width the fixed square image leaves.
        txt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight, 1));
        txt.setGravity(Gravity.CENTER);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        txt.setTypeface(typeface);
        txt.setTextColor(Color.parseColor("#2c1205"));
        ImageView img = new ImageView(context);
        // The image is a square as tall as the row, and its padding shrinks the drawn picture,
        // e.g. 154 - 2*18 = 118 px across.
        img.setLayoutParams(new LinearLayout.LayoutParams(itemHeight, itemHeight));
        img.setScaleType(ScaleType.CENTER_CROP);
        img.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
        try {
            // The image load comes first in the same try block, so if this entry has no "l" key
            // the text line is skipped too and the row shows no label.
            AndroidHelper.imageLoader.displayImage(Money1.countrys.getJSONObject(position).getString("l"), img, AndroidHelper.options_empty, null);
            txt.setText(Money1.countrys.getJSONObject(position).getString("n"));
        } catch (Exception ex) {

        }
        // Adding the text before the image places the image at the right end of the horizontal
        // row.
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
