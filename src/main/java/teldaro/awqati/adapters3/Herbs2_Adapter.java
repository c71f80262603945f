/*
 * Builds a numbered, zebra-striped list of fixed Arabic labels for an Android list view, picking
 * one of two built-in arrays when the adapter is constructed. The constructor reads the screen
 * width from AndroidHelper and loads a bold font asset. getView then builds a fresh horizontal row
 * on every call, pairing a label with its 1-based index, which conv rewrites in Arabic-Indic
 * digits. All sizes derive from AndroidHelper.Width, so that value must be set before the adapter
 * is created.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import teldaro.awqati.thing.AndroidHelper;

public class Herbs2_Adapter extends BaseAdapter {

    /**
     * Chosen once in the constructor and never replaced; getCount and getView both index into it.
     */
    String[] names;
    /**
     * Integer division of the screen width in pixels: a width of 1080 gives rows 154 px tall, and
     * a width of 0 gives zero-height rows.
     */
    int rowHeight = AndroidHelper.Width / 7;
    int columnWidth = AndroidHelper.Width / 14;
    private Context context ;
    float T_size ;
    Typeface typeface ;

    public Herbs2_Adapter(Context context , int num) {
        this.context = context;
        // The integer division happens before the float conversion, so a width of 1080 yields 49.0
        // px, not 49.09.
        T_size = AndroidHelper.Width/22;
        // Loaded once per adapter and shared by both text views of every row.
        typeface = Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");
        // Only 0 selects the first list; any other value, negatives included, selects the second.
        if (num== 0) {
            names = new String[]{"آجاف", "أقحوان",
                    "اكليل الجبل", "بابونج",
                    "برباريس", "بصل عادي",
                    "بصل عنصل", "بنفسج"
                    , "ترنجان", "تيوع"
                    , "ثوم", "جرجير",
                    "جنسة", "حب الآس", "حب الهال",
                    "حبة البركة", "حرمل", "حشيشة الدينار",
                    "حشيشة السعال", "حشيشة القلب", "حلبة", "حنظل",
                    "خبيزة", "ختمية",
                    "خردل", "خروع",
                    "خشخاش منثوري", "خشخاش منوم", "خلة",
                    "خلنج",
                    "خولنجان", "دبق أبيض", "ذرة صفراء",
                    "ذنب الخيل",
                    "ريباس", "ريحان",
                    "زعتر بري", "زعفران", "زنجبيل",
                    "زهرة الربيع",
                    "زوفا", "سحلب", "سرمق",
                    "سمسم", "سنامكي",
                    "شاي", "شبت", "شبرق",
                    "شمر", "صبر",
                    "طرخشقون",
                    "طرفاء",
                    "طيون",
                    "عرق انجبار", "عرق حلاوة", "عرق سوس", "عرق طيب",
                    "غار", "غافث", "غبيراء", "فانيليا", "فراسيون", "فلفل أسود", "قات", "قبار", "قثاء الحمار", "قراص", "قرفة"
                    , "قرنفل فلفلي", "قطن", "قمح", "قنب", "قهوة عربية", "كراوية", "كرفس", "كركم", "كمون", "كولا", "لاوند", "لوطس قريني", "متة", "مردقوش", "ميرمية", "نجيل طبي", "ندية", "نعناع", "نفل", "هندباء برية", "ورد النسرين", "وزال", "يانسون نجمي"};
        }
        else {
            names = new String[]{

                    "أرضي شوكي","أناناس", "بازلاء", "برتقال", "بطاطا حلوة", "بطاطا مالحة", "بطيخ أحمر", "بطيخ أصفر", "بندورة", "تمر هندي", "تين", "جزر", "جوز الهند", "خس", "خيار", "دراق", "ذرة", "رمان", "زعرور", "عنب", "فجل", "فريز", "فول", "اجاص", "كوسا", "ليمون", "مشمش", "موز"
            };


        }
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

        // The convertView argument is ignored, so a new row is built on every call.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        TextView name = new TextView(context);
        // With weight 1, the label gives up just enough width for the wrap-content number view
        // added after it to fit.
        name.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight,1));
        name.setText(names[position]);
        name.setGravity(Gravity.CENTER);
        name.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        name.setTypeface(typeface);
        name.setTextColor(Color.parseColor("#2c1205"));
        // Even positions get a translucent grey and odd ones a translucent white; the 0x88 alpha
        // lets whatever is behind the list show through.
        if (position % 2 == 0)
            linearLayout.setBackgroundColor(Color.parseColor("#88dedede"));
        else
            linearLayout.setBackgroundColor(Color.parseColor("#88ffffff"));
        TextView number = new TextView(context);
        number.setGravity(Gravity.CENTER);
        number.setTextColor(Color.parseColor("#2c1205"));
        // Position 11 becomes "12  " and then "١٢  "; the two trailing spaces stay as a gap next
        // to the label.
        number.setText(conv((position + 1) + "  "));
        number.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        number.setTypeface(typeface);

        linearLayout.addView(name);
        linearLayout.addView(number);
        return linearLayout;

    }
    // Replaces Latin digits with Arabic-Indic digits
    String conv(String s){
        // Each call maps one distinct Latin digit to a non-Latin character, so the order of the
        // calls does not change the result, and text without digits comes back unchanged.
        return s
                .replace("0","٠")
                .replace("1","١")
                .replace("2","٢")
                .replace("3","٣")
                .replace("4","٤")
                .replace("5","٥")
                .replace("6","٦")
                .replace("7","٧")
                .replace("8","٨")
                .replace("9","٩");

    }
}
