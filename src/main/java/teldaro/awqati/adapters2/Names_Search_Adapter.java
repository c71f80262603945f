/*
 * Renders the list held in Names1.search_name, one white row per entry showing the part before the
 * first "_-_". The count is read from that list on each call, so the rows follow whatever the list
 * holds at the time.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import teldaro.awqati.activitys2.Names1;

public class Names_Search_Adapter extends BaseAdapter {
    private Context context;
    Typeface typeface;
    float textSize;
    int itemHeight;

    public Names_Search_Adapter(Context c, int itemHeight) {
        super();
        // The text is half the row height by integer division, so a height of 101 px gives 50 px.
        this.textSize = itemHeight / 2;
        this.itemHeight = itemHeight;
        this.context = c;
        typeface = Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");
    }

    @Override
    public int getCount() {
        return Names1.search_name.size();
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
        RelativeLayout ll = new RelativeLayout(context);
        // If building the label throws, the white container is still returned without a label,
        // because the background is set before anything that can fail.
        try {
            ll.setBackgroundColor(Color.parseColor("#ffffff"));
            TextView tv = new TextView(context);
            tv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, itemHeight));
            tv.setGravity(Gravity.RIGHT);
            tv.setText("  " + Names1.search_name.get(i).split("_-_")[0]);
            tv.setTypeface(typeface);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tv.setTextColor(Color.parseColor("#440505"));
            ll.addView(tv);
        } catch (Exception ex) {

        }
        return ll;
    }
}
