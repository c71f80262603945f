/*
 * Runs the picker in one activity by swapping two lists that share the same area: the country
 * list, and the city list shown with the letter button. A tapped country fills the cities field
 * with all its records and shows them. A tapped city saves its whole record line, clicks
 * MainActivity.click_times if that is set, and finishes. State passes to Lerrers and
 * LettersAdapter through the static pos_countrys, pos_letters and but.
 */
package teldaro.awqati.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import teldaro.awqati.MainActivity;
import teldaro.awqati.R;
import teldaro.awqati.thing.AndroidHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;

/**
 * City picker: the countries (CountrysAdapter), then the chosen country's cities (CitiesAdapter)
 * from the asset cities/<position>, one record "name,lat,lng,code,country,TimeZoneID,offset" per
 * line. The letter button opens Lerrers, which stores pos_letters and clicks but to filter the
 * cities by that letter. A tapped city is stored in the "city" preference and AndroidHelper.City.
 */
public class set_location extends Activity {
    /**
     * Indexed like CountrysAdapter.flags. Rows containing "دول" are the headers.
     */
    public static String[] names_country = {
            "الدول العربية", "سوريا", "لبنان", "الأردن", "العراق", "فلسطين", "السعودية", "الإمارات",
            "الكويت", "اليمن", "عمان", "قطر", "البحرين", "مصر", "الجزائر", "المغرب", "تونس", "ليبيا",
            "السودان", "الدول الأوروبية", "تركيا", "ألمانيا", "روسيا", "بريطانيا", "إيطاليا",
            "إسبانيا", "أوكرانيا", "بولندا", "رومانيا", "هولندا", "بلجيكا", "اليونان", "التشيك",
            "البرتغال", "السويد", "أذربيجان", "النمسا", "سويسرا", "بلغاريا", "الدنمارك", "فنلندا",
            "سلوفاكيا", "النرويج", "أيرلندا", "كرواتيا", "البوسنة والهرسك", "جورجيا", "مولدوفا",
            "أرمينيا", "الدول الأفريقية", "نيجيريا", "إثيوبيا", "جنوب أفريقيا", "تنزانيا", "كينيا",
            "أوغندا", "غانا", "الكاميرون", "الدول الآسيوية", "إيران", "الصين", "الهند",
            "كوريا الجنوبية", "اليابان", "ماليزيا", "إندونيسيا", "باكستان", "الفلبين", "أفغانستان",
            "كوريا الشمالية", "أوزبكستان", "دول الأمريكيتين وأستراليا", "المكسيك", "أمريكا", "كندا",
            "هندوراس", "كوبا", "كوستاريكا", "الأرجنتين", "الباراغواي", "البرازيل", "تشيلي",
            "كولومبيا", "الإكوادور", "الأوروغواي", "أستراليا"
    };
    /**
     * The letters that Lerrers offers: Arabic ones for the Arab countries (positions up to 19,
     * which CitiesAdapter writes right-aligned), Latin ones for the rest.
     */
    static String[] letters_ar = {"ا", "ب", "ت", "ث", "ج", "ح", "خ", "د", "ذ", "ر", "ز", "س", "ش", "ص",
            "ض", "ط", "ظ", "ع", "غ", "ف", "ق", "ك", "ل", "م", "ن", "ه", "و", "ي"};
    static String[] letters_en = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * These fields are static so that other classes can read or set them without a reference to
     * this activity. pos_countrys holds the last tapped row of countrys_List.
     */
    public static int pos_countrys, pos_letters;
    public static View but;
    private ListView countrys_List, cities_List;
    private View letters_go;
    private String[] cities;

