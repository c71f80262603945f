/*
 * Builds the rows of a weekly fixtures list from the shared string list Football2.weeks_str,
 * taking club names and logos from the JSON array Football2.names. A string that starts with "c"
 * is split on commas into first club, center text, second club and an optional video id, and
 * becomes a horizontal strip of thumbnail, name, logo, center text, logo and name; any other
 * string becomes a full-width header. Tapping a club's name or logo writes Football2.name_club and
 * Football2.club_num and only then starts Football3. Rows are rebuilt on every call, and errors
 * are swallowed, which leaves a partly filled row.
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
import android.widget.Toast;

import teldaro.awqati.activitys4.football.Football2;
import teldaro.awqati.activitys4.football.Football3;
import teldaro.awqati.thing.AndroidHelper;

public class football_adapter_weeks extends BaseAdapter {

    int padding;

    /**
     * Cell sizes are shares of the screen width: lin1_w is 20% (thumbnail, names and center text),
     * lin2_w is 10% (logos), lin0_h is 8.2% (header height) and lin1_h is 12% (match row height).
     * The six match cells add up to 20+20+10+20+10+20 = 100% of the width.
     */
    int lin1_w, lin2_w, lin0_h;
    int lin1_h_t, lin1_h;
    Typeface typeface;
    float lin1_w_textsize, lin1_w_textsize_t;
    private Context context;

    public football_adapter_weeks(int screenwidth, int padding2, Context context2) {

        padding = padding2;
        // The multiply comes before the integer divide, so fractions are dropped only at the end.
        // For example, a width of 1080 gives 216, 108, 88560/1000 = 88 and 129.
        lin1_w = screenwidth * 20 / 100;
        lin2_w = screenwidth * 10 / 100;
        lin0_h = screenwidth * 82 / 1000;
        lin1_h = screenwidth * 120 / 1000;
        lin1_h_t = screenwidth * 164 / 1000;

        context = context2;
        // The typeface is loaded once here and shared by every text cell, rather than once per
        // row.
        typeface = Typeface.createFromAsset(context2.getAssets(), "san.ttf");
        // lin1_h / 3 is an integer division done before widening to float, so 129 gives 43. The
        // 3.5 divisor is a double, so 129 gives about 36.86 and the fraction is kept.
        lin1_w_textsize = lin1_h / 3;
        lin1_w_textsize_t = (float) (lin1_h / 3.5);
    }

    @Override
    public int getCount() {

        // The size is read from the static list on each call, so it follows whatever the list
        // holds at that moment.
        return Football2.weeks_str.size();
    }

    @Override
    public Object getItem(int position) {
        // Every position returns an empty string, so row data can't be reached through getItem;
        // rows read weeks_str directly.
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

        // Match rows start with "c"; any other row is a section header
        if (Football2.weeks_str.get(position).startsWith("c")) {
            // Only a lowercase "c" marks a match, so a header starting with "c" would be parsed as
            // one. The cells are laid out horizontally.
            lin0.setOrientation(LinearLayout.HORIZONTAL);

            try {

                // The thumbnail, both names and the center text share tv1_p (20% wide), while the
                // logos use tv1_p1 (10% wide). All cells are lin1_h tall.
                LinearLayout.LayoutParams tv1_p = new LinearLayout.LayoutParams(lin1_w, lin1_h);
                LinearLayout.LayoutParams tv1_p1 = new LinearLayout.LayoutParams(lin2_w, lin1_h);

                ImageView iv = new ImageView(context);
                iv.setPadding(padding, padding, 0, padding);
                iv.setLayoutParams(tv1_p);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);

                // Field 3 counts as a video id only when it is longer than 2 characters. split
                // drops trailing empty fields, so "c1,x,c2," has only three fields; the index 3
                // then throws here and the outer catch returns the still empty row.
                if (Football2.weeks_str.get(position).split(",")[3].length() > 2) {
                    AndroidHelper.imageLoader.displayImage(
                            "https://i.ytimg.com/vi/" + Football2.weeks_str.get(position).split(",")[3] + "/mqdefault.jpg",
                            iv, AndroidHelper.options_football, null);
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {

                            try {

                                // The id is read again from weeks_str at tap time, not when the
                                // row was built. If no app handles the vnd.youtube scheme,
                                // startActivity throws and the tap does nothing.
                                String videoId = Football2.weeks_str.get(position).split(",")[3];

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
                // The thumbnail view is added even without a video id, so its 20% slot keeps the
                // columns aligned with the other rows.
                lin0.addView(iv);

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
                // The center cell uses the larger lin1_w_textsize, while both name cells use
                // lin1_w_textsize_t.
                text1_c3.setTextSize(TypedValue.COMPLEX_UNIT_PX, lin1_w_textsize);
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

                    text1_c3.setText(Football2.weeks_str.get(position).split(",")[1]);

                    // Club fields carry a "c" prefix that is stripped (every "c" is removed, not
                    // just the first). The rest is a 1-based index, so "c5" reads element 4 of
                    // Football2.names.
                    text1_c2.setText(Football2.names.getJSONObject(Integer.valueOf(Football2.weeks_str.get(position).split(",")[2].replace("c", "")) - 1).getString("name"));

                    // These steps run in order, and the first failure skips the rest. With a bad
                    // field 0, the center text and the second name are already set, but both logos
                    // and the first name stay empty.
                    AndroidHelper.imageLoader.displayImage(Football2.names.getJSONObject(Integer.valueOf(Football2.weeks_str.get(position).split(",")[0].replace("c", "")) - 1).getString("logo"), iv2, AndroidHelper.options_football, null);
                    AndroidHelper.imageLoader.displayImage(Football2.names.getJSONObject(Integer.valueOf(Football2.weeks_str.get(position).split(",")[2].replace("c", "")) - 1).getString("logo"), iv3, AndroidHelper.options_football, null);

                    text1_c1.setText(Football2.names.getJSONObject(Integer.valueOf(Football2.weeks_str.get(position).split(",")[0].replace("c", "")) - 1).getString("name"));

                } catch (Exception e) {

                }

                try {

                    // Cells are added left to right after the thumbnail: first name, first logo,
                    // center text, second logo, second name.
                    lin0.addView(text1_c1);

                    lin0.addView(iv2);

                    lin0.addView(text1_c3);

                    lin0.addView(iv3);

                    lin0.addView(text1_c2);

                    lin0.setBackgroundColor(Color.parseColor("#e6d7bd"));

                    // Stores the name shown in text1_c1 and the field-0 id without its "c" (still
                    // 1-based, for example "5"), then starts Football3. Only this handler shows a
                    // toast on failure; the other three fail silently.
                    text1_c1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg2) {
                            try {
                                Football2.name_club = text1_c1.getText().toString();

                                Football2.club_num = Football2.weeks_str.get(position).split(",")[0].replace("c", "");

                                Intent intent = new Intent(context, Football3.class);
                                context.startActivity(intent);
                            } catch (Exception e) {
                                Toast.makeText(context, "حدث خطأ", Toast.LENGTH_LONG).show();
                            }
                        }
                    });

                    // iv2 repeats the first club's handler and also reads the name from text1_c1,
                    // so if the name lookup failed, an empty name is stored.
                    iv2.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg2) {

                            try {

                                Football2.name_club = text1_c1.getText().toString();

                                Football2.club_num = Football2.weeks_str.get(position).split(",")[0].replace("c", "");

                                Intent intent = new Intent(context, Football3.class);
                                context.startActivity(intent);

                            } catch (Exception e) {

                            }
                        }
                    });

                    // iv3 and text1_c2 do the same for the second club, using field 2 and the text
                    // of text1_c2.
                    iv3.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg2) {

                            try {

                                Football2.name_club = text1_c2.getText().toString();

                                Football2.club_num = Football2.weeks_str.get(position).split(",")[2].replace("c", "");

                                Intent intent = new Intent(context, Football3.class);
                                context.startActivity(intent);

                            } catch (Exception e) {

                            }
                        }
                    });

                    text1_c2.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg2) {

                            try {
                                Football2.name_club = text1_c2.getText().toString();

                                Football2.club_num = Football2.weeks_str.get(position).split(",")[2].replace("c", "");

                                Intent intent = new Intent(context, Football3.class);
                                context.startActivity(intent);
                            } catch (Exception e) {

                            }
                        }
                    });

                } catch (Exception e) {

                }

            } catch (Exception e) {

                // Any failure in the match-row setup returns the row with whatever cells were
                // already added.
                return lin0;
            }

        } else {

            // A header shows the whole string unsplit, at full width and lin0_h tall, on a
            // different background from match rows.
            TextView text0 = new TextView(context);
            text0.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lin0_h, 1));
            text0.setGravity(Gravity.CENTER);
            text0.setTextSize(TypedValue.COMPLEX_UNIT_PX, lin1_w_textsize);
            text0.setTypeface(typeface);
            text0.setPadding(padding, padding, padding, padding);
            text0.setTextColor(Color.parseColor("#2c1205"));
            text0.setBackgroundColor(Color.parseColor("#d7b786"));
            try {
                text0.setText(Football2.weeks_str.get(position));
            } catch (Exception e) {

            }
            lin0.addView(text0);

        }

        return lin0;
    }

}
