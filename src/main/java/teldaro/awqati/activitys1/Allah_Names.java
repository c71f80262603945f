/*
 * Shows a grid of entries read line by line from the asset "names/allah", and a detail card (the
 * Relative layout) that opens when an entry is tapped. The card shows the selected line, a
 * matching title from an inline escaped string array, and a position counter converted to
 * Arabic-Indic digits. Two arrow images step the shared index pos through the entries with
 * wraparound, a share image sends the card text through a chooser, and Back hides the card or
 * leaves the screen. Every view is sized in code as a fraction of AndroidHelper.Width and
 * AndroidHelper.Height, so the layout follows those two values rather than fixed pixels.
 */
package teldaro.awqati.activitys1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import teldaro.awqati.R;
import teldaro.awqati.adapters1.Allah_Names_Adapter;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.CustomTextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

/**
 * Holds all of the screen's state in fields, because the anonymous click listeners created in
 * onCreate read and write pos, names and Relative long after onCreate has returned.
 */
public class Allah_Names extends AppCompatActivity{

    /**
     * Detail card container; its visibility is the only open or closed flag the screen has, and
     * onKeyDown checks it to decide what Back does.
     */
    private RelativeLayout Relative;
    /**
     * Interstitial ad requested once in onCreate and only shown from onKeyDown when the user
     * leaves with the card closed.
     */
    private InterstitialAd interstitial;
    private GridView names_List;
    /**
     * Starts as an empty array, not null, and is replaced at the end of onCreate; until then, or
     * if loading fails, any index into it throws inside the listeners' try blocks.
     */
    String[] names = new String[]{};
    /**
     * Index of the card's current entry, shared by the grid tap handler and both arrow handlers;
     * it defaults to 0 and every path that changes it keeps it within 0 to 98.
     */
    private int pos;
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // The layout must be inflated here before any findViewById call below, otherwise every
        // lookup returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.allah_names);




        AndroidHelper.imageLoader.displayImage("drawable://"+R.drawable.back1,(ImageView)findViewById(R.id.back1),AndroidHelper.options_back1,null);

        // Created with the activity as its context, so the ad lives only as long as this screen.
        interstitial = new InterstitialAd(this);
        // The ad unit id has to be set before loadAd is called.
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading runs asynchronously; nothing waits for it, and onKeyDown checks isLoaded so a
        // slow or failed load just means no ad on exit.
        interstitial.loadAd(adRequest);






