/*
 * Searches a typed term through 114 bundled text assets, one per surah, lists every occurrence,
 * and shows a chosen verse with the matching words highlighted. A search runs as a chain of
 * AsyncTask links. Each link reads one file from quran_search/ in the background, then on the UI
 * thread records a surah and verse pair for each hit in two static parallel lists and starts the
 * next link. After file 114 the count and a result list are shown. A list tap or the arrow buttons
 * set pos and open a panel that reads the verse from quran/. sora_indext, text_searching, pos and
 * the two lists are shared by the chain, the click handlers and the cancel button, which stops a
 * running chain by setting sora_indext to 200 and cancelling the current link.
 */
package teldaro.awqati.activitys1;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import teldaro.awqati.R;
import teldaro.awqati.adapters1.Sorah_Search_Adapter;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.CustomEditText;
import teldaro.awqati.thing.CustomTextView;

import java.util.ArrayList;

import static android.text.Html.FROM_HTML_MODE_LEGACY;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static teldaro.awqati.thing.AndroidHelper.Height;
import static teldaro.awqati.thing.AndroidHelper.Width;

public class Quran_Search extends AppCompatActivity {

    /**
     * Loaded once in onCreate so it has time to finish; it is shown only from the back key, and
     * only if loading is complete by then.
     */
    private InterstitialAd interstitial;
    /**
     * Set only after the length check in the search button handler, so it always has at least
     * three characters. The search chain reads it for matching and the verse panel reads it for
     * highlighting, so starting a new search also changes how later verses are highlighted.
     */
    String text_searching;
    private RelativeLayout aya_Relative;
    private CustomEditText search;
    private CustomTextView text_result;
    /**
     * data_Sora and data_Aya are parallel lists: the same index in both gives the surah number and
     * the 1-based verse number of one occurrence. They are static, so every instance of this
     * activity shares them and they outlive it. Each new search clears both before the chain adds
     * to them.
     */
    public static ArrayList<Integer> data_Sora = new ArrayList<>();
    public static ArrayList<Integer> data_Aya = new ArrayList<>();
    /**
     * sora_indext is the number of the surah file the next link reads, from 1 to 114; 200 marks a
     * cancelled search. pos is the index into the two result lists of the verse shown in the
     * panel.
     */
    int sora_indext = 1, pos = 0;
    private LinearLayout Linear_result, loading;
    private ImageView search_icon1;
    private ListView list_sora;
    private CustomTextView text_loading;
    // The running link of the search chain, cancelled with it so that it adds nothing more.
    private get_Search task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quran_search);
        // Loads the background drawable through the shared AndroidHelper image loader and its
        // preset options.
        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back5,
                (ImageView) findViewById(R.id.back5), AndroidHelper.options_back5, null);


        // Create the interstitial.
        interstitial = new InterstitialAd(Quran_Search.this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Begin loading your interstitial.
        interstitial.loadAd(adRequest);


        // aya_font is the bundled arial font below API 18 and the Uthmani font otherwise.
        final Typeface uthmani = Typeface.createFromAsset(getAssets(), "Uthmani.otf");
        final Typeface aya_font =
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) ?
                        Typeface.createFromAsset(getAssets(), "arial.ttf") :
                        uthmani;

        // Every size in this method is an integer fraction of AndroidHelper.Width or Height. For
        // example, with Height 2000 this bar is 2000*50/1000 = 100 px tall, and 2000*5/100 = 100
        // px from the top.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, (Height * 50) / 1000);
        params.setMargins(0, (AndroidHelper.Height * 5) / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(params);

        aya_Relative = findViewById(R.id.aya_Relative);
        // The empty listener makes the verse panel clickable, so taps on it are consumed there and
        // do not reach the result list beneath it.
        aya_Relative.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            }
        });
        loading = findViewById(R.id.loading);
        text_loading = findViewById(R.id.text_loading);
        Button cancel_loading = findViewById(R.id.cancel_loading);
        // The size is set in pixels, and Width/26 is integer division: a Width of 1080 gives 41
        // px.
        cancel_loading.setTextSize(TypedValue.COMPLEX_UNIT_PX, Width / 26);
        cancel_loading.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                loading.setVisibility(GONE);
                Linear_result.setVisibility(GONE);
                // Past 114, so the running search chain stops without showing results; the running
                // task is cancelled too, so a search started at once does not meet its result.
                sora_indext = 200;
                task.cancel(true);

                // Turns the search icon and field back on; the search handler turned them off so
                // the term could not change while the chain was running.
                search_icon1.setClickable(true);
                search.setEnabled(true);
            }
        });
        // This view holds the result count text and the list. It stays hidden until the last link
        // of a search finishes.
        Linear_result = findViewById(R.id.Linear_result);

        params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Margins are Width-relative at the sides: with Width 1080, each side margin is
        // 1080*93/1000 = 100 px.
        params.setMargins(Width * 93 / 1000, Height * 2 / 10, Width * 93 / 1000, Height * 97 / 1000);
        Linear_result.setLayoutParams(params);
        final CustomTextView text_main = findViewById(R.id.text_main);
        // Only the verse body uses aya_font; the title and counter keep their layout fonts.
        text_main.setTypeface(aya_font);

        params = new RelativeLayout.LayoutParams(
                Width * 70 / 100, (Height * 27) / 100);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The verse scroll area is centred, 70% of Width wide and 27% of Height tall.
        findViewById(R.id.Scroll1).setLayoutParams(params);
        final CustomTextView text_tital = findViewById(R.id.text_tital);
        params = new RelativeLayout.LayoutParams(
                Width * 42 / 100, (Height * 61) / 1000);
        params.setMargins(Width * 29 / 100, Height * 256 / 1000, 0, 0);
        // The title sits centred horizontally: 29% left margin plus 42% width leaves 29% on the
        // right.
        text_tital.setLayoutParams(params);
        final CustomTextView text_number = findViewById(R.id.text_number);
        params = new RelativeLayout.LayoutParams(
                Width * 36 / 100, (Height * 6) / 100);
        params.setMargins(Width * 32 / 100, Height * 684 / 1000, 0, 0);
        // The "n / total" counter sits between the arrow buttons at 68.4% of Height.
        text_number.setLayoutParams(params);

        list_sora = findViewById(R.id.sora_List);
        // The clicked row position is used directly as an index into data_Sora and data_Aya, so
        // the rows must follow list order.
        list_sora.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Any exception in this block, such as a missing asset or an index out of range,
                // is swallowed. The panel is then left as it was.
                try {
                    pos = position;
                    // Name table indexed directly by the surah number taken from data_Sora. The
                    // chain stores only the numbers 1 to 114, so the first entry is never looked
                    // up. The array is rebuilt on every click.
                    final String[] sorah = {"", "\u0627\u0644\u0641\u064e\u0627\u062a\u0650\u062d\u064e\u0629\u0650",
                            "\u0627\u0644\u0628\u064e\u0642\u064e\u0631\u064e\u0629\u0650",
                            "\u0627\u0653\u0644\u0650 \u0639\u0650\u0645\u06e1\u0631\u064e\u0627\u0646\u064e",
                            "\u0627\u0644\u0646\u0651\u0650\u0633\u064e\u0627\u0621\u0650",
                            "\u0627\u0644\u0645\u064e\u0627\u0626\u200d\u0650\u062f\u064e\u0629\u0650",
                            "\u0627\u0644\u0623\u064e\u0646\u0639\u064e\u0627\u0645\u0650",
                            "\u0627\u0644\u0623\u064e\u0639\u06e1\u0631\u064e\u0627\u0641\u0650",
                            "\u0627\u0644\u0623\u064e\u0646\u0641\u064e\u0627\u0644\u0650",
                            "\u0627\u0644\u062a\u0651\u064e\u0648\u06e1\u0628\u064e\u0629\u0650",
                            "\u064a\u064f\u0648\u0646\u064f\u0633\u064e ", "\u0647\u064f\u0648\u062f\u064d",
                            "\u064a\u064f\u0648\u0633\u064f\u0641\u064e",
                            "\u0627\u0644\u0631\u0651\u064e\u0639\u06e1\u062f\u0650",
                            "\u0625\u0650\u0628\u06e1\u0631\u064e\u0627\u0647\u0650\u064a\u0645\u064e",
                            "\u0627\u0644\u062d\u0650\u062c\u06e1\u0631\u0650",
                            "\u0627\u0644\u0646\u0651\u064e\u062d\u06e1\u0644\u0650",
                            "\u0627\u0644\u0625\u0650\u0633\u06e1\u0631\u064e\u0627\u0621\u0650",
                            "\u0627\u0644\u0643\u064e\u0647\u06e1\u0641\u0650",
                            "\u0645\u064e\u0631\u06e1\u064a\u064e\u0645\u064e", "\u0637\u0647",
                            "\u0627\u0644\u0623\u064e\u0646\u0628\u064a\u064e\u0627\u0621\u0650",
                            "\u0627\u0644\u062d\u064e\u062c\u0651\u0650 ",
                            "\u0627\u0644\u0645\u064f\u0624\u06e1\u0645\u0650\u0646\u064f\u0648\u0646\u064e ",
                            "\u0627\u0644\u0646\u0651\u064f\u0648\u0631\u0650 ",
                            "\u0627\u0644\u0641\u064f\u0631\u06e1\u0642\u064e\u0627\u0646\u0650",
                            "\u0627\u0644\u0634\u0651\u064f\u0639\u064e\u0631\u064e\u0627\u0621\u0650 ",
                            "\u0627\u0644\u0646\u0651\u064e\u0645\u06e1\u0644\u0650 ",
                            "\u0627\u0644\u0642\u064e\u0635\u064e\u0635\u0650",
                            "\u0627\u0644\u0639\u064e\u0646\u0643\u064e\u0628\u064f\u0648\u062a\u0650",
                            "\u0627\u0644\u0631\u0651\u064f\u0648\u0645\u0650",
                            "\u0644\u064f\u0642\u06e1\u0645\u064e\u0627\u0646\u064e",
                            "\u0627\u0644\u0633\u0651\u064e\u062c\u06e1\u062f\u064e\u0629\u0650 ",
                            "\u0627\u0644\u0623\u064e\u062d\u06e1\u0632\u064e\u0627\u0628\u0650 ",
                            "\u0633\u064e\u0628\u064e\u0625\u064d", "\u0641\u064e\u0627\u0637\u0650\u0631\u064d",
                            "\u064a\u0633\u0653",
                            "\u0627\u0644\u0635\u0651\u064e\u0627\u0641\u0651\u064e\u0627\u062a\u0650 ", "\u0635\u0653 ",
                            "\u0627\u0644\u0632\u0651\u064f\u0645\u064e\u0631\u0650",
                            "\u063a\u064e\u0627\u0641\u0650\u0631\u064d",
                            "\u0641\u064f\u0635\u0651\u0650\u0644\u064e\u062a\u06e1",
                            "\u0627\u0644\u0634\u0651\u064f\u0648\u0631\u064e\u0649\u0670",
                            "\u0627\u0644\u0632\u0651\u064f\u062e\u06e1\u0631\u064f\u0641\u0650",
                            "\u0627\u0644\u062f\u0651\u064f\u062e\u064e\u0627\u0646\u0650",
                            "\u0627\u0644\u062c\u064e\u0627\u062b\u0650\u064a\u0629\u0650 ",
                            "\u0627\u0644\u0623\u064e\u062d\u06e1\u0642\u064e\u0627\u0641\u0650",
                            "\u0645\u064f\u062d\u064e\u0645\u0651\u064e\u062f\u064d ",
                            "\u0627\u0644\u0641\u064e\u062a\u06e1\u062d\u0650",
                            "\u0627\u0644\u062d\u064f\u062c\u064f\u0631\u064e\u0627\u062a\u0650", "\u0642\u0653",
                            "\u0627\u0644\u0630\u0651\u064e\u0627\u0631\u0650\u064a\u064e\u0627\u062a\u0650",
                            "\u0627\u0644\u0637\u0651\u064f\u0648\u0631\u0650",
                            "\u0627\u0644\u0646\u0651\u064e\u062c\u06e1\u0645\u0650 ",
                            "\u0627\u0644\u0642\u064e\u0645\u064e\u0631\u0650",
                            "\u0627\u0644\u0631\u0651\u064e\u062d\u06e1\u0645\u064e\u0670\u0646",
                            "\u0627\u0644\u0648\u064e\u0627\u0642\u0650\u0639\u064e\u0629\u0650",
                            "\u0627\u0644\u062d\u064e\u062f\u0650\u064a\u062f\u0650",
                            "\u0627\u0644\u0645\u064f\u062c\u064e\u0627\u062f\u0644\u064e\u0629\u0650",
                            "\u0627\u0644\u062d\u064e\u0634\u06e1\u0631\u0650",
                            "\u0627\u0644\u0645\u064f\u0645\u06e1\u062a\u064e\u062d\u0646\u064e\u0629\u0650 ",
                            "\u0627\u0644\u0635\u0651\u064e\u0641\u0651\u0650",
                            "\u0627\u0644\u062c\u064f\u0645\u064f\u0639\u064e\u0629\u0650",
                            "\u0627\u0644\u0645\u064f\u0646\u064e\u0627\u0641\u0650\u0642\u064f\u0648\u0646\u064e",
                            "\u0627\u0644\u062a\u0651\u064e\u063a\u064e\u0627\u0628\u064f\u0646\u0650 ",
                            "\u0627\u0644\u0637\u0651\u064e\u0644\u064e\u0627\u0642\u0650 ",
                            "\u0627\u0644\u062a\u0651\u064e\u062d\u06e1\u0631\u0650\u064a\u0645\u0650",
                            "\u0627\u0644\u0645\u064f\u0644\u06e1\u0643\u0650",
                            "\u0627\u0644\u0642\u064e\u0644\u064e\u0645\u0650",
                            "\u0627\u0644\u062d\u064e\u0627\u0642\u0651\u064e\u0629\u0650",
                            "\u0627\u0644\u0645\u064e\u0639\u064e\u0627\u0631\u0650\u062c\u0650",
                            "\u0646\u064f\u0648\u062d\u064d", "\u0627\u0644\u062c\u0650\u0646\u0651\u0650",
                            "\u0627\u0644\u0645\u064f\u0632\u0651\u064e\u0645\u0651\u0650\u0644\u0650",
                            "\u0627\u0644\u0645\u064f\u062f\u0651\u064e\u062b\u0651\u0650\u0631\u0650",
                            "\u0627\u0644\u0642\u0650\u064a\u064e\u0627\u0645\u064e\u0629\u0650",
                            "\u0627\u0644\u0625\u0650\u0646\u0633\u064e\u0627\u0646\u0650",
                            "\u0627\u0644\u0645\u064f\u0631\u06e1\u0633\u064e\u0644\u064e\u0627\u062a\u0650",
                            "\u0627\u0644\u0646\u0651\u064e\u0628\u064e\u0625\u0650",
                            "\u0627\u0644\u0646\u0651\u064e\u0627\u0632\u0650\u0639\u064e\u0627\u062a\u0650",
                            "\u0639\u064e\u0628\u064e\u0633\u064e ",
                            "\u0627\u0644\u062a\u0651\u064e\u0643\u06e1\u0648\u0650\u064a\u0631\u0650",
                            "\u0627\u0644\u0627\u0646\u0641\u0650\u0637\u064e\u0627\u0631\u0650",
                            "\u0627\u0644\u0645\u064f\u0637\u064e\u0641\u0651\u0650\u0641\u0650\u064a\u0646\u064e",
                            "\u0627\u0644\u0627\u0646\u0634\u0650\u0642\u064e\u0627\u0642\u0650",
                            "\u0627\u0644\u0628\u064f\u0631\u064f\u0648\u062c\u0650",
                            "\u0627\u0644\u0637\u0651\u064e\u0627\u0631\u0650\u0642\u0650",
                            "\u0627\u0644\u0623\u064e\u0639\u06e1\u0644\u064e\u0649\u0670",
                            "\u0627\u0644\u063a\u064e\u0627\u0634\u0650\u064a\u064e\u0629\u0650",
                            "\u0627\u0644\u0641\u064e\u062c\u06e1\u0631\u0650",
                            "\u0627\u0644\u0628\u064e\u0644\u064e\u062f\u0650",
                            "\u0627\u0644\u0634\u0651\u064e\u0645\u06e1\u0633\u0650",
                            "\u0627\u0644\u0644\u0651\u064e\u064a\u06e1\u0644\u0650",
                            "\u0627\u0644\u0636\u0651\u064f\u062d\u064e\u0649\u0670",
                            "\u0627\u0644\u0634\u0651\u064e\u0631\u06e1\u062d\u0650",
                            "\u0627\u0644\u062a\u0651\u0650\u064a\u0646\u0650",
                            "\u0627\u0644\u0639\u064e\u0644\u064e\u0642\u0650",
                            "\u0627\u0644\u0642\u064e\u062f\u06e1\u0631\u0650",
                            "\u0627\u0644\u0628\u064e\u064a\u0651\u0650\u0646\u064e\u0629\u0650",
                            "\u0627\u0644\u0632\u0651\u064e\u0644\u06e1\u0632\u064e\u0644\u064e\u0629\u0650",
                            "\u0627\u0644\u0639\u064e\u0627\u062f\u0650\u064a\u064e\u0627\u062a\u0650",
                            "\u0627\u0644\u0642\u064e\u0627\u0631\u0650\u0639\u064e\u0629\u0650",
                            "\u0627\u0644\u062a\u0651\u064e\u0643\u064e\u0627\u062b\u064f\u0631\u0650",
                            "\u0627\u0644\u0639\u064e\u0635\u06e1\u0631\u0650",
                            "\u0627\u0644\u0647\u064f\u0645\u064e\u0632\u064e\u0629\u0650",
                            "\u0627\u0644\u0641\u0650\u064a\u0644\u0650",
                            "\u0642\u064f\u0631\u064e\u064a\u06e1\u0634\u064d",
                            "\u0627\u0644\u0645\u064e\u0627\u0639\u064f\u0648\u0646\u0650",
                            "\u0627\u0644\u0643\u064e\u0648\u062b\u064e\u0631\u0650",
                            "\u0627\u0644\u0643\u064e\u0627\u0641\u0650\u0631\u064f\u0648\u0646\u064e",
                            "\u0627\u0644\u0646\u0651\u064e\u0635\u06e1\u0631\u0650",
                            "\u0627\u0644\u0645\u064e\u0633\u064e\u062f\u0650",
                            "\u0627\u0644\u0625\u0650\u062e\u06e1\u0644\u064e\u0627\u0635\u0650",
                            "\u0627\u0644\u0641\u064e\u0644\u064e\u0642\u0650",
                            "\u0627\u0644\u0646\u0651\u064e\u0627\u0633\u0650"};
                    // Reads the whole display file for the surah, splits it into lines and takes
                    // line aya-1: verse 3 is element 2. This relies on line k of each quran/ file
                    // matching line k of the quran_search/ file with the same number, because the
                    // chain takes verse numbers from line positions there.
                    String verse = convertStreamToString(getResources().getAssets().open("quran/"
                            + String.valueOf(Quran_Search.data_Sora.get(pos)))).split("\n")
                            [data_Aya.get(pos) - 1];
                    StringBuilder aya = new StringBuilder();
                    // The verse is split on single spaces and each word is tested with cheek, so a
                    // word carrying marks can still match the unmarked term. Matching words get
                    // #ffffff and the rest #d39f4b, each with a leading space.
                    for (String word : verse.split(" ")) {
                        if (cheek(word, text_searching))
                            aya.append(" <font color=\"#ffffff\">").append(word).append("</font>");
                        else
                            aya.append(" <font color=\"#d39f4b\">").append(word).append("</font>");
                    }
                    // The two-argument Html.fromHtml overload exists from API 24 (N); older
                    // devices use the one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        text_main.setText(Html.fromHtml("<html><body>" + aya
                                + "</font></body></html>", FROM_HTML_MODE_LEGACY));
                    } else {
                        text_main.setText(Html.fromHtml("<html><body>" + aya
                                + "</font></body></html>"));
                    }


                    // The title combines the surah name from the table with the verse number. conv
                    // turns every digit into Arabic-Indic form.
                    text_tital.setText(conv("سُورَةُ " + sorah[data_Sora.get(pos)]
                            + " الآية رقم " + data_Aya.get(pos)));
                    // Shows the 1-based position among all occurrences. For example, pos 2 with 7
                    // results reads 3 / 7, in Arabic-Indic digits.
                    text_number.setText(conv((pos + 1) + " / " + data_Aya.size()));
                    // The panel opens only after every lookup above has succeeded.
                    aya_Relative.setVisibility(VISIBLE);
                } catch (Exception ignored) {
                }
            }
        });
        // The search field is disabled during a search and enabled again when the chain finishes
        // or is cancelled.
        search = findViewById(R.id.search);

        params = new RelativeLayout.LayoutParams(
                (Width * 584) / 1000, (Height * 49) / 1000);
        params.setMargins((Width * 156) / 1000, (Height * 133) / 1000, 0, 0);
        search.setLayoutParams(params);
        search_icon1 = findViewById(R.id.search_icon1);

        params = new RelativeLayout.LayoutParams(
                Width * 13 / 100, (Height * 49) / 1000);
        params.setMargins((Width * 75) / 100, (Height * 133) / 1000, 0, 0);
        search_icon1.setLayoutParams(params);
        search_icon1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Terms of two characters or fewer are rejected with a toast; three characters is
                // the shortest term accepted.
                if (search.getText().toString().length() > 2) {
                    text_searching = search.getText().toString();
                    // Restarts the chain at file 1. The lists are cleared before the first link
                    // can append to them, so results from the previous search do not mix in.
                    sora_indext = 1;
                    // The old result view is hidden until the new chain reaches file 114.
                    Linear_result.setVisibility(GONE);
                    data_Aya.clear();
                    data_Sora.clear();
                    loading.setVisibility(VISIBLE);
                    // Progress starts at 1 / 114; each later link rewrites it with the number of
                    // the file it is about to read.
                    text_loading.setText(conv("جار البحث الرجاء الانتظار\n1 / 114"));
                    // Both controls are disabled so a second search cannot start a parallel chain
                    // on the same shared lists and index.
                    search_icon1.setClickable(false);
                    search.setEnabled(false);
                    // The panel is hidden because its pos refers to the lists that were just
                    // cleared.
                    aya_Relative.setVisibility(GONE);
                    (task = new get_Search()).execute();
                } else {
                    Toast.makeText(getApplicationContext(), "الكلمة التي ادخلتها قصيرة", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Any editor action, including the keyboard's search or enter key, goes through the same
        // click handler and length check.
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                search_icon1.performClick();
                // Returning false leaves the editor's own handling of the action in place as well.
                return false;
            }
        });


        text_result = findViewById(R.id.text_result);
        ImageView right = findViewById(R.id.right);

        params = new RelativeLayout.LayoutParams(
                Width * 128 / 1000, (Height * 6) / 100);
        params.setMargins(Width * 13 / 100, (Height * 684) / 1000, 0, 0);
        right.setLayoutParams(params);
        // This handler steps to the previous occurrence and re-renders the panel in the same way
        // as a list tap.
        right.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // Wraps from the first occurrence to the last: with 5 results, pos 0 becomes
                    // 4. With no results pos becomes -1, the list lookup throws, the exception is
                    // caught and nothing is shown.
                    if (pos > 0) pos = pos - 1;
                    else pos = data_Sora.size() - 1;
                    // Same name table as in the list handler, indexed by surah number.
                    final String[] sorah = {"", "\u0627\u0644\u0641\u064e\u0627\u062a\u0650\u062d\u064e\u0629\u0650",
                            "\u0627\u0644\u0628\u064e\u0642\u064e\u0631\u064e\u0629\u0650",
                            "\u0627\u0653\u0644\u0650 \u0639\u0650\u0645\u06e1\u0631\u064e\u0627\u0646\u064e",
                            "\u0627\u0644\u0646\u0651\u0650\u0633\u064e\u0627\u0621\u0650",
                            "\u0627\u0644\u0645\u064e\u0627\u0626\u200d\u0650\u062f\u064e\u0629\u0650",
                            "\u0627\u0644\u0623\u064e\u0646\u0639\u064e\u0627\u0645\u0650",
                            "\u0627\u0644\u0623\u064e\u0639\u06e1\u0631\u064e\u0627\u0641\u0650",
                            "\u0627\u0644\u0623\u064e\u0646\u0641\u064e\u0627\u0644\u0650",
                            "\u0627\u0644\u062a\u0651\u064e\u0648\u06e1\u0628\u064e\u0629\u0650",
                            "\u064a\u064f\u0648\u0646\u064f\u0633\u064e ", "\u0647\u064f\u0648\u062f\u064d",
                            "\u064a\u064f\u0648\u0633\u064f\u0641\u064e",
                            "\u0627\u0644\u0631\u0651\u064e\u0639\u06e1\u062f\u0650",
                            "\u0625\u0650\u0628\u06e1\u0631\u064e\u0627\u0647\u0650\u064a\u0645\u064e",
                            "\u0627\u0644\u062d\u0650\u062c\u06e1\u0631\u0650",
                            "\u0627\u0644\u0646\u0651\u064e\u062d\u06e1\u0644\u0650",
                            "\u0627\u0644\u0625\u0650\u0633\u06e1\u0631\u064e\u0627\u0621\u0650",
                            "\u0627\u0644\u0643\u064e\u0647\u06e1\u0641\u0650",
                            "\u0645\u064e\u0631\u06e1\u064a\u064e\u0645\u064e", "\u0637\u0647",
                            "\u0627\u0644\u0623\u064e\u0646\u0628\u064a\u064e\u0627\u0621\u0650",
                            "\u0627\u0644\u062d\u064e\u062c\u0651\u0650 ",
                            "\u0627\u0644\u0645\u064f\u0624\u06e1\u0645\u0650\u0646\u064f\u0648\u0646\u064e ",
                            "\u0627\u0644\u0646\u0651\u064f\u0648\u0631\u0650 ",
                            "\u0627\u0644\u0641\u064f\u0631\u06e1\u0642\u064e\u0627\u0646\u0650",
                            "\u0627\u0644\u0634\u0651\u064f\u0639\u064e\u0631\u064e\u0627\u0621\u0650 ",
                            "\u0627\u0644\u0646\u0651\u064e\u0645\u06e1\u0644\u0650 ",
                            "\u0627\u0644\u0642\u064e\u0635\u064e\u0635\u0650",
                            "\u0627\u0644\u0639\u064e\u0646\u0643\u064e\u0628\u064f\u0648\u062a\u0650",
                            "\u0627\u0644\u0631\u0651\u064f\u0648\u0645\u0650",
                            "\u0644\u064f\u0642\u06e1\u0645\u064e\u0627\u0646\u064e",
                            "\u0627\u0644\u0633\u0651\u064e\u062c\u06e1\u062f\u064e\u0629\u0650 ",
                            "\u0627\u0644\u0623\u064e\u062d\u06e1\u0632\u064e\u0627\u0628\u0650 ",
                            "\u0633\u064e\u0628\u064e\u0625\u064d", "\u0641\u064e\u0627\u0637\u0650\u0631\u064d",
                            "\u064a\u0633\u0653",
                            "\u0627\u0644\u0635\u0651\u064e\u0627\u0641\u0651\u064e\u0627\u062a\u0650 ", "\u0635\u0653 ",
                            "\u0627\u0644\u0632\u0651\u064f\u0645\u064e\u0631\u0650",
                            "\u063a\u064e\u0627\u0641\u0650\u0631\u064d",
                            "\u0641\u064f\u0635\u0651\u0650\u0644\u064e\u062a\u06e1",
                            "\u0627\u0644\u0634\u0651\u064f\u0648\u0631\u064e\u0649\u0670",
                            "\u0627\u0644\u0632\u0651\u064f\u062e\u06e1\u0631\u064f\u0641\u0650",
                            "\u0627\u0644\u062f\u0651\u064f\u062e\u064e\u0627\u0646\u0650",
                            "\u0627\u0644\u062c\u064e\u0627\u062b\u0650\u064a\u0629\u0650 ",
                            "\u0627\u0644\u0623\u064e\u062d\u06e1\u0642\u064e\u0627\u0641\u0650",
                            "\u0645\u064f\u062d\u064e\u0645\u0651\u064e\u062f\u064d ",
                            "\u0627\u0644\u0641\u064e\u062a\u06e1\u062d\u0650",
                            "\u0627\u0644\u062d\u064f\u062c\u064f\u0631\u064e\u0627\u062a\u0650", "\u0642\u0653",
                            "\u0627\u0644\u0630\u0651\u064e\u0627\u0631\u0650\u064a\u064e\u0627\u062a\u0650",
                            "\u0627\u0644\u0637\u0651\u064f\u0648\u0631\u0650",
                            "\u0627\u0644\u0646\u0651\u064e\u062c\u06e1\u0645\u0650 ",
                            "\u0627\u0644\u0642\u064e\u0645\u064e\u0631\u0650",
                            "\u0627\u0644\u0631\u0651\u064e\u062d\u06e1\u0645\u064e\u0670\u0646",
                            "\u0627\u0644\u0648\u064e\u0627\u0642\u0650\u0639\u064e\u0629\u0650",
                            "\u0627\u0644\u062d\u064e\u062f\u0650\u064a\u062f\u0650",
                            "\u0627\u0644\u0645\u064f\u062c\u064e\u0627\u062f\u0644\u064e\u0629\u0650",
                            "\u0627\u0644\u062d\u064e\u0634\u06e1\u0631\u0650",
                            "\u0627\u0644\u0645\u064f\u0645\u06e1\u062a\u064e\u062d\u0646\u064e\u0629\u0650 ",
                            "\u0627\u0644\u0635\u0651\u064e\u0641\u0651\u0650",
                            "\u0627\u0644\u062c\u064f\u0645\u064f\u0639\u064e\u0629\u0650",
                            "\u0627\u0644\u0645\u064f\u0646\u064e\u0627\u0641\u0650\u0642\u064f\u0648\u0646\u064e",
                            "\u0627\u0644\u062a\u0651\u064e\u063a\u064e\u0627\u0628\u064f\u0646\u0650 ",
                            "\u0627\u0644\u0637\u0651\u064e\u0644\u064e\u0627\u0642\u0650 ",
                            "\u0627\u0644\u062a\u0651\u064e\u062d\u06e1\u0631\u0650\u064a\u0645\u0650",
                            "\u0627\u0644\u0645\u064f\u0644\u06e1\u0643\u0650",
                            "\u0627\u0644\u0642\u064e\u0644\u064e\u0645\u0650",
                            "\u0627\u0644\u062d\u064e\u0627\u0642\u0651\u064e\u0629\u0650",
                            "\u0627\u0644\u0645\u064e\u0639\u064e\u0627\u0631\u0650\u062c\u0650",
                            "\u0646\u064f\u0648\u062d\u064d", "\u0627\u0644\u062c\u0650\u0646\u0651\u0650",
                            "\u0627\u0644\u0645\u064f\u0632\u0651\u064e\u0645\u0651\u0650\u0644\u0650",
                            "\u0627\u0644\u0645\u064f\u062f\u0651\u064e\u062b\u0651\u0650\u0631\u0650",
                            "\u0627\u0644\u0642\u0650\u064a\u064e\u0627\u0645\u064e\u0629\u0650",
                            "\u0627\u0644\u0625\u0650\u0646\u0633\u064e\u0627\u0646\u0650",
                            "\u0627\u0644\u0645\u064f\u0631\u06e1\u0633\u064e\u0644\u064e\u0627\u062a\u0650",
                            "\u0627\u0644\u0646\u0651\u064e\u0628\u064e\u0625\u0650",
                            "\u0627\u0644\u0646\u0651\u064e\u0627\u0632\u0650\u0639\u064e\u0627\u062a\u0650",
                            "\u0639\u064e\u0628\u064e\u0633\u064e ",
                            "\u0627\u0644\u062a\u0651\u064e\u0643\u06e1\u0648\u0650\u064a\u0631\u0650",
                            "\u0627\u0644\u0627\u0646\u0641\u0650\u0637\u064e\u0627\u0631\u0650",
                            "\u0627\u0644\u0645\u064f\u0637\u064e\u0641\u0651\u0650\u0641\u0650\u064a\u0646\u064e",
                            "\u0627\u0644\u0627\u0646\u0634\u0650\u0642\u064e\u0627\u0642\u0650",
                            "\u0627\u0644\u0628\u064f\u0631\u064f\u0648\u062c\u0650",
                            "\u0627\u0644\u0637\u0651\u064e\u0627\u0631\u0650\u0642\u0650",
                            "\u0627\u0644\u0623\u064e\u0639\u06e1\u0644\u064e\u0649\u0670",
                            "\u0627\u0644\u063a\u064e\u0627\u0634\u0650\u064a\u064e\u0629\u0650",
                            "\u0627\u0644\u0641\u064e\u062c\u06e1\u0631\u0650",
                            "\u0627\u0644\u0628\u064e\u0644\u064e\u062f\u0650",
                            "\u0627\u0644\u0634\u0651\u064e\u0645\u06e1\u0633\u0650",
                            "\u0627\u0644\u0644\u0651\u064e\u064a\u06e1\u0644\u0650",
                            "\u0627\u0644\u0636\u0651\u064f\u062d\u064e\u0649\u0670",
                            "\u0627\u0644\u0634\u0651\u064e\u0631\u06e1\u062d\u0650",
                            "\u0627\u0644\u062a\u0651\u0650\u064a\u0646\u0650",
                            "\u0627\u0644\u0639\u064e\u0644\u064e\u0642\u0650",
                            "\u0627\u0644\u0642\u064e\u062f\u06e1\u0631\u0650",
                            "\u0627\u0644\u0628\u064e\u064a\u0651\u0650\u0646\u064e\u0629\u0650",
                            "\u0627\u0644\u0632\u0651\u064e\u0644\u06e1\u0632\u064e\u0644\u064e\u0629\u0650",
                            "\u0627\u0644\u0639\u064e\u0627\u062f\u0650\u064a\u064e\u0627\u062a\u0650",
                            "\u0627\u0644\u0642\u064e\u0627\u0631\u0650\u0639\u064e\u0629\u0650",
                            "\u0627\u0644\u062a\u0651\u064e\u0643\u064e\u0627\u062b\u064f\u0631\u0650",
                            "\u0627\u0644\u0639\u064e\u0635\u06e1\u0631\u0650",
                            "\u0627\u0644\u0647\u064f\u0645\u064e\u0632\u064e\u0629\u0650",
                            "\u0627\u0644\u0641\u0650\u064a\u0644\u0650",
                            "\u0642\u064f\u0631\u064e\u064a\u06e1\u0634\u064d",
                            "\u0627\u0644\u0645\u064e\u0627\u0639\u064f\u0648\u0646\u0650",
                            "\u0627\u0644\u0643\u064e\u0648\u062b\u064e\u0631\u0650",
                            "\u0627\u0644\u0643\u064e\u0627\u0641\u0650\u0631\u064f\u0648\u0646\u064e",
                            "\u0627\u0644\u0646\u0651\u064e\u0635\u06e1\u0631\u0650",
                            "\u0627\u0644\u0645\u064e\u0633\u064e\u062f\u0650",
                            "\u0627\u0644\u0625\u0650\u062e\u06e1\u0644\u064e\u0627\u0635\u0650",
                            "\u0627\u0644\u0641\u064e\u0644\u064e\u0642\u0650",
                            "\u0627\u0644\u0646\u0651\u064e\u0627\u0633\u0650"};
                    // Same verse lookup as for a list tap; it depends on the same line-for-line
                    // match between the quran/ and quran_search/ files.
                    String verse = convertStreamToString(getResources().getAssets().open("quran/"
                            + String.valueOf(Quran_Search.data_Sora.get(pos)))).split("\n")
                            [data_Aya.get(pos) - 1];
                    StringBuilder aya = new StringBuilder();
                    // Highlighting again uses cheek against the current text_searching.
                    for (String word : verse.split(" ")) {
                        if (cheek(word, text_searching))
                            aya.append(" <font color=\"#ffffff\">").append(word).append("</font>");
                        else
                            aya.append(" <font color=\"#d39f4b\">").append(word).append("</font>");
                    }
                    // The fromHtml overload is chosen by API level, as in the list handler.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        text_main.setText(Html.fromHtml("<html><body>" + aya
                                + "</font></body></html>", FROM_HTML_MODE_LEGACY));
                    } else {
                        text_main.setText(Html.fromHtml("<html><body>" + aya
                                + "</font></body></html>"));
                    }


                    // The title shows the surah name and verse number of the new pos.
                    text_tital.setText(conv("سُورَةُ " + sorah[data_Sora.get(pos)]
                            + " الآية رقم " + data_Aya.get(pos)));
                    // The counter updates to the new position: stepping back from 1 / 7 gives 7 /
                    // 7.
                    text_number.setText(conv((pos + 1) + " / " + data_Aya.size()));
                    aya_Relative.setVisibility(VISIBLE);
                } catch (Exception ignored) {
                }
            }
        });
        ImageView left = findViewById(R.id.left);

        params = new RelativeLayout.LayoutParams(
                Width * 128 / 1000, (Height * 6) / 100);
        params.setMargins((Width * 74) / 100, (Height * 684) / 1000, 0, 0);
        left.setLayoutParams(params);
        // This handler steps to the next occurrence and re-renders the panel.
        left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // Wraps from the last occurrence to the first: with 5 results, pos 4 becomes
                    // 0.
                    if (pos < data_Sora.size() - 1) pos = pos + 1;
                    else pos = 0;
                    // Same name table again, indexed by surah number.
                    final String[] sorah = {"", "\u0627\u0644\u0641\u064e\u0627\u062a\u0650\u062d\u064e\u0629\u0650",
                            "\u0627\u0644\u0628\u064e\u0642\u064e\u0631\u064e\u0629\u0650",
                            "\u0627\u0653\u0644\u0650 \u0639\u0650\u0645\u06e1\u0631\u064e\u0627\u0646\u064e",
                            "\u0627\u0644\u0646\u0651\u0650\u0633\u064e\u0627\u0621\u0650",
                            "\u0627\u0644\u0645\u064e\u0627\u0626\u200d\u0650\u062f\u064e\u0629\u0650",
                            "\u0627\u0644\u0623\u064e\u0646\u0639\u064e\u0627\u0645\u0650",
                            "\u0627\u0644\u0623\u064e\u0639\u06e1\u0631\u064e\u0627\u0641\u0650",
                            "\u0627\u0644\u0623\u064e\u0646\u0641\u064e\u0627\u0644\u0650",
                            "\u0627\u0644\u062a\u0651\u064e\u0648\u06e1\u0628\u064e\u0629\u0650",
                            "\u064a\u064f\u0648\u0646\u064f\u0633\u064e ", "\u0647\u064f\u0648\u062f\u064d",
                            "\u064a\u064f\u0648\u0633\u064f\u0641\u064e",
                            "\u0627\u0644\u0631\u0651\u064e\u0639\u06e1\u062f\u0650",
                            "\u0625\u0650\u0628\u06e1\u0631\u064e\u0627\u0647\u0650\u064a\u0645\u064e",
                            "\u0627\u0644\u062d\u0650\u062c\u06e1\u0631\u0650",
                            "\u0627\u0644\u0646\u0651\u064e\u062d\u06e1\u0644\u0650",
                            "\u0627\u0644\u0625\u0650\u0633\u06e1\u0631\u064e\u0627\u0621\u0650",
                            "\u0627\u0644\u0643\u064e\u0647\u06e1\u0641\u0650",
                            "\u0645\u064e\u0631\u06e1\u064a\u064e\u0645\u064e", "\u0637\u0647",
                            "\u0627\u0644\u0623\u064e\u0646\u0628\u064a\u064e\u0627\u0621\u0650",
                            "\u0627\u0644\u062d\u064e\u062c\u0651\u0650 ",
                            "\u0627\u0644\u0645\u064f\u0624\u06e1\u0645\u0650\u0646\u064f\u0648\u0646\u064e ",
                            "\u0627\u0644\u0646\u0651\u064f\u0648\u0631\u0650 ",
                            "\u0627\u0644\u0641\u064f\u0631\u06e1\u0642\u064e\u0627\u0646\u0650",
                            "\u0627\u0644\u0634\u0651\u064f\u0639\u064e\u0631\u064e\u0627\u0621\u0650 ",
                            "\u0627\u0644\u0646\u0651\u064e\u0645\u06e1\u0644\u0650 ",
                            "\u0627\u0644\u0642\u064e\u0635\u064e\u0635\u0650",
                            "\u0627\u0644\u0639\u064e\u0646\u0643\u064e\u0628\u064f\u0648\u062a\u0650",
                            "\u0627\u0644\u0631\u0651\u064f\u0648\u0645\u0650",
                            "\u0644\u064f\u0642\u06e1\u0645\u064e\u0627\u0646\u064e",
                            "\u0627\u0644\u0633\u0651\u064e\u062c\u06e1\u062f\u064e\u0629\u0650 ",
                            "\u0627\u0644\u0623\u064e\u062d\u06e1\u0632\u064e\u0627\u0628\u0650 ",
                            "\u0633\u064e\u0628\u064e\u0625\u064d", "\u0641\u064e\u0627\u0637\u0650\u0631\u064d",
                            "\u064a\u0633\u0653",
                            "\u0627\u0644\u0635\u0651\u064e\u0627\u0641\u0651\u064e\u0627\u062a\u0650 ", "\u0635\u0653 ",
                            "\u0627\u0644\u0632\u0651\u064f\u0645\u064e\u0631\u0650",
                            "\u063a\u064e\u0627\u0641\u0650\u0631\u064d",
                            "\u0641\u064f\u0635\u0651\u0650\u0644\u064e\u062a\u06e1",
                            "\u0627\u0644\u0634\u0651\u064f\u0648\u0631\u064e\u0649\u0670",
                            "\u0627\u0644\u0632\u0651\u064f\u062e\u06e1\u0631\u064f\u0641\u0650",
                            "\u0627\u0644\u062f\u0651\u064f\u062e\u064e\u0627\u0646\u0650",
                            "\u0627\u0644\u062c\u064e\u0627\u062b\u0650\u064a\u0629\u0650 ",
                            "\u0627\u0644\u0623\u064e\u062d\u06e1\u0642\u064e\u0627\u0641\u0650",
                            "\u0645\u064f\u062d\u064e\u0645\u0651\u064e\u062f\u064d ",
                            "\u0627\u0644\u0641\u064e\u062a\u06e1\u062d\u0650",
                            "\u0627\u0644\u062d\u064f\u062c\u064f\u0631\u064e\u0627\u062a\u0650", "\u0642\u0653",
                            "\u0627\u0644\u0630\u0651\u064e\u0627\u0631\u0650\u064a\u064e\u0627\u062a\u0650",
                            "\u0627\u0644\u0637\u0651\u064f\u0648\u0631\u0650",
                            "\u0627\u0644\u0646\u0651\u064e\u062c\u06e1\u0645\u0650 ",
                            "\u0627\u0644\u0642\u064e\u0645\u064e\u0631\u0650",
                            "\u0627\u0644\u0631\u0651\u064e\u062d\u06e1\u0645\u064e\u0670\u0646",
                            "\u0627\u0644\u0648\u064e\u0627\u0642\u0650\u0639\u064e\u0629\u0650",
                            "\u0627\u0644\u062d\u064e\u062f\u0650\u064a\u062f\u0650",
                            "\u0627\u0644\u0645\u064f\u062c\u064e\u0627\u062f\u0644\u064e\u0629\u0650",
                            "\u0627\u0644\u062d\u064e\u0634\u06e1\u0631\u0650",
                            "\u0627\u0644\u0645\u064f\u0645\u06e1\u062a\u064e\u062d\u0646\u064e\u0629\u0650 ",
                            "\u0627\u0644\u0635\u0651\u064e\u0641\u0651\u0650",
                            "\u0627\u0644\u062c\u064f\u0645\u064f\u0639\u064e\u0629\u0650",
                            "\u0627\u0644\u0645\u064f\u0646\u064e\u0627\u0641\u0650\u0642\u064f\u0648\u0646\u064e",
                            "\u0627\u0644\u062a\u0651\u064e\u063a\u064e\u0627\u0628\u064f\u0646\u0650 ",
                            "\u0627\u0644\u0637\u0651\u064e\u0644\u064e\u0627\u0642\u0650 ",
                            "\u0627\u0644\u062a\u0651\u064e\u062d\u06e1\u0631\u0650\u064a\u0645\u0650",
                            "\u0627\u0644\u0645\u064f\u0644\u06e1\u0643\u0650",
                            "\u0627\u0644\u0642\u064e\u0644\u064e\u0645\u0650",
                            "\u0627\u0644\u062d\u064e\u0627\u0642\u0651\u064e\u0629\u0650",
                            "\u0627\u0644\u0645\u064e\u0639\u064e\u0627\u0631\u0650\u062c\u0650",
                            "\u0646\u064f\u0648\u062d\u064d", "\u0627\u0644\u062c\u0650\u0646\u0651\u0650",
                            "\u0627\u0644\u0645\u064f\u0632\u0651\u064e\u0645\u0651\u0650\u0644\u0650",
                            "\u0627\u0644\u0645\u064f\u062f\u0651\u064e\u062b\u0651\u0650\u0631\u0650",
                            "\u0627\u0644\u0642\u0650\u064a\u064e\u0627\u0645\u064e\u0629\u0650",
                            "\u0627\u0644\u0625\u0650\u0646\u0633\u064e\u0627\u0646\u0650",
                            "\u0627\u0644\u0645\u064f\u0631\u06e1\u0633\u064e\u0644\u064e\u0627\u062a\u0650",
                            "\u0627\u0644\u0646\u0651\u064e\u0628\u064e\u0625\u0650",
                            "\u0627\u0644\u0646\u0651\u064e\u0627\u0632\u0650\u0639\u064e\u0627\u062a\u0650",
                            "\u0639\u064e\u0628\u064e\u0633\u064e ",
                            "\u0627\u0644\u062a\u0651\u064e\u0643\u06e1\u0648\u0650\u064a\u0631\u0650",
                            "\u0627\u0644\u0627\u0646\u0641\u0650\u0637\u064e\u0627\u0631\u0650",
                            "\u0627\u0644\u0645\u064f\u0637\u064e\u0641\u0651\u0650\u0641\u0650\u064a\u0646\u064e",
                            "\u0627\u0644\u0627\u0646\u0634\u0650\u0642\u064e\u0627\u0642\u0650",
                            "\u0627\u0644\u0628\u064f\u0631\u064f\u0648\u062c\u0650",
                            "\u0627\u0644\u0637\u0651\u064e\u0627\u0631\u0650\u0642\u0650",
                            "\u0627\u0644\u0623\u064e\u0639\u06e1\u0644\u064e\u0649\u0670",
                            "\u0627\u0644\u063a\u064e\u0627\u0634\u0650\u064a\u064e\u0629\u0650",
                            "\u0627\u0644\u0641\u064e\u062c\u06e1\u0631\u0650",
                            "\u0627\u0644\u0628\u064e\u0644\u064e\u062f\u0650",
                            "\u0627\u0644\u0634\u0651\u064e\u0645\u06e1\u0633\u0650",
                            "\u0627\u0644\u0644\u0651\u064e\u064a\u06e1\u0644\u0650",
                            "\u0627\u0644\u0636\u0651\u064f\u062d\u064e\u0649\u0670",
                            "\u0627\u0644\u0634\u0651\u064e\u0631\u06e1\u062d\u0650",
                            "\u0627\u0644\u062a\u0651\u0650\u064a\u0646\u0650",
                            "\u0627\u0644\u0639\u064e\u0644\u064e\u0642\u0650",
                            "\u0627\u0644\u0642\u064e\u062f\u06e1\u0631\u0650",
                            "\u0627\u0644\u0628\u064e\u064a\u0651\u0650\u0646\u064e\u0629\u0650",
                            "\u0627\u0644\u0632\u0651\u064e\u0644\u06e1\u0632\u064e\u0644\u064e\u0629\u0650",
                            "\u0627\u0644\u0639\u064e\u0627\u062f\u0650\u064a\u064e\u0627\u062a\u0650",
                            "\u0627\u0644\u0642\u064e\u0627\u0631\u0650\u0639\u064e\u0629\u0650",
                            "\u0627\u0644\u062a\u0651\u064e\u0643\u064e\u0627\u062b\u064f\u0631\u0650",
                            "\u0627\u0644\u0639\u064e\u0635\u06e1\u0631\u0650",
                            "\u0627\u0644\u0647\u064f\u0645\u064e\u0632\u064e\u0629\u0650",
                            "\u0627\u0644\u0641\u0650\u064a\u0644\u0650",
                            "\u0642\u064f\u0631\u064e\u064a\u06e1\u0634\u064d",
                            "\u0627\u0644\u0645\u064e\u0627\u0639\u064f\u0648\u0646\u0650",
                            "\u0627\u0644\u0643\u064e\u0648\u062b\u064e\u0631\u0650",
                            "\u0627\u0644\u0643\u064e\u0627\u0641\u0650\u0631\u064f\u0648\u0646\u064e",
                            "\u0627\u0644\u0646\u0651\u064e\u0635\u06e1\u0631\u0650",
                            "\u0627\u0644\u0645\u064e\u0633\u064e\u062f\u0650",
                            "\u0627\u0644\u0625\u0650\u062e\u06e1\u0644\u064e\u0627\u0635\u0650",
                            "\u0627\u0644\u0641\u064e\u0644\u064e\u0642\u0650",
                            "\u0627\u0644\u0646\u0651\u064e\u0627\u0633\u0650"};
                    // Same verse lookup and line-index rule as in the other two handlers.
                    String verse = convertStreamToString(getResources().getAssets().open("quran/"
                            + String.valueOf(Quran_Search.data_Sora.get(pos)))).split("\n")
                            [data_Aya.get(pos) - 1];
                    StringBuilder aya = new StringBuilder();
                    // Each word is highlighted white when cheek finds the term in it.
                    for (String word : verse.split(" ")) {
                        if (cheek(word, text_searching))
                            aya.append(" <font color=\"#ffffff\">").append(word).append("</font>");
                        else
                            aya.append(" <font color=\"#d39f4b\">").append(word).append("</font>");
                    }
                    // The fromHtml overload is chosen by API level.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        text_main.setText(Html.fromHtml("<html><body>" + aya
                                + "</font></body></html>", FROM_HTML_MODE_LEGACY));
                    } else {
                        text_main.setText(Html.fromHtml("<html><body>" + aya
                                + "</font></body></html>"));
                    }


                    // Title for the new pos.
                    text_tital.setText(conv("سُورَةُ " + sorah[data_Sora.get(pos)]
                            + " الآية رقم " + data_Aya.get(pos)));
                    // Counter for the new pos: stepping forward from 7 / 7 gives 1 / 7.
                    text_number.setText(conv((pos + 1) + " / " + data_Aya.size()));
                    aya_Relative.setVisibility(VISIBLE);
                } catch (Exception ignored) {
                }
            }
        });


        ImageView share = findViewById(R.id.share);
        params = new RelativeLayout.LayoutParams(
                Width * 12 / 100, (Height * 62) / 1000);
        params.setMargins((Width * 81) / 100, (Height * 256) / 1000, 0, 0);
        share.setLayoutParams(params);
        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // Shares the title, a newline and the verse. toString on the styled text keeps
                    // only the characters, so the colours are not sent.
                    share(text_tital.getText().toString() + "\n" + text_main.getText().toString());
                } catch (Exception ignored) {
                }
            }
        });

        ImageView close = findViewById(R.id.close);
        params = new RelativeLayout.LayoutParams(
                Width * 12 / 100, (Height * 62) / 1000);
        // The close button sits 7.5% of Width from the left, level with the share button on the
        // other side.
        params.setMargins((Width * 75) / 1000, (Height * 256) / 1000, 0, 0);
        close.setLayoutParams(params);
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Only the panel is hidden; the lists and pos are kept, so the list or the arrows
                // can reopen it.
                aya_Relative.setVisibility(GONE);
            }
        });

    }


    /**
     * Used both by the search links and by the verse panel to read whole asset files.
     */
    public static String convertStreamToString(java.io.InputStream is)
            throws java.io.IOException {
        java.io.Writer stringWriter = new java.io.StringWriter();
        // Reads the stream as UTF-8, 2048 characters at a time, into a StringWriter. An empty
        // stream yields an empty string.
        char[] buffer = new char[2048];
        try {
            java.io.Reader reader = new java.io.BufferedReader(new java.io.InputStreamReader(is, "UTF-8"));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                stringWriter.write(buffer, 0, n);
            }
        } finally {
            // The input stream is closed in finally, even when a read throws; the exception still
            // reaches the caller.
            is.close();
        }
        return stringWriter.toString();
    }


    // Searches one surah file per run, then starts the next run until all 114 are done
    class get_Search extends AsyncTask<String, Void, String> {
        /**
         * Runs off the UI thread. It reads sora_indext when it runs, so the file it opens is
         * whatever number the previous link left there.
         */
        @Override
        protected String doInBackground(String... params) {
            String content = "";
            try {
                // File names are the bare surah number, for example quran_search/7.
                content = convertStreamToString(getResources().getAssets().open("quran_search/" + sora_indext));
            } catch (Exception ignored) {
            }
            // A failed read returns an empty string. That contains no term of three or more
            // characters, so the link records nothing and the chain still moves on.
            return content;
        }

        @Override
        protected void onPostExecute(String content) {
            try {
                // A quick check on the whole file skips the line scan for files with no hit.
                if (content.contains(text_searching)) {
                    // Line p of the file, counted from 0, is verse p+1.
                    for (int p = 0; p < content.split("\n").length; p++) {
                        if (content.split("\n")[p].contains(text_searching)) {
                            // One pair is added per occurrence, so a verse containing the term
                            // twice appears twice in the lists. The final total counts
                            // occurrences, not verses.
                            for (int h = 0; h < (count(content.split("\n")[p], text_searching)); h++) {
                                data_Sora.add(sora_indext);
                                data_Aya.add(p + 1);
                            }
                        }
                    }
                }
                // Example: after file 113 the index becomes 114 and one more link starts. After
                // file 114 this test fails and the next branch shows the results.
                if (sora_indext < 114) {
                    sora_indext = sora_indext + 1;
                    // The progress text shows the number of the file the next link will read.
                    text_loading.setText(conv("جار البحث الرجاء الانتظار\n" + sora_indext + " / 114"));
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard while the search is running; every link repeats
                    // this.
                    imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
                    (task = new get_Search()).execute();
                    // Marks this link as cancelled. Its work was already finished above, and the
                    // next link has already been started.
                    cancel(true);
                } else if (sora_indext < 200) {
                    // Reached only when sora_indext is exactly 114. A cancelled search has 200
                    // there, so it shows nothing even if a link gets this far.
                    loading.setVisibility(GONE);
                    Linear_result.setVisibility(VISIBLE);

                    search_icon1.setClickable(true);
                    search.setEnabled(true);
                    // data_Aya.size() is the total number of occurrences across all 114 files.
                    if (data_Aya.size() > 0) {
                        text_result.setText(conv("وردت \"" + text_searching + "\" " + data_Aya.size() + " مرة في القرآن الكريم"));
                        // The adapter is set only once the chain has finished, so the list appears
                        // complete and not file by file.
                        list_sora.setAdapter(new Sorah_Search_Adapter(Quran_Search.this));
                    } else {
                        text_result.setText(conv("لم ترد \"" + text_searching + "\" في القرآن الكريم"));
                        // Removing the adapter clears the rows left by an earlier search.
                        list_sora.setAdapter(null);
                    }
                }
            } catch (Exception e) {
                // Any exception here shows a short error toast. When it happens before the next
                // link is started, the chain stops at this file.
                Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
            }
        }

    }

    // Counts occurrences of text in content, overlapping ones included
    int count(String content, String text) {
        // Counts every start position at which text occurs. The only caller passes text_searching,
        // which always has at least three characters.
        int start = 0;
        int count = 0;
        while (true) {
            start = content.indexOf(text, start);
            if (start == -1) {
                return count;
            } else {
                // Moving forward by one character, not by the length of text, counts overlapping
                // hits: "aaa" with "aa" matches at 0 and 1 and returns 2.
                start += 1;
                count += 1;
            }
        }
    }

    // Replaces Western digits with Arabic-Indic digits
    String conv(String a) {
        // Only the digits change and everything else is kept: "3 / 114" keeps its spaces and
        // slash, with each digit replaced.
        return a.replace("0", "٠").replace("1", "١").replace("2", "٢").replace("3", "٣")
                .replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧")
                .replace("8", "٨").replace("9", "٩");
    }

    /**
     * Opens the system chooser with a plain-text ACTION_SEND intent; the subject extra is empty.
     */
    public void share(String text) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first back press closes an open verse panel. When the panel is not open, the
            // press shows the interstitial if it has loaded and finishes the activity.
            if (aya_Relative.getVisibility() == VISIBLE) aya_Relative.setVisibility(GONE);
            else {
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
                Quran_Search.this.finish();
            }
        }
        // Every key, back included, returns false from here.
        return false;
    }

    // Strips diacritics from a word before checking whether it contains the search text
    boolean cheek(String a, String b) {
        // Only a, the word from the verse, has marks removed. b, the user's term, is compared as
        // typed, so a term that contains one of the removed marks cannot match.
        a = a.replace("َ", "");
        a = a.replace("ً", "");
        a = a.replace("ُ", "");
        a = a.replace("ٌ", "");
        a = a.replace("ِ", "");
        a = a.replace("ٍ", "");
        a = a.replace("~", "");
        a = a.replace("ْ", "");
        a = a.replace("ّ", "");
        a = a.replace("ٰ", "");
        a = a.replace("ۡ", "");
        a = a.replace("ۗ", "");
        a = a.replace("ٖ", "");
        a = a.replace("", "");
        // This letter is mapped to a plain letter rather than removed, so a term typed with the
        // plain letter still matches.
        a = a.replace("ٱ", "ا");
        a = a.replace("ۗ", "");
        a = a.replace("ٗ", "");
        // A substring test, so a term found inside a longer word still highlights the whole word.
        return a.contains(b);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // A chain still running would go on adding to the shared lists that the next search reads.
        if (task != null) task.cancel(true);
        // Runtime.gc only requests a collection; the runtime may ignore it.
        Runtime.getRuntime().gc();
    }
}
