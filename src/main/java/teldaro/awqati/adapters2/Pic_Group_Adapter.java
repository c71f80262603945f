/*
 * Shows the "name" of each object in the shared JSON array Pic1.groups as a centred bold label on
 * rows whose translucent shade alternates by position. Row sizes come from AndroidHelper.Width
 * when the adapter is created, and the array is read afresh on every count and row request.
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
import android.widget.TextView;

import teldaro.awqati.activitys2.Pic1;
import teldaro.awqati.thing.AndroidHelper;

public class Pic_Group_Adapter extends BaseAdapter {
    private Context context;
    /**
     * Field initialisers read AndroidHelper.Width once at construction; a Width of 1080 gives a
     * 154 px row and 54 px right padding.
     */
    int itemHeight = AndroidHelper.Width / 7;
    int rightPadding = AndroidHelper.Width / 20;
    int padding = AndroidHelper.Width / 60;
    Typeface typeface;
    float textSize;

    public Pic_Group_Adapter(Context c) {
        super();
        this.context = c;
        // 1080 / 21 truncates to a 51 px text size.
        textSize = AndroidHelper.Width / 21;
        typeface = Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");
    }

    @Override
    public int getCount() {
        return Pic1.groups.length();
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
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setPadding(0,0,rightPadding,0);
        if (position % 2 == 0) {
            ll.setBackgroundColor(Color.parseColor("#88dedede"));
        } else {
            ll.setBackgroundColor(Color.parseColor("#88ffffff"));
        }
        TextView txt = new TextView(context);
        txt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight, 1));
        txt.setGravity(Gravity.CENTER);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        txt.setTypeface(typeface);
        txt.setTextColor(Color.parseColor("#2c1205"));
        // If the entry is not an object or lacks "name", the row is still returned, with its text
        // left empty.
        try {
            txt.setText(Pic1.groups.getJSONObject(position).getString("name"));
        } catch (Exception ex) {

        }
        ll.addView(txt);
        return ll;
    }
}