    /**
     * Position 19 is the European header, so positions 0..19 give letters_ar and position 20
     * onward gives letters_en.
     */
    static String[] letters() {
        return pos_countrys > 19 ? letters_en : letters_ar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_location);
        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back1, (ImageView) findViewById(R.id.back1), AndroidHelper.options_back1, null);
        // The title height and its top margin are each 5% of the screen height, computed with
        // integers: height 1920 gives 96 px for both.
        RelativeLayout.LayoutParams title = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 50 / 1000);
        title.setMargins(0, AndroidHelper.Height * 5 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(title);

        countrys_List = findViewById(R.id.countrys_List);
        cities_List = findViewById(R.id.cities_List);
        RelativeLayout.LayoutParams list = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Both lists share one LayoutParams, so they cover exactly the same area; show_cities and
        // onKeyDown decide which one is visible.
        list.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 123 / 1000, AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 97 / 1000);
        countrys_List.setLayoutParams(list);
        cities_List.setLayoutParams(list);
        countrys_List.setAdapter(new CountrysAdapter(this, AndroidHelper.Width / 6, AndroidHelper.Width / 9, AndroidHelper.Width));
        countrys_List.setOnItemClickListener((parent, view, position, id) -> {
            pos_countrys = position;
            try {
                // The row position names the asset file directly, so rows must line up with files
                // cities/0, cities/1 and so on. Any read failure is swallowed, and the country
                // list then stays shown.
                cities = convertStreamToString(getAssets().open("cities/" + position)).split("\n");
                show_cities(cities);
            } catch (Exception ignored) {
            }
        });
        cities_List.setOnItemClickListener((parent, view, position, id) -> {
            // This reads the adapter in use, which holds only the matching records after a letter
            // filter, and it stores the full record line rather than just the name.
            String record = ((CitiesAdapter) cities_List.getAdapter()).names[position];
            getSharedPreferences("awqati", MODE_PRIVATE).edit().putString("city", record).apply();
            AndroidHelper.City = record;
            if (MainActivity.click_times != null)
                MainActivity.click_times.performClick();
            finish();
        });

        letters_go = findViewById(R.id.letters_go);
        letters_go.setOnClickListener(v -> startActivity(new Intent(set_location.this, Lerrers.class)));
        // Clicked by Lerrers once pos_letters holds the chosen letter.
        but = new ImageView(this);
        // Filtering always starts from the full cities array, so picking another letter does not
        // narrow a list that is already filtered.
        but.setOnClickListener(v -> {
            String letter = letters()[pos_letters];
            ArrayList<String> found = new ArrayList<>();
            for (String city : cities) {
                // A leading hamza or madda alef is folded to plain alef, and the record is
                // uppercased before the prefix test. A record beginning "أ" therefore matches "ا",
                // and one beginning "berlin" matches "B".
                if (city.replaceFirst("^[أإآ]", "ا").toUpperCase().startsWith(letter))
                    found.add(city);
            }
            show_cities(found.toArray(new String[0]));
        });
    }

    void show_cities(String[] records) {
        // Finds the row equal to the saved AndroidHelper.City. With duplicates the last match
        // wins, and -1 marks no row.
        int selected = -1;
        for (int i = 0; i < records.length; i++) {
            if (records[i].equals(AndroidHelper.City))
                selected = i;
        }
        cities_List.setAdapter(new CitiesAdapter(this, records, selected, AndroidHelper.Width));
        countrys_List.setVisibility(View.GONE);
        cities_List.setVisibility(View.VISIBLE);
        letters_go.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back from the cities shows the countries again; from the countries it closes.
            if (cities_List.getVisibility() == View.VISIBLE) {
                cities_List.setVisibility(View.GONE);
                letters_go.setVisibility(View.GONE);
                countrys_List.setVisibility(View.VISIBLE);
            } else {
                finish();
            }
        }
        return false;
    }

    /**
     * Reads the whole stream as UTF-8 in chunks of 2048 chars and closes the stream even when
     * reading throws. An empty asset gives an empty string, which split turns into one empty
     * record.
     */
    String convertStreamToString(InputStream is) throws IOException {
        Writer writer = new StringWriter();
        char[] buffer = new char[2048];
        try {
            Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } finally {
            is.close();
        }
        return writer.toString();
    }
}
