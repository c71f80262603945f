/*
 * Each settings row stacks a fixed title from titles over a subtitle from the shared setting.n2 at
 * the same position, with alternating background shades. All sizes derive from
 * AndroidHelper.Width, which is read when the adapter is created.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import teldaro.awqati.thing.AndroidHelper;

public class SettingAdapter extends BaseAdapter {

    String[] titles = {
            "الآذان والتنبيهات",
            "اختر موقعك",
            "طريقة حساب مواقيت الصلاة",
            "طريقة حساب وقت العصر",
            "طريقة حساب وقت الفجر والعشاء في بعض البلاد",
            "تخصيص أوقات الصلاة",
            "تصحيح التاريخ الهجري",
            "طريقة عرض الأوقات",
            "إنشاء اختصارات"
    };
    float T_size, T_size2;
    Typeface tf;
    /**
     * These initializers read AndroidHelper.Width at construction, so it must already be set. With
     * Width 1080 they give 154, 36 and 27 px.
     */
    int rowHeight = (AndroidHelper.Width / 7);
    int rightPadding = (AndroidHelper.Width / 30);
    int verticalPadding = (AndroidHelper.Width / 40);
    private Context context;

    public SettingAdapter(Context c) {
        context = c;
        // Integer division happens before widening: Width 1080 gives a title size of 49 px and a
        // subtitle size of 43 px.
        T_size = AndroidHelper.Width / 22;
        T_size2 = AndroidHelper.Width / 25;
        tf = Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");
    }

    public int getCount() {
        return titles.length;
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

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Horizontal padding is applied only on the right, the side the text is aligned to.
        layout.setPadding(0, verticalPadding, rightPadding, verticalPadding);
        TextView firstText = new TextView(context);
        firstText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        firstText.setText(titles[position]);
        firstText.setGravity(Gravity.RIGHT);
        firstText.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        firstText.setTypeface(tf);
        firstText.setTextColor(Color.parseColor("#2c1205"));
        TextView secondText = new TextView(context);
        secondText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // getCount is titles.length, so setting.n2 must hold at least nine entries or this index
        // throws. This getView has no catch.
        secondText.setText(setting.n2[position]);
        secondText.setGravity(Gravity.RIGHT);
        secondText.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);
        secondText.setTypeface(tf);
        secondText.setTextColor(Color.parseColor("#890000"));
        // Even positions get the grey shade and odd ones white, both with the same partial alpha,
        // so the rows stripe over whatever lies behind the list.
        if (position % 2 == 0) {
            layout.setBackgroundColor(Color.parseColor("#88dedede"));
        } else {
            layout.setBackgroundColor(Color.parseColor("#88ffffff"));
        }
        layout.addView(firstText);
        layout.addView(secondText);
        return layout;
    }

}
