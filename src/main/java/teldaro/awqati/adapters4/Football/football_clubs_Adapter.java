/*
 * Fills a grid with one cell per element of the JSON array Football2.names, each cell showing a
 * logo above the club's name. Tapping either part stores the displayed name in Football2.name_club
 * and that element's "id" in Football2.club_num, then starts Football3. Cells are rebuilt on every
 * call and report themselves disabled, so taps reach only these two listeners.
 */
package teldaro.awqati.adapters4.Football;

import android.content.Context;
import android.content.Intent;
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

import teldaro.awqati.activitys4.football.Football2;
import teldaro.awqati.activitys4.football.Football3;
import teldaro.awqati.thing.AndroidHelper;

public class football_clubs_Adapter extends BaseAdapter {

    int cell_width;
    Typeface typeface;
    int iv_p;
    float text1_f;
    private Context context;

    /**
     * All sizes derive from the cell width. For example, a width of 300 gives 60 px image padding,
     * a 60 px font, a 300 px tall image and a 100 px name strip. Both divisions by 5 are integer
     * divisions.
     */
    public football_clubs_Adapter(int width, Context context2) {

        cell_width = width;
        iv_p = cell_width / 5;
        context = context2;
        text1_f = cell_width / 5;
        typeface = Typeface.createFromAsset(context2.getAssets(), "arialbd.ttf");
    }

    @Override
    public int getCount() {

        // One cell per element of Football2.names, read at call time.
        return Football2.names.length();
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
        // Every position is disabled, so the grid doesn't deliver item clicks; the per-view
        // listeners below handle taps instead.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LinearLayout ll = new LinearLayout(context);
        // The vertical orientation puts the logo above the name. The 4 px padding is fixed,
        // not scaled.
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setPadding(4, 4, 4, 4);

        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setPadding(iv_p, iv_p, iv_p, iv_p);
        // The image is as tall as the cell is wide, which makes the logo area square when the
        // column is cell_width wide.
        iv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, cell_width));

        iv.setBackgroundColor(Color.parseColor("#eae7e1"));

        TextView text1 = new TextView(context);
        text1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, cell_width / 3));

        text1.setGravity(Gravity.CENTER);
        text1.setTextSize(TypedValue.COMPLEX_UNIT_PX, text1_f);
        text1.setTypeface(typeface);
        text1.setBackgroundColor(Color.parseColor("#d7b786"));
        text1.setTextColor(Color.parseColor("#2c1205"));

        try {
            // The name is set before the logo is requested, so a missing "logo" still shows the
            // name. A missing "name" skips the logo too.
            text1.setText(Football2.names.getJSONObject(position).getString("name"));

            AndroidHelper.imageLoader.displayImage(Football2.names.getJSONObject(position).getString("logo"), iv, AndroidHelper.options_football, null);

        } catch (Exception e) {

        }

        text1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg2) {

                try {
                    Football2.name_club = text1.getText().toString();
                    // Here club_num comes from the element's "id" field, whereas match rows derive
                    // it from the row string. It is read at tap time, and any failure is
                    // swallowed.
                    Football2.club_num = Football2.names.getJSONObject(position).getString("id");

                    Intent intent = new Intent(context, Football3.class);
                    context.startActivity(intent);

                } catch (Exception e) {

                }
            }
        });

        iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg2) {

                try {

                    Football2.name_club = text1.getText().toString();
                    // The logo's handler matches the name's handler and takes the stored name from
                    // text1, which stays empty if the name lookup failed.
                    Football2.club_num = Football2.names.getJSONObject(position).getString("id");

                    Intent intent = new Intent(context, Football3.class);
                    context.startActivity(intent);

                } catch (Exception e) {

                }
            }
        });

        ll.addView(iv);

        ll.addView(text1);

        return ll;
    }

}
