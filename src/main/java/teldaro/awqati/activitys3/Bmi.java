/*
 * Computes the body-mass index from a weight in kilograms and a height in centimetres typed into
 * two fields, and shows the value with a category label. The calculation is all in the calc
 * button's click handler. onCreate also sizes the title and form as fractions of the screen, and
 * Back shows the interstitial if it has loaded before closing.
 */
package teldaro.awqati.activitys3;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import teldaro.awqati.R;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.CustomTextView;

/**
 * The body-mass index: weight (kg) over the square of height (m), rounded to one decimal, and its
 * category (under 18.5 underweight, under 25 normal, under 30 overweight, else obese).
 */
public class Bmi extends AppCompatActivity {
    private InterstitialAd interstitial;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bmi);

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitial.loadAd(new AdRequest.Builder().build());

        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,AndroidHelper.Height*50/1000);
        params.setMargins(0,AndroidHelper.Height*5/100,0,0);
        findViewById(R.id.text_name).setLayoutParams(params);
        params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(AndroidHelper.Width*93/1000,AndroidHelper.Height*150/1000,AndroidHelper.Width*93/1000,AndroidHelper.Height*97/1000);
        findViewById(R.id.form).setLayoutParams(params);

        final TextView weight=findViewById(R.id.weight), height=findViewById(R.id.height);
        final CustomTextView text_result=findViewById(R.id.text_result);
        findViewById(R.id.calc).setOnClickListener(v -> {
            // Both start at 0, so a field that is empty or not a number leaves its value at 0 and
            // is caught below; if the weight parses but the height fails, w keeps its value and h
            // stays 0.
            double w=0,h=0;
            try {
                w=Double.parseDouble(weight.getText().toString());
                // Height is typed in centimetres and converted to metres, e.g. 175 becomes 1.75.
                h=Double.parseDouble(height.getText().toString())/100;
            }catch (Exception e){}
            // A zero in either field, including a typed 0, is caught here before the division.
            if (w==0||h==0) {
                Toast.makeText(getApplicationContext(),"الرجاء إدخال الوزن والطول",Toast.LENGTH_LONG).show();
                return;
            }
            // Rounds to one decimal by scaling by 10: 70 kg at 1.75 m gives 70 / 3.0625 = 22.857,
            // times 10 is 228.57, rounded to 229, so 22.9, which falls in the under-25 band.
            double bmi=Math.round(w/(h*h)*10)/10.0;
            text_result.setText("مؤشر كتلة الجسم: "+bmi+"\n"+(bmi<18.5?"نقص في الوزن":bmi<25?"وزن طبيعي":bmi<30?"زيادة في الوزن":"سمنة"));
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
            finish();
        }
        return false;
    }
}
