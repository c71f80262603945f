/*
 * Shows the texts in the static array Hadeth3.hadeths as padded, read-only rows in alternating
 * shades. The caller passes a width unit and a pixel font size. Padding is derived from the width
 * and the font size is applied as given, so changing the text size means building a new adapter.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import teldaro.awqati.activitys1.Hadeth3;

public class Hadeth_View_Adapter extends BaseAdapter {
    private Context context;
    Typeface tf;
    int font_size;
    float T_size;
    int width;
    int padding;
    public Hadeth_View_Adapter(Context context,int width,int font_size) {
        this.width = width;
        // A width of 30 gives 10 pixels of padding on every side of each row.
        padding = width/3;
        this.font_size = font_size;
        T_size = (float) (width/3.2);
        this.context = context;
        tf = Typeface.createFromAsset(context.getAssets(), "arial.ttf");
    }

    @Override
    public int getCount() {
        return Hadeth3.hadeths.length;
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
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setPadding(padding,padding,padding,padding);
        if((position % 2)==0){
            relativeLayout.setBackgroundColor(Color.parseColor("#88e7e3e3"));
        }else{
            relativeLayout.setBackgroundColor(Color.parseColor("#88ffffff"));
        }
        TextView tv = new TextView(context);
        // WRAP_CONTENT height lets each row grow to fit its full text instead of using a fixed row
        // height.
        tv.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setGravity(Gravity.NO_GRAVITY);
        tv.setTextColor(Color.parseColor("#2a0101"));
        tv.setText(Hadeth3.hadeths[position]);
        tv.setTypeface(tf);
        // font_size is taken as raw pixels, not scaled units.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);
        relativeLayout.addView(tv);
        return relativeLayout;
    }
}
