/*
 * Shows Names2.names as list rows, splitting each entry on "_-_" to take the label from the first
 * field and the text colour from the third. Sizes derive from the width passed to the constructor.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import teldaro.awqati.activitys2.Names2;

public class Names2_Adapter extends BaseAdapter {
    private Context context;
    Typeface typeface;
    float textSize;
    int itemHeight;

    public Names2_Adapter(Context c, int width) {
        super();
        this.context = c;
        // Integer division on the int width: 1080 gives a text size of 49 px and a row height of
        // 154 px.
        this.textSize = width / 22;
        this.itemHeight = width / 7;

        typeface = Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");
    }

    @Override
    public int getCount() {
        return Names2.names.length;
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
        ll.setRotationY(180);
        TextView txt = new TextView(context);
        txt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        // Each entry needs at least three "_-_" separated fields, since the colour check below
        // reads index 2.
        txt.setText(Names2.names[i].split("_-_")[0]);
        txt.setGravity(Gravity.CENTER);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // third field of the entry selects the text colour
        if (Names2.names[i].split("_-_")[2].contains("0")) {
            txt.setTextColor(Color.parseColor("#248af1"));
        } else {
            txt.setTextColor(Color.parseColor("#e9595e"));
        }
        txt.setTypeface(typeface);
        ll.addView(txt);
        if (i % 2 == 0) {
            ll.setBackgroundColor(Color.parseColor("#88dedede"));
        } else {
            ll.setBackgroundColor(Color.parseColor("#88ffffff"));
        }
        return ll;
    }
}
