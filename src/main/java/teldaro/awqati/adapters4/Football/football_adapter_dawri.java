/*
 * Renders a standings table from the shared JSON array Football2.dawri, one row per entry. An
 * entry whose "logo" string contains "group" becomes a full-width header showing its name. Any
 * other entry becomes a horizontal row of stat cells, a logo, and a week label taken from
 * Football2.weeks_num at the same position, separated by dark bars p pixels wide. Tapping a team
 * row writes the club name and id into static fields of Football2 and opens Football3. Any
 * exception while building a row leaves that row empty.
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

public class football_adapter_dawri extends BaseAdapter{

    /**
     * w is the width of one stat cell, p is both the width of each divider bar and the header
     * padding, and h is the row height.
     */
    int w,p,h;
    Typeface tf;
    float T_size,T_size2;
    private Context context;
    public football_adapter_dawri(int w,int p,Context context) {
        this.context = context;
        this.w=w;
        // Row height is 1.5 cell widths in integer arithmetic: w = 40 gives h = 60, and w = 41
        // gives 61 because 123/2 is truncated.
        this.h=w*3/2;
        this.p=p;
        tf=Typeface.createFromAsset(context.getAssets(),"san.ttf");
        // Stat text size is w/2.5 in floating point, so w = 40 gives 16.0. The header size w/2 is
        // integer division first, so w = 41 gives 20, not 20.5.
        T_size=(float) (this.w/2.5);
        T_size2=this.w/2;
    }

    @Override
    public int getCount() {
        // Header entries and team entries share this count, so Football2.dawri must be non-null
        // before the list is drawn.
        return Football2.dawri.length();
    }

    @Override
    public Object getItem(int position) {
        // Returns an empty string for every position; rows are read from Football2.dawri by index
        // in getView.
        return "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A new row layout is built on each call, and the recycled view argument is ignored.
        LinearLayout linearLayout=new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);

        try {
            // Header rows are recognised only by the substring "group" in the logo value; any logo
            // string containing it is drawn as a header.
            if(Football2.dawri.getJSONObject(position).getString("logo").contains("group")){
                    TextView name = new TextView(context);
                    // MATCH_PARENT with weight 1 makes the header span the whole row instead of
                    // following the cell grid.
                    name.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h, 1));
                    name.setGravity(Gravity.CENTER);
                    name.setTextSize(TypedValue.COMPLEX_UNIT_PX,T_size2);
                    name.setTypeface(tf);
                    name.setPadding(p,p,p,p);
                    name.setTextColor(Color.parseColor("#2c1205"));
                    name.setBackgroundColor(Color.parseColor("#d7b786"));
                    name.setText(Football2.dawri.getJSONObject(position).getString("name"));
                    linearLayout.addView(name);
            }else{

                TextView point = new TextView(context);
                // Each stat cell is w wide and h tall. With the name at 2w and the logo at w, the
                // fixed part of a row is 11w plus nine p-wide bars, and the week label takes
                // whatever width is left.
                point.setLayoutParams(new LinearLayout.LayoutParams(w,h));
                point.setGravity(Gravity.CENTER);
                point.setTextSize(TypedValue.COMPLEX_UNIT_PX,T_size);
                point.setTypeface(tf);
                point.setTextColor(Color.parseColor("#2c1205"));
                View mo1 = new View(context);
                mo1.setLayoutParams(new LinearLayout.LayoutParams(p, h));
                mo1.setBackgroundColor(Color.parseColor("#2c1205"));
                TextView goalDiff = new TextView(context);
                goalDiff.setLayoutParams(new LinearLayout.LayoutParams(w, h));
                goalDiff.setGravity(Gravity.CENTER);
                goalDiff.setTextSize(TypedValue.COMPLEX_UNIT_PX,T_size);
                goalDiff.setTypeface(tf);
                goalDiff.setTextColor(Color.parseColor("#2c1205"));

                View mo2 = new View(context);
                mo2.setLayoutParams(new LinearLayout.LayoutParams(p, h));
                mo2.setBackgroundColor(Color.parseColor("#2c1205"));


                TextView minus = new TextView(context);
                minus.setLayoutParams(new LinearLayout.LayoutParams(w, h));
                minus.setGravity(Gravity.CENTER);
                minus.setTextSize(TypedValue.COMPLEX_UNIT_PX,T_size);
                minus.setTypeface(tf);
                minus.setTextColor(Color.parseColor("#2c1205"));
                View mo3 = new View(context);
                mo3.setLayoutParams(new LinearLayout.LayoutParams(p, h));
                mo3.setBackgroundColor(Color.parseColor("#2c1205"));


                TextView plus = new TextView(context);
                plus.setLayoutParams(new LinearLayout.LayoutParams(w, h));
                plus.setGravity(Gravity.CENTER);
                plus.setTextSize(TypedValue.COMPLEX_UNIT_PX,T_size);
                plus.setTypeface(tf);
                plus.setTextColor(Color.parseColor("#2c1205"));
                View mo4 = new View(context);
                mo4.setLayoutParams(new LinearLayout.LayoutParams(p, h));
                mo4.setBackgroundColor(Color.parseColor("#2c1205"));


                TextView loss = new TextView(context);
                loss.setLayoutParams(new LinearLayout.LayoutParams(w, h));
                loss.setGravity(Gravity.CENTER);
                loss.setTextSize(TypedValue.COMPLEX_UNIT_PX,T_size);
                loss.setTypeface(tf);
                loss.setTextColor(Color.parseColor("#2c1205"));
                View mo5 = new View(context);
                mo5.setLayoutParams(new LinearLayout.LayoutParams(p, h));
                mo5.setBackgroundColor(Color.parseColor("#2c1205"));


                TextView draw = new TextView(context);
                draw.setLayoutParams(new LinearLayout.LayoutParams(w, h));
                draw.setGravity(Gravity.CENTER);
                draw.setTextSize(TypedValue.COMPLEX_UNIT_PX,T_size);
                draw.setTypeface(tf);
                draw.setTextColor(Color.parseColor("#2c1205"));
                View mo6 = new View(context);
                mo6.setLayoutParams(new LinearLayout.LayoutParams(p, h));
                mo6.setBackgroundColor(Color.parseColor("#2c1205"));


                TextView win = new TextView(context);
                win.setLayoutParams(new LinearLayout.LayoutParams(w, h));
                win.setGravity(Gravity.CENTER);
                win.setTextSize(TypedValue.COMPLEX_UNIT_PX,T_size);
                win.setTypeface(tf);
                win.setTextColor(Color.parseColor("#2c1205"));
                View mo7 = new View(context);
                mo7.setLayoutParams(new LinearLayout.LayoutParams(p, h));
                mo7.setBackgroundColor(Color.parseColor("#2c1205"));


                TextView play = new TextView(context);
                play.setLayoutParams(new LinearLayout.LayoutParams(w, h));
                play.setGravity(Gravity.CENTER);
                play.setTextSize(TypedValue.COMPLEX_UNIT_PX,T_size);
                play.setTypeface(tf);
                play.setTextColor(Color.parseColor("#2c1205"));
                View mo8 = new View(context);
                mo8.setLayoutParams(new LinearLayout.LayoutParams(p, h));
                mo8.setBackgroundColor(Color.parseColor("#2c1205"));

                final TextView name_team = new TextView(context);
                name_team.setLayoutParams(new LinearLayout.LayoutParams(w * 2, h));
                name_team.setTextSize(TypedValue.COMPLEX_UNIT_PX,T_size);
                name_team.setTypeface(tf);
                name_team.setGravity(Gravity.CENTER);
                name_team.setTextColor(Color.parseColor("#2c1205"));
                ImageView logo = new ImageView(context);
                logo.setLayoutParams(new LinearLayout.LayoutParams(w, h));
                logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Right padding of p keeps the logo image off the divider bar that follows it.
                logo.setPadding(0, 0, p, 0);
                View mo9 = new View(context);
                mo9.setLayoutParams(new LinearLayout.LayoutParams(p, h));
                mo9.setBackgroundColor(Color.parseColor("#2c1205"));


                TextView week=new TextView(context);
                week.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,h));
                // weeks_num is indexed by the same position as dawri, so it needs an element for
                // every row position. Any exception from this lookup jumps to the outer catch
                // before a view is added, leaving the row empty.
                week.setText(Football2.weeks_num.get(position));
                week.setTextSize(TypedValue.COMPLEX_UNIT_PX,T_size);
                week.setTypeface(tf);
                week.setTextColor(Color.parseColor("#2c1205"));
                week.setGravity(Gravity.CENTER);

                // Stripes alternate by adapter position, with headers counted, so even positions
                // get #eae7e1 and odd positions get #e6d7bd regardless of which team rows sit
                // between headers.
                if (position % 2 == 0) {
                    point.setBackgroundColor(Color.parseColor("#eae7e1"));
                    goalDiff.setBackgroundColor(Color.parseColor("#eae7e1"));
                    minus.setBackgroundColor(Color.parseColor("#eae7e1"));
                    plus.setBackgroundColor(Color.parseColor("#eae7e1"));
                    loss.setBackgroundColor(Color.parseColor("#eae7e1"));
                    draw.setBackgroundColor(Color.parseColor("#eae7e1"));
                    win.setBackgroundColor(Color.parseColor("#eae7e1"));
                    play.setBackgroundColor(Color.parseColor("#eae7e1"));
                    name_team.setBackgroundColor(Color.parseColor("#eae7e1"));
                    week.setBackgroundColor(Color.parseColor("#eae7e1"));
                    logo.setBackgroundColor(Color.parseColor("#eae7e1"));
                } else {
                    point.setBackgroundColor(Color.parseColor("#e6d7bd"));
                    goalDiff.setBackgroundColor(Color.parseColor("#e6d7bd"));
                    minus.setBackgroundColor(Color.parseColor("#e6d7bd"));
                    plus.setBackgroundColor(Color.parseColor("#e6d7bd"));
                    loss.setBackgroundColor(Color.parseColor("#e6d7bd"));
                    draw.setBackgroundColor(Color.parseColor("#e6d7bd"));
                    win.setBackgroundColor(Color.parseColor("#e6d7bd"));
                    play.setBackgroundColor(Color.parseColor("#e6d7bd"));
                    name_team.setBackgroundColor(Color.parseColor("#e6d7bd"));
                    week.setBackgroundColor(Color.parseColor("#e6d7bd"));
                    logo.setBackgroundColor(Color.parseColor("#e6d7bd"));

                }
                point.setText(Football2.dawri.getJSONObject(position).getString("points"));
                // Goal difference is computed here rather than read: plus "25" and minus "18" give
                // "7". A non-numeric value throws NumberFormatException, which the outer catch
                // absorbs before anything is added, leaving the row empty.
                goalDiff.setText(Integer.valueOf(Football2.dawri.getJSONObject(position).getString("plus")) - Integer.valueOf(Football2.dawri.getJSONObject(position).getString("minus")) + "");
                minus.setText(Football2.dawri.getJSONObject(position).getString("minus"));
                plus.setText(Football2.dawri.getJSONObject(position).getString("plus"));
                loss.setText(Football2.dawri.getJSONObject(position).getString("loss"));
                draw.setText(Football2.dawri.getJSONObject(position).getString("draw"));
                win.setText(Football2.dawri.getJSONObject(position).getString("win"));
                play.setText(Football2.dawri.getJSONObject(position).getString("play"));
                name_team.setText(Football2.dawri.getJSONObject(position).getString("name"));


                // The same "logo" value that decided the row type is handed to the shared image
                // loader as the image source.
                AndroidHelper.imageLoader.displayImage(Football2.dawri.getJSONObject(position).getString("logo"), logo, AndroidHelper.options_football, null);


                // Views are added only after every field has been read, so a failure anywhere
                // above returns an empty layout rather than a half-filled row. The order of these
                // calls fixes the column sequence, with points first and week last.
                linearLayout.addView(point);
                linearLayout.addView(mo1);
                linearLayout.addView(goalDiff);
                linearLayout.addView(mo2);
                linearLayout.addView(minus);
                linearLayout.addView(mo3);
                linearLayout.addView(plus);
                linearLayout.addView(mo4);
                linearLayout.addView(loss);
                linearLayout.addView(mo5);
                linearLayout.addView(draw);
                linearLayout.addView(mo6);
                linearLayout.addView(win);
                linearLayout.addView(mo7);
                linearLayout.addView(play);
                linearLayout.addView(mo8);
                linearLayout.addView(name_team);
                linearLayout.addView(logo);
                linearLayout.addView(mo9);
                linearLayout.addView(week);



                // Before starting Football3, the handler writes Football2.name_club from the
                // displayed team name and club_num from the entry's "id", so both fields hold this
                // club when the new screen opens. If "id" is missing, name_club has already been
                // overwritten and no screen opens.
                linearLayout.setOnClickListener(v -> {
                    try {
                        Football2.name_club=name_team.getText().toString();
                        Football2.club_num = Football2.dawri.getJSONObject(position).getString("id");
                        Intent intent=new Intent(context,Football3.class);
                        context.startActivity(intent);
                    }catch (Exception ex){}
                });
            }
        }catch (Exception ex){

        }


        // The same layout is returned whether it holds a header, a full team row, or nothing after
        // an exception.
        return linearLayout;
    }
}
