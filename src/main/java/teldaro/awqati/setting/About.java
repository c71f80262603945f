/*
 * Shows an about screen whose share button and icon row are sized as fractions of the screen's
 * pixel size, then wires each view to an external action. Share sends plain text through a
 * chooser. The social and store icons call checkInternetConnection first and show a toast when
 * offline. Otherwise they launch a VIEW intent pinned to an installed app, and isPackageExists or
 * a caught ActivityNotFoundException decides when to fall back to a web URL. All wiring happens
 * once in onCreate, and the two helpers keep no state.
 */
package teldaro.awqati.setting;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import teldaro.awqati.R;

public class About extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);

        // Sizes below are raw pixels from the default display, so they scale with the screen. On
        // 1080x1920 the share button is 378x115 px (1920*6/100 = 115.2, truncated) with a top
        // margin of 1920*754/1000 = 1447 px.
        DisplayMetrics dMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dMetrics);
        int height = dMetrics.heightPixels;
        int width = dMetrics.widthPixels;
        ImageView share_about = findViewById(R.id.share_about);
        RelativeLayout.LayoutParams Params;
        Params = new RelativeLayout.LayoutParams(width * 35 / 100, height * 6 / 100);
        Params.setMargins(0, height * 754 / 1000, 0, 0);
        Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        share_about.setLayoutParams(Params);
        // The store link is built from the app's own package id. Any exception while building or
        // starting the chooser is swallowed, and nothing is shown.
        share_about.setOnClickListener(v -> {
            try {
                String text = "تطبيق أوقاتي يقدم الكثير من المعلومات والأدوات الجميلة"
                        + System.getProperty("line.separator") + "لتحميل التطبيق"
                        + "\n"
                        + "https://Play.Google.com/store/apps/details?id="
                        + getPackageName();
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, "");
                share.putExtra(Intent.EXTRA_TEXT, text);
                startActivity(Intent.createChooser(share, "مشاركة التطبيق"));
            } catch (Exception ignored) {
            }
        });
        LinearLayout icon_about = findViewById(R.id.liner_about);
        RelativeLayout.LayoutParams Params2;
        // The icon row is 81% of the width by a tenth of the height, placed 58.8% down. On
        // 1080x1920 that is 874x192 px at a 1128 px top margin, above the share button at 1447.
        Params2 = new RelativeLayout.LayoutParams(width * 81 / 100, height / 10);
        Params2.setMargins(0, height * 588 / 1000, 0, 0);
        Params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        icon_about.setLayoutParams(Params2);
        ImageView facebook = findViewById(R.id.facebook);

        facebook.setOnClickListener(v -> {
            // Offline only shows a toast, and no intent is launched.
            if (checkInternetConnection()) {
                try {
                    // An installed app opens the page through its own URI scheme pinned to that
                    // package; otherwise the web URL is used. If the pinned intent still finds no
                    // activity, the catch retries with the same web URL.
                    if (isPackageExists("com.facebook.katana")) {
                        Uri uri = Uri.parse("fb://page/100000000000001");
                        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                        likeIng.setPackage("com.facebook.katana");
                        startActivity(likeIng);
                    } else {
                        Uri uri = Uri.parse("https://www.facebook.com/100000000000001");
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.facebook.com/100000000000001")));
                }

            } else {
                Toast.makeText(getApplicationContext(),
                        "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG)
                        .show();
            }
        });

        ImageView instagram = findViewById(R.id.instagram);
        instagram.setOnClickListener(v -> {

            try {
                if (checkInternetConnection()) {

                    Uri uri = Uri.parse("https://instagram.com/_u/example_page");
                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                    // The package is pinned without an installation check, so a missing app shows
                    // up as ActivityNotFoundException and falls back to the web URL. Other
                    // exceptions reach the outer catch and are ignored.
                    likeIng.setPackage("com.instagram.android");

                    try {
                        startActivity(likeIng);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://instagram.com/example_page")));
                    }

                } else {
                    Toast.makeText(getApplicationContext(),
                            "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG)
                            .show();
                }
            } catch (Exception ignored) {
            }

        });
        ImageView youtube = findViewById(R.id.youtube);
        youtube.setOnClickListener(v -> {
            try {
                if (checkInternetConnection()) {
                    Intent iIng = new Intent(Intent.ACTION_VIEW, Uri
                            .parse("https://www.youtube.com/channel/UCexamplechannel0000000"));
                    // The app is pinned only when installed; otherwise any handler for the https
                    // URL receives it.
                    if (isPackageExists("com.google.android.youtube")) {
                        iIng.setPackage("com.google.android.youtube");
                    }
                    startActivity(iIng);
                } else {
                    Toast.makeText(getApplicationContext(),
                            "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG)
                            .show();
                }
            } catch (Exception ignored) {
            }
        });

        ImageView ser_people = findViewById(R.id.android);
        ser_people.setOnClickListener(v -> {

            try {
                if (checkInternetConnection()) {

                    Uri uri = Uri
                            .parse("market://details?id=" + getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    // Pins the store app for the market URI. The flags keep it out of this
                    // activity's history and open it as a separate document task. If the store is
                    // absent, the catch opens the http listing instead.
                    goToMarket.setPackage("com.android.vending");
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                            | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                            | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id="
                                        + getPackageName())));
                    }
                } else {
                    Toast.makeText(getApplicationContext(),
                            "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG)
                            .show();
                }
            } catch (Exception ignored) {
            }
        });
        ImageView Apple = findViewById(R.id.apple);
        Apple.setOnClickListener(v -> {
            try {
                Toast.makeText(getApplicationContext(),
                        "تطبيق أوقاتي للأيفون سيتوفر قريباً", Toast.LENGTH_LONG)
                        .show();
            } catch (Exception ignored) {
            }
        });
    }

    /**
     * NameNotFoundException for an unknown package maps to false; any successful lookup means
     * true.
     */
    boolean isPackageExists(String packageName) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns true only with an active network that is both available and connected. A null active
     * network short-circuits to false before the later calls.
     */
    boolean checkInternetConnection() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        return conMgr.getActiveNetworkInfo() != null
                && conMgr.getActiveNetworkInfo().isAvailable()
                && conMgr.getActiveNetworkInfo().isConnected();
    }
}
