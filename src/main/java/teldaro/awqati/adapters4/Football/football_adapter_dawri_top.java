/*
 * Builds the single header row for a league standings table as a fixed-size tree of Android views,
 * with every size derived from two pixel values passed to the constructor. The constructor loads
 * the font asset and precomputes two text sizes. getView then lays out a horizontal LinearLayout
 * holding a points cell, a goals group, a matches group and a rank cell, with thin dark dividers
 * between them. The goals and matches groups are vertical stacks: a caption over a horizontal
 * strip of sub-headings, separated by a line p pixels thick. The adapter carries no data, so
 * getCount fixes the list at one row and getItem returns an empty string.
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
import android.widget.LinearLayout;
import android.widget.TextView;

public class football_adapter_dawri_top extends BaseAdapter {
    /**
     * w is the pixel size of one cell unit: a sub-heading cell is w by w and a full-height cell is
     * 2w tall. p is the thickness in pixels of every divider and rule.
     */
    int w,p;
    private Context context;
    Typeface tf;
    /**
     * Text sizes in pixels: T_size is used for the small sub-heading cells, T_size2 for the
     * captions and the full-height cells.
     */
    float T_size,T_size2;


    public football_adapter_dawri_top(int w,int p,Context context){

        this.w=w;
        this.p=p;
        this.context=context;
        // The typeface is created once per adapter and shared by every TextView that getView
        // builds.
        tf = Typeface.createFromAsset(context.getAssets(), "san.ttf");
        // Integer division runs before the cast, so fractions are dropped: with w=80, T_size is 26
        // rather than 26.67, and T_size2 is 40.
        T_size=(float) (w/3);
        T_size2=(float)(w/2);



    }
    @Override
    public int getCount(){


        // One row only, since the adapter serves a single header and reads no data source.
        return 1;
    }

    @Override
    public Object getItem(int i) {
        // No item object backs the row, so any position yields an empty string.
        return "";
    }



    public long getItemId(int i) {
        return i;
    }

    /**
     * Builds a fresh view tree on every call and does not reuse view. The row is 12*w + 8*p wide:
     * points w, three dividers, goals group 3w+2p, matches group 4w+3p and rank 4w. With w=80 and
     * p=2 that is 976 px.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // Children appear in this row in the order of the addView calls at the end of getView:
        // points first, rank last.
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);



        // Points spans the full 2w height as one cell, so unlike the goals and matches groups it
        // needs no caption and rule.
        TextView points_t = new TextView(context);
        points_t.setLayoutParams(new LinearLayout.LayoutParams(w, 2 * w));
        points_t.setText("نقاط");
        points_t.setGravity(Gravity.CENTER);
        points_t.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);

        points_t.setTypeface(tf);
        points_t.setBackgroundColor(Color.parseColor("#e9d2a9"));
        points_t.setTextColor(Color.parseColor("#2c1205"));



        // Dividers are plain Views whose background colour draws the line; this one is full
        // height, between points and the goals group.
        View divider1=new View(context);
        divider1.setLayoutParams(new LinearLayout.LayoutParams(p, 2*w));
        divider1.setBackgroundColor(Color.parseColor("#2c1205"));

        LinearLayout lay_goals=new LinearLayout(context);
        lay_goals.setOrientation(LinearLayout.VERTICAL);
        // Width 3w+2p is exactly three w-wide sub-heading cells plus the two p-wide dividers
        // between them, so the strip below fills the caption width.
        lay_goals.setLayoutParams(new LinearLayout.LayoutParams(w*3+2*p, 2 * w));

        TextView goals_t = new TextView(context);
        // MATCH_PARENT makes the caption as wide as lay_goals, and its height w takes the upper
        // half of the 2w group.
        goals_t.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, w));
        goals_t.setText("الأهداف");
        goals_t.setGravity(Gravity.CENTER);
        goals_t.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);

        goals_t.setTypeface(tf);
        goals_t.setBackgroundColor(Color.parseColor("#e9d2a9"));
        goals_t.setTextColor(Color.parseColor("#2c1205"));

        View goals_line=new View(context);
        // Horizontal rule, p pixels tall, between the goals caption and its sub-headings.
        goals_line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, p));
        goals_line.setBackgroundColor(Color.parseColor("#2c1205"));

        LinearLayout lay_goals_=new LinearLayout(context);
        lay_goals_.setOrientation(LinearLayout.HORIZONTAL);
        lay_goals_.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, w));


        TextView diff_t = new TextView(context);
        diff_t.setLayoutParams(new LinearLayout.LayoutParams(w, w));
        diff_t.setText("-/+");
        diff_t.setGravity(Gravity.CENTER);
        // setTextAppearance resets text size and colour from the platform style, so it has to come
        // before the setTextSize, setTypeface and setTextColor calls below. Placed after them, it
        // would override those values.
        diff_t.setTextAppearance(context,android.R.style.TextAppearance_Small);
        diff_t.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);

        diff_t.setTypeface(tf);
        diff_t.setBackgroundColor(Color.parseColor("#e9d2a9"));
        diff_t.setTextColor(Color.parseColor("#2c1205"));

        View goals_divider2=new View(context);
        goals_divider2.setLayoutParams(new LinearLayout.LayoutParams(p, w));
        goals_divider2.setBackgroundColor(Color.parseColor("#2c1205"));


        TextView against_t = new TextView(context);
        against_t.setLayoutParams(new LinearLayout.LayoutParams(w, w));
        against_t.setText("عليه");
        against_t.setGravity(Gravity.CENTER);
        against_t.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);

        against_t.setTypeface(tf);
        against_t.setBackgroundColor(Color.parseColor("#e9d2a9"));
        against_t.setTextColor(Color.parseColor("#2c1205"));

        View goals_divider1=new View(context);
        goals_divider1.setLayoutParams(new LinearLayout.LayoutParams(p, w));
        goals_divider1.setBackgroundColor(Color.parseColor("#2c1205"));

        TextView for_t = new TextView(context);
        for_t.setLayoutParams(new LinearLayout.LayoutParams(w, w));
        for_t.setText("له");
        for_t.setGravity(Gravity.CENTER);
        for_t.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);

        for_t.setTypeface(tf);
        for_t.setBackgroundColor(Color.parseColor("#e9d2a9"));
        for_t.setTextColor(Color.parseColor("#2c1205"));


        // Caption, rule, then strip: the order of addView calls on lay_goals is the top-to-bottom
        // order on screen.
        lay_goals.addView(goals_t);
        // The strip order is difference, against, for. goals_divider1 is added before
        // goals_divider2, so the variable numbering does not follow the declaration order.
        lay_goals_.addView(diff_t);
        lay_goals_.addView(goals_divider1);
        lay_goals_.addView(against_t);
        lay_goals_.addView(goals_divider2);
        lay_goals_.addView(for_t);
        lay_goals.addView(goals_line);
        lay_goals.addView(lay_goals_);


        View divider2=new View(context);
        divider2.setLayoutParams(new LinearLayout.LayoutParams(p, 2*w));
        divider2.setBackgroundColor(Color.parseColor("#2c1205"));

        LinearLayout lay_matches=new LinearLayout(context);
        lay_matches.setOrientation(LinearLayout.VERTICAL);
        // 4w+3p fits four w-wide cells and the three dividers between them.
        lay_matches.setLayoutParams(new LinearLayout.LayoutParams(w*4+3*p, 2 * w));

        TextView matches_t = new TextView(context);
        matches_t.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, w));
        matches_t.setText("المباريات");
        matches_t.setGravity(Gravity.CENTER);
        matches_t.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);

        matches_t.setTypeface(tf);
        matches_t.setBackgroundColor(Color.parseColor("#e9d2a9"));
        matches_t.setTextColor(Color.parseColor("#2c1205"));


        LinearLayout lay_matches_=new LinearLayout(context);
        lay_matches_.setOrientation(LinearLayout.HORIZONTAL);
        lay_matches_.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, w));

        TextView l = new TextView(context);
        l.setLayoutParams(new LinearLayout.LayoutParams(w, w));
        l.setText("خسر");
        l.setGravity(Gravity.CENTER);
        l.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);

        l.setTypeface(tf);
        l.setBackgroundColor(Color.parseColor("#e9d2a9"));
        l.setTextColor(Color.parseColor("#2c1205"));




        View matches_divider1=new View(context);
        matches_divider1.setLayoutParams(new LinearLayout.LayoutParams(p, w));
        matches_divider1.setBackgroundColor(Color.parseColor("#2c1205"));


        TextView e_ = new TextView(context);
        e_.setLayoutParams(new LinearLayout.LayoutParams(w, w));
        e_.setText("تعادل");
        e_.setGravity(Gravity.CENTER);
        e_.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);

        e_.setTypeface(tf);
        e_.setBackgroundColor(Color.parseColor("#e9d2a9"));
        e_.setTextColor(Color.parseColor("#2c1205"));


        View matches_divider2=new View(context);
        matches_divider2.setLayoutParams(new LinearLayout.LayoutParams(p, w));
        matches_divider2.setBackgroundColor(Color.parseColor("#2c1205"));

        TextView w_ = new TextView(context);
        w_.setLayoutParams(new LinearLayout.LayoutParams(w, w));
        w_.setText("فاز");
        w_.setGravity(Gravity.CENTER);
        w_.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);

        w_.setTypeface(tf);
        w_.setBackgroundColor(Color.parseColor("#e9d2a9"));
        w_.setTextColor(Color.parseColor("#2c1205"));

        View matches_divider3=new View(context);
        matches_divider3.setLayoutParams(new LinearLayout.LayoutParams(p, w));
        matches_divider3.setBackgroundColor(Color.parseColor("#2c1205"));

        TextView p_ = new TextView(context);
        p_.setLayoutParams(new LinearLayout.LayoutParams(w, w));
        p_.setText("لعب");
        p_.setGravity(Gravity.CENTER);
        p_.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);

        p_.setTypeface(tf);
        p_.setBackgroundColor(Color.parseColor("#e9d2a9"));
        p_.setTextColor(Color.parseColor("#2c1205"));


        // The strip runs lost, drew, won, played, with a divider between each pair, so its widths
        // add up to the 4w+3p set on lay_matches.
        lay_matches_.addView(l);
        lay_matches_.addView(matches_divider1);
        lay_matches_.addView(e_);
        lay_matches_.addView(matches_divider2);
        lay_matches_.addView(w_);
        lay_matches_.addView(matches_divider3);
        lay_matches_.addView(p_);

        View matches_line=new View(context);
        matches_line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, p));
        matches_line.setBackgroundColor(Color.parseColor("#2c1205"));

        // As with goals: caption on top, then the p-thick rule, then the sub-heading strip.
        lay_matches.addView(matches_t);
        lay_matches.addView(matches_line);
        lay_matches.addView(lay_matches_);

        View divider3=new View(context);
        divider3.setLayoutParams(new LinearLayout.LayoutParams(p, w*2));
        divider3.setBackgroundColor(Color.parseColor("#2c1205"));

        TextView rank = new TextView(context);
        // Rank is the widest single cell at 4w and spans the full 2w height, like points.
        rank.setLayoutParams(new LinearLayout.LayoutParams(4*w, 2*w));
        rank.setText("الترتيب");
        rank.setGravity(Gravity.CENTER);
        rank.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);

        rank.setTypeface(tf);
        rank.setBackgroundColor(Color.parseColor("#e9d2a9"));
        rank.setTextColor(Color.parseColor("#2c1205"));




        // These seven children, in this order, make up the full row width given in the method
        // comment.
        row.addView(points_t);
        row.addView(divider1);
        row.addView(lay_goals);
        row.addView(divider2);
        row.addView(lay_matches);
        row.addView(divider3);
        row.addView(rank);


        return row;
    }

}
