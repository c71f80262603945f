/*
 * Turns an array of comma-separated city entries into text rows and highlights the row whose index
 * equals pos. Alignment depends on the shared set_location.pos_countrys, which is read on every
 * getView call.
 */
package teldaro.awqati.setting;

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

public class CitiesAdapter extends BaseAdapter {

    String[] names;
    int pos;
    private Context context;
    float T_size;
    int padding;
    Typeface tf;

    /**
     * Integer division happens before widening to float: Width 1080 gives T_size 49 and padding 27
     * px.
     */
    public CitiesAdapter(Context c, String[] names, int pos, int Width) {
        this.names = names;
        this.pos = pos;
        context = c;
        T_size = Width / 22;
        padding = Width / 40;
        tf = Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");
    }

    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int arg0) {
        return "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            RelativeLayout layout = new RelativeLayout(context);
            TextView textView = new TextView(context);
            textView.setPadding(0, padding, 0, padding);
            textView.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setGravity(Gravity.RIGHT);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
            textView.setTypeface(tf);
            // Only the background differs for the highlighted row; the text colour is the same in
            // both branches.
            if (position == pos) {
                layout.setBackgroundColor(Color.parseColor("#ffdba2"));

                textView.setTextColor(Color.parseColor("#5e3b26"));

            } else {
                layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                textView.setTextColor(Color.parseColor("#5e3b26"));
            }
            // Indices above 19 switch to left alignment, overriding the gravity set earlier. Both
            // branches show only the text before the first comma, so "A,B" displays as "A" and an
            // entry without a comma shows whole.
            if (set_location.pos_countrys > 19) {
                textView.setGravity(Gravity.LEFT);
                textView.setText("   " + names[position].split(",")[0]);
            } else {
                textView.setGravity(Gravity.RIGHT);
                textView.setText("   " + names[position].split(",")[0]);
            }
            layout.addView(textView);
            return layout;
        } catch (Exception e) {
            return null;
        }
    }

}
