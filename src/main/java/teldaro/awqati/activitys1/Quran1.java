/*
 * Lists the surahs from the names array in an ArrayAdapter whose rows are styled one by one, with
 * each title prefixed once in onCreate. A tap on a row and a tap on the resume label both go
 * through open, which fills Quran2's statics and starts it: a row tap opens at row 0, the resume
 * label at the saved row. Each time the screen is shown, onResume reads the "quran_save"
 * preference and, when it holds a bookmark, shows the resume label with that surah's title. An
 * interstitial loaded on start is shown on Back if it is ready.
 */
package teldaro.awqati.activitys1;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import teldaro.awqati.R;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.CustomTextView;

/**
 * Lists the 114 surahs. Tapping one hands its title and number to Quran2 and opens it at the first
 * aya; the bookmark that Quran2 saves on Back ("<surah>_<row>") opens it where the reading stopped.
 */
public class Quran1 extends AppCompatActivity {
    private InterstitialAd interstitial;
    /**
     * Stays as the layout leaves it until onResume finds a bookmark.
     */
    private CustomTextView text_save;
    // In mushaf order: position + 1 is the surah number, the asset quran/<n>.
    String[] names = {"الفَاتِحَةِ", "البَقَرَةِ", "\u0627\u0653\u0644\u0650 \u0639\u0650\u0645\u06e1\u0631\u064e\u0627\u0646\u064e", "النِّسَاءِ", "\u0627\u0644\u0645\u064e\u0627\u0626\u200d\u0650\u062f\u064e\u0629\u0650", "الأَنعَامِ",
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quran1);

        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back1, (ImageView) findViewById(R.id.back1),AndroidHelper.options_back1, null);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        ///////////////////////////////////////////////////////////////////////////////////////////////
        RelativeLayout.LayoutParams Param_text_name=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,AndroidHelper.Height*50/1000);
        Param_text_name.setMargins(0,AndroidHelper.Height*5/100,0,0);
        findViewById(R.id.text_name).setLayoutParams(Param_text_name);
        ////////////////////////////////////////////////////////////////////////////////////////////////
        text_save = findViewById(R.id.text_save);
        // The resume label is 6% of the screen height tall and starts 91.3% down, in the space
        // left below the list, which stops 9.7% of the height from the bottom.
        RelativeLayout.LayoutParams Param_text_save=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,AndroidHelper.Height*60/1000);
        Param_text_save.setMargins(AndroidHelper.Width*93/1000,AndroidHelper.Height*913/1000,AndroidHelper.Width*93/1000,0);
        text_save.setLayoutParams(Param_text_save);
        ////////////////////////////////////////////////////////////////////////////////////////////////
        ListView sora_List = findViewById(R.id.sora_List);
        RelativeLayout.LayoutParams Param_sora_List=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        Param_sora_List.setMargins(AndroidHelper.Width*93/1000,AndroidHelper.Height*123/1000,AndroidHelper.Width*93/1000,AndroidHelper.Height*97/1000);
        sora_List.setLayoutParams(Param_sora_List);
        ////////////////////////////////////////////////////////////////////////////////////////////////
        for (int i = 0; i < names.length; i++)
            names[i] = "سُورَةُ " + names[i];
        // Row 0 opens surah 1 at row 0, that is from its start.
        sora_List.setOnItemClickListener((parent, view, position, id) -> open(position + 1, 0));
        ///////// set adapter/////
        final Typeface tf = Typeface.createFromAsset(getAssets(), "arialbd.ttf");
        sora_List.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView may hand back a recycled row, so each style is set again on every
                // call.
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setGravity(Gravity.CENTER);
                // Row text is Width / 22 px: 49 px on a 1080 px wide screen.
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, AndroidHelper.Width / 22);
                view.setTypeface(tf);
                view.setTextColor(Color.parseColor("#2c1205"));
                // Even rows get the grey shade and odd rows white, both half transparent (alpha
                // 0x88), which gives alternating stripes.
                view.setBackgroundColor(Color.parseColor(position % 2 == 0 ? "#88dedede" : "#88ffffff"));
                return view;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on each return, as Quran2 saves a new bookmark on Back.
        String save = getSharedPreferences("awqati", MODE_PRIVATE).getString("quran_save", "");
        // The default "" has no "_", so with no bookmark the label is left untouched.
        if (save.contains("_")) {
            // For "2_15", sora is 2 and row is 15, and the label shows names[1].
            final int sora = Integer.parseInt(save.split("_")[0]);
            final int row = Integer.parseInt(save.split("_")[1]);
            text_save.setText("متابعة القراءة : " + names[sora - 1]);
            // sora and row are final, so the listener keeps this visit's bookmark; a later
            // onResume replaces the listener.
            text_save.setOnClickListener(v -> open(sora, row));
            text_save.setVisibility(View.VISIBLE);
        }
    }

    // Quran2 reads these statics in its onCreate and never resets aya_poz, so all three are set.
    void open(int sora, int row) {
        Quran2.sora_num = sora;
        // sora is 1-based, so names[sora - 1] is its title.
        Quran2.sora_name = names[sora - 1];
        Quran2.aya_poz = row;
        startActivity(new Intent(Quran1.this, Quran2.class));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //back button
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // finish runs whether or not the interstitial was ready.
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
            finish();
        }
        return false;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // A hint to the VM to collect garbage once the list is gone.
        Runtime.getRuntime().gc();
    }
}
