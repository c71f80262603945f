/*
 * Shows a compass screen with an extra arrow that is rotated toward fixed destination coordinates
 * from the user's saved city, plus a banner ad and an interstitial shown on leaving. onCreate lays
 * out the views from the screen size in AndroidHelper and builds the Compass. If a city is saved,
 * it reveals and points the arrow; otherwise it asks through a YesNoDialogFragment, whose answer
 * arrives in onFinishYesNoDialog. The compass runs between onResume and onStop, and the bearing is
 * recomputed on each resume.
 */
package teldaro.awqati.activitys1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import teldaro.awqati.R;
import teldaro.awqati.setting.set_location;
import teldaro.awqati.thing.Compass;
import teldaro.awqati.thing.CustomTextView;
import teldaro.awqati.thing.YesNoDialogFragment;

import static android.view.KeyEvent.KEYCODE_BACK;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static teldaro.awqati.thing.AndroidHelper.City;
import static teldaro.awqati.thing.AndroidHelper.Height;
import static teldaro.awqati.thing.AndroidHelper.Width;
import static teldaro.awqati.thing.AndroidHelper.imageLoader;
import static teldaro.awqati.thing.AndroidHelper.options_back8;

/**
 * use compass at part of app
 */
public class Qebla  extends AppCompatActivity implements YesNoDialogFragment.YesNoDialogListener {


    
    /**
     * Created in onCreate, which runs before onResume and onStop use it.
     */
    private Compass compass;
    private ImageView main_kaba_arrow;
    /**
     * Loaded once in onCreate; it is shown only if it has finished loading when the user leaves by
     * back or by the dialog's negative answer.
     */
    private InterstitialAd interstitial;

    @Override
    protected void onStop() {
        super.onStop();
        compass.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputing here refreshes the arrow whenever the screen returns to the foreground, such
        // as after the location screen opened from the dialog closes. A city string that cannot be
        // parsed leaves the arrow as it was.
        try {
            testLocation();
        } catch (Exception ignored) {
        }
        try {
            compass.start();
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.compass);

        //set back img
        imageLoader.displayImage("drawable://" + R.drawable.back8, (ImageView) (findViewById(R.id.back8)), options_back8, null);

        //load benr
        AdView adView = this.findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        adView.loadAd(adRequest);

        //load interstitial
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
        AdRequest adRequest2 = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest2);

        RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        para.setMargins(Width * 5 / 100, Height * 5 / 100, Width * 5 / 100, 0);// L ,T ,R ,B
        para.addRule(RelativeLayout.BELOW, R.id.main_image_dial);
        findViewById(R.id.compass_text).setLayoutParams(para);

        para = new RelativeLayout.LayoutParams(MATCH_PARENT, Height * 50 / 1000);
        para.setMargins(0, Height * 5 / 100, 0, 0);// L ,T ,R ,B
        findViewById(R.id.text_name).setLayoutParams(para);

        final CustomTextView City_t = findViewById(R.id.City);
        para = new RelativeLayout.LayoutParams(MATCH_PARENT, Height * 50 / 1000);
        para.setMargins(0, Height * 12 / 100, 0, 0);// L ,T ,R ,B
        City_t.setLayoutParams(para);
		

        //inilatize compass
        main_kaba_arrow = findViewById(R.id.main_kaba_arrow);
        compass = new Compass(this);
        // The dial view is handed to Compass and sized as a centered square 80% of the screen
        // width.
        compass.arrowView =  findViewById(R.id.main_image_dial);
        para = new RelativeLayout.LayoutParams(Width * 8 / 10, Width * 8 / 10);
        para.addRule(RelativeLayout.CENTER_IN_PARENT);
        compass.arrowView.setLayoutParams(para);