        // Height is 50/1000 of AndroidHelper.Height, so for a Height of 2000 the header is 50 *
        // 2000 / 1000 = 100 px tall; multiplying before dividing keeps the integer result from
        // rounding to zero.
        RelativeLayout.LayoutParams lp_text_name = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 50 * AndroidHelper.Height / 1000);
        // Only the top margin is nonzero: 5 percent of the height, for example 5 * 2000 / 100 =
        // 100 px; the zero terms leave the other sides at 0.
        lp_text_name.setMargins(0 * AndroidHelper.Width / 1000, 5 * AndroidHelper.Height / 100, 0 * AndroidHelper.Width / 1000, 0 * AndroidHelper.Height / 1000);
        findViewById(R.id.text_name).setLayoutParams(lp_text_name);
        Relative=findViewById(R.id.Relative);
        // An empty listener still makes the layout clickable, so taps that land on the card are
        // consumed by it instead of passing to views behind it.
        Relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        names_List=findViewById(R.id.names_List);




        // These three text views are captured by the anonymous listeners below, which write the
        // entry, title and counter into them on every selection.
        CustomTextView text_main = findViewById(R.id.text_main);

        CustomTextView text_tital = findViewById(R.id.text_tital);
        // Title box is 42 percent wide; with a left margin of 29 percent it leaves 29 percent on
        // the right as well, centering it horizontally. For a Width of 1080: 42 * 1080 / 100 = 453
        // px wide.
        RelativeLayout .LayoutParams lp_tital = new RelativeLayout.LayoutParams(42 * AndroidHelper.Width / 100, 61 * AndroidHelper.Height / 1000);
        // Top margin of 256/1000 of the height puts the title at the same vertical offset as the
        // share and close images.
        lp_tital.setMargins(29 * AndroidHelper.Width / 100, 256 * AndroidHelper.Height / 1000, 0 * AndroidHelper.Width / 1000, 0 * AndroidHelper.Height / 1000);
        text_tital.setLayoutParams(lp_tital);
        CustomTextView text_number = findViewById(R.id.text_number);
        // Counter box is 36 percent wide with a 32 percent left margin, again leaving 32 percent
        // on the right so it sits centered between the two arrow images.
        RelativeLayout .LayoutParams lp_number = new RelativeLayout.LayoutParams(36 * AndroidHelper.Width / 100, 6 * AndroidHelper.Height / 100);
        // The 684/1000 top margin matches the arrow images, so the counter and both arrows share
        // one row.
        lp_number.setMargins(32 * AndroidHelper.Width / 100, 684 * AndroidHelper.Height / 1000, 0 * AndroidHelper.Width / 1000, 0 * AndroidHelper.Height / 1000);
        text_number.setLayoutParams(lp_number);

        // The grid fills its parent minus margins: 8.5 percent on each side, 11.9 percent at the
        // top and 9.2 percent at the bottom of AndroidHelper.Height.
        RelativeLayout  .LayoutParams lp_names = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp_names.setMargins(85 * AndroidHelper.Width / 1000, 119 * AndroidHelper.Height / 1000, 85 * AndroidHelper.Width / 1000, 92 * AndroidHelper.Height / 1000);
        names_List.setLayoutParams(lp_names);

        // Registered before the adapter is set and before names is loaded; this works because the
        // handler reads the names field only when a tap arrives, after onCreate has finished.
        names_List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                              @Override
                                              public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                  // Any exception, such as an index beyond names when
                                                  // the asset held fewer lines, is swallowed, and the
                                                  // card stays in whatever state it had.
                                                  try {

                                                      // A fresh title array is built on every tap; each of
                                                      // the three handlers keeps its own copy, and the
                                                      // copies must list the same entries in the same
                                                      // order for a title to stay paired with its names
                                                      // entry.
                                                      String[] tital = new String[]{"\u0627\u0644\u0644\u0647",
                                                              "\u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0646\u064f",
                                                              "\u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u064f",
                                                              "\u0627\u0644\u0645\u064e\u0644\u0650\u0643\u064f",
                                                              "\u0627\u0644\u0642\u064f\u062f\u0651\u064f\u0648\u0633\u064f",
                                                              "\u0627\u0644\u0633\u064e\u0651\u0644\u064e\u0627\u0645\u064f",
                                                              "\u0627\u0644\u0645\u064f\u0624\u0652\u0645\u0650\u0646\u064f",
                                                              "\u0627\u0644\u0645\u064f\u0647\u064e\u064a\u0652\u0645\u0650\u0646\u064f",
                                                              "\u0627\u0644\u0639\u064e\u0632\u0650\u064a\u0632\u064f",
                                                              "\u0627\u0644\u062c\u064e\u0628\u0651\u064e\u0627\u0631\u064f",
                                                              "\u0627\u0644\u0645\u064f\u062a\u064e\u0643\u064e\u0628\u0651\u0650\u0631\u064f",
                                                              "\u0627\u0644\u062e\u064e\u0627\u0644\u0650\u0642\u064f",
                                                              "\u0627\u0644\u0628\u064e\u0627\u0631\u0650\u0649\u0621\u064f",
                                                              "\u0627\u0644\u0645\u064f\u0635\u064e\u0648\u0651\u0650\u0631\u064f",
                                                              "\u0627\u0644\u063a\u064e\u0641\u0651\u064e\u0627\u0631\u064f",
                                                              "\u0627\u0644\u0642\u064e\u0647\u0651\u064e\u0627\u0631\u064f",
                                                              "\u0627\u0644\u0648\u064e\u0647\u0651\u064e\u0627\u0628\u064f",
                                                              "\u0627\u0644\u0631\u0651\u064e\u0632\u0651\u064e\u0627\u0642\u064f",
                                                              "\u0627\u0644\u0641\u064e\u062a\u0651\u064e\u0627\u062d\u064f",
                                                              "\u0627\u0644\u0639\u064e\u0644\u0650\u064a\u0645\u064f",
                                                              "\u0627\u0644\u0642\u064e\u0627\u0628\u0650\u0636\u064f",
                                                              "\u0627\u0644\u0628\u064e\u0627\u0633\u0650\u0637\u064f",
                                                              "\u0627\u0644\u062e\u064e\u0627\u0641\u0650\u0636\u064f",
                                                              "\u0627\u0644\u0631\u0651\u064e\u0627\u0641\u0650\u0639\u064f",
                                                              "\u0627\u0644\u0645\u064f\u0639\u0650\u0632\u0651\u064f",
                                                              "\u0627\u0644\u0645\u064f\u0630\u0650\u0644\u0651\u064f",
                                                              "\u0627\u0644\u0633\u0651\u064e\u0645\u0650\u064a\u0639\u064f",
                                                              "\u0627\u0644\u0628\u064e\u0635\u0650\u064a\u0631\u064f",
                                                              "\u0627\u0644\u062d\u064e\u0643\u064e\u0645\u064f",
                                                              "\u0627\u0644\u0639\u064e\u062f\u0652\u0644\u064f",
                                                              "\u0627\u0644\u0644\u0651\u064e\u0637\u0650\u064a\u0641\u064f",
                                                              "\u0627\u0644\u062e\u064e\u0628\u0650\u064a\u0631\u064f",
                                                              "\u0627\u0644\u062d\u064e\u0644\u0650\u064a\u0645\u064f",
                                                              "\u0627\u0644\u0639\u064e\u0638\u0650\u064a\u0645\u064f",
                                                              "\u0627\u0644\u063a\u064e\u0641\u064f\u0648\u0631\u064f",
                                                              "\u0627\u0644\u0634\u0651\u064e\u0643\u064f\u0648\u0631\u064f",
                                                              "\u0627\u0644\u0639\u064e\u0644\u0650\u064a\u0651\u064f",
                                                              "\u0627\u0644\u0643\u064e\u0628\u0650\u064a\u0631\u064f",
                                                              "\u0627\u0644\u062d\u064e\u0641\u0650\u064a\u0638\u064f",
                                                              "\u0627\u0644\u0645\u064f\u0642\u0650\u064a\u062a\u064f",
                                                              "\u0627\u0644\u062d\u064e\u0633\u0650\u064a\u0628\u064f",
                                                              "\u0627\u0644\u062c\u064e\u0644\u0650\u064a\u0644\u064f",
                                                              "\u0627\u0644\u0643\u064e\u0631\u0650\u064a\u0645\u064f",
                                                              "\u0627\u0644\u0631\u0651\u064e\u0642\u0650\u064a\u0628\u064f",
                                                              "\u0627\u0644\u0645\u064f\u062c\u0650\u064a\u0628\u064f",
                                                              "\u0627\u0644\u0648\u064e\u0627\u0633\u0650\u0639\u064f",
                                                              "\u0627\u0644\u062d\u064e\u0643\u0650\u064a\u0645\u064f",
                                                              "\u0627\u0644\u0648\u064e\u062f\u064f\u0648\u062f\u064f",
                                                              "\u0627\u0644\u0645\u064e\u062c\u0650\u064a\u062f\u064f",
                                                              "\u0627\u0644\u0628\u064e\u0627\u0639\u0650\u062b\u064f",
                                                              "\u0627\u0644\u0634\u0651\u064e\u0647\u0650\u064a\u062f\u064f",
                                                              "\u0627\u0644\u062d\u064e\u0642\u0651\u064f",
                                                              "\u0627\u0644\u0648\u064e\u0643\u0650\u064a\u0644\u064f",
                                                              "\u0627\u0644\u0642\u064e\u0648\u0650\u064a\u0651\u064f",
                                                              "\u0627\u0644\u0645\u064e\u062a\u0650\u064a\u0646\u064f",
                                                              "\u0627\u0644\u0648\u064e\u0644\u0650\u064a\u0651\u064f",
                                                              "\u0627\u0644\u062d\u064e\u0645\u0650\u064a\u062f\u064f",
                                                              "\u0627\u0644\u0645\u064f\u062d\u0652\u0635\u0650\u064a",
                                                              "\u0627\u0644\u0645\u064f\u0628\u0652\u062f\u0650\u0649\u0621\u064f",
                                                              "\u0627\u0644\u0645\u064f\u0639\u0650\u064a\u062f\u064f",
                                                              "\u0627\u0644\u0645\u064f\u062d\u0652\u064a\u0650\u064a",
                                                              "\u0627\u0644\u0645\u064f\u0645\u0650\u064a\u062a\u064f",
                                                              "\u0627\u0644\u062d\u064e\u064a\u0651\u064f",
                                                              "\u0627\u0644\u0642\u064e\u064a\u0651\u064f\u0648\u0645\u064f",
                                                              "\u0627\u0644\u0648\u064e\u0627\u062c\u0650\u062f\u064f",
                                                              "\u0627\u0644\u0645\u064e\u0627\u062c\u0650\u062f\u064f",
                                                              "\u0627\u0644\u0648\u064e\u0627\u062d\u0650\u062f\u064f",
                                                              "\u0627\u0644\u0635\u0651\u064e\u0645\u064e\u062f\u064f",
                                                              "\u0627\u0644\u0642\u064e\u0627\u062f\u0650\u0631\u064f",
                                                              "\u0627\u0644\u0645\u064f\u0642\u0652\u062a\u064e\u062f\u0650\u0631\u064f",
                                                              "\u0627\u0644\u0645\u064f\u0642\u064e\u062f\u0651\u0650\u0645\u064f",
                                                              "\u0627\u0644\u0645\u064f\u0624\u064e\u062e\u0651\u0650\u0631\u064f",
                                                              "\u0627\u0644\u0623\u064e\u0648\u0651\u064e\u0644\u064f",
                                                              "\u0627\u0644\u0622\u062e\u0650\u0631\u064f",
                                                              "\u0627\u0644\u0638\u0651\u064e\u0627\u0647\u0650\u0631\u064f",
                                                              "\u0627\u0644\u0628\u064e\u0627\u0637\u0650\u0646\u064f",
                                                              "\u0627\u0644\u0648\u064e\u0627\u0644\u0650\u064a",
                                                              "\u0627\u0644\u0645\u064f\u062a\u064e\u0639\u064e\u0627\u0644\u0650",
                                                              "\u0627\u0644\u0628\u064e\u0631\u0651\u064f",
                                                              "\u0627\u0644\u062a\u0651\u064e\u0648\u0651\u064e\u0627\u0628\u064f",
                                                              "\u0627\u0644\u0645\u064f\u0646\u0652\u062a\u064e\u0642\u0650\u0645\u064f",
                                                              "\u0627\u0644\u0639\u064e\u0641\u064f\u0648\u0651\u064f",
                                                              "\u0627\u0644\u0631\u0651\u064e\u0621\u064f\u0648\u0641\u064f",
                                                              "\u0645\u064e\u0627\u0644\u0650\u0643\u064f \u0627\u0644\u0645\u064f\u0644\u0652\u0643\u0650",
                                                              "\u0630\u064f\u0648\u0627\u0644\u062c\u064e\u0644\u064e\u0627\u0644\u0650 \u0648\u064e\u0627\u0644\u0625\u0650\u0643\u0652\u0631\u064e\u0627\u0645\u0650",
                                                              "\u0627\u0644\u0645\u064f\u0642\u0652\u0633\u0650\u0637\u064f",
                                                              "\u0627\u0644\u062c\u064e\u0627\u0645\u0650\u0639\u064f",
                                                              "\u0627\u0644\u063a\u064e\u0646\u0650\u064a\u0651\u064f",
                                                              "\u0627\u0644\u0645\u064f\u063a\u0652\u0646\u0650\u064a\u0651\u064f",
                                                              "\u0627\u0644\u0645\u064e\u0627\u0646\u0650\u0639\u064f",
                                                              "\u0627\u0644\u0636\u0651\u064e\u0627\u0631\u064f",
                                                              "\u0627\u0644\u0646\u0651\u064e\u0627\u0641\u0650\u0639\u064f",
                                                              "\u0627\u0644\u0646\u0651\u064f\u0648\u0631\u064f",
                                                              "\u0627\u0644\u0647\u064e\u0627\u062f\u0650\u064a",
                                                              "\u0627\u0644\u0628\u064e\u062f\u0650\u064a\u0639\u064f",
                                                              "\u0627\u0644\u0628\u064e\u0627\u0642\u0650\u064a",
                                                              "\u0627\u0644\u0648\u064e\u0627\u0631\u0650\u062b\u064f",
                                                              "\u0627\u0644\u0631\u0651\u064e\u0634\u0650\u064a\u062f\u064f",
                                                              "\u0627\u0644\u0635\u0651\u064e\u0628\u064f\u0648\u0631\u064f"};
                                                      // Storing the tapped position in the shared field
                                                      // lets the arrow buttons continue stepping from the
                                                      // entry the user opened.
                                                      pos = position;
                                                      // The grid position is used directly as an index
                                                      // into names, so line i of the asset file is what
                                                      // the card shows for grid cell i.
                                                      text_main.setText(names[pos]);
                                                      text_tital.setText(tital[pos]);
                                                     // Builds the counter from a 1-based position:
                                                     // tapping grid position 4 gives "5 / 99", which conv
                                                     // turns into Arabic-Indic digits before it is shown.
                                                     text_number.setText(conv((pos + 1) + " / " + "99"));

                                                      // The card is only made visible after all three
                                                      // texts are set, so an exception in any lookup above
                                                      // leaves it hidden.
                                                      Relative.setVisibility(View.VISIBLE);

                                                  } catch (Exception e) {
                                                  }
                                              }
                                          }
        );





        // Grid cells come from the adapter; the click handler above assumes cell positions line up
        // with the line order in names and in the title arrays.
        names_List.setAdapter(new Allah_Names_Adapter(this));

        // The scroll area is 70 percent wide and 27 percent tall and is centered in its parent
        // rather than placed by margins.
        RelativeLayout.LayoutParams lp_scroll = new RelativeLayout.LayoutParams(7 * AndroidHelper.Width / 10, 27 * AndroidHelper.Height / 100);
        lp_scroll.addRule(RelativeLayout.CENTER_IN_PARENT);
        findViewById(R.id.Scroll1).setLayoutParams(lp_scroll);



        // The image with id right gets the handler that moves pos backwards; placement comes from
        // its 13 percent left margin on the counter row.
        ImageView next = findViewById(R.id.right);
        // Width is 128/1000 of the screen width, for example 128 * 1080 / 1000 = 138 px, and
        // height matches the counter's 6 percent.
        RelativeLayout.LayoutParams lp_next = new RelativeLayout.LayoutParams(128 * AndroidHelper.Width / 1000, 6 * AndroidHelper.Height / 100);
        lp_next.setMargins(13 * AndroidHelper.Width / 100, 684 * AndroidHelper.Height / 1000,0 * AndroidHelper.Width / 1000, 0 * AndroidHelper.Height / 1000);
        next.setLayoutParams(lp_next);
        next.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            // Steps back by one and wraps from the first entry to
                                            // index 98, so pressing at pos 0 shows the entry
                                            // numbered 99 / 99.
                                            if (pos > 0) {
                                                pos = pos - 1;

                                            } else {
                                                pos = 98;
                                            }
                                            // Another copy of the title array; it has to match the
                                            // one in the grid tap handler entry for entry.
                                            String[] tital = new String[]{"\u0627\u0644\u0644\u0647",
                                                    "\u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0646\u064f",
                                                    "\u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u064f",
                                                    "\u0627\u0644\u0645\u064e\u0644\u0650\u0643\u064f",
                                                    "\u0627\u0644\u0642\u064f\u062f\u0651\u064f\u0648\u0633\u064f",
                                                    "\u0627\u0644\u0633\u064e\u0651\u0644\u064e\u0627\u0645\u064f",
                                                    "\u0627\u0644\u0645\u064f\u0624\u0652\u0645\u0650\u0646\u064f",
                                                    "\u0627\u0644\u0645\u064f\u0647\u064e\u064a\u0652\u0645\u0650\u0646\u064f",
                                                    "\u0627\u0644\u0639\u064e\u0632\u0650\u064a\u0632\u064f",
                                                    "\u0627\u0644\u062c\u064e\u0628\u0651\u064e\u0627\u0631\u064f",
                                                    "\u0627\u0644\u0645\u064f\u062a\u064e\u0643\u064e\u0628\u0651\u0650\u0631\u064f",
                                                    "\u0627\u0644\u062e\u064e\u0627\u0644\u0650\u0642\u064f",
                                                    "\u0627\u0644\u0628\u064e\u0627\u0631\u0650\u0649\u0621\u064f",
                                                    "\u0627\u0644\u0645\u064f\u0635\u064e\u0648\u0651\u0650\u0631\u064f",
                                                    "\u0627\u0644\u063a\u064e\u0641\u0651\u064e\u0627\u0631\u064f",
                                                    "\u0627\u0644\u0642\u064e\u0647\u0651\u064e\u0627\u0631\u064f",
                                                    "\u0627\u0644\u0648\u064e\u0647\u0651\u064e\u0627\u0628\u064f",
                                                    "\u0627\u0644\u0631\u0651\u064e\u0632\u0651\u064e\u0627\u0642\u064f",
                                                    "\u0627\u0644\u0641\u064e\u062a\u0651\u064e\u0627\u062d\u064f",
                                                    "\u0627\u0644\u0639\u064e\u0644\u0650\u064a\u0645\u064f",
                                                    "\u0627\u0644\u0642\u064e\u0627\u0628\u0650\u0636\u064f",
                                                    "\u0627\u0644\u0628\u064e\u0627\u0633\u0650\u0637\u064f",
                                                    "\u0627\u0644\u062e\u064e\u0627\u0641\u0650\u0636\u064f",
                                                    "\u0627\u0644\u0631\u0651\u064e\u0627\u0641\u0650\u0639\u064f",
                                                    "\u0627\u0644\u0645\u064f\u0639\u0650\u0632\u0651\u064f",
                                                    "\u0627\u0644\u0645\u064f\u0630\u0650\u0644\u0651\u064f",
                                                    "\u0627\u0644\u0633\u0651\u064e\u0645\u0650\u064a\u0639\u064f",
                                                    "\u0627\u0644\u0628\u064e\u0635\u0650\u064a\u0631\u064f",
                                                    "\u0627\u0644\u062d\u064e\u0643\u064e\u0645\u064f",
                                                    "\u0627\u0644\u0639\u064e\u062f\u0652\u0644\u064f",
                                                    "\u0627\u0644\u0644\u0651\u064e\u0637\u0650\u064a\u0641\u064f",
                                                    "\u0627\u0644\u062e\u064e\u0628\u0650\u064a\u0631\u064f",
                                                    "\u0627\u0644\u062d\u064e\u0644\u0650\u064a\u0645\u064f",
                                                    "\u0627\u0644\u0639\u064e\u0638\u0650\u064a\u0645\u064f",
                                                    "\u0627\u0644\u063a\u064e\u0641\u064f\u0648\u0631\u064f",
                                                    "\u0627\u0644\u0634\u0651\u064e\u0643\u064f\u0648\u0631\u064f",
                                                    "\u0627\u0644\u0639\u064e\u0644\u0650\u064a\u0651\u064f",
                                                    "\u0627\u0644\u0643\u064e\u0628\u0650\u064a\u0631\u064f",
                                                    "\u0627\u0644\u062d\u064e\u0641\u0650\u064a\u0638\u064f",
                                                    "\u0627\u0644\u0645\u064f\u0642\u0650\u064a\u062a\u064f",
                                                    "\u0627\u0644\u062d\u064e\u0633\u0650\u064a\u0628\u064f",
                                                    "\u0627\u0644\u062c\u064e\u0644\u0650\u064a\u0644\u064f",
                                                    "\u0627\u0644\u0643\u064e\u0631\u0650\u064a\u0645\u064f",
                                                    "\u0627\u0644\u0631\u0651\u064e\u0642\u0650\u064a\u0628\u064f",
                                                    "\u0627\u0644\u0645\u064f\u062c\u0650\u064a\u0628\u064f",
                                                    "\u0627\u0644\u0648\u064e\u0627\u0633\u0650\u0639\u064f",
                                                    "\u0627\u0644\u062d\u064e\u0643\u0650\u064a\u0645\u064f",
                                                    "\u0627\u0644\u0648\u064e\u062f\u064f\u0648\u062f\u064f",
                                                    "\u0627\u0644\u0645\u064e\u062c\u0650\u064a\u062f\u064f",
                                                    "\u0627\u0644\u0628\u064e\u0627\u0639\u0650\u062b\u064f",
                                                    "\u0627\u0644\u0634\u0651\u064e\u0647\u0650\u064a\u062f\u064f",
                                                    "\u0627\u0644\u062d\u064e\u0642\u0651\u064f",
                                                    "\u0627\u0644\u0648\u064e\u0643\u0650\u064a\u0644\u064f",
                                                    "\u0627\u0644\u0642\u064e\u0648\u0650\u064a\u0651\u064f",
                                                    "\u0627\u0644\u0645\u064e\u062a\u0650\u064a\u0646\u064f",
                                                    "\u0627\u0644\u0648\u064e\u0644\u0650\u064a\u0651\u064f",
                                                    "\u0627\u0644\u062d\u064e\u0645\u0650\u064a\u062f\u064f",
                                                    "\u0627\u0644\u0645\u064f\u062d\u0652\u0635\u0650\u064a",
                                                    "\u0627\u0644\u0645\u064f\u0628\u0652\u062f\u0650\u0649\u0621\u064f",
                                                    "\u0627\u0644\u0645\u064f\u0639\u0650\u064a\u062f\u064f",
                                                    "\u0627\u0644\u0645\u064f\u062d\u0652\u064a\u0650\u064a",
                                                    "\u0627\u0644\u0645\u064f\u0645\u0650\u064a\u062a\u064f",
                                                    "\u0627\u0644\u062d\u064e\u064a\u0651\u064f",
                                                    "\u0627\u0644\u0642\u064e\u064a\u0651\u064f\u0648\u0645\u064f",
                                                    "\u0627\u0644\u0648\u064e\u0627\u062c\u0650\u062f\u064f",
                                                    "\u0627\u0644\u0645\u064e\u0627\u062c\u0650\u062f\u064f",
                                                    "\u0627\u0644\u0648\u064e\u0627\u062d\u0650\u062f\u064f",
                                                    "\u0627\u0644\u0635\u0651\u064e\u0645\u064e\u062f\u064f",
                                                    "\u0627\u0644\u0642\u064e\u0627\u062f\u0650\u0631\u064f",
                                                    "\u0627\u0644\u0645\u064f\u0642\u0652\u062a\u064e\u062f\u0650\u0631\u064f",
                                                    "\u0627\u0644\u0645\u064f\u0642\u064e\u062f\u0651\u0650\u0645\u064f",
                                                    "\u0627\u0644\u0645\u064f\u0624\u064e\u062e\u0651\u0650\u0631\u064f",
                                                    "\u0627\u0644\u0623\u064e\u0648\u0651\u064e\u0644\u064f",
                                                    "\u0627\u0644\u0622\u062e\u0650\u0631\u064f",
                                                    "\u0627\u0644\u0638\u0651\u064e\u0627\u0647\u0650\u0631\u064f",
                                                    "\u0627\u0644\u0628\u064e\u0627\u0637\u0650\u0646\u064f",
                                                    "\u0627\u0644\u0648\u064e\u0627\u0644\u0650\u064a",
                                                    "\u0627\u0644\u0645\u064f\u062a\u064e\u0639\u064e\u0627\u0644\u0650",
                                                    "\u0627\u0644\u0628\u064e\u0631\u0651\u064f",
                                                    "\u0627\u0644\u062a\u0651\u064e\u0648\u0651\u064e\u0627\u0628\u064f",
                                                    "\u0627\u0644\u0645\u064f\u0646\u0652\u062a\u064e\u0642\u0650\u0645\u064f",
                                                    "\u0627\u0644\u0639\u064e\u0641\u064f\u0648\u0651\u064f",
                                                    "\u0627\u0644\u0631\u0651\u064e\u0621\u064f\u0648\u0641\u064f",
                                                    "\u0645\u064e\u0627\u0644\u0650\u0643\u064f \u0627\u0644\u0645\u064f\u0644\u0652\u0643\u0650",
                                                    "\u0630\u064f\u0648\u0627\u0644\u062c\u064e\u0644\u064e\u0627\u0644\u0650 \u0648\u064e\u0627\u0644\u0625\u0650\u0643\u0652\u0631\u064e\u0627\u0645\u0650",
                                                    "\u0627\u0644\u0645\u064f\u0642\u0652\u0633\u0650\u0637\u064f",
                                                    "\u0627\u0644\u062c\u064e\u0627\u0645\u0650\u0639\u064f",
                                                    "\u0627\u0644\u063a\u064e\u0646\u0650\u064a\u0651\u064f",
                                                    "\u0627\u0644\u0645\u064f\u063a\u0652\u0646\u0650\u064a\u0651\u064f",
                                                    "\u0627\u0644\u0645\u064e\u0627\u0646\u0650\u0639\u064f",
                                                    "\u0627\u0644\u0636\u0651\u064e\u0627\u0631\u064f",
                                                    "\u0627\u0644\u0646\u0651\u064e\u0627\u0641\u0650\u0639\u064f",
                                                    "\u0627\u0644\u0646\u0651\u064f\u0648\u0631\u064f",
                                                    "\u0627\u0644\u0647\u064e\u0627\u062f\u0650\u064a",
                                                    "\u0627\u0644\u0628\u064e\u062f\u0650\u064a\u0639\u064f",
                                                    "\u0627\u0644\u0628\u064e\u0627\u0642\u0650\u064a",
                                                    "\u0627\u0644\u0648\u064e\u0627\u0631\u0650\u062b\u064f",
                                                    "\u0627\u0644\u0631\u0651\u064e\u0634\u0650\u064a\u062f\u064f",
                                                    "\u0627\u0644\u0635\u0651\u064e\u0628\u064f\u0648\u0631\u064f"};

                                                // Reads the updated pos, so after wrapping from 0
                                                // this shows names[98], and throws into the empty
                                                // catch if names has fewer lines than that.
                                                text_main.setText(names[pos]);
                                            text_tital.setText(tital[pos]);
                                                // At pos 98 this produces "99 / 99" before digit
                                                // conversion.
                                                text_number.setText(conv((pos + 1) + " / " + "99"));

                                            // Setting visible again is harmless when the card is
                                            // already open, which it is whenever this button can
                                            // be tapped.
                                            Relative.setVisibility(View.VISIBLE);

                                                                            } catch (Exception e) {
                                                                            }


                                    }
                                }
        );


        // The image with id left gets the handler that moves pos forwards; its 74 percent left
        // margin places it on the right side of the counter row.
        ImageView prev = findViewById(R.id.left);
        RelativeLayout.LayoutParams lp_prev = new RelativeLayout.LayoutParams(128 * AndroidHelper.Width / 1000, 6 * AndroidHelper.Height / 100);
        lp_prev.setMargins(74 * AndroidHelper.Width / 100, 684 * AndroidHelper.Height / 1000,0 * AndroidHelper.Width / 1000, 0 * AndroidHelper.Height / 1000);
        prev.setLayoutParams(lp_prev);
        prev.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {

                                            // Steps forward by one and wraps from index 98 back to
                                            // 0, so the counter goes from "99 / 99" to "1 / 99".
                                            if (pos < 98) {

                                                pos = pos + 1;

                                            } else {
                                                pos = 0;
                                            }

                                            // A third copy of the title array; all three copies
                                            // must be edited together.
                                            String[] tital = new String[]{"\u0627\u0644\u0644\u0647",
                                                    "\u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0646\u064f",
                                                    "\u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u064f",
                                                    "\u0627\u0644\u0645\u064e\u0644\u0650\u0643\u064f",
                                                    "\u0627\u0644\u0642\u064f\u062f\u0651\u064f\u0648\u0633\u064f",
                                                    "\u0627\u0644\u0633\u064e\u0651\u0644\u064e\u0627\u0645\u064f",
                                                    "\u0627\u0644\u0645\u064f\u0624\u0652\u0645\u0650\u0646\u064f",
                                                    "\u0627\u0644\u0645\u064f\u0647\u064e\u064a\u0652\u0645\u0650\u0646\u064f",
                                                    "\u0627\u0644\u0639\u064e\u0632\u0650\u064a\u0632\u064f",
                                                    "\u0627\u0644\u062c\u064e\u0628\u0651\u064e\u0627\u0631\u064f",
                                                    "\u0627\u0644\u0645\u064f\u062a\u064e\u0643\u064e\u0628\u0651\u0650\u0631\u064f",
                                                    "\u0627\u0644\u062e\u064e\u0627\u0644\u0650\u0642\u064f",
                                                    "\u0627\u0644\u0628\u064e\u0627\u0631\u0650\u0649\u0621\u064f",
                                                    "\u0627\u0644\u0645\u064f\u0635\u064e\u0648\u0651\u0650\u0631\u064f",
                                                    "\u0627\u0644\u063a\u064e\u0641\u0651\u064e\u0627\u0631\u064f",
                                                    "\u0627\u0644\u0642\u064e\u0647\u0651\u064e\u0627\u0631\u064f",
                                                    "\u0627\u0644\u0648\u064e\u0647\u0651\u064e\u0627\u0628\u064f",
                                                    "\u0627\u0644\u0631\u0651\u064e\u0632\u0651\u064e\u0627\u0642\u064f",
                                                    "\u0627\u0644\u0641\u064e\u062a\u0651\u064e\u0627\u062d\u064f",
                                                    "\u0627\u0644\u0639\u064e\u0644\u0650\u064a\u0645\u064f",
                                                    "\u0627\u0644\u0642\u064e\u0627\u0628\u0650\u0636\u064f",
                                                    "\u0627\u0644\u0628\u064e\u0627\u0633\u0650\u0637\u064f",
                                                    "\u0627\u0644\u062e\u064e\u0627\u0641\u0650\u0636\u064f",
                                                    "\u0627\u0644\u0631\u0651\u064e\u0627\u0641\u0650\u0639\u064f",
                                                    "\u0627\u0644\u0645\u064f\u0639\u0650\u0632\u0651\u064f",
                                                    "\u0627\u0644\u0645\u064f\u0630\u0650\u0644\u0651\u064f",
                                                    "\u0627\u0644\u0633\u0651\u064e\u0645\u0650\u064a\u0639\u064f",
                                                    "\u0627\u0644\u0628\u064e\u0635\u0650\u064a\u0631\u064f",
                                                    "\u0627\u0644\u062d\u064e\u0643\u064e\u0645\u064f",
                                                    "\u0627\u0644\u0639\u064e\u062f\u0652\u0644\u064f",
                                                    "\u0627\u0644\u0644\u0651\u064e\u0637\u0650\u064a\u0641\u064f",
                                                    "\u0627\u0644\u062e\u064e\u0628\u0650\u064a\u0631\u064f",
                                                    "\u0627\u0644\u062d\u064e\u0644\u0650\u064a\u0645\u064f",
                                                    "\u0627\u0644\u0639\u064e\u0638\u0650\u064a\u0645\u064f",
                                                    "\u0627\u0644\u063a\u064e\u0641\u064f\u0648\u0631\u064f",
                                                    "\u0627\u0644\u0634\u0651\u064e\u0643\u064f\u0648\u0631\u064f",
                                                    "\u0627\u0644\u0639\u064e\u0644\u0650\u064a\u0651\u064f",
                                                    "\u0627\u0644\u0643\u064e\u0628\u0650\u064a\u0631\u064f",
                                                    "\u0627\u0644\u062d\u064e\u0641\u0650\u064a\u0638\u064f",
                                                    "\u0627\u0644\u0645\u064f\u0642\u0650\u064a\u062a\u064f",
                                                    "\u0627\u0644\u062d\u064e\u0633\u0650\u064a\u0628\u064f",
                                                    "\u0627\u0644\u062c\u064e\u0644\u0650\u064a\u0644\u064f",
                                                    "\u0627\u0644\u0643\u064e\u0631\u0650\u064a\u0645\u064f",
                                                    "\u0627\u0644\u0631\u0651\u064e\u0642\u0650\u064a\u0628\u064f",
                                                    "\u0627\u0644\u0645\u064f\u062c\u0650\u064a\u0628\u064f",
                                                    "\u0627\u0644\u0648\u064e\u0627\u0633\u0650\u0639\u064f",
                                                    "\u0627\u0644\u062d\u064e\u0643\u0650\u064a\u0645\u064f",
                                                    "\u0627\u0644\u0648\u064e\u062f\u064f\u0648\u062f\u064f",
                                                    "\u0627\u0644\u0645\u064e\u062c\u0650\u064a\u062f\u064f",
                                                    "\u0627\u0644\u0628\u064e\u0627\u0639\u0650\u062b\u064f",
                                                    "\u0627\u0644\u0634\u0651\u064e\u0647\u0650\u064a\u062f\u064f",
                                                    "\u0627\u0644\u062d\u064e\u0642\u0651\u064f",
                                                    "\u0627\u0644\u0648\u064e\u0643\u0650\u064a\u0644\u064f",
                                                    "\u0627\u0644\u0642\u064e\u0648\u0650\u064a\u0651\u064f",
                                                    "\u0627\u0644\u0645\u064e\u062a\u0650\u064a\u0646\u064f",
                                                    "\u0627\u0644\u0648\u064e\u0644\u0650\u064a\u0651\u064f",
                                                    "\u0627\u0644\u062d\u064e\u0645\u0650\u064a\u062f\u064f",
                                                    "\u0627\u0644\u0645\u064f\u062d\u0652\u0635\u0650\u064a",
                                                    "\u0627\u0644\u0645\u064f\u0628\u0652\u062f\u0650\u0649\u0621\u064f",
                                                    "\u0627\u0644\u0645\u064f\u0639\u0650\u064a\u062f\u064f",
                                                    "\u0627\u0644\u0645\u064f\u062d\u0652\u064a\u0650\u064a",
                                                    "\u0627\u0644\u0645\u064f\u0645\u0650\u064a\u062a\u064f",
                                                    "\u0627\u0644\u062d\u064e\u064a\u0651\u064f",
                                                    "\u0627\u0644\u0642\u064e\u064a\u0651\u064f\u0648\u0645\u064f",
                                                    "\u0627\u0644\u0648\u064e\u0627\u062c\u0650\u062f\u064f",
                                                    "\u0627\u0644\u0645\u064e\u0627\u062c\u0650\u062f\u064f",
                                                    "\u0627\u0644\u0648\u064e\u0627\u062d\u0650\u062f\u064f",
                                                    "\u0627\u0644\u0635\u0651\u064e\u0645\u064e\u062f\u064f",
                                                    "\u0627\u0644\u0642\u064e\u0627\u062f\u0650\u0631\u064f",
                                                    "\u0627\u0644\u0645\u064f\u0642\u0652\u062a\u064e\u062f\u0650\u0631\u064f",
                                                    "\u0627\u0644\u0645\u064f\u0642\u064e\u062f\u0651\u0650\u0645\u064f",
                                                    "\u0627\u0644\u0645\u064f\u0624\u064e\u062e\u0651\u0650\u0631\u064f",
                                                    "\u0627\u0644\u0623\u064e\u0648\u0651\u064e\u0644\u064f",
                                                    "\u0627\u0644\u0622\u062e\u0650\u0631\u064f",
                                                    "\u0627\u0644\u0638\u0651\u064e\u0627\u0647\u0650\u0631\u064f",
                                                    "\u0627\u0644\u0628\u064e\u0627\u0637\u0650\u0646\u064f",
                                                    "\u0627\u0644\u0648\u064e\u0627\u0644\u0650\u064a",
                                                    "\u0627\u0644\u0645\u064f\u062a\u064e\u0639\u064e\u0627\u0644\u0650",
                                                    "\u0627\u0644\u0628\u064e\u0631\u0651\u064f",
                                                    "\u0627\u0644\u062a\u0651\u064e\u0648\u0651\u064e\u0627\u0628\u064f",
                                                    "\u0627\u0644\u0645\u064f\u0646\u0652\u062a\u064e\u0642\u0650\u0645\u064f",
                                                    "\u0627\u0644\u0639\u064e\u0641\u064f\u0648\u0651\u064f",
                                                    "\u0627\u0644\u0631\u0651\u064e\u0621\u064f\u0648\u0641\u064f",
                                                    "\u0645\u064e\u0627\u0644\u0650\u0643\u064f \u0627\u0644\u0645\u064f\u0644\u0652\u0643\u0650",
                                                    "\u0630\u064f\u0648\u0627\u0644\u062c\u064e\u0644\u064e\u0627\u0644\u0650 \u0648\u064e\u0627\u0644\u0625\u0650\u0643\u0652\u0631\u064e\u0627\u0645\u0650",
                                                    "\u0627\u0644\u0645\u064f\u0642\u0652\u0633\u0650\u0637\u064f",
                                                    "\u0627\u0644\u062c\u064e\u0627\u0645\u0650\u0639\u064f",
                                                    "\u0627\u0644\u063a\u064e\u0646\u0650\u064a\u0651\u064f",
                                                    "\u0627\u0644\u0645\u064f\u063a\u0652\u0646\u0650\u064a\u0651\u064f",
                                                    "\u0627\u0644\u0645\u064e\u0627\u0646\u0650\u0639\u064f",
                                                    "\u0627\u0644\u0636\u0651\u064e\u0627\u0631\u064f",
                                                    "\u0627\u0644\u0646\u0651\u064e\u0627\u0641\u0650\u0639\u064f",
                                                    "\u0627\u0644\u0646\u0651\u064f\u0648\u0631\u064f",
                                                    "\u0627\u0644\u0647\u064e\u0627\u062f\u0650\u064a",
                                                    "\u0627\u0644\u0628\u064e\u062f\u0650\u064a\u0639\u064f",
                                                    "\u0627\u0644\u0628\u064e\u0627\u0642\u0650\u064a",
                                                    "\u0627\u0644\u0648\u064e\u0627\u0631\u0650\u062b\u064f",
                                                    "\u0627\u0644\u0631\u0651\u064e\u0634\u0650\u064a\u062f\u064f",
                                                    "\u0627\u0644\u0635\u0651\u064e\u0628\u064f\u0648\u0631\u064f"};

                                                // Same display sequence as the other two handlers:
                                                // entry, title, then counter, each driven only by
                                                // pos.
                                                text_main.setText(names[pos]);
                                            text_tital.setText(tital[pos]);
                                                text_number.setText(conv((pos + 1) + " / " + "99"));

                                            Relative.setVisibility(View.VISIBLE);

                                                                            } catch (Exception e) {
                                                                            }


                                    }
                                }

        );


        // Share image sits on the title row at an 81 percent left margin, the mirror of the close
        // image's 7.5 percent.
        ImageView share = findViewById(R.id.share);
        RelativeLayout.LayoutParams lp_share = new RelativeLayout.LayoutParams(12 * AndroidHelper.Width / 100, 62 * AndroidHelper.Height / 1000);
        lp_share.setMargins(81 * AndroidHelper.Width / 100, 256 * AndroidHelper.Height / 1000,0 * AndroidHelper.Width / 1000, 0 * AndroidHelper.Height / 1000);
        share.setLayoutParams(lp_share);
        share.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            // Shares whatever the title and main text views
                                            // currently hold, joined by a newline, so it sends the
                                            // card's last displayed entry even if the card has
                                            // been closed.
                                            share(text_tital.getText().toString() + "\n" + text_main.getText().toString());
                                        } catch (Exception e) {
                                        }


                                    }
                                }
        );


        // Close image uses the same size and top offset as the share image so the two frame the
        // title row.
        ImageView close = findViewById(R.id.close);
        RelativeLayout.LayoutParams lp_close = new RelativeLayout.LayoutParams(12 * AndroidHelper.Width / 100, 62 * AndroidHelper.Height / 1000);
        // Left margin is 75/1000 of the width, that is 7.5 percent, for example 75 * 1080 / 1000 =
        // 81 px.
        lp_close.setMargins(75 * AndroidHelper.Width / 1000, 256 * AndroidHelper.Height / 1000,0 * AndroidHelper.Width / 1000, 0 * AndroidHelper.Height / 1000);
        close.setLayoutParams(lp_close);
        close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // GONE, not INVISIBLE, so the card also stops taking space
                                        // in the layout; pos keeps its value, so reopening via an
                                        // arrow continues from the same entry.
                                        Relative.setVisibility(View.GONE);


                                    }
                                }
        );


        try {

            // Reads the whole asset as UTF-8 and splits it on newlines, one entry per line;
            // String.split drops trailing empty strings, so a final newline does not add an empty
            // entry.
            names = Allah_Names.convertStreamToString(getResources().getAssets().open("names/allah")).split("\n");




        }catch (Exception w){

        }




    }
    /**
     * Reads the stream fully into a String, decoding it as UTF-8 in blocks of up to 2048 chars; an
     * empty stream yields an empty string. The stream passed in is closed before returning,
     * whether reading succeeds or throws.
     */
    public static String convertStreamToString(InputStream is) throws
            IOException {


        // A StringWriter grows as needed, so input of any length is collected without knowing its
        // size beforehand.
        Writer writer = new StringWriter();
        char[] buffer = new char[2048];
        try {
            Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            int n;
            // read returns the number of chars actually placed in the buffer, which can be fewer
            // than 2048, and -1 only at the end of input.
            while ((n = reader.read(buffer)) != -1) {


                // Writes only the first n chars, so leftover chars from a previous, longer read
                // are never copied again.
                writer.write(buffer, 0, n);

            }
        } finally {
            // Runs even when decoding throws, so the asset stream is released on every path before
            // the exception propagates to the caller.
            is.close();
        }

        return writer.toString();
    }





    /**
     * Counts occurrences of start in content, including overlapping ones, because the search
     * restarts one char after each match. For content "aaa" and start "aa": a match at 0 sets last
     * to 1, a match at 1 sets last to 2, then indexOf returns -1, giving 2.
     */
    int count(String content,String start){

        int last=0;
        int count=0;
        for(;;){
            // Searches from last onwards; the first pass starts at 0.
            last=content.indexOf(start,last);
            if(last==-1){
                break;
            }else{
                // Advancing by one rather than by the length of start is what lets overlapping
                // matches be counted.
                last=last+1;
                count++;
            }
        }
        return count;
    }


    // Replaces Western digits with Arabic-Indic digits.
    String conv(String contents){

        // Each digit is replaced independently; the order of these ten calls does not matter
        // because no replacement produces an ASCII digit that a later call could match again. For
        // example "12 / 99" becomes four Arabic-Indic digits with the spaces and slash kept.
        contents = contents.replace("0","\u0660");
        contents = contents.replace("1","\u0661");
        contents = contents.replace("2","\u0662");
        contents = contents.replace("3","\u0663");
        contents = contents.replace("4","\u0664");
        contents = contents.replace("5","\u0665");
        contents = contents.replace("6","\u0666");
        contents = contents.replace("7","\u0667");
        contents = contents.replace("8","\u0668");
        contents = contents.replace("9","\u0669");

        // Text with no ASCII digits comes back with the same content.
        return contents;

    }






    /**
     * Opens the system chooser for a plain text ACTION_SEND intent carrying shareBody, so the user
     * picks the app that receives it.
     */
    public void share(String shareBody) {

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The subject extra is set to an empty string; only EXTRA_TEXT carries the shared content.
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // Wrapping in createChooser shows the picker with the "Share via" title each time instead
        // of using a remembered default app.
        startActivity(Intent.createChooser(sharingIntent, "Share via"));

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the Back key is handled; every other key falls through to the final return.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Back first closes an open card and keeps the user on this screen; only with the card
            // already hidden does Back leave.
            if (Relative.getVisibility()==View.VISIBLE) {

        Relative.setVisibility(View.GONE);

            }else{


            // The ad is shown only if the asynchronous load from onCreate has completed; otherwise
            // the screen closes without an ad.
            if (interstitial.isLoaded()){
                interstitial.show();}


            // finish runs right after show, so the ad appears over whatever screen is beneath this
            // one.
            finish();
        }
        }
        // Returns false for every key, including Back after it has been handled above.
        return false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runtime.gc only asks the virtual machine to collect garbage; the runtime may ignore the
        // request.
        Runtime.getRuntime().gc();
    }


}
