/*
 * Fills a scorers table with one row per entry of the static array Football2.players, showing
 * goals, penalties, team name, team logo, player name and a rank computed from the position. The
 * constructor turns the available width w into fixed pixel column widths, a row height and a text
 * size. getView builds a fresh row for each position from those values. Tapping the team cell
 * stores that team's name and id in static fields of Football2 and then opens Football3 with an
 * intent that carries no extras.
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

public class football_adapter_player extends BaseAdapter {
    /**
     * These are column sizes as fractions of w. w1 is 15% (goals and penalty), w2 30.6% (player),
     * w3 20% (team), w4 10% (logo) and w5 8% (rank). p is 0.4% for dividers and h is 12% for the
     * row height.
     */
    int w1,w2,w3,w4,w5,p,h;
    private Context context;
    Typeface tf;
    float T_size;


    public football_adapter_player(int w ,Context context){


        // Multiplying before dividing keeps integer precision. For example, with w=1080: w1=162,
        // w2=330, w3=216, w4=108, w5=86, p=4 and h=129.
        this.w1=15*w/100;
        this.w2=306*w/1000;
        this.w3=2*w/10;
        this.w4=10*w/100;
        this.w5=8*w/100;
        this.p=4*w/1000;
        this.h=120*w/1000;
        this.context=context;
        tf = Typeface.createFromAsset(context.getAssets(), "san.ttf");
        // w/27 is integer division before the cast, so w=1080 gives a 40 px text size.
        T_size=(float)(w/27);


    }
    @Override
    public int getCount(){


        // The count is read from the static array on every call and no copy is kept, so it follows
        // whatever Football2.players holds at that moment.
        return Football2.players.length();
    }

    public Object getItem(int i) {
        return "";
    }



    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {


        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.setOrientation(LinearLayout.HORIZONTAL);


        TextView goal = new TextView(context);
        goal.setLayoutParams(new LinearLayout.LayoutParams(this.w1, this.h));
        goal.setGravity(Gravity.CENTER);
        goal.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.T_size);
        goal.setTypeface(this.tf);
        goal.setTextColor(Color.parseColor("#2c1205"));

        View divider1=new View(context);
        divider1.setLayoutParams(new LinearLayout.LayoutParams(p, h));
        divider1.setBackgroundColor(Color.parseColor("#2c1205"));

        TextView penalty = new TextView(context);
        penalty.setLayoutParams(new LinearLayout.LayoutParams(this.w1, this.h));
        penalty.setGravity(Gravity.CENTER);
        penalty.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.T_size);
        penalty.setTypeface(this.tf);
        penalty.setTextColor(Color.parseColor("#2c1205"));

        View divider2=new View(context);
        divider2.setLayoutParams(new LinearLayout.LayoutParams(p, h));
        divider2.setBackgroundColor(Color.parseColor("#2c1205"));

        TextView team = new TextView(context);
        team.setLayoutParams(new LinearLayout.LayoutParams(this.w3, this.h));
        team.setGravity(Gravity.CENTER);
        team.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.T_size);
        team.setTypeface(this.tf);
        team.setTextColor(Color.parseColor("#2c1205"));

        View divider3=new View(context);
        divider3.setLayoutParams(new LinearLayout.LayoutParams(p, h));
        divider3.setBackgroundColor(Color.parseColor("#2c1205"));

        TextView player = new TextView(context);
        player.setLayoutParams(new LinearLayout.LayoutParams(this.w2, this.h));
        player.setGravity(Gravity.CENTER);
        player.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.T_size);
        player.setTypeface(this.tf);
        player.setTextColor(Color.parseColor("#2c1205"));

        ImageView team_logo = new ImageView(context);
        team_logo.setLayoutParams(new LinearLayout.LayoutParams(this.w4, this.h));
        team_logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Four pixels of right padding keep the logo off divider3, which follows it in the row.
        team_logo.setPadding(0,0,4,0);




        View divider4=new View(context);
        divider4.setLayoutParams(new LinearLayout.LayoutParams(p, h));
        divider4.setBackgroundColor(Color.parseColor("#2c1205"));

        TextView rank = new TextView(context);
        rank.setLayoutParams(new LinearLayout.LayoutParams(this.w5, this.h));
        rank.setGravity(Gravity.CENTER);
        rank.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.T_size);
        rank.setTypeface(this.tf);
        rank.setTextColor(Color.parseColor("#2c1205"));


        // alternate row colours
        if(i%2==0){
            // Only the content cells are tinted: even positions get the lighter shade, odd ones
            // the other, and the dividers keep their dark colour either way.
            goal.setBackgroundColor(Color.parseColor("#eae7e1"));
            penalty.setBackgroundColor(Color.parseColor("#eae7e1"));
            team.setBackgroundColor(Color.parseColor("#eae7e1"));
            player.setBackgroundColor(Color.parseColor("#eae7e1"));
            rank.setBackgroundColor(Color.parseColor("#eae7e1"));
            team_logo.setBackgroundColor(Color.parseColor("#eae7e1"));
        }else{
            goal.setBackgroundColor(Color.parseColor("#e6d7bd"));
            penalty.setBackgroundColor(Color.parseColor("#e6d7bd"));
            team.setBackgroundColor(Color.parseColor("#e6d7bd"));
            player.setBackgroundColor(Color.parseColor("#e6d7bd"));
            rank.setBackgroundColor(Color.parseColor("#e6d7bd"));
            team_logo.setBackgroundColor(Color.parseColor("#e6d7bd"));
        }


        // Cells are filled in order from the i-th JSON object. If any read throws, the empty catch
        // stops there and later cells stay blank. For example, a missing team_name leaves team,
        // player, rank and logo empty while goals and penalty still show.
        try {
            goal.setText(Football2.players.getJSONObject(i).getString("goals"));
            penalty.setText(Football2.players.getJSONObject(i).getString("penalty"));
            team.setText(Football2.players.getJSONObject(i).getString("team_name"));
            player.setText(Football2.players.getJSONObject(i).getString("name"));
            // Rank is position plus one, so the order of Football2.players is the ranking shown.
            rank.setText(""+(i + 1));

            // The team_logo string and the target ImageView are handed to the shared AndroidHelper
            // loader with its football display options.
            AndroidHelper. imageLoader.displayImage(Football2.players.getJSONObject(i).getString("team_logo"),team_logo,AndroidHelper.options_football,null);



        }catch (Exception e){}

        // No divider sits between team and team_logo, so the logo is placed directly beside the
        // team name.
        row.addView(goal);
        row.addView(divider1);
        row.addView(penalty);
        row.addView(divider2);
        row.addView(team);
        row.addView(team_logo);
        row.addView(divider3);
        row.addView(player);
        row.addView(divider4);
        row.addView(rank);

        // Only the team cell gets a listener; it captures this row's position i.
        team.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                try {
                    // Both values go into static fields before startActivity, so they hold this
                    // team when Football3 is launched. If team_id is missing, name_club has
                    // already been overwritten but no activity starts.
                    Football2.name_club =team.getText().toString() ;
                    Football2.club_num = Football2.players.getJSONObject(i).getString("team_id");

                    Intent intent=new Intent(context, Football3.class);
                    context.startActivity(intent);

                }catch (Exception e){}



            }

        });


        return row;
    }

}
