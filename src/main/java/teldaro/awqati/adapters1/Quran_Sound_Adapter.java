/*
 * Supplies a list widget with one row for each entry of a fixed array of Arabic surah names. Each
 * row shows a fixed prefix and the name in a centered bold TextView, sized from the caller's pixel
 * value. The caller also gives the position to draw darker and a boolean array parallel to the
 * names. Rows whose flag is true also get a square check-mark image. Positions double as item
 * values and ids, so callers map a click back to a surah by its index in this array.
 */
package teldaro.awqati.adapters1;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.res.ResourcesCompat;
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

public class Quran_Sound_Adapter extends BaseAdapter {
	/**
	 * Row order follows this array. Some entries end in a space, and that space appears in the
	 * displayed label.
	 */
	String[] name = new String[]{"الفَاتِحَةِ", "البَقَرَةِ", "\u0627\u0653\u0644\u0650 \u0639\u0650\u0645\u06e1\u0631\u064e\u0627\u0646\u064e", "النِّسَاءِ", "\u0627\u0644\u0645\u064e\u0627\u0626\u200d\u0650\u062f\u064e\u0629\u0650", "الأَنعَامِ", 
								"الأَعۡرَافِ", "الأَنفَالِ", "التَّوۡبَةِ", "يُونُسَ ", "هُودٍ", "يُوسُفَ", "الرَّعۡدِ", "إِبۡرَاهِيمَ", 
								"الحِجۡرِ", "النَّحۡلِ", "الإِسۡرَاءِ", "الكَهۡفِ", "مَرۡيَمَ", "طه", "الأَنبيَاءِ", "الحَجِّ ", "المُؤۡمِنُونَ ",
								"النُّورِ ", "الفُرۡقَانِ", "الشُّعَرَاءِ ", "النَّمۡلِ ", "القَصَصِ", "العَنكَبُوتِ", "الرُّومِ", "لُقۡمَانَ", "السَّجۡدَةِ ", "الأَحۡزَابِ ", 
								"سَبَإٍ", "فَاطِرٍ", "يسٓ", "الصَّافَّاتِ ", "صٓ ", "الزُّمَرِ", "غَافِرٍ", "فُصِّلَتۡ", "الشُّورَىٰ", "الزُّخۡرُفِ", "الدُّخَانِ", 
								"الجَاثِيةِ ", "الأَحۡقَافِ", "مُحَمَّدٍ ", "الفَتۡحِ", "الحُجُرَاتِ", "قٓ", "الذَّارِيَاتِ", "الطُّورِ", "النَّجۡمِ ", "القَمَرِ",
								"\u0627\u0644\u0631\u0651\u064e\u062d\u06e1\u0645\u064e\u0670\u0646", "الوَاقِعَةِ", "الحَدِيدِ", "المُجَادلَةِ", "الحَشۡرِ", "المُمۡتَحنَةِ ", "الصَّفِّ",
								"الجُمُعَةِ", "المُنَافِقُونَ", "التَّغَابُنِ ", "الطَّلَاقِ ", "التَّحۡرِيمِ", "المُلۡكِ", "القَلَمِ", "الحَاقَّةِ",
								"المَعَارِجِ", "نُوحٍ", "الجِنِّ", "المُزَّمِّلِ", "المُدَّثِّرِ", "القِيَامَةِ", "الإِنسَانِ", "المُرۡسَلَاتِ",
								"النَّبَإِ", "النَّازِعَاتِ", "عَبَسَ ", "التَّكۡوِيرِ", "الانفِطَارِ", "المُطَفِّفِينَ", "الانشِقَاقِ", "البُرُوجِ", 
								"الطَّارِقِ", "الأَعۡلَىٰ", "الغَاشِيَةِ", "الفَجۡرِ", "البَلَدِ", "الشَّمۡسِ", "اللَّيۡلِ", "الضُّحَىٰ",
								"الشَّرۡحِ", "التِّينِ", "العَلَقِ", "القَدۡرِ", "البَيِّنَةِ", "الزَّلۡزَلَةِ", "العَادِيَاتِ", 
								"القَارِعَةِ", "التَّكَاثُرِ", "العَصۡرِ", "الهُمَزَةِ", "الفِيلِ", "قُرَيۡشٍ", "المَاعُونِ",
								 "الكَوثَرِ", "الكَافِرُونَ", "النَّصۡرِ", "المَسَدِ", "الإِخۡلَاصِ", "الفَلَقِ", "النَّاسِ"};


	/**
	 * current is the position drawn with the darker highlight. iconCorrect needs an entry for every
	 * name, or getView throws ArrayIndexOutOfBoundsException. ItemSize is in pixels and sets both
	 * the text size and the icon's width and height; half of it pads each row top and bottom, so
	 * 40 gives 20 px.
	 */
	public Quran_Sound_Adapter(int current, boolean[] iconCorrect, int ItemSize, Context c) {
		// The flag array is kept by reference, not copied, so changes the caller makes to it show
		// up the next time rows are built.
		correctFlags = iconCorrect;
		itemSize = ItemSize;
		padding = itemSize / 2;
		this.current = current;
		context = c;
	}
	
	boolean[] correctFlags;
	int itemSize, padding, current;

	private Context context;

	@Override
	public int getCount() {
		return name.length;
	}

	@Override
	public boolean isEnabled(int i) {
		// A row is disabled only when its name contains a hyphen. No entry in the array contains
		// one, so every row is enabled.
		if (name[i].contains("-"))
			return false;
		return true;
	}

	@Override
	public Object getItem(int i) {
		// Returns the boxed position itself, the same value that getItemId returns.
		return i;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup parent) {
		RelativeLayout rl = new RelativeLayout(context);
		// Only vertical padding is set; itemSize 40 leaves 20 px above and below the text, with
		// none at the sides.
		rl.setPadding(0, padding, 0, padding);
		TextView tv = new TextView(context);
		tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// The label is a fixed prefix followed by the name at position i, which must be a valid
		// index into name.
		tv.setText("سُورَةُ " + name[i]);
		// The size is in raw pixels, so the text size equals the icon's side length.
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemSize);
		// highlight the currently selected surah
		if (i == current) {
			rl.setBackgroundColor(Color.parseColor("#88a8a8a6"));
		} else  {
			rl.setBackgroundColor(Color.parseColor("#88dadada"));
		}
		tv.setTextColor(Color.parseColor("#2c1205"));
		// The font is fetched through ResourcesCompat each time a row is built, not kept in a
		// field.
		tv.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
		tv.setGravity(Gravity.CENTER);

		// When the flag is set, an itemSize-square image is added, vertically centered, with the
		// drawable stretched by FIT_XY; itemSize 40 gives a 40 by 40 px image.
		if (correctFlags[i]) {
			ImageView iv = new ImageView(context);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(itemSize, itemSize);
			lp.addRule(RelativeLayout.CENTER_VERTICAL);
			iv.setLayoutParams(lp);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			iv.setImageResource(R.drawable.correct);
			rl.addView(iv);
		}

		// The text spans the full row width and is added after the icon, so it is drawn over the
		// icon where they overlap.
		rl.addView(tv);
		return rl;
	}
}
