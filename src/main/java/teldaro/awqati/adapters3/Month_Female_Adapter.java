/*
 * Fills a seven-column calendar grid from the static lists Woman.days and Woman.days_color, which
 * getView reads through the same mirrored index. The first seven cells are styled as a header row.
 * Colour codes in days_color then tint each cell, and entries carrying a "day" marker get a black
 * frame. Every cell is disabled, so the grid is display only.
 */
package teldaro.awqati.adapters3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import teldaro.awqati.activitys3.Woman;

public class Month_Female_Adapter extends BaseAdapter {


    int width, height;
    private final Typeface typeface;


    private Context context;

    public Month_Female_Adapter(int width , int height , Context context) {
        this.width = width;
        this.height = height;
        typeface =  Typeface.createFromAsset(context.getAssets(),"arialbd.ttf");
        this.context = context;
    }

    @Override
    public int getCount() {
        return Woman.days.size();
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
    public View getView(final int i, View view, ViewGroup viewGroup) {


        RelativeLayout layout = new RelativeLayout(context) ;
        RelativeLayout layout2 = new RelativeLayout(context) ;

        // The returned outer layout only wraps this inner one, which carries the fixed cell
        // height.
        layout2.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height));

        TextView textView = new TextView(context);
        textView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height));
        textView.setGravity(Gravity.CENTER);

        textView.setTypeface(typeface);
        // Cells are mirrored within each row of seven (right-to-left week)
        try {

            // Cell i reads entry 6 - i%7 + 7*(i/7): cell 0 shows entry 6, cell 6 shows entry 0,
            // and cell 9 shows entry 11.
            textView.setText(Woman.days.get(6-i%7+7* (i/7)));
        }
        catch (Exception e){

            // Any exception from the lookup leaves this cell's text empty instead of ending
            // getView here.
            textView.setText("");
        }

        textView.setBackgroundColor(Color.parseColor("#AAe3c97e"));


        if (i<7 ) {

            textView.setTypeface(typeface);
            textView.setBackgroundColor(Color.parseColor("#882f0303"));
            textView.setTextColor(Color.parseColor("#e3c97e"));
        }
        else {

            textView.setTextColor(Color.parseColor("#333333"));
        }


            // These checks run after the header styling, so a code of "1", "2" or "3" replaces the
            // background even in the first row while the header text colour stays; any other code
            // keeps the earlier background.
            if (Woman.days_color.get(6-i%7+7* (i/7)).equals("1"))
                textView.setBackgroundColor(Color.parseColor("#AAFFBDD4"));
            else if (Woman.days_color.get(6-i%7+7* (i/7)).equals("2"))
                textView.setBackgroundColor(Color.parseColor("#AAADD1FC"));
            else if (Woman.days_color.get(6-i%7+7* (i/7)).equals("3"))
                textView.setBackgroundColor(Color.parseColor("#AAa5e648"));



        if (Woman.days.get(6-i%7+7* (i/7)).contains("day")){
            textView.setText(Woman.days.get(6-i%7+7* (i/7)).replace("day",""));
            // The 4 px padding exposes the black parent as a frame, and the translucent cell
            // colour lets the black also darken the inside.
            layout2.setPadding(4,4,4,4);
            layout2.setBackgroundColor(Color.parseColor("#000000"));

        }



        layout2.addView(textView);
        layout.addView(layout2);
        return layout;

    }

    /**
     * Returning false for every position makes no cell clickable or selectable.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }
}
