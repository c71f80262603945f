/*
 * Shows one ayah of the Quran in an Uthmani font together with its translation into a chosen
 * language, with the language, surah and ayah each picked from a spinner. Picking a surah rebuilds
 * the ayah spinner from a per-surah count table and replaces the shared name3 array, whose length
 * the ayah listener, the counter and the two wrap-around arrows then read. Picking a language or
 * an ayah reads the surah's file from assets/quran and the matching file under
 * assets/tra/<language position>, splits each on newlines and shows the line at the ayah position.
 * A font size kept in the "awqati" preferences sets both text sizes and is stepped by the plus and
 * minus buttons, and the back key may show a preloaded interstitial ad before finishing.
 */
package teldaro.awqati.activitys1;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import teldaro.awqati.R;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.CustomTextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

import static teldaro.awqati.thing.AndroidHelper.Height;
import static teldaro.awqati.thing.AndroidHelper.Width;

/**
 * Layout is done in code: each view's size and margins are integer fractions of the screen Width
 * and Height imported from AndroidHelper, and the bare brace blocks in onCreate only scope each
 * local named layout.
 */
public class Quran_Translate extends AppCompatActivity{ 
/**
 * Font scale in thousandths of screen width, read from preferences in onCreate and changed in
 * steps of 5 by plus and minus; it is written back after each step so it carries over to later
 * launches.
 */
int font_size1;
	/**
	 * Labels for dSpinner1; an item's position, not its text, names the folder under tra/, so
	 * position 0 reads tra/0/.
	 */
	String[] name1 = 
	{
			"الإنجليزية",
			"الفرنسية",
			"الألمانية",
			"التركية",
			"الروسية",
			"الفارسية",
			"الصينية"
	}
	;
	/**
	 * Surah labels for dSpinner2; position p maps to asset file number p+1 and to nums[p] in the
	 * surah listener, so the order must match both.
	 */
	String[] name2=

{

"سُورَةُ الفَاتِحَةِ",
"سُورَةُ البَقَرَةِ",
"سُورَةُ آلِ عِمۡرَانَ",
"سُورَةُ النِّسَاءِ",
"\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0645\u064e\u0627\u0626\u200d\u0650\u062f\u064e\u0629\u0650",
"سُورَةُ الأَنعَامِ",
"سُورَةُ الأَعۡرَافِ",
"سُورَةُ الأَنفَالِ",
"سُورَةُ التَّوۡبَةِ",
"سُورَةُ يُونُسَ ",
"سُورَةُ هُودٍ",
"سُورَةُ يُوسُفَ",
"سُورَةُ الرَّعۡدِ",
"سُورَةُ إِبۡرَاهِيمَ",
"سُورَةُ الحِجۡرِ",
"سُورَةُ النَّحۡلِ",
"سُورَةُ الإِسۡرَاءِ",
"سُورَةُ الكَهۡفِ",
"سُورَةُ مَرۡيَمَ",
"سُورَةُ طه",
"سُورَةُ الأَنبيَاءِ",
"سُورَةُ الحَجِّ ",
"سُورَةُ المُؤۡمِنُونَ ",
"سُورَةُ النُّورِ ",
"سُورَةُ الفُرۡقَانِ",
"سُورَةُ الشُّعَرَاءِ ",
"سُورَةُ النَّمۡلِ ",
"سُورَةُ القَصَصِ",
"سُورَةُ العَنكَبُوتِ",
"سُورَةُ الرُّومِ",
"سُورَةُ لُقۡمَانَ",
"سُورَةُ السَّجۡدَةِ ",
"سُورَةُ الأَحۡزَابِ ",
"سُورَةُ سَبَإٍ",
"سُورَةُ فَاطِرٍ",
"سُورَةُ يسٓ",
"سُورَةُ الصَّافَّاتِ ",
"سُورَةُ صٓ ",
"سُورَةُ الزُّمَرِ",
"سُورَةُ غَافِرٍ",
"سُورَةُ فُصِّلَتۡ",
"سُورَةُ الشُّورَىٰ",
"سُورَةُ الزُّخۡرُفِ",
"سُورَةُ الدُّخَانِ",
"سُورَةُ الجَاثِيةِ ",
"سُورَةُ الأَحۡقَافِ",
"سُورَةُ مُحَمَّدٍ ",
"سُورَةُ الفَتۡحِ",
"سُورَةُ الحُجُرَاتِ",
"سُورَةُ قٓ",
"سُورَةُ الذَّارِيَاتِ",
"سُورَةُ الطُّورِ",
"سُورَةُ النَّجۡمِ ",
"سُورَةُ القَمَرِ",
"سُورَةُ الرَّحۡمَٰن",
"سُورَةُ الوَاقِعَةِ",
"سُورَةُ الحَدِيدِ",
"سُورَةُ المُجَادلَةِ",
"سُورَةُ الحَشۡرِ",
"سُورَةُ المُمۡتَحنَةِ ",
"سُورَةُ الصَّفِّ",
"سُورَةُ الجُمُعَةِ",
"سُورَةُ المُنَافِقُونَ",
"سُورَةُ التَّغَابُنِ ",
"سُورَةُ الطَّلَاقِ ",
"سُورَةُ التَّحۡرِيمِ",
"سُورَةُ المُلۡكِ",
"سُورَةُ القَلَمِ",
"سُورَةُ الحَاقَّةِ",
"سُورَةُ المَعَارِجِ",
"سُورَةُ نُوحٍ",
"سُورَةُ الجِنِّ",
"سُورَةُ المُزَّمِّلِ",
"سُورَةُ المُدَّثِّرِ",
"سُورَةُ القِيَامَةِ",
"سُورَةُ الإِنسَانِ",
"سُورَةُ المُرۡسَلَاتِ",
"سُورَةُ النَّبَإِ",
"سُورَةُ النَّازِعَاتِ",
"سُورَةُ عَبَسَ ",
"سُورَةُ التَّكۡوِيرِ",
"سُورَةُ الانفِطَارِ",
"سُورَةُ المُطَفِّفِينَ",
"سُورَةُ الانشِقَاقِ",
"سُورَةُ البُرُوجِ",
"سُورَةُ الطَّارِقِ",
"سُورَةُ الأَعۡلَىٰ",
"سُورَةُ الغَاشِيَةِ",
"سُورَةُ الفَجۡرِ",
"سُورَةُ البَلَدِ",
"سُورَةُ الشَّمۡسِ",
"سُورَةُ اللَّيۡلِ",
"سُورَةُ الضُّحَىٰ",
"سُورَةُ الشَّرۡحِ",
"سُورَةُ التِّينِ",
"سُورَةُ العَلَقِ",
"سُورَةُ القَدۡرِ",
"سُورَةُ البَيِّنَةِ",
"سُورَةُ الزَّلۡزَلَةِ",
"سُورَةُ العَادِيَاتِ",
"سُورَةُ القَارِعَةِ",
"سُورَةُ التَّكَاثُرِ",
"سُورَةُ العَصۡرِ",
"سُورَةُ الهُمَزَةِ",
"سُورَةُ الفِيلِ",
"سُورَةُ قُرَيۡشٍ",
"سُورَةُ المَاعُونِ",
"سُورَةُ الكَوثَرِ",
"سُورَةُ الكَافِرُونَ",
"سُورَةُ النَّصۡرِ",
"سُورَةُ المَسَدِ",
"سُورَةُ الإِخۡلَاصِ",
"سُورَةُ الفَلَقِ",
"سُورَةُ النَّاسِ"
};
	/**
	 * Starts with seven entries, matching the first surah, until the surah listener puts a freshly
	 * sized array in this field.
	 */
	String[] name3={"١", "٢", "٣", "٤", "٥", "٦", "٧"};

/**
 * Requested in onCreate and shown, if it has loaded by then, only from the back-key handler.
 */
private InterstitialAd interstitial;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.quran_tafseer);
        
        // Loads the back4 drawable into the background image through the shared loader and preset
        // options held in AndroidHelper.
        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back4, (ImageView)findViewById(R.id.back4), AndroidHelper.options_back4, null);
        
	// A missing key falls back to 55, so a first launch sets the ayah text to 5.5% of screen
	// width.
	font_size1 = getSharedPreferences("awqati", MODE_PRIVATE).getInt("quran_font_size", 55);

            
                // The ad starts loading at creation so it has the activity's whole lifetime to
                // finish before the back key checks isLoaded.
                interstitial = new InterstitialAd(Quran_Translate.this);

                interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

                AdRequest adRequest = new AdRequest.Builder().build();

                interstitial.loadAd(adRequest);

       
          Typeface face;          
          {
          	face=Typeface.createFromAsset(getAssets(), "Uthmani.otf");
          	// Uthmani.otf is the default; below API 18 (Android 4.3) the arial.ttf asset replaces
          	// it.
          	if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) face=Typeface.createFromAsset(getAssets(), "arial.ttf");
          }
		  CustomTextView text_name=findViewById(R.id.text_name);
		  {
		  	// Title bar: full width, 5% of screen height tall, pushed down by another 5%; Height
		  	// 1920 gives a 96 px bar with a 96 px top margin.
		  	RelativeLayout.LayoutParams layout=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Height*50/1000);
		  	layout.setMargins(0, Height*5/100, 0, 0);
		  	text_name.setLayoutParams(layout);
		  	text_name.setText("ترجمة معاني القرآن الكريم");
		  }		  
		  // Sizes are pixel values from integer math on Width: Width 1080 with font_size1 55 gives
		  // 59400/1000 = 59 px for the ayah.
		  final int aya_size=Width*font_size1/1000;
		  final TextView text_aya=findViewById(R.id.text_aya);
		  {
		  	text_aya.setTypeface(face);
		  	text_aya.setTextSize(TypedValue.COMPLEX_UNIT_PX, aya_size);
		  }

		  // The translation uses divisor 1300, so it stays about 77% of the ayah size; the same
		  // example gives 59400/1300 = 45 px.
		  final int tfseer_size=Width*font_size1/1300;
		  final TextView text_tfseer=findViewById(R.id.text_tfseer);
		  {
		  	text_tfseer.setTextSize(TypedValue.COMPLEX_UNIT_PX, tfseer_size);
		  }

		  final CustomTextView text_count=findViewById(R.id.text_count);
		  {
		  	// Counter box is centred horizontally with its top at 92.4% of height, the same row as
		  	// the left and right arrows.
		  	RelativeLayout.LayoutParams layout=new RelativeLayout.LayoutParams(Width*28/100, Height*56/1000);
		  	layout.setMargins(0, Height*924/1000, 0, 0);
		  	layout.addRule(RelativeLayout.CENTER_HORIZONTAL);
		  	text_count.setLayoutParams(layout);
		  }
		  final Spinner dSpinner1 = findViewById(R.id.dSpinner1);
		  final Spinner dSpinner2 = findViewById(R.id.dSpinner2);
		  final Spinner dSpinner3 = findViewById(R.id.dSpinner3);
		  {
		  	// Each spinner adapter centres its item text both in the closed spinner and in the
		  	// drop-down list; the same anonymous class is repeated for all three spinners and
		  	// again when the ayah list is rebuilt.
		  	ArrayAdapter<String> dateAdapter1 = new ArrayAdapter<String>(
		  			this,android.R.layout.simple_spinner_item,name1)
		  	{
		  		@Override
		  		public View getView(int position, View convertView, ViewGroup parent) {
		  			View v = super.getView(position, convertView, parent);
		  			return setCentered(v);
		  		}
		  		@Override
		  		public View getDropDownView(int position, View convertView, ViewGroup parent) {
		  			View v = super.getDropDownView(position, convertView, parent);
		  			return setCentered(v);
		  		}
		  		private View setCentered(View v) {
		  			// text1 is the TextView id inside the platform simple_spinner_item and
		  			// simple_spinner_dropdown_item layouts that these adapters inflate.
		  			TextView tv = v.findViewById(android.R.id.text1);
		  			tv.setGravity(Gravity.CENTER);
		  			return v;
		  		}
		  	};
		  	dateAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		  	dSpinner1.setAdapter(dateAdapter1);
		  }
		  {
		  	ArrayAdapter<String> dateAdapter2 = new ArrayAdapter<String>(
		  			this,android.R.layout.simple_spinner_item,name2)
		  	{
		  		@Override
		  		public View getView(int position, View convertView, android.view.ViewGroup parent) {
		  			View v = super.getView(position, convertView, parent);
		  			return setCentered(v);
		  		}
		  		@Override
		  		public View getDropDownView(int position, View convertView, ViewGroup parent) {
		  			View v = super.getDropDownView(position, convertView, parent);
		  			return setCentered(v);
		  		}
		  		private View setCentered(View v) {
		  			TextView tv = v.findViewById(android.R.id.text1);
		  			tv.setGravity(Gravity.CENTER);
		  			return v;
		  		}
		  	};
		  	dateAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		  	dSpinner2.setAdapter(dateAdapter2);
		  }
		  {
		  	ArrayAdapter<String> dateAdapter3 = new ArrayAdapter<String>(
		  			this,android.R.layout.simple_spinner_item,name3)
		  	{
		  		@Override
		  		public View getView(int position, View convertView, android.view.ViewGroup parent) {
		  			View v = super.getView(position, convertView, parent);
		  			return setCentered(v);
		  		}
		  		@Override
		  		public View getDropDownView(int position, View convertView, ViewGroup parent) {
		  			View v = super.getDropDownView(position, convertView, parent);
		  			return setCentered(v);
		  		}
		  		private View setCentered(View v) {
		  			TextView tv = v.findViewById(android.R.id.text1);
		  			tv.setGravity(Gravity.CENTER);
		  			return v;
		  		}
		  	};
		  	dateAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		  	dSpinner3.setAdapter(dateAdapter3);
		  }
		  ImageView plus=findViewById(R.id.plus);
		  {
		  	// Plus and minus share one size, 13% wide and 5% tall, at the same top margin; only
		  	// the left margin differs (77% versus 10.3% of width).
		  	RelativeLayout.LayoutParams layout=new RelativeLayout.LayoutParams(Width*13/100, Height*5/100);
		  	layout.setMargins(Width*77/100, Height*92/1000, 0, 0);
		  	plus.setLayoutParams(layout);
		  }
		  ImageView minus=findViewById(R.id.minus);
		  {
		  	RelativeLayout.LayoutParams layout=new RelativeLayout.LayoutParams(Width*13/100, Height*5/100);
		  	layout.setMargins(Width*103/1000, Height*92/1000, 0, 0);
		  	minus.setLayoutParams(layout);
		  }


			plus.setOnClickListener(new OnClickListener() { // zooming 

				@Override
				public void onClick(View v) {
					// Growth stops once the value reaches 150; from the default 55 that takes 19
					// presses (55 + 19*5 = 150).
					if(font_size1<150)
					{
						font_size1 = font_size1 + 5;

						// Both views are resized with the same formulas as in onCreate so their
						// ratio is kept.
						text_aya.setTextSize(TypedValue.COMPLEX_UNIT_PX , Width*font_size1/1000);
						text_tfseer.setTextSize(TypedValue.COMPLEX_UNIT_PX , Width*font_size1/1300);
						// This is the same "awqati" file read in onCreate.
						SharedPreferences sp = getSharedPreferences("awqati", MODE_PRIVATE);
						SharedPreferences.Editor ed = sp.edit();
						ed.putInt("quran_font_size", font_size1);
						// commit writes synchronously, so the new size is stored before the next
						// press or a later launch reads it.
						ed.commit();
					}
				}
			});
			minus.setOnClickListener(new OnClickListener() { // zooming 

				@Override
				public void onClick(View v) {
					// Only values above 40 shrink, so from 55 three presses reach 40 and a fourth
					// does nothing.
					if(font_size1>40)
					{
						font_size1 = font_size1 - 5;

						text_aya.setTextSize(TypedValue.COMPLEX_UNIT_PX , Width*font_size1/1000);
						text_tfseer.setTextSize(TypedValue.COMPLEX_UNIT_PX , Width*font_size1/1300);
						SharedPreferences sp = getSharedPreferences("awqati", MODE_PRIVATE);
						SharedPreferences.Editor ed = sp.edit();
						ed.putInt("quran_font_size", font_size1);
						ed.commit();
					}
				}
			});
			final CustomTextView dSpinner_text1 = findViewById(R.id.dSpinner_text1);
			{
				// The three label views are the visible faces of the spinners: language at 60.6%
				// of width from the left, surah at 21.2%, ayah at 2.7%, all at 15% of height.
				RelativeLayout.LayoutParams layout=new RelativeLayout.LayoutParams(Width*37/100, Height*48/1000);
		  		layout.setMargins(Width*606/1000, Height*15/100, 0, 0);
		  		dSpinner_text1.setLayoutParams(layout);
			}
           
            dSpinner_text1.setOnClickListener(new OnClickListener() {
   
            	@Override
            	public void onClick(View v) {
            		// Tapping a label opens its spinner's list; the label's text is written only
            		// by that spinner's selection listener.
            		dSpinner1.performClick();

            	}
            });
            // Right padding of 6% of width keeps the label text off the label's right edge.
            dSpinner_text1.setPadding(0, 0, Width*6/100, 0);

			final CustomTextView dSpinner_text2 = findViewById(R.id.dSpinner_text2);
			{
				RelativeLayout.LayoutParams layout=new RelativeLayout.LayoutParams(Width*37/100, Height*48/1000);
		  		layout.setMargins(Width*212/1000, Height*15/100, 0, 0);
		  		dSpinner_text2.setLayoutParams(layout);
			}           
            dSpinner_text2.setOnClickListener(new OnClickListener() {
   
            	@Override
            	public void onClick(View v) {
            		dSpinner2.performClick();

            	}
            });
            dSpinner_text2.setPadding(0, 0, Width*6/100, 0);

			final CustomTextView dSpinner_text3 = findViewById(R.id.dSpinner_text3);
			{
				RelativeLayout.LayoutParams layout=new RelativeLayout.LayoutParams(Width*16/100, Height*48/1000);
		  		layout.setMargins(Width*27/1000, Height*15/100, 0, 0);
		  		dSpinner_text3.setLayoutParams(layout);
			}           
            dSpinner_text3.setOnClickListener(new OnClickListener() {
   
            	@Override
            	public void onClick(View v) {
            		dSpinner3.performClick();

            	}
            });
            dSpinner_text3.setPadding(0, 0, Width*6/100, 0);
            
            // Changing the language keeps the surah and ayah and rereads both files, since the
            // Arabic line and the translation are chosen by the same positions.
            dSpinner1.setOnItemSelectedListener(new OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                	try {
                		// The label is set and the texts cleared before the reads, so that a failure
                		// (missing asset, line index past the end) leaves them empty rather than
                		// showing the previous language's text.
                		dSpinner_text1.setText(name1[dSpinner1.getSelectedItemPosition()]);
                		text_aya.setText("");
                		text_tfseer.setText("");
                		// Asset file names are 1-based surah numbers: the third surah (position 2)
                		// reads quran/3, one ayah per line.
                		final String quran=convertStreamToString(getResources().getAssets().open("quran/"+(dSpinner2.getSelectedItemPosition()+1)));
                		// The line index equals the ayah position, so the fifth ayah is element 4
                		// of the split; a file with fewer lines throws and the catch leaves the
                		// text empty.
                		text_aya.setText(quran.split("\n")[dSpinner3.getSelectedItemPosition()]);
                
                		// The translation path nests the language position: language position 1
                		// with the third surah opens tra/1/3.
                		final String translation=convertStreamToString(getResources().getAssets().open("tra/"+dSpinner1.getSelectedItemPosition()+"/"+(dSpinner2.getSelectedItemPosition()+1)));
                		text_tfseer.setText(translation.split("\n")[dSpinner3.getSelectedItemPosition()]);
             
                	} catch (Exception e) {
                	}
                        
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

            // Choosing a surah rebuilds only the ayah list and the surah label; this listener
            // reads no text files itself.
            dSpinner2.setOnItemSelectedListener(new OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                        try {
                        	// number of ayat in each surah
                        	int[] nums = new int[]{7 , 286 , 200 , 176 , 120 , 165 , 206 , 75 , 129 , 109 , 123 , 111 , 43 , 
                        	  52 , 99 , 128 , 111 , 110 , 98 , 135 , 112 , 78 , 
                        	  118 , 64 , 77 , 227 , 93 , 88 , 69 , 60, 
                        	  34 , 30 , 73 , 54 , 45 , 83 , 182 , 88 , 75 , 85 , 
                        	  54 , 53 , 89 , 59 , 37 , 35 , 38 , 29 , 18 , 45 , 
                        	  60 , 49, 62 , 55 , 78 , 96 , 29 , 22 , 24 , 13 , 
                        	  14 , 11 , 11 , 18 , 12 , 12 , 30 , 52 , 52 , 44 , 
                        	  28 , 28 , 20 , 56 , 40 , 31 , 50 , 40 , 46 , 42 , 
                        	  29 , 19, 36 , 25 , 22 , 17 , 19 , 26 , 30 , 20 , 
                        	  15 , 21 , 11 , 8 , 8 , 19 , 5 , 8 , 8 , 11 , 
                        	  11 , 8 , 3 , 9 , 5 , 4 , 7 , 3, 6 , 3 , 
                        	  5 , 4 , 5 , 6};

                        	// Indexed by surah position, so the nums table must stay parallel to
                        	// name2, with 7 ayat for the first entry. The field is replaced here,
                        	// and the dSpinner3 listener and the arrows read its length as the
                        	// ayah count.
                        	name3 = new String[nums[dSpinner2.getSelectedItemPosition()]];

                        	// Labels are the numbers 1..n in Arabic-Indic digits, so position 9
                        	// holds conv("10").
                        	for(int y=0;y<name3.length;y++){
                       
                        		name3[y]=conv(""+(y+1));
                        	}

                        	// A new adapter is needed because the old one still wraps the previous
                        	// array object, not the array now in name3.
                        	ArrayAdapter<String> dateAdapter3 = new ArrayAdapter<String>(
                        			Quran_Translate.this,android.R.layout.simple_spinner_item,name3)
                        	{
                        		@Override
                        		public View getView(int position, View convertView, android.view.ViewGroup parent) {
                        			View v = super.getView(position, convertView, parent);
                        			return setCentered(v);
                        		}
                        		@Override
                        		public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        			View v = super.getDropDownView(position, convertView, parent);
                        			return setCentered(v);
                        		}
                        		private View setCentered(View v) {
                        			TextView tv = v.findViewById(android.R.id.text1);
                        			tv.setGravity(Gravity.CENTER);
                        			return v;
                        		}
                        	};
                        	dateAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        	dSpinner3.setAdapter(dateAdapter3);
                        	// The surah label is set last, so a failure earlier in this block
                        	// leaves the previous surah's name showing.
                        	dSpinner_text2.setText(name2[dSpinner2.getSelectedItemPosition()]);
                        } catch (Exception e) {

                        }
                        
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });

            // Every ayah change, from the drop-down or from the arrows, updates the label and
            // counter and rereads both files for the current language and surah.
            dSpinner3.setOnItemSelectedListener(new OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                	try {
                		// Counted and cleared before the reads, so that an ayah whose file is missing
                		// or short shows no text, rather than the previous ayah's under the old counter.
                		text_count.setText(conv((dSpinner2.getSelectedItemPosition()+1)+" / "+name3.length));
                		
                		dSpinner_text3.setText(name3[dSpinner3.getSelectedItemPosition()]);
                		// The counter shows ayah number over ayah count in Arabic-Indic digits:
                		// the 12th ayah of a 286-ayah surah gives conv("12 / 286").
                		text_count.setText(conv((dSpinner3.getSelectedItemPosition()+1)+" / "+name3.length));
                		text_aya.setText("");
                		text_tfseer.setText("");
                		// Same 1-based quran/ path as in the language listener; the file is read
                		// again on each ayah change.
                		final String quran=convertStreamToString(getResources().getAssets().open("quran/"+(dSpinner2.getSelectedItemPosition()+1)));
                		text_aya.setText(quran.split("\n")[dSpinner3.getSelectedItemPosition()]);
                
                		final String translation=convertStreamToString(getResources().getAssets().open("tra/"+dSpinner1.getSelectedItemPosition()+"/"+(dSpinner2.getSelectedItemPosition()+1)));
                		text_tfseer.setText(translation.split("\n")[dSpinner3.getSelectedItemPosition()]);
             
                	} catch (Exception e) {

                	}
                        
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });
            // Scroll area for the two texts: 90% wide with a 5% left margin so it is centred,
            // running from 22.6% to 89.2% of height, just above the arrow row at 92.4%.
            RelativeLayout.LayoutParams scroll_layout = new RelativeLayout.LayoutParams(Width*9/10, Height*666/1000);
            scroll_layout.setMargins((Width*5/100), Height*226/1000, 0, 0);
	        findViewById(R.id.Scroll_text).setLayoutParams(scroll_layout);

	  		ImageView line=findViewById(R.id.line);
	  		{
	  			// The divider takes both dimensions from Width, 90% wide and 6.2% of width tall,
	  			// so its proportions hold on any screen height.
	  			line.setLayoutParams(new LinearLayout.LayoutParams(Width*9/10, Width*62/1000));
	  		}          

	  		ImageView right=findViewById(R.id.right);
	  		{
	  			RelativeLayout.LayoutParams layout=new RelativeLayout.LayoutParams(Width*11/100, Height*56/1000);
	  			layout.setMargins(Width*14/100, Height*924/1000, 0, 0);
	  			right.setLayoutParams(layout);
	  		}
	  		
		right.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
                	
                    // The right arrow steps back one ayah and wraps from the first to the last: in
                    // a 7-ayah surah, position 0 goes to 6.
                    if(dSpinner3.getSelectedItemPosition()>0)
                    	dSpinner3.setSelection(dSpinner3.getSelectedItemPosition()-1);
                else
                    	dSpinner3.setSelection(name3.length-1);
				} catch (Exception e) {

				}
			}
		});
	  		ImageView left=findViewById(R.id.left);
	  		{
	  			RelativeLayout.LayoutParams layout=new RelativeLayout.LayoutParams(Width*11/100, Height*56/1000);
	  			layout.setMargins(Width*75/100, Height*924/1000, 0, 0);
	  			left.setLayoutParams(layout);
	  		}          
	  		
		left.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
		try {
                    
						    // The left arrow steps forward and wraps from the last ayah back to 0;
						    // the text for the new position is loaded by dSpinner3's listener, not
						    // here.
						    if(dSpinner3.getSelectedItemPosition()<(name3.length-1))
						    	dSpinner3.setSelection(dSpinner3.getSelectedItemPosition()+1);
					else
						    	dSpinner3.setSelection(0);
				} catch (Exception e) {

				}
			}
		});
			
		
}

   /**
    * Reads the whole stream as UTF-8 into a String, up to 2048 chars per read, and closes the
    * stream in finally even when a read throws; an IOException reaches the caller, which in the
    * listeners lands in their catch blocks.
    */
   public static String convertStreamToString(InputStream is)
           throws IOException {

       Writer writer = new StringWriter();

       char[] buffer = new char[2048];
       try {
           Reader reader = new BufferedReader(new InputStreamReader(is,
                  "UTF-8"));
           int n;
           while ((n = reader.read(buffer)) != -1) {
               writer.write(buffer, 0, n);
           }
       } finally {
           is.close();
       }     
       return writer.toString();
   }

   // converts Western digits to Arabic-Indic digits
   String conv(String a){
       // Each digit is replaced on its own and every other character is left as it is, so the " /
       // " in the counter text passes through unchanged.
       return ( a.replace("0", "٠").replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩"));
  }

	  		@Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
           // Only the back key is acted on: the ad is shown when it has loaded and the activity
           // finishes either way; false is returned for every key.
           if (keyCode==KeyEvent.KEYCODE_BACK ) {
       if (interstitial.isLoaded()) { // ads..
                      interstitial.show();
                  }
           	finish();
           }
           return false;
       }

@Override
public void onDestroy() {   
    super.onDestroy();
    // After the super call, asks the runtime for a garbage collection as the activity is torn
    // down.
    Runtime.getRuntime().gc();
   }


}
