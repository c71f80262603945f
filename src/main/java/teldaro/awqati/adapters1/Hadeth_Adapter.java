/*
 * Feeds a list of book rows, each a weighted title followed by a fixed-width cover image, in
 * alternating row shades. Names and cover drawables sit in two parallel arrays of eleven entries
 * matched by position. Every size is a fraction of AndroidHelper.Width, so rows scale with screen
 * width.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import teldaro.awqati.R;
import teldaro.awqati.thing.AndroidHelper;

public class Hadeth_Adapter extends BaseAdapter {
    /**
     * bookNames and src are matched by index. getCount uses bookNames, so src must hold at least
     * as many entries or getView fails on the last rows.
     */
    String bookNames[] = {"صحيح البخاري","صحيح مسلم","جامع الترمذي","رياض الصالحين","سنن النسائي","الشمائل المحمدية","سنن ابن ماجة",
            "سنن أبي داود","موطأ مالك","الأربعون النووية","الحديث القدسي"};
    int src[] = new int[]{R.drawable.book1,R.drawable.book2,R.drawable.book3,R.drawable.book4,R.drawable.book5,R.drawable.book6,R.drawable.book7,
            R.drawable.book8,R.drawable.book9,R.drawable.book10,R.drawable.book11};
    /**
     * For a width of 1080 this gives padding 27, row height 216 and image width 154 pixels.
     */
    int padding = AndroidHelper.Width/40;
    int rowHeight = AndroidHelper.Width/5;
    int imageWidth = AndroidHelper.Width/7;
    private Context context;
    Typeface tf;
    float T_size;

    public Hadeth_Adapter(Context context) {
        this.context = context;
        T_size = AndroidHelper.Width/22;
        tf = Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");
    }

    @Override
    public int getCount() {
        return bookNames.length;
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
        LinearLayout linearLayout = new LinearLayout(context);
        // Only the right edge gets the width-based padding, while top and bottom use a fixed 3
        // pixels.
        linearLayout.setPadding(0,3,padding,3);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        TextView tv_title = new TextView(context);
        // Weight 1 lets the title take whatever width the fixed-size image leaves in the
        // horizontal row.
        tv_title.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,rowHeight,1));
        tv_title.setText(bookNames[position]);
        tv_title.setGravity(Gravity.CENTER);
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        tv_title.setTypeface(tf);
        tv_title.setTextColor(Color.parseColor("#2c1205"));
        if((position % 2)==0){
            linearLayout.setBackgroundColor(Color.parseColor("#88dedede"));
        }else{
            linearLayout.setBackgroundColor(Color.parseColor("#88ffffff"));
        }
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(imageWidth,rowHeight));
        imageView.setImageResource(src[position]);
        // FIT_XY stretches the cover to exactly imageWidth by rowHeight and ignores its aspect
        // ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        // Children are added title first and image second, which sets their order along the row.
        linearLayout.addView(tv_title);
        linearLayout.addView(imageView);
        return linearLayout;
    }
}
