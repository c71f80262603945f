/*
 * Builds the rows of one club's fixture list from Football3.weeks_str, taking club names and logos
 * from Football3.names. Every string is parsed as a match and split on commas into first club,
 * center text, second club and an optional video id; there are no header rows. Cells are sized
 * like the weekly list, but all three text cells use the smaller font. Tapping the other club's
 * name or logo clicks Football3.click_c, writes Football2.name_club and Football2.club_num, and
 * starts a new Football3. Tapping the club whose id already sits in Football2.club_num does
 * nothing.
 */
package teldaro.awqati.adapters4.Football;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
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

public class football_adapter_weeks_for_club extends BaseAdapter {

    int padding, lin1_h_t;
    /**
     * Sizes are shares of the screen width (20%, 10%, 8.2% and 12%). A width of 1080 gives 216,
     * 108, 88 and 129, and the six cells of a row add up to the full width.
     */
    int lin1_w, lin2_w, lin0_h;
    int lin1_h;
    Typeface typeface;
    float lin1_w_textsize, lin1_w_textsize_t;
    private Context context;

    public football_adapter_weeks_for_club(int screenwidth, int padding2, Context context2) {

        padding = padding2;
        lin1_w = screenwidth * 20 / 100;
        lin2_w = screenwidth * 10 / 100;
        lin0_h = screenwidth * 82 / 1000;
        lin1_h = screenwidth * 120 / 1000;
        lin1_h_t = screenwidth * 164 / 1000;

        context = context2;
        typeface = Typeface.createFromAsset(context2.getAssets(), "san.ttf");
        // lin1_h / 3 is an integer division, so 129 gives 43. The double 3.5 divisor keeps the
        // fraction, giving about 36.86.
        lin1_w_textsize = lin1_h / 3;
        lin1_w_textsize_t = (float) (lin1_h / 3.5);
    }

    @Override
    public int getCount() {

        // The row count follows the current size of Football3.weeks_str, not Football2's list.
        return Football3.weeks_str.size();
    }

