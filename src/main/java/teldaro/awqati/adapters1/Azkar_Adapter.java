/*
 * Supplies an AdapterView with a fixed list of titles, one centred text row per entry, in
 * alternating background shades. Row height follows AndroidHelper.Height and text size follows
 * AndroidHelper.Width, so both scale with the screen values held there.
 */
package teldaro.awqati.adapters1;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import teldaro.awqati.thing.AndroidHelper;

public class Azkar_Adapter extends BaseAdapter {
    private Context context;
    Typeface tf;
    /**
     * Multiplying before dividing keeps precision, so a height of 1920 gives 1920 * 852 / 10000 =
     * 163 pixels per row.
     */
    int rowHeight = AndroidHelper.Height * 852 / 10000;
    float T_size;
    String[] azkarTitles = {"أدعية من القرآن الكريم","أذكار الإستيقاظ من النوم","الذكر بعد الفراغ من الوضوء","أذكار الخروج من المنزل","الذكر بعد الصلاة",
            "أذكار الصباح","أذكار المساء","أذكار النوم","دعاء رمضان"};

    public Azkar_Adapter(Context context) {
        this.context = context;
        // Text size in pixels is a twenty-second of the width, about 49 for a width of 1080.
        T_size = AndroidHelper.Width/22;
        // The font is read from the app assets once per adapter and then shared by every row.
        tf = Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");
    }

    @Override
    public int getCount() {
        return azkarTitles.length;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        RelativeLayout relativeLayout = new RelativeLayout(context);

        TextView tv_title = new TextView(context);
        tv_title.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        // The list passes positions below getCount(), which keeps this index inside azkarTitles.
        tv_title.setText(azkarTitles[position]);
        tv_title.setGravity(Gravity.CENTER);
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        tv_title.setTypeface(tf);
        tv_title.setTextColor(Color.parseColor("#2c1205"));

        // Even rows get a light grey and odd rows white, both with alpha 0x88, so whatever is
        // behind the list shows through.
        if ((position % 2) == 0) {
            relativeLayout.setBackgroundColor(Color.parseColor("#88dedede"));
        } else {
            relativeLayout.setBackgroundColor(Color.parseColor("#88ffffff"));
        }
        relativeLayout.addView(tv_title);
        return relativeLayout;
    }
}
