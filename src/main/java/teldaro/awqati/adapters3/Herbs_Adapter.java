/*
 * Shows a fixed two-entry menu of Arabic labels as centred, striped rows, building a fresh
 * RelativeLayout on each getView call. Row height and text size come from AndroidHelper.Width at
 * construction, and the bold font asset is loaded once and reused for both rows.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import teldaro.awqati.thing.AndroidHelper;

public class Herbs_Adapter extends BaseAdapter {

    /**
     * getCount returns this length, so the list has exactly two positions, 0 and 1.
     */
    String[] names  = {"الأعشاب", "الفواكه"};
    int rowHeight = AndroidHelper.Width / 7;
    int columnWidth = AndroidHelper.Width / 14;
    private Context context ;
    float T_size ;
    Typeface typeface ;

    public Herbs_Adapter(Context context) {
        this.context = context;
        // Integer division truncates before the float conversion: a width of 720 gives 32 px text.
        T_size = AndroidHelper.Width/22;
        typeface = Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");
    }

    @Override
    public int getCount() {
        return names.length;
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
    public View getView(final int position, View view, ViewGroup viewGroup) {

        RelativeLayout relativeLayout = new RelativeLayout(context);
        TextView name = new TextView(context);
        name.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        name.setText(names[position]);
        name.setGravity(Gravity.CENTER);
        name.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        name.setTypeface(typeface);
        name.setTextColor(Color.parseColor("#2c1205"));
        // Position 0 is grey and position 1 is white, both at 0x88 alpha.
        if (position % 2 == 0)
            relativeLayout.setBackgroundColor(Color.parseColor("#88dedede"));
        else
            relativeLayout.setBackgroundColor(Color.parseColor("#88ffffff"));

        relativeLayout.addView(name);
        return relativeLayout;

    }
}
