/*
 * Supplies a list with one row per entry of a fixed array of sixteen Arabic category labels, each
 * a centred bold label on a translucent band whose shade alternates by position. Sizes come from
 * AndroidHelper.Width, so that value must be set before an adapter is constructed.
 */
package teldaro.awqati.adapters2;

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

public class Messegat_Adapter extends BaseAdapter {
    
    private Context context;
    /**
     * The row count and the row text both come from this array, so adding or removing a label
     * changes the list length with no other edit.
     */
    String[] messages = {
                        "مسجات الصباح",
                        "مسجات المساء",
                        "مسجات السنة الجديدة",
                        "مسجات الشهر الفضيل",
                        "مسجات عيد الفطر",
                        "مسجات عيد الأضحى",
                        "مسجات عيد الأم",
                        "مسجات عيد ميلاد",
                        "مسجات اسلامية",
                        "مسجات صداقة",
                        "مسجات كوميديا",
                        "مسجات اشتياق",
                        "مسجات حب وغرام",
                        "مسجات اعتذار",
                        "مسجات عتاب وهجر",
                        "مسجات وداع"
                        };
    /**
     * Field initialisers run when the adapter is created, so this height is fixed from
     * AndroidHelper.Width at that moment; a Width of 1080 gives 154 px.
     */
    int itemHeight = AndroidHelper.Width/7;
    int itemWidth  = AndroidHelper.Width/14;
    Typeface typeface;
    float textSize;

    public Messegat_Adapter(Context c){
        super();
        this.context = c;
        // Integer division happens before widening to float, so a Width of 1080 gives 49 px, not
        // 49.09.
        textSize     = AndroidHelper.Width/22;
        // The typeface is loaded once here and shared by every row instead of being read from
        // assets on each getView call; the asset must exist or construction fails.
        typeface     = Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");
    }

    @Override
    public int getCount() {
        return messages.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RelativeLayout rl_item = new RelativeLayout(context);
        TextView txt_item = new TextView(context);
        txt_item.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, itemHeight));
        txt_item.setText(messages[position]);
        txt_item.setGravity(Gravity.CENTER);
        txt_item.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        txt_item.setTypeface(typeface);
        txt_item.setTextColor(Color.parseColor("#2c1205"));

        // alternate row background colours
        if(position%2 == 0){
            rl_item.setBackgroundColor(Color.parseColor("#88dedede"));
        }else{
            rl_item.setBackgroundColor(Color.parseColor("#88ffffff"));
        }
        rl_item.addView(txt_item);
        return rl_item;
    }

    @Override
    public Object getItem(int position) {
        return "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