    @Override
    public Object getItem(int position) {
        // Every position returns an empty string; rows read weeks_str directly.
        return "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LinearLayout lin0 = new LinearLayout(context);
        lin0.setGravity(Gravity.CENTER_VERTICAL);
        lin0.setOrientation(LinearLayout.HORIZONTAL);

        try {

            LinearLayout.LayoutParams tv1_p = new LinearLayout.LayoutParams(lin1_w, lin1_h);
            LinearLayout.LayoutParams tv1_p1 = new LinearLayout.LayoutParams(lin2_w, lin1_h);

            ImageView iv = new ImageView(context);
            iv.setPadding(padding, padding, 0, padding);
            iv.setLayoutParams(tv1_p);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);

            // split drops trailing empty fields. A row with fewer than four fields throws here,
            // and the outer catch returns the empty row.
            if (Football3.weeks_str.get(position).split(",")[3].length() > 2) {
                AndroidHelper.imageLoader.displayImage(
                        "https://i.ytimg.com/vi/" + Football3.weeks_str.get(position).split(",")[3] + "/mqdefault.jpg",
                        iv, AndroidHelper.options_football, null);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {

                        try {
                            // The id is read again at tap time. If no app handles the vnd.youtube
                            // scheme, the exception is swallowed.
                            String videoId = Football3.weeks_str.get(position).split(",")[3];
                            Intent intent = new Intent(
                                    Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId)
                            );
                            intent.putExtra("VIDEO_ID", videoId);
                            intent.putExtra("force_fullscreen", true);
                            context.startActivity(intent);
                        } catch (Exception e) {

                        }
                    }
                });
            }

            TextView text1_c1 = new TextView(context);
            text1_c1.setLayoutParams(tv1_p);
            text1_c1.setGravity(Gravity.CENTER);
            text1_c1.setTextSize(TypedValue.COMPLEX_UNIT_PX, lin1_w_textsize_t);
            text1_c1.setTypeface(typeface);
            text1_c1.setTextColor(Color.parseColor("#2c1205"));

            ImageView iv2 = new ImageView(context);
            iv2.setLayoutParams(tv1_p1);
            iv2.setScaleType(ImageView.ScaleType.FIT_CENTER);

            TextView text1_c3 = new TextView(context);
            text1_c3.setLayoutParams(tv1_p);
            text1_c3.setGravity(Gravity.CENTER);
            // Unlike the weekly list, the center text also uses the smaller lin1_w_textsize_t.
            text1_c3.setTextSize(TypedValue.COMPLEX_UNIT_PX, lin1_w_textsize_t);
            text1_c3.setTypeface(typeface);
            text1_c3.setTextColor(Color.parseColor("#2c1205"));

            ImageView iv3 = new ImageView(context);
            iv3.setLayoutParams(tv1_p1);
            iv3.setScaleType(ImageView.ScaleType.FIT_CENTER);

            TextView text1_c2 = new TextView(context);
            text1_c2.setLayoutParams(tv1_p);
            text1_c2.setGravity(Gravity.CENTER);
            text1_c2.setTextSize(TypedValue.COMPLEX_UNIT_PX, lin1_w_textsize_t);
            text1_c2.setTypeface(typeface);
            text1_c2.setTextColor(Color.parseColor("#2c1205"));

            try {

                text1_c3.setText(Football3.weeks_str.get(position).split(",")[1]);

                // Names and logos come from Football3.names. A club field is "c" plus a 1-based
                // index, so "c5" reads element 4.
                text1_c2.setText(Football3.names.getJSONObject(Integer.valueOf(Football3.weeks_str.get(position).split(",")[2].replace("c", "")) - 1).getString("name"));

                // The first failure skips the remaining lookups. A bad field 0 leaves both logos
                // and the first name empty, after the center text and second name were set.
                AndroidHelper.imageLoader.displayImage(Football3.names.getJSONObject(Integer.valueOf(Football3.weeks_str.get(position).split(",")[0].replace("c", "")) - 1).getString("logo"), iv2, AndroidHelper.options_football, null);
                AndroidHelper.imageLoader.displayImage(Football3.names.getJSONObject(Integer.valueOf(Football3.weeks_str.get(position).split(",")[2].replace("c", "")) - 1).getString("logo"), iv3, AndroidHelper.options_football, null);

                text1_c1.setText(Football3.names.getJSONObject(Integer.valueOf(Football3.weeks_str.get(position).split(",")[0].replace("c", "")) - 1).getString("name"));

            } catch (Exception e) {

            }

            try {

                // The thumbnail is added even when no video id is present, so the columns stay
                // aligned.
                lin0.addView(iv);

                lin0.addView(text1_c1);

                lin0.addView(iv2);

                lin0.addView(text1_c3);

                lin0.addView(iv3);

                lin0.addView(text1_c2);

                // Opening another club's page closes the current one first
                text1_c1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg2) {
                        try {
                            // Proceeds only when the tapped club's id (field 0 without "c")
                            // differs from Football2.club_num. If club_num is null, equals throws
                            // and the tap is swallowed.
                            if (!Football2.club_num.equals(Football3.weeks_str.get(position).split(",")[0].replace("c", ""))) {
                                // performClick runs click_c's listener synchronously, so that
                                // listener still sees the old Football2 values; the new ones are
                                // written only after it returns.
                                Football3.click_c.performClick();

                                Football2.name_club = text1_c1.getText().toString();
                                Football2.club_num = Football3.weeks_str.get(position).split(",")[0].replace("c", "");

                                Intent intent = new Intent(context, Football3.class);
                                context.startActivity(intent);
                            }
                        } catch (Exception e) {

                        }

                    }
                });

                // Same as the text1_c1 handler, including taking the stored name from text1_c1.
                iv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg2) {

                        try {
                            if (!Football2.club_num.equals(Football3.weeks_str.get(position).split(",")[0].replace("c", ""))) {
                                Football3.click_c.performClick();

                                Football2.name_club = text1_c1.getText().toString();
                                Football2.club_num = Football3.weeks_str.get(position).split(",")[0].replace("c", "");

                                Intent intent = new Intent(context, Football3.class);
                                context.startActivity(intent);
                            }
                        } catch (Exception e) {

                        }

                    }
                });

                // The second club's handlers compare and store field 2 and take the name from
                // text1_c2.
                iv3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg2) {

                        try {
                            if (!Football2.club_num.equals(Football3.weeks_str.get(position).split(",")[2].replace("c", ""))) {
                                Football3.click_c.performClick();
                                Football2.name_club = text1_c2.getText().toString();

                                Football2.club_num = Football3.weeks_str.get(position).split(",")[2].replace("c", "");

                                Intent intent = new Intent(context, Football3.class);
                                context.startActivity(intent);
                            }
                        } catch (Exception e) {

                        }
                    }
                });

                text1_c2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg2) {
                        try {
                            if (!Football2.club_num.equals(Football3.weeks_str.get(position).split(",")[2].replace("c", ""))) {
                                Football3.click_c.performClick();
                                Football2.name_club = text1_c2.getText().toString();

                                Football2.club_num = Football3.weeks_str.get(position).split(",")[2].replace("c", "");

                                Intent intent = new Intent(context, Football3.class);
                                context.startActivity(intent);
                            }
                        } catch (Exception e) {

                        }
                    }
                });

                // The background is set last, so a failure earlier in this block leaves the row on
                // the default background.
                lin0.setBackgroundColor(Color.parseColor("#e6d7bd"));

            } catch (Exception e) {

            }

        } catch (Exception e) {
            // A failure in parsing or view setup returns the row as built so far.
            return lin0;
        }

        return lin0;
    }

}