        // The default "-" is one character long, so an unset city fails the length test below and
        // leads to the dialog.
        String City = getSharedPreferences("awqati", MODE_PRIVATE).getString("city", "-");
        if (City.length() > 5) {
            // Only the part before the first comma is shown as the city name.
            City_t.setText(City.split(",")[0]);
            main_kaba_arrow.setVisibility(View.VISIBLE);
            testLocation();
        } else {
            //ask the user to set the city
            showYesNoDialog("يرجى ضبط مدينتك الحالية\n حتى يتمكن التطبيق من تحديد اتجاه القبلة بشكل دقيق",
                    "تحديد المدينة",
                    "لاحقاً",
                    false);
        }

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
                // The margins below are recomputed from the screen height minus the banner height.
                // For example, a Height of 1920 with a 150 px banner gives 1770, so a 5% margin
                // shrinks from 96 to 88 px.
                int new_Height = Height - AdSize.SMART_BANNER.getHeightInPixels(Qebla.this);
                // L ,T ,R ,B
                RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
                para.setMargins(Width * 5 / 100, new_Height * 5 / 100, Width * 5 / 100, 0);
                para.addRule(RelativeLayout.BELOW, R.id.main_image_dial);
                findViewById(R.id.compass_text).setLayoutParams(para);

                para = new RelativeLayout.LayoutParams(MATCH_PARENT, Height * 50 / 1000);
                para.setMargins(0, new_Height * 5 / 100, 0, 0);// L ,T ,R ,B
                findViewById(R.id.text_name).setLayoutParams(para);
                
                para = new RelativeLayout.LayoutParams(MATCH_PARENT, new_Height * 50 / 1000);
                para.setMargins(0, new_Height * 12 / 100, 0, 0);// L ,T ,R ,B
                City_t.setLayoutParams(para); 
				
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    private void testLocation() {
        // Reads the shared AndroidHelper.City, not the preference string read in onCreate. It
        // expects at least three comma-separated fields, with latitude second and longitude third;
        // otherwise parsing throws.
        double mylat = Double.parseDouble(City.split(",")[1]);
        double mylon = Double.parseDouble(City.split(",")[2]);

        // Fixed destination point in degrees; the arrow points from the saved city toward it.
        double kaba_lon = 39.82563;
        double kaba_lat = 21.42664;

        float orientation = (float) bearing(mylat, mylon, kaba_lat, kaba_lon);
        // setRotation takes degrees clockwise, which matches the 0 to 360 bearing.
        main_kaba_arrow.setRotation(orientation);
    }


    /**
     * Computes the initial great-circle bearing from the start point to the end point, in degrees
     * clockwise from north. Example: from (0, 0) to (0, 90), dLong is 90°, y = 1 and x = 0, so
     * atan2 gives 90 and the result is 90 (east).
     */
    protected double bearing(double startLat, double startLong, double endLat, double endLong) {
        double dLong = Math.toRadians(endLong - startLong);

        startLat = Math.toRadians(startLat);
        endLat = Math.toRadians(endLat);

        double y = Math.sin(dLong) * Math.cos(endLat);
        double x = Math.cos(startLat) * Math.sin(endLat) - Math.sin(startLat) * Math.cos(endLat) * Math.cos(dLong);

        // atan2 returns a value from -180 to 180; adding 360 and taking the remainder maps it into
        // 0 to 360, so -90 becomes 270.
        return ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KEYCODE_BACK) {
            // The interstitial gets a chance to appear before the screen closes; finish runs
            // either way.
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
            finish();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    private void showYesNoDialog(String title, String positivButt, String negativButt, boolean cancleAble) {
        // Create an instance of the dialog fragment and show it
        FragmentManager fragmentManager = getSupportFragmentManager();
        YesNoDialogFragment dialog = new YesNoDialogFragment();
        dialog.setCancelable(cancleAble);
        dialog.setDialogTitle(title);
        dialog.setbutoms(positivButt, negativButt);
        dialog.show(fragmentManager, "Yes/No Dialog");
    }

    @Override
    public void onFinishYesNoDialog(boolean App, String tag) {
        // A true answer opens the location settings screen. A false answer shows the interstitial
        // if it is ready and closes this screen.
        if (App) {
            try {
                startActivity(new Intent(this, set_location.class));
            } catch (Exception e) {
            }
        } else {
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
            finish();
        }
    }

}
