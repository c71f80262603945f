/*
 * Shows one chapter of verses from the assets in a ListView, scrolled to a given row, with plus
 * and minus buttons that resize the text. Callers set the static sora_name, sora_num and aya_poz
 * before starting the activity. onCreate loads "quran/<sora_num>", splits it into lines kept in
 * the static ayas, and builds an AyaAdapter. Each size change rebuilds the adapter while keeping
 * the scroll position, and stores the size under the preference key shared with Prophets2. Leaving
 * with back saves the chapter and the top visible row.
 */
package teldaro.awqati.activitys1;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import teldaro.awqati.R;
import teldaro.awqati.adapters1.AyaAdapter;
import teldaro.awqati.thing.CustomTextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

import static android.view.KeyEvent.KEYCODE_BACK;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static teldaro.awqati.thing.AndroidHelper.Height;
import static teldaro.awqati.thing.AndroidHelper.Width;
import static teldaro.awqati.thing.AndroidHelper.imageLoader;
import static teldaro.awqati.thing.AndroidHelper.options_back2;

public class Quran2 extends AppCompatActivity {

    private ListView aya_List;
    public static String sora_name = "";
    /**
     * sora_num picks the asset file; aya_poz is the list row selected after loading.
     */
    public static int sora_num, aya_poz;
    int font_size;
    /**
     * Filled in onCreate before any AyaAdapter is created here; because it is static, it outlives
     * this activity instance.
     */
    public  static String[] ayas = {};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.quran2);

        imageLoader.displayImage("drawable://" + R.drawable.back2, (ImageView) findViewById(R.id.back2), options_back2, null);
        
        font_size = getSharedPreferences("awqati", MODE_PRIVATE).getInt("quran_font_size", 55);

        CustomTextView name_ = findViewById(R.id.text_name);

        name_.setText(sora_name);

        RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(MATCH_PARENT, Height * 50 / 1000);
        para.setMargins(0, Height * 5 / 100, 0, 0);
        name_.setLayoutParams(para);


        aya_List = findViewById(R.id.aya_List);
        para = new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        para.setMargins(Width * 25 / 1000, Height * 147 / 1000, Width * 25 / 1000, Height * 12 / 1000);
        aya_List.setLayoutParams(para);


        ImageView plus = findViewById(R.id.plus);
        para = new RelativeLayout.LayoutParams(Width * 13 / 100, Height * 5 / 100);
        para.setMargins(Width * 77 / 100, Height * 92 / 1000, 0, 0);
        plus.setLayoutParams(para);

        ImageView minus = findViewById(R.id.minus);
        para = new RelativeLayout.LayoutParams(Width * 13 / 100, Height * 5 / 100);
        para.setMargins(Width * 103 / 1000, Height * 92 / 1000, 0, 0);
        minus.setLayoutParams(para);


        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (font_size < 150) {
                    font_size += 5;
                    // The adapter is replaced rather than updated, so the list state is captured
                    // first and restored after setAdapter; without this, the list would jump back
                    // to the top.
                    Parcelable state = aya_List.onSaveInstanceState();// save position of listview
                    // Width/9 and the new text size are passed in pixels; for example, a Width of
                    // 1080 and a size of 60 give 120 and 64.
                    AyaAdapter adapt = new AyaAdapter(Quran2.this, Width/9, (Width * font_size / 1000));
                    aya_List.setAdapter(adapt);
                    aya_List.onRestoreInstanceState(state);// restore position of listview
                    SharedPreferences.Editor edit = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                    edit.putInt("quran_font_size", font_size);
                    // apply stores the size asynchronously, unlike the commit in Prophets2.
                    edit.apply();
                }
            }
            
        });
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (font_size > 40) {
                    font_size -= 5;
                    Parcelable state = aya_List.onSaveInstanceState();// save position of listview
                    AyaAdapter adapt = new AyaAdapter(Quran2.this, Width/9, (Width * font_size / 1000));
                    aya_List.setAdapter(adapt);
                    aya_List.onRestoreInstanceState(state);// restore position of listview
                    SharedPreferences.Editor edit = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                    edit.putInt("quran_font_size", font_size);
                    edit.apply();
                }
            }
        });


        try {
            // split drops trailing empty strings, but an empty file still yields one empty entry,
            // so ayas[0] below always exists.
            ayas = convertStreamToString(getResources().getAssets().open("quran/"+sora_num)).split("\n");
            // For every chapter except 1 and 9, the fixed opening line is prefixed to the first
            // entry, followed by a newline.
            if (sora_num!=1 && sora_num!=9)//all sora has bismillah excpet tow sora
                ayas[0] = "بِسْمِ اللَّهِ الرَّحْمَنِ الرَّحِيمِ\n"+ayas[0];

            AyaAdapter adapt = new AyaAdapter(this, Width/9, (Width * font_size / 1000));
            aya_List.setAdapter(adapt);
            // Scrolls to aya_poz; any failure while loading leaves the list without an adapter.
            aya_List.setSelection(aya_poz);
        } catch (Exception e) {
        }

    }

    public static String convertStreamToString(InputStream is) throws IOException {
        Writer writer = new StringWriter();
        char[] buffer = new char[2048];
        try {
            Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            int n;
            while ((n = reader.read(buffer)) != -1)
                writer.write(buffer, 0, n);
        } finally {
            is.close();
        }
        return writer.toString();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KEYCODE_BACK) {
            SharedPreferences.Editor edit = getSharedPreferences("awqati", MODE_PRIVATE).edit();
            // save this sora num and posion of ayah to scrol it
            edit.putString("quran_save", sora_num + "_" + aya_List.getFirstVisiblePosition());
            edit.apply();
            finish();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }
}
