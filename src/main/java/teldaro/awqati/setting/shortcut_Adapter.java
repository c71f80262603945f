/*
 * Builds the rows of a shortcut list, each a horizontal LinearLayout with a centred title and a
 * square icon. The constructor fills two arrays matched by index, one of titles and one of
 * drawable ids, and loads one bold typeface that every row shares. getView reads both arrays at
 * the same position and hands the icon to AndroidHelper.imageLoader. All sizes are fractions of
 * AndroidHelper.Width, read when the adapter is created.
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
import android.widget.TextView;

import teldaro.awqati.R;
import teldaro.awqati.thing.AndroidHelper;

public class shortcut_Adapter extends BaseAdapter {

    private Context main_Context;
    String[] menuTitles;
    int[] buttonImageIds;
    float textSize;
    /**
     * These are read from AndroidHelper.Width at construction, so Width must be set first. With a
     * Width of 1080, the row height is 216 px and the padding is 18 px (1080/60).
     */
    int itemHeight = AndroidHelper.Width/5;
    int itemWidth = AndroidHelper.Width/14;
    int padding = AndroidHelper.Width/60;
    Typeface typeface;

    public shortcut_Adapter(Context s) {
        main_Context = s;
		// getCount uses this array's length, so every title needs an id at the same index in
		// buttonImageIds, or getView throws ArrayIndexOutOfBoundsException; both arrays now hold
		// 45 entries.
		menuTitles = new String[]{
				"القرآن الكريم",
				"تلاوة القرآن الكريم",
				"تفسير القرآن الكريم",
				"ترجمة القرآن الكريم",
				"البحث في القرآن الكريم",
				"الأحاديث النبوية",
				"أدعية وأذكار",
				"اتجاه القبلة",
				"المسبحة",
				"أسماء الله الحسنى",
				"حاسبة الزكاة",
				"قصص الأنبياء",
				"حدث في مثل هذا اليوم",
				"موسوعة العملات",
				"وصفات أكلات",
				"القاموس",
				"تفسير الأحلام",
				"معاني الأسماء",
				"صور وبطاقات",
				"مسجات ورسائل",
				"صحف ومجلات",
				"أمثال شعبية",
				"هل تعلم ؟",
				"حكم وأقوال",
				"معلومات طبية",
				"إسعافات أولية",
				"اللياقة البدنية",
				"حاسبة الدورة الشهرية",
				"حساب كتلة الجسم",
				"السعرات الأولية",
				"موسوعة الأعشاب",
				"فيديوهات طبية",
				"طرفة اليوم",
				"كرة قدم",
				"إكس - أو",
				"سودوكو",
				"4 كلمات",
				"تركيب الصور","حالة الطقس","المناسبات والأعياد","التوقيت حول العالم","أحسب عمرك","أطوار القمر","فيديوهات طبخ","فيديوهات إسلامية"

		};


		// The ids are not in numeric order: butt44 to butt47 follow butt34, so index 34 shows
		// butt44, and entry i must be the icon for menuTitles[i].
		buttonImageIds = new int[]{

				R.drawable.butt1,R.drawable.butt2,R.drawable.butt3,R.drawable.butt4,
				R.drawable.butt5,R.drawable.butt6,R.drawable.butt7,R.drawable.butt8,
				R.drawable.butt9,R.drawable.butt10,R.drawable.butt11,R.drawable.butt12,
				R.drawable.butt13,R.drawable.butt14,R.drawable.butt15,R.drawable.butt16,
				R.drawable.butt17,R.drawable.butt18,R.drawable.butt19,R.drawable.butt20,
				R.drawable.butt21,R.drawable.butt22,R.drawable.butt23,R.drawable.butt24,
				R.drawable.butt25,R.drawable.butt26,R.drawable.butt27,R.drawable.butt28,
				R.drawable.butt29,R.drawable.butt30,R.drawable.butt31,R.drawable.butt32,
				R.drawable.butt33,R.drawable.butt34,

				R.drawable.butt44,

				R.drawable.butt45,

				R.drawable.butt46,R.drawable.butt47,

				R.drawable.butt35,R.drawable.butt36,R.drawable.butt37,R.drawable.butt38,
				R.drawable.butt39,R.drawable.butt42,R.drawable.butt43
		};



        // Integer division happens before the cast and drops the fraction: a Width of 1080 gives
        // 49.0 pixels, which matches COMPLEX_UNIT_PX in getView.
        textSize = (float) (AndroidHelper.Width/22);


		typeface = Typeface.createFromAsset(main_Context.getAssets(),
				"arialbd.ttf");


    }

    @Override
    public int getCount() {
        return menuTitles.length;
    }

    @Override
    public Object getItem(int position) {
        // This returns the same empty string for every position, so a title has to be read from
        // menuTitles instead.
        return "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

		// convertView is not reused, so every call builds new views.
		LinearLayout row = new LinearLayout(main_Context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setPadding(0,0,padding,0);

		// Even positions get light grey and odd ones white, both with alpha 0x88 so the background
		// shows through; position 0 is grey.
		if (position % 2 == 0)
		{
			row.setBackgroundColor(Color.parseColor("#88dedede"));

		}else
		{
			row.setBackgroundColor(Color.parseColor("#88ffffff"));
		}


		TextView t = new TextView(main_Context);
		// Weight 1 lets the text fill whatever width is left after the fixed-size icon.
		t.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,itemHeight,1));
		t.setGravity(Gravity.CENTER);
		t.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		t.setTypeface(typeface);
		t.setTextColor(Color.parseColor("#5e3b26"));
		t.setText(menuTitles[position]);


			ImageView v = new ImageView(main_Context);
			v.setLayoutParams(new LinearLayout.LayoutParams(itemHeight, itemHeight));
			v.setScaleType(ImageView.ScaleType.FIT_XY);
			v.setPadding(padding,padding,padding,padding);
			AndroidHelper.imageLoader.displayImage("drawable://"+buttonImageIds[position], v,AndroidHelper.options_empty, null);


		row.addView(t);
		row.addView(v);

		return row;
    }
}
