/*
 * Shows a fixed menu of 27 Arabic category labels, one per row, centred and striped, with no
 * numbering. getView builds a new RelativeLayout and text view on every call. Row height and text
 * size are set from AndroidHelper.Width in the field initialisers and the constructor, and the
 * bold font asset is loaded once per adapter.
 */
package teldaro.awqati.adapters3;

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

public class Teb_Adapter extends BaseAdapter {

    /**
     * The order here is the row order: position n in getView shows entry n, and getCount reports
     * the array's length.
     */
    String[] names = {
            "الأمراض الباطنة"
            , "الأمراض الجلدية"
            , "الأمراض العصبية"
            , "الأمراض المعدية"
            , "الأمراض الوراثية"
            , "التغذية والريجيم"
            , "الجهاز التنفسي"
            , "الجهاز الهضمي"
            , "الحوادث والاصابات"
            , "السرطان"
            , "الصحة العامة"
            , "الصحة النفسية"
            , "الطب البديل والأعشاب"
            , "العلاج الطبيعي"
            , "العين"
            , "الفم والأسنان"
            , "الكبد والمرارة"
            , "المسالك البولية"
            , "أمراض الأطفال"
            , "أمراض العظام"
            , "أمراض الغدد الصم"
            , "أمراض القلب والدم"
            , "أمراض النساء"
            , "أنف وأذن وحنجرة"
            , "الجراحة والتجميل"
            , "مرض الايدز"
            , "مرض السكري"
    };
    /**
     * Read when the adapter is created: a width of 1080 gives 154 px rows, and a later change to
     * AndroidHelper.Width does not resize an existing adapter.
     */
    int rowHeight = AndroidHelper.Width / 7;
    int columnWidth = AndroidHelper.Width / 14;
    private Context context ;
    float T_size ;
    Typeface typeface ;

    public Teb_Adapter(Context context) {
        this.context = context;
        // Integer division truncates before the float conversion: a width of 1080 gives 49 px
        // text.
        T_size = AndroidHelper.Width/22;
        typeface = Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int i) {
        return "";
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        RelativeLayout relativeLayout = new RelativeLayout(context);
        TextView name = new TextView(context);
        name.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        name.setText(names[position]);
        name.setGravity(Gravity.CENTER);
        name.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        name.setTypeface(typeface);
        name.setTextColor(Color.parseColor("#2c1205"));
        // Even rows are translucent grey and odd rows translucent white, so neighbouring rows stay
        // distinct.
        if (position % 2 == 0)
            relativeLayout.setBackgroundColor(Color.parseColor("#88dedede"));
        else
            relativeLayout.setBackgroundColor(Color.parseColor("#88ffffff"));

        relativeLayout.addView(name);
        return relativeLayout;

    }
}
