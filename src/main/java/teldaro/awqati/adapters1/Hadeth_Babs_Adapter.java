/*
 * Lists the entries of the shared static array Hadeth2.babs, each as a title plus its 1-based
 * number written in Arabic-Indic digits, in alternating row shades. The count and the text are
 * read from that array on every call. The array must therefore be filled before the list asks for
 * rows, and a changed array shows once the list refreshes.
 */
package teldaro.awqati.adapters1;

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

import teldaro.awqati.activitys1.Hadeth2;
import teldaro.awqati.thing.AndroidHelper;

public class Hadeth_Babs_Adapter extends BaseAdapter {
    /**
     * A seventh of the screen width, 154 pixels for a width of 1080.
     */
    int rowHeight = AndroidHelper.Width/7;
    private Context context;
    Typeface tf;
    float T_size;

    public Hadeth_Babs_Adapter(Context context) {
        this.context = context;
        T_size = AndroidHelper.Width/22;
        tf = Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");
    }

    @Override
    public int getCount() {
        // Reads the static array directly, so a null array here throws when the list first asks
        // for its size.
        return Hadeth2.babs.length;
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
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        TextView tv_title = new TextView(context);
        tv_title.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,rowHeight,1));
        tv_title.setText(Hadeth2.babs[position]);
        tv_title.setGravity(Gravity.CENTER);
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        tv_title.setTypeface(tf);
        tv_title.setTextColor(Color.parseColor("#2c1205"));
        if((position % 2)==0){
            linearLayout.setBackgroundColor(Color.parseColor("#88dedede"));
        }else{
            linearLayout.setBackgroundColor(Color.parseColor("#88ffffff"));
        }
        TextView tv_num = new TextView(context);
        // The style is applied first so that the explicit colour, size and typeface set after it
        // override its values.
        tv_num.setTextAppearance(context, android.R.style.TextAppearance_Small_Inverse);
        tv_num.setGravity(Gravity.CENTER);
        tv_num.setTextColor(Color.parseColor("#2c1205"));
        // Numbers are 1-based with two trailing spaces, so position 11 becomes "12  " and is shown
        // as "١٢  ".
        tv_num.setText(conv(position + 1 + "  "));
        tv_num.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        tv_num.setTypeface(tf);
        linearLayout.addView(tv_title);
        linearLayout.addView(tv_num);
        return linearLayout;
    }
    /**
     * Maps each ASCII digit to its Arabic-Indic form and passes other characters through. The
     * order of replacements does not matter because no replacement yields an ASCII digit.
     */
    String conv(String input) {
        return input.replace("0", "٠").replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩");
    }
}
