/*
 * Builds the country list from the shared static set_location.names_country and pairs each
 * position with the flag drawable at the same index in flags. Labels containing "دول" act as group
 * headers: getView draws them as centred white text on grey, and isEnabled returns false so they
 * cannot be selected. Other rows are a horizontal LinearLayout with the label followed by the
 * flag, sized by the constructor's itemWidth and itemHeight. getCount follows names_country, so
 * flags must be aligned with it and at least as long.
 */
package teldaro.awqati.setting;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import teldaro.awqati.R;

public class CountrysAdapter extends BaseAdapter {

    /**
     * There is one entry per list position, 86 in all. The 0 placeholders at 0, 19, 49, 58 and 71
     * are never read while those positions hold header labels, because getView looks up flags only
     * for non-header rows.
     */
    int[] flags = {

        0,
        R.drawable.ico_sy, R.drawable.ico_lb, R.drawable.ico_jo, R.drawable.ico_iq, R.drawable.ico_ps, R.drawable.ico_sa,
            R.drawable.ico_ae, R.drawable.ico_kw, R.drawable.ico_ye, R.drawable.ico_om, R.drawable.ico_qa, R.drawable.ico_bh,
            R.drawable.ico_eg, R.drawable.ico_dz, R.drawable.ico_ma, R.drawable.ico_tn, R.drawable.ico_ly, R.drawable.ico_sd,
                0,
        R.drawable.ico_tr, R.drawable.ico_de, R.drawable.ico_ru, R.drawable.ico_gb, R.drawable.ico_it, R.drawable.ico_es,
            R.drawable.ico_ua, R.drawable.ico_pl, R.drawable.ico_ro, R.drawable.ico_nl, R.drawable.ico_be, R.drawable.ico_gr,
            R.drawable.ico_cz, R.drawable.ico_pt, R.drawable.ico_se, R.drawable.ico_az, R.drawable.ico_at, R.drawable.ico_ch,
            R.drawable.ico_bg, R.drawable.ico_dk, R.drawable.ico_fi, R.drawable.ico_sk, R.drawable.ico_no, R.drawable.ico_ie,
            R.drawable.ico_hr, R.drawable.ico_ba, R.drawable.ico_ge, R.drawable.ico_md, R.drawable.ico_am,
                0,
        R.drawable.ico_ng, R.drawable.ico_et, R.drawable.ico_za, R.drawable.ico_tz, R.drawable.ico_ke, R.drawable.ico_ug,
            R.drawable.ico_gh, R.drawable.ico_cm,
                0,
        R.drawable.ico_ir, R.drawable.ico_cn, R.drawable.ico_in, R.drawable.ico_kr, R.drawable.ico_jp, R.drawable.ico_my,
            R.drawable.ico_id, R.drawable.ico_pk, R.drawable.ico_ph, R.drawable.ico_af, R.drawable.ico_kp, R.drawable.ico_uz,
                0,
        R.drawable.ico_mx, R.drawable.ico_us, R.drawable.ico_ca,
        R.drawable.ico_hn,
        R.drawable.ico_cu, R.drawable.ico_cr, R.drawable.ico_ar, R.drawable.ico_py, R.drawable.ico_br,
        R.drawable.ico_cl, R.drawable.ico_co, R.drawable.ico_ec, R.drawable.ico_uy,
            R.drawable.ico_au

    };

    int itemWidth, itemHeight;
    private Context context;
    float T_size;
    Typeface tf;

    /**
     * Width 1080 gives T_size 1080/20 = 54 px. The typeface is loaded from assets once per adapter
     * and shared by every row.
     */
    public CountrysAdapter(Context c, int itemWidth, int itemHeight, int Width) {
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        context = c;
        T_size = Width / 20;
        tf = Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");
    }

    /**
     * Header rows are disabled, so list clicks on them are not delivered. getView repeats the same
     * contains test, which keeps selection and drawing in step.
     */
    public boolean isEnabled(int position) {
        return !set_location.names_country[position].contains("دول") ;
    }

    public int getCount() {
        return set_location.names_country.length;
    }

    @Override
    public Object getItem(int arg0) {
        return "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {

            // Header row, full-width text centred on grey. setTextAppearance runs first because it
            // resets size and colour; the explicit size, typeface and colour set after it take
            // effect.
            if (set_location.names_country[position].contains("دول")) {
                RelativeLayout oneCountry = new RelativeLayout(context);
                RelativeLayout.LayoutParams Parms = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                TextView nameItem = new TextView(context);
                nameItem.setLayoutParams(Parms);
                nameItem.setText(set_location.names_country[position]);
                nameItem.setGravity(Gravity.CENTER);
                nameItem.setTextAppearance(context, android.R.style.TextAppearance_Medium);
                nameItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                nameItem.setTypeface(tf);
                nameItem.setTextColor(Color.parseColor("#ffffff"));
                oneCountry.setBackgroundColor(Color.parseColor("#838282"));

                oneCountry.addView(nameItem);
                return oneCountry;

            } else {
                LinearLayout oneCountry = new LinearLayout(context);

                oneCountry.setOrientation(LinearLayout.HORIZONTAL);

                ImageView countryFlag = new ImageView(context);

                LinearLayout.LayoutParams Parm = new LinearLayout.LayoutParams(
                        itemWidth, itemHeight);

                // The flag sits in a fixed itemWidth x itemHeight box with hard-coded pixel
                // padding and is scaled to fit without cropping.
                countryFlag.setPadding(30, 0, 20, 0);
                countryFlag.setLayoutParams(Parm);
                countryFlag.setImageResource(flags[position]);
                countryFlag.setScaleType(ImageView.ScaleType.FIT_CENTER);

                TextView nameItem = new TextView(context);
                nameItem.setText("   " + set_location.names_country[position]);
                nameItem.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

                // Weight 1 lets the label fill the remaining width. The label is added before the
                // flag, so the flag ends up at the right edge next to the right-aligned text.
                LinearLayout.LayoutParams Parms = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, itemHeight, 1);

                nameItem.setLayoutParams(Parms);
                nameItem.setTextColor(Color.parseColor("#5e3b26"));
                nameItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                nameItem.setTypeface(tf);
                oneCountry.setBackgroundColor(Color.parseColor("#ffffff"));

                oneCountry.addView(nameItem);
                oneCountry.addView(countryFlag);
                return oneCountry;
            }
        } catch (Exception e) {
            return null;
        }
    }
}
