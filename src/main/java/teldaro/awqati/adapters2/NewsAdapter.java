/*
 * Provides a fixed list of twelve countries, each row pairing a flag drawable with an Arabic name
 * on alternating translucent backgrounds. Flag and name are matched purely by index, and sizes
 * derive from the itemSize passed in.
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

import teldaro.awqati.R;

public class NewsAdapter extends BaseAdapter {
    private Context context;
    Typeface typeface;
    float textSize;
    int itemSize;
    int padding;
    /**
     * The row count is taken from this array, so names must keep the same length and order; a flag
     * without a matching name would throw when its row is built.
     */
    int[] flags = {
            R.drawable.ico_ae, R.drawable.ico_sa, R.drawable.ico_eg, R.drawable.ico_jo,
            R.drawable.ico_lb, R.drawable.ico_sy, R.drawable.ico_iq, R.drawable.ico_om,
            R.drawable.ico_kw, R.drawable.ico_ma, R.drawable.ico_tn, R.drawable.ico_dz
    };
    String[] names = {
            "الإمارات", "السعودية", "مصر", "الأردن", "لبنان", "سوريا", "العراق", "عمان", "الكويت", "المغرب", "تونس", "الجزائر"
    };

    public NewsAdapter(Context c, int itemSize) {
        super();
        this.itemSize = itemSize;
        // For an itemSize of 150 the padding is 37 px and the text 50 px, both by integer
        // division.
        this.padding = itemSize / 4;
        this.context = c;
        this.textSize = itemSize / 3;
        typeface = Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");
    }

    @Override
    public int getCount() {
        return flags.length;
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
            // The flag is a square as tall as the row, centre-cropped so it fills the square
            // without distortion.
            img.setLayoutParams(new LinearLayout.LayoutParams(itemSize, itemSize));
            img.setImageResource(flags[i]);
            img.setScaleType(ScaleType.CENTER_CROP);
            TextView txt = new TextView(context);
            // With weight 1 the name takes the width the square flag leaves.
            txt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemSize, 1));
            txt.setText(names[i]);
            txt.setGravity(Gravity.CENTER);
            txt.setTextColor(Color.parseColor("#401601"));
            txt.setTypeface(typeface);
            txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            // Adding the text before the flag puts the flag at the right end of the row, inside
            // the right padding.
            ll.addView(txt);
            ll.addView(img);
            if (i % 2 == 0) {
                ll.setBackgroundColor(Color.parseColor("#88dedede"));
            } else {
                ll.setBackgroundColor(Color.parseColor("#88ffffff"));
            }
            return ll;
        } catch (Exception ex) {
            return null;
        }

    }
}
