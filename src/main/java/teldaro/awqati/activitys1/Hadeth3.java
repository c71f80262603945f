/*
 * Reads one chapter of hadiths from an asset file, splits it into lines in the static hadeths
 * array and lists them through Hadeth_View_Adapter. The text size starts from the stored
 * "quran_font_size" preference. The plus and minus buttons change it in steps of five and call
 * setSize, which rebuilds the adapter and saves the new size. Every view size is a fraction of
 * AndroidHelper's screen Width and Height.
 */
package teldaro.awqati.activitys1;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import teldaro.awqati.R;
import teldaro.awqati.adapters1.Hadeth_View_Adapter;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.CustomTextView;

/**
 * Shows the hadiths of chapter num of book Hadeth2.num, read from asset hadeth/<book>/<num>, one
 * per line. name and num must be set before launch.
 */
public class Hadeth3 extends AppCompatActivity {
    /**
     * onCreate replaces hadeths with the lines of the asset; if reading fails it keeps whatever it
     * held before.
     */
    public static String name = "", hadeths[] = {};
    public static int num;
    /**
     * Text size in thousandths of the screen width: 55 on a 1080 px wide screen gives 1080 * 55 /
     * 1000 = 59 px.
     */
    int font_size;
    ListView hadeth_List;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hadeth3);
        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back1, (ImageView) findViewById(R.id.back1), AndroidHelper.options_back1, null);
        // 55 is used until a size has been saved.
        font_size = getSharedPreferences("awqati", MODE_PRIVATE).getInt("quran_font_size", 55);

        CustomTextView text_name = findViewById(R.id.text_name);
        // The title is 5% of the screen height tall and sits 5% down: 96 px each on a 1920 px
        // screen.
        RelativeLayout.LayoutParams Param_text_name = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 50 / 1000);
        Param_text_name.setMargins(0, AndroidHelper.Height * 5 / 100, 0, 0);
        text_name.setLayoutParams(Param_text_name);
        text_name.setText(name);

        hadeth_List = findViewById(R.id.hadeth_List);
        RelativeLayout.LayoutParams Param_hadeth_List = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        Param_hadeth_List.setMargins(AndroidHelper.Width * 35 / 1000, AndroidHelper.Height * 147 / 1000, AndroidHelper.Width * 35 / 1000, AndroidHelper.Height * 12 / 1000);
        hadeth_List.setLayoutParams(Param_hadeth_List);

        ImageView plus = findViewById(R.id.plus);
        RelativeLayout.LayoutParams Param_plus = new RelativeLayout.LayoutParams(13 * AndroidHelper.Width / 100, 5 * AndroidHelper.Height / 100);
        Param_plus.setMargins(AndroidHelper.Width * 77 / 100, AndroidHelper.Height * 92 / 1000, 0, 0);
        plus.setLayoutParams(Param_plus);

        ImageView minus = findViewById(R.id.minus);
        RelativeLayout.LayoutParams Param_minus = new RelativeLayout.LayoutParams(13 * AndroidHelper.Width / 100, 5 * AndroidHelper.Height / 100);
        Param_minus.setMargins(AndroidHelper.Width * 103 / 1000, AndroidHelper.Height * 92 / 1000, 0, 0);
        minus.setLayoutParams(Param_minus);

        // Steps up from 55 reach 150 and stop there, because a tap at 150 fails the check; minus
        // likewise stops at 40.
        plus.setOnClickListener(v -> {
            if (font_size < 150) {
                font_size += 5;
                setSize();
            }
        });
        minus.setOnClickListener(v -> {
            if (font_size > 40) {
                font_size -= 5;
                setSize();
            }
        });
        try {
            // With Hadeth2.num 3 and num 7 the asset is hadeth/3/7, and split drops trailing empty
            // lines. A missing asset or read error is swallowed and the list gets no adapter.
            hadeths = Hadeth2.convertStreamToString(getResources().getAssets().open("hadeth/" + Hadeth2.num + "/" + num)).split("\n");
            hadeth_List.setAdapter(new Hadeth_View_Adapter(this, AndroidHelper.Width / 20, AndroidHelper.Width * font_size / 1000));
        } catch (Exception ignored) {
        }
    }

    // The adapter takes the size in pixels when it is made, so a new size needs a new adapter.
    void setSize() {
        hadeth_List.setAdapter(new Hadeth_View_Adapter(this, AndroidHelper.Width / 20, AndroidHelper.Width * font_size / 1000));
        // apply writes the new size in the background, so the tap does not wait on storage.
        SharedPreferences.Editor editor = getSharedPreferences("awqati", MODE_PRIVATE).edit();
        editor.putInt("quran_font_size", font_size);
        editor.apply();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // Returns false for every key, Back included, after finish has been called.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }
}
