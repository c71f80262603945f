/*
 * Renders the shared static array Teb2.names as numbered, striped rows. getView builds each row
 * fresh from a label and its 1-based position, which conv writes in Arabic-Indic digits. The array
 * is read at call time, so its contents when the list asks set the row count and text. Sizes come
 * from AndroidHelper.Width when the adapter is built.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import teldaro.awqati.activitys3.Teb2;
import teldaro.awqati.thing.AndroidHelper;

public class Teb2_Adapter extends BaseAdapter {

    int rowHeight = AndroidHelper.Width / 7;
    int columnWidth = AndroidHelper.Width / 14;
    private Context context ;
    float T_size ;
    Typeface typeface ;

    public Teb2_Adapter(Context context) {
        this.context = context;
        T_size = AndroidHelper.Width/22;
        typeface = Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");
    }

    @Override
    public int getCount() {
        // getView indexes the same array, so only positions below this length are valid.
        return Teb2.names.length;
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

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        TextView name = new TextView(context);
        // With weight 1, the label gives up just enough width for the wrap-content number view
        // added after it to fit.
        name.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight,1));
        name.setText(Teb2.names[position]);
        name.setGravity(Gravity.CENTER);
        name.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        name.setTypeface(typeface);
        name.setTextColor(Color.parseColor("#2c1205"));
        if (position % 2 == 0)
            linearLayout.setBackgroundColor(Color.parseColor("#88dedede"));
        else
            linearLayout.setBackgroundColor(Color.parseColor("#88ffffff"));
        TextView number = new TextView(context);
        number.setGravity(Gravity.CENTER);
        number.setTextColor(Color.parseColor("#2c1205"));
        // Position 0 becomes "1  " and then "١  "; the trailing spaces keep a gap beside the
        // label.
        number.setText(conv((position + 1) + "  "));
        number.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        number.setTypeface(typeface);

        linearLayout.addView(name);
        linearLayout.addView(number);
        return linearLayout;

    }
    // Replaces Latin digits with Arabic-Indic digits
    String conv(String s){
        // Each digit maps to its own distinct character, so the replace order does not matter and
        // digit-free text passes through unchanged.
        return s
                .replace("0","٠")
                .replace("1","١")
                .replace("2","٢")
                .replace("3","٣")
                .replace("4","٤")
                .replace("5","٥")
                .replace("6","٦")
                .replace("7","٧")
                .replace("8","٨")
                .replace("9","٩");

    }
}
