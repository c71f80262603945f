/*
 * Both getCount and getView call set_location.letters() on each use, so the cells follow whichever
 * array, Arabic or Latin, set_location.pos_countrys selects at that moment. Each cell is a new
 * TextView with the item width and height given to the constructor, and no view is reused.
 */
package teldaro.awqati.setting;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import teldaro.awqati.thing.AndroidHelper;

/**
 * One cell per letter of set_location.letters(), the array that set_location filters by, so a
 * grid position is the index of the letter.
 */
public class LettersAdapter extends BaseAdapter {
    private Context context;
    int itemWidth, itemHeight;
    float T_size;
    Typeface tf;

    public LettersAdapter(Context c, int itemWidth, int itemHeight) {
        context = c;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        // The text size comes from the screen width in AndroidHelper.Width, not from the cell
        // size, and integer division runs first: width 1080 gives 49 px.
        T_size = AndroidHelper.Width / 22;
        tf = Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");
    }

    public int getCount() {
        return set_location.letters().length;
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
        TextView letter = new TextView(context);
        // AbsListView.LayoutParams is used because the TextView is itself the cell of the grid or
        // list.
        letter.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemHeight));
        letter.setGravity(Gravity.CENTER);
        letter.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        letter.setTypeface(tf);
        letter.setTextColor(Color.parseColor("#5e3b26"));
        letter.setText(set_location.letters()[position]);
        return letter;
    }
}
