/*
 * Lists the newspapers in the shared JSON array News2.newspaper, pairing each entry's "name" with
 * a logo image read from the app's assets. The logo folder is chosen by News2.pos, so that field
 * and the array must describe the same country when rows are drawn. Text and padding scale from
 * the itemSize given to the constructor.
 */
package teldaro.awqati.adapters2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import teldaro.awqati.activitys2.News2;

import java.io.InputStream;

public class News2Adapter extends BaseAdapter {
    private Context context;
    Typeface typeface;
    float textSize;
    int itemSize;
    int padding;

    public News2Adapter(Context c, int itemSize) {
        super();
        this.itemSize = itemSize;
        this.context = c;
        // For an itemSize of 150 this gives 50 px text and 37 px right padding.
        this.textSize = itemSize / 3;
        this.padding = itemSize / 4;
        typeface = Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");
    }

    @Override
    public int getCount() {
        return News2.newspaper.length();
    }

    @Override
    public Object getItem(int i) {
        return "";
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        try {
            LinearLayout ll = new LinearLayout(context);
            ll.setPadding(0, 0, padding, 0);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            ImageView img = new ImageView(context);
            // The logo is twice as wide as it is tall, and FIT_XY stretches it to that box.
            img.setLayoutParams(new LinearLayout.LayoutParams(itemSize * 2, itemSize));
            img.setPadding(10, 10, 10, 10);
            // newspaper logo from the assets folder of the selected country, closed once read
            try (InputStream logo = context.getAssets().open("news/pic/" + (News2.pos + 1) + "/a" + (i + 1) + ".jpg")) {
                img.setImageDrawable(Drawable.createFromStream(logo, null));
            }
            img.setScaleType(ScaleType.FIT_XY);
            TextView txt = new TextView(context);
            // Weight 1 lets the name fill the width beside the fixed logo.
            txt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemSize, 1));
            txt.setText(News2.newspaper.getJSONObject(i).getString("name"));
            txt.setTextColor(Color.parseColor("#401601"));
            txt.setTypeface(typeface);
            txt.setGravity(Gravity.CENTER);
            txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            if (i % 2 == 0) {
                ll.setBackgroundColor(Color.parseColor("#88dedede"));
            } else {
                ll.setBackgroundColor(Color.parseColor("#88ffffff"));
            }
            // The text is added first, so the logo sits at the right end, inset by the right
            // padding.
            ll.addView(txt);
            ll.addView(img);
            return ll;
        } catch (Exception ex) {
            return null;
        }

    }
}
