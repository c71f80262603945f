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

/**
 * Header row for a league table: always one row of fixed labels built in code. w is the unit cell
 * size and p the divider thickness, both in pixels.
 */
public class football_adapter_dawri_top extends BaseAdapter {
    int w,p;
    private Context context;
    Typeface tf;
    float T_size,T_size2;


    /**
     * The font asset "san.ttf" must exist; createFromAsset throws otherwise, so construction
     * fails. It is loaded once here and shared by every label.
     */
    public football_adapter_dawri_top(int w,int p,Context context){

        this.w=w;
        this.p=p;
        this.context=context;
        tf = Typeface.createFromAsset(context.getAssets(), "san.ttf");
        // The integer division happens before the cast, so fractions are dropped: w=100 gives
        // T_size 33 and T_size2 50. The smaller size goes to the sub-labels and the larger to the
        // full-height cells and group titles.
        T_size=(float) (w/3);
        T_size2=(float)(w/2);



    }
    @Override
    public int getCount(){


        // Always exactly one row, the header itself; getView ignores the position.
        return 1;
    }

    @Override
    public Object getItem(int i) {
        return "";
    }



    public long getItemId(int i) {
        return i;
    }

    /**
     * Builds a fresh view tree on every call and does not reuse view. The row is 12*w + 8*p wide:
     * points w, four dividers, goals group 3w+2p, matches group 4w+3p and rank 4w. With w=80 and
     * p=2 that is 976 px.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);



        TextView points_t = new TextView(context);
        points_t.setLayoutParams(new LinearLayout.LayoutParams(w, 2 * w));
        points_t.setText("نقاط");
        points_t.setGravity(Gravity.CENTER);
        points_t.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);

        points_t.setTypeface(tf);
        points_t.setBackgroundColor(Color.parseColor("#e9d2a9"));
        points_t.setTextColor(Color.parseColor("#2c1205"));



        View divider1=new View(context);
        // Dividers are plain views painted in the text colour, so the gaps between cells read as
        // grid lines.
        divider1.setLayoutParams(new LinearLayout.LayoutParams(p, 2*w));
        divider1.setBackgroundColor(Color.parseColor("#2c1205"));

        LinearLayout lay_team=new LinearLayout(context);
        lay_team.setOrientation(LinearLayout.VERTICAL);
        // w*3+2*p is exactly three w-wide sub-cells plus the two dividers between them, so the
        // sub-row fills the group with no gap.
        lay_team.setLayoutParams(new LinearLayout.LayoutParams(w*3+2*p, 2 * w));

        TextView team = new TextView(context);
        team.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, w));
        team.setText("الأهداف");
        team.setGravity(Gravity.CENTER);
        team.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);

        team.setTypeface(tf);
        team.setBackgroundColor(Color.parseColor("#e9d2a9"));
        team.setTextColor(Color.parseColor("#2c1205"));

        View goals_line=new View(context);
        goals_line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, p));
        goals_line.setBackgroundColor(Color.parseColor("#2c1205"));

        LinearLayout lay_team_=new LinearLayout(context);
        lay_team_.setOrientation(LinearLayout.HORIZONTAL);
        lay_team_.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, w));


        TextView l_team = new TextView(context);
        l_team.setLayoutParams(new LinearLayout.LayoutParams(w, w));
        l_team.setText("-/+");
        l_team.setGravity(Gravity.CENTER);
        // setTextAppearance must stay before setTextSize and setTextColor. It sets size and colour
        // from the style, so calling it afterwards would undo the pixel size T_size and the brown
        // text.
        l_team.setTextAppearance(context,android.R.style.TextAppearance_Small);
        l_team.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);

        l_team.setTypeface(tf);
        l_team.setBackgroundColor(Color.parseColor("#e9d2a9"));
        l_team.setTextColor(Color.parseColor("#2c1205"));

        View goals_divider2=new View(context);
        goals_divider2.setLayoutParams(new LinearLayout.LayoutParams(p, w));
        goals_divider2.setBackgroundColor(Color.parseColor("#2c1205"));


        TextView o_team = new TextView(context);
        o_team.setLayoutParams(new LinearLayout.LayoutParams(w, w));
        o_team.setText("عليه");
        o_team.setGravity(Gravity.CENTER);
        o_team.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);

        o_team.setTypeface(tf);
        o_team.setBackgroundColor(Color.parseColor("#e9d2a9"));
        o_team.setTextColor(Color.parseColor("#2c1205"));

        View goals_divider1=new View(context);
        goals_divider1.setLayoutParams(new LinearLayout.LayoutParams(p, w));
        goals_divider1.setBackgroundColor(Color.parseColor("#2c1205"));

        TextView id_team = new TextView(context);
        id_team.setLayoutParams(new LinearLayout.LayoutParams(w, w));
        id_team.setText("له");
        id_team.setGravity(Gravity.CENTER);
        id_team.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);

        id_team.setTypeface(tf);
        id_team.setBackgroundColor(Color.parseColor("#e9d2a9"));
        id_team.setTextColor(Color.parseColor("#2c1205"));


        // Title, horizontal divider, then sub-row: the add order is the top-to-bottom order inside
        // the group.
        lay_team.addView(team);
        // Horizontal children appear in add order, so reordering these calls moves the sub-labels
        // under the group title.
        lay_team_.addView(l_team);
        lay_team_.addView(goals_divider1);
        lay_team_.addView(o_team);
        lay_team_.addView(goals_divider2);
        lay_team_.addView(id_team);
        lay_team.addView(goals_line);
        lay_team.addView(lay_team_);


        View divider2=new View(context);
        divider2.setLayoutParams(new LinearLayout.LayoutParams(p, 2*w));
        divider2.setBackgroundColor(Color.parseColor("#2c1205"));

        LinearLayout lay_phase=new LinearLayout(context);
        lay_phase.setOrientation(LinearLayout.VERTICAL);
        // w*4+3*p holds four sub-cells and three dividers, built the same way as the goals group.
        lay_phase.setLayoutParams(new LinearLayout.LayoutParams(w*4+3*p, 2 * w));

        TextView phase = new TextView(context);
        phase.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, w));
        phase.setText("المباريات");
        phase.setGravity(Gravity.CENTER);
        phase.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);

        phase.setTypeface(tf);
        phase.setBackgroundColor(Color.parseColor("#e9d2a9"));
        phase.setTextColor(Color.parseColor("#2c1205"));


        LinearLayout lay_phase_=new LinearLayout(context);
        lay_phase_.setOrientation(LinearLayout.HORIZONTAL);
        lay_phase_.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, w));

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


        lay_phase_.addView(l);
        lay_phase_.addView(matches_divider1);
        lay_phase_.addView(e_);
        lay_phase_.addView(matches_divider2);
        lay_phase_.addView(w_);
        lay_phase_.addView(matches_divider3);
        lay_phase_.addView(p_);

        View matches_line=new View(context);
        matches_line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, p));
        matches_line.setBackgroundColor(Color.parseColor("#2c1205"));

        lay_phase.addView(phase);
        lay_phase.addView(matches_line);
        lay_phase.addView(lay_phase_);

        View divider3=new View(context);
        divider3.setLayoutParams(new LinearLayout.LayoutParams(p, w*2));
        divider3.setBackgroundColor(Color.parseColor("#2c1205"));

        TextView rank = new TextView(context);
        rank.setLayoutParams(new LinearLayout.LayoutParams(4*w, 2*w));
        rank.setText("الترتيب");
        rank.setGravity(Gravity.CENTER);
        rank.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);

        rank.setTypeface(tf);
        rank.setBackgroundColor(Color.parseColor("#e9d2a9"));
        rank.setTextColor(Color.parseColor("#2c1205"));




        // The widths above assume exactly this column sequence; a new column changes the 12*w +
        // 8*p total.
        row.addView(points_t);
        row.addView(divider1);
        row.addView(lay_team);
        row.addView(divider2);
        row.addView(lay_phase);
        row.addView(divider3);
        row.addView(rank);


        return row;
    }

}
