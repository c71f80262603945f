/*
 * Builds every row as a new RelativeLayout holding one centred TextView, ignoring convertView, so
 * each scroll step creates fresh views. Every row shares the Uthmani.otf typeface loaded in the
 * constructor, a pixel font size and one text colour. Backgrounds alternate between two
 * translucent colours by position.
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

import teldaro.awqati.activitys1.Quran2;

/**
 * Shows Quran2.ayas as read-only text rows, one aya per row, so a row's position is its aya index;
 * width and font_size come from the caller in pixels.
 */
public class AyaAdapter extends BaseAdapter {
    private Context context;
    Typeface tf;
    int font_size;
    int padding;
    public AyaAdapter(Context context, int width, int font_size) {
        // Integer division gives the padding on all four sides, e.g. width 1080 gives 360 px per
        // side and width 2 gives 0.
        padding = width/3;
        this.font_size = font_size;
        this.context = context;
        // Loaded once here so rows reuse one Typeface instead of reading the asset for each row.
        tf = Typeface.createFromAsset(context.getAssets(), "Uthmani.otf");
    }

    @Override
    public int getCount() {
        return Quran2.ayas.length;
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
        // Returning false for every position makes no row selectable or clickable.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setPadding(padding,padding,padding,padding);
        // Even positions get the first background and odd ones the second, so rows 0, 2, 4 share a
        // colour.
        if((position % 2)==0){
            relativeLayout.setBackgroundColor(Color.parseColor("#88e7e3e3"));
        }else{
            relativeLayout.setBackgroundColor(Color.parseColor("#88ffffff"));
        }
        TextView tv = new TextView(context);
        tv.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#2a0101"));
        tv.setText(Quran2.ayas[position]);
        tv.setTypeface(tf);
        // COMPLEX_UNIT_PX keeps font_size as raw pixels with no sp scaling, so the caller must
        // scale it for the screen.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);
        relativeLayout.addView(tv);
        return relativeLayout;
    }
}
