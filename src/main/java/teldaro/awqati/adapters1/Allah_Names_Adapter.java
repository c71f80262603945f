/*
 * Supplies one centred text cell per entry of names to a grid, on alternating backgrounds. The
 * constructor fixes the text size from the screen width and loads the bold font asset once, and
 * rowHeight is set from the width when the adapter is built. getView builds a new RelativeLayout
 * and TextView on every call, ignoring the recycled view it is given.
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

/**
 * The cells of Allah_Names' grid. A cell's position indexes the activity's tital and the lines of
 * names/allah, so this array keeps the same order.
 */
public class Allah_Names_Adapter extends BaseAdapter {
	/**
	 * getCount returns this array's length, so adding or removing a name changes the size of the
	 * grid.
	 */
	String[] names = new String[]{"الله", "الرَّحْمَنُ", "الرَّحِيمُ", "المَلِكُ", "القُدُّوسُ", "السَّلَامُ",
			"المُؤْمِنُ", "المُهَيْمِنُ", "العَزِيزُ", "الجَبَّارُ", "المُتَكَبِّرُ", "الخَالِقُ",
			"البَارِىءُ", "المُصَوِّرُ", "الغَفَّارُ", "القَهَّارُ", "الوَهَّابُ", "الرَّزَّاقُ",
			"الفَتَّاحُ", "العَلِيمُ", "القَابِضُ", "البَاسِطُ", "الخَافِضُ", "الرَّافِعُ",
			"المُعِزُّ", "المُذِلُّ", "السَّمِيعُ", "البَصِيرُ", "الحَكَمُ", "العَدْلُ",
			"اللَّطِيفُ", "الخَبِيرُ", "الحَلِيمُ", "العَظِيمُ", "الغَفُورُ", "الشَّكُورُ",
			"العَلِيُّ", "الكَبِيرُ", "الحَفِيظُ", "المُقِيتُ", "الحَسِيبُ", "الجَلِيلُ",
			"الكَرِيمُ", "الرَّقِيبُ", "المُجِيبُ", "الوَاسِعُ", "الحَكِيمُ", "الوَدُودُ",
			"المَجِيدُ", "البَاعِثُ", "الشَّهِيدُ", "الحَقُّ", "الوَكِيلُ", "القَوِيُّ",
			"المَتِينُ", "الوَلِيُّ", "الحَمِيدُ", "المُحْصِي", "المُبْدِىءُ", "المُعِيدُ",
			"المُحْيِي", "المُمِيتُ", "الحَيُّ", "القَيُّومُ", "الوَاجِدُ", "المَاجِدُ",
			"الوَاحِدُ", "الصَّمَدُ", "القَادِرُ", "المُقْتَدِرُ", "المُقَدِّمُ", "المُؤَخِّرُ",
			"الأَوَّلُ", "الآخِرُ", "الظَّاهِرُ", "البَاطِنُ", "الوَالِي", "المُتَعَالِ",
			"البَرُّ", "التَّوَّابُ", "المُنْتَقِمُ", "العَفُوُّ", "الرَّءُوفُ", "مَالِكُ المُلْكِ",
			"ذُوالجَلَالِ وَالإِكْرَامِ", "المُقْسِطُ", "الجَامِعُ", "الغَنِيُّ", "المُغْنِيُّ", "المَانِعُ",
			"الضَّارُ", "النَّافِعُ", "النُّورُ", "الهَادِي", "البَدِيعُ", "البَاقِي",
			"الوَارِثُ", "الرَّشِيدُ", "الصَّبُورُ"};

	/**
	 * Both T_size and rowHeight come from integer division. A 1080-pixel width gives text of
	 * 1080/22 = 49 pixels and rows of 1080/7 = 154 pixels.
	 */
	float T_size;
	int rowHeight = AndroidHelper.Width / 7;
	Typeface tf;

	private Context context;

	public Allah_Names_Adapter(Context c) {
		context = c;
		T_size = AndroidHelper.Width / 22;
		// The font is loaded once per adapter rather than once per cell.
		tf = Typeface.createFromAsset(c.getAssets(), "arialbd.ttf");
	}

	@Override
	public int getCount() {
		return names.length;
	}

	@Override
	public Object getItem(int i) {
		// Returns an empty string for every position, so a cell's name has to be taken from names
		// by its index.
		return "";
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup parent) {
		RelativeLayout rl = new RelativeLayout(context);
		TextView name = new TextView(context);
		name.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, rowHeight));
		name.setText(names[i]);
		name.setGravity(Gravity.CENTER);
		name.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
		name.setTypeface(tf);
		name.setTextColor(Color.parseColor("#2c1205"));
		// Even positions get a grey background and odd positions a white one. Both colours have
		// alpha 0x88, so whatever lies behind the grid shows through.
		if (i % 2 == 0)
			rl.setBackgroundColor(Color.parseColor("#88dedede"));
		else
			rl.setBackgroundColor(Color.parseColor("#88ffffff"));
		rl.addView(name);
		return rl;
	}
}
