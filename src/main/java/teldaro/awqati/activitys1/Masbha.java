/*
 * Counts taps on a bead button and shows the count in a large label. The count is saved to the
 * "masbha_count" preference after every change, so leaving and returning keeps it. The reset
 * button sets it back to zero the same way.
 */
package teldaro.awqati.activitys1;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import teldaro.awqati.R;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.CustomButton;
import teldaro.awqati.thing.CustomTextView;

/**
 * The prayer beads: each tap on the bead counts one, the reset button starts again from zero. The
 * count is kept under "masbha_count" in the "awqati" preferences.
 */
public class Masbha extends AppCompatActivity {
    /**
     * Mirrors the stored value: it is read in onCreate and written back on each tap and each
     * reset.
     */
    int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.masbha);

        RelativeLayout.LayoutParams Param_text_name = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 50 / 1000);
        Param_text_name.setMargins(0, AndroidHelper.Height * 5 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(Param_text_name);

        final CustomTextView masbha_count = findViewById(R.id.masbha_count);
        // The count's text is a fifth of the screen width: 216 px on a 1080 px wide screen.
        masbha_count.setTextSize(TypedValue.COMPLEX_UNIT_PX, AndroidHelper.Width / 5);
        count = getSharedPreferences("awqati", MODE_PRIVATE).getInt("masbha_count", 0);
        masbha_count.setText(String.valueOf(count));

        CustomButton masbha_tap = findViewById(R.id.masbha_tap);
        // The bead is a square half the screen width on each side and centred: 540 by 540 px on a
        // 1080 px wide screen.
        RelativeLayout.LayoutParams Param_tap = new RelativeLayout.LayoutParams(AndroidHelper.Width / 2, AndroidHelper.Width / 2);
        Param_tap.addRule(RelativeLayout.CENTER_IN_PARENT);
        masbha_tap.setLayoutParams(Param_tap);
        masbha_tap.setOnClickListener(v -> {
            count++;
            masbha_count.setText(String.valueOf(count));
            // Saved on each tap rather than on exit, so the count survives the activity being
            // killed.
            getSharedPreferences("awqati", MODE_PRIVATE).edit().putInt("masbha_count", count).apply();
        });
        findViewById(R.id.masbha_reset).setOnClickListener(v -> {
            count = 0;
            masbha_count.setText("0");
            getSharedPreferences("awqati", MODE_PRIVATE).edit().putInt("masbha_count", count).apply();
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // Returns false for every key.
        return false;
    }
}
