/*
 * Builds the single header row above the scorers table, with captions for goals, penalty, club and
 * player. Its column widths use the same w-based fractions as the data rows, and with w=1000 they
 * add up to the full width: 150+4+150+4+300+4+388=1000. The 30% club width equals the data rows'
 * 20% team plus 10% logo. No rank caption is built.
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

public class football_adapter_player_top extends BaseAdapter {
    /**
     * w1 is 15% of w for goals and penalty, w2 38.8% for player, w3 30% for club, p 0.4% for
     * dividers and h 12% for the row height.
     */
    int w1,w2,w3,p,h;
    Typeface tf;
    float T_size;
    private Context context;


    public football_adapter_player_top(int w , Context context){


        this.w1=15*w/100;
        this.w2=388*w/1000;
        this.w3=3*w/10;
        this.p=4*w/1000;
        this.h=120*w/1000;
        this.tf = Typeface.createFromAsset(context.getAssets(), "san.ttf");
        // This is the same w/27 integer size as the data rows, so header and row text match.
        this.T_size=(float)(w/27);
        this.context=context;


    }
    @Override
    public int getCount(){


        // The list always has one row, since this adapter only provides the header.
        return 1;
    }

    @Override
    public Object getItem(int i) {
        return "";
    }



    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {


        LinearLayout row = new LinearLayout(context);
        // Integer rounding can leave the children slightly narrower than w, for example 1079 px
        // for w=1080. Centre gravity splits that gap between both ends.
        row.setGravity(Gravity.CENTER);
        row.setOrientation(LinearLayout.HORIZONTAL);




        TextView goal = new TextView(context);
        goal.setLayoutParams(new LinearLayout.LayoutParams(this.w1, this.h));
        goal.setText("الأهداف");
        goal.setGravity(Gravity.CENTER);
        goal.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.T_size);
        goal.setTypeface(this.tf);
        goal.setBackgroundColor(Color.parseColor("#e9d2a9"));
        goal.setTextColor(Color.parseColor("#2c1205"));

        View divider1=new View(context);
        divider1.setLayoutParams(new LinearLayout.LayoutParams(p, h));
        divider1.setBackgroundColor(Color.parseColor("#2c1205"));

        TextView penalty = new TextView(context);
        penalty.setLayoutParams(new LinearLayout.LayoutParams(this.w1, this.h));
        penalty.setText("ضربة جزاء");
        penalty.setGravity(Gravity.CENTER);
        penalty.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.T_size);
        penalty.setTypeface(this.tf);
        penalty.setBackgroundColor(Color.parseColor("#e9d2a9"));
        penalty.setTextColor(Color.parseColor("#2c1205"));

        View divider2=new View(context);
        divider2.setLayoutParams(new LinearLayout.LayoutParams(p, h));
        divider2.setBackgroundColor(Color.parseColor("#2c1205"));

        TextView team = new TextView(context);
        team.setLayoutParams(new LinearLayout.LayoutParams(this.w3, this.h));
        team.setText("النادي");
        team.setGravity(Gravity.CENTER);
        team.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.T_size);
        team.setTypeface(this.tf);
        team.setBackgroundColor(Color.parseColor("#e9d2a9"));
        team.setTextColor(Color.parseColor("#2c1205"));

        View divider3=new View(context);
        divider3.setLayoutParams(new LinearLayout.LayoutParams(p, h));
        divider3.setBackgroundColor(Color.parseColor("#2c1205"));

        TextView player = new TextView(context);
        player.setLayoutParams(new LinearLayout.LayoutParams(this.w2, this.h));
        player.setText("اللاعب");
        player.setGravity(Gravity.CENTER);
        player.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.T_size);
        player.setTypeface(this.tf);
        player.setBackgroundColor(Color.parseColor("#e9d2a9"));
        player.setTextColor(Color.parseColor("#2c1205"));








        // The row holds four captions and three dividers, and no rank cell.
        row.addView(goal);
        row.addView(divider1);
        row.addView(penalty);
        row.addView(divider2);
        row.addView(team);
        row.addView(divider3);
        row.addView(player);




        return row;
    }

}
