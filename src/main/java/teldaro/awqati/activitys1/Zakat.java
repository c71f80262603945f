/*
 * Computes zakat from two typed numbers, the money held and the nisab value. When the calculate
 * button is tapped, both fields are parsed, and the result text shows either 2.5 % of the money or
 * a message that the nisab is not reached.
 */
package teldaro.awqati.activitys1;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.Toast;

import teldaro.awqati.R;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.CustomEditText;
import teldaro.awqati.thing.CustomTextView;

/**
 * The zakat calculator: the money held for a full lunar year and the nisab's value (85 g of gold
 * at today's price) are entered; zakat is 2.5 % of the money when it reaches the nisab.
 */
public class Zakat extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zakat);

        // The title gets 5 % of the screen height as its height and also as its top margin, as in
        // the other screens.
        RelativeLayout.LayoutParams Param_text_name = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 50 / 1000);
        Param_text_name.setMargins(0, AndroidHelper.Height * 5 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(Param_text_name);

        final CustomEditText zakat_money = findViewById(R.id.zakat_money);
        final CustomEditText zakat_nisab = findViewById(R.id.zakat_nisab);
        final CustomTextView zakat_result = findViewById(R.id.zakat_result);
        findViewById(R.id.zakat_calc).setOnClickListener(v -> {
            double money, nisab;
            try {
                // Both inputs are trimmed before parsing. An empty or non-numeric field throws
                // NumberFormatException, which shows the toast and leaves the previous result
                // unchanged.
                money = Double.parseDouble(zakat_money.getText().toString().trim());
                nisab = Double.parseDouble(zakat_nisab.getText().toString().trim());
            } catch (NumberFormatException e) {
                Toast.makeText(getApplicationContext(), "أدخل المبلغ وقيمة النصاب أرقاماً", Toast.LENGTH_LONG).show();
                return;
            }
            // Money equal to the nisab counts as reaching it. For example, money 10000 gives
            // 10000*2.5/100 = 250.00. Locale.US keeps the decimal point as "." on every device
            // locale.
            if (money >= nisab)
                zakat_result.setText("الزكاة الواجبة: " + String.format(java.util.Locale.US, "%.2f", money * 2.5 / 100));
            else
                zakat_result.setText("المبلغ أقل من النصاب، فلا تجب فيه الزكاة");
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back only closes this screen. No ad is shown here.
            finish();
        }
        return false;
    }
}
