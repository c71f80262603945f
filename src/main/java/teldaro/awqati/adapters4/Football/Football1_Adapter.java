/*
 * Supplies a list or grid with one tile per entry of the shared JSON array Football1.Cups: a logo
 * image w pixels tall above a name strip w/3 pixels tall. getView reads each entry's "name" and
 * "logo" strings by position, sets the text directly and hands the logo value to
 * AndroidHelper.imageLoader with options_football. A fresh layout is built on each call, and the
 * passed-in view is not reused.
 */
package teldaro.awqati.adapters4.Football;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import teldaro.awqati.activitys4.football.Football1;
import teldaro.awqati.thing.AndroidHelper;

public class Football1_Adapter extends BaseAdapter {

    /**
     * Base size in pixels: it sets the image height, the name strip height (w/3) and the text size
     * (w/7).
     */
    int w;
    private Context context;
    float T_size;
    Typeface tf;

    public Football1_Adapter(int w, Context context) {
        this.w = w;
        this.context = context;
        // Integer division happens before widening to float, so w = 150 gives a text size of 21
        // pixels, not 21.43.
        T_size=this.w / 7;
        tf=Typeface.createFromAsset(context.getAssets(),"arialbd.ttf");
    }

    @Override
    public int getCount() {
        // The tile count follows the shared static array, so Football1.Cups must be non-null
        // whenever the list asks for its count.
        return Football1.Cups.length();
    }

    @Override
    public Object getItem(int position) {
        // Returns an empty string for every position; getView reads row data from Football1.Cups
        // by index instead.
        return "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(4, 4, 4, 4);
        final ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, w));
        imageView.setBackgroundColor(Color.parseColor("#ffffff"));
        TextView name = new TextView(context);
        name.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, w/3));
        name.setGravity(Gravity.CENTER);
        name.setTextSize(TypedValue.COMPLEX_UNIT_PX,T_size);
        name.setTypeface(tf);
        name.setBackgroundColor(Color.parseColor("#AAdedede"));
        name.setTextColor(Color.parseColor("#2c1205"));
        // A missing key makes getString throw, and the empty catch leaves the tile blank. Because
        // the name is read first, a missing name also skips the logo load.
        try {
            name.setText(Football1.Cups.getJSONObject(position).getString("name"));
            AndroidHelper.imageLoader.displayImage(Football1.Cups.getJSONObject(position).getString("logo"), imageView, AndroidHelper.options_football, null);
        }catch (Exception ex){

        }
        linearLayout.addView(imageView);
        linearLayout.addView(name);
        return linearLayout;

    }
}
