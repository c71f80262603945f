/*
 * Drives the Quran search screen: the search helper types a word, taps the search icon and waits
 * until the loading view is gone before results are read. Results show as a count line and a list
 * of hits. Picking a hit opens a panel in which the searched word is coloured, and left moves to
 * the other hit. Quran_Search keeps the hits in its static lists data_Sora and data_Aya, so the
 * last two tests check that a cancelled search, or one left running on a destroyed screen, adds
 * nothing to a new search's lists or count.
 */
package teldaro.awqati.activitys1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import teldaro.awqati.Driver;
import teldaro.awqati.R;

@RunWith(RobolectricTestRunner.class)
public class QuranSearchTest {
    // The search reads the 114 surahs one task after another, and settling can end while the
    // next task waits for a thread: so it settles again until the search is over (a minute at most).
    private static Driver search(String word) throws InterruptedException {
        Driver app = Driver.start(Quran_Search.class).type(R.id.search, word).tap(R.id.search_icon1);
        // The loop stops at the first check that finds loading not visible, so a refused search
        // returns at once.
        for (int i = 0; i < 3000 && app.find(R.id.loading).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            app.settle();
        }
        return app;
    }

    private static String text(Driver app, int id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    @Test
    public void findsAWordInTwoSurahsAndOpensAHit() throws InterruptedException {
        Driver app = search("أعوذ");
        assertEquals("وردت \"أعوذ\" ٢ مرة في القرآن الكريم", text(app, R.id.text_result));
        // Each hit is a title line followed by its running number.
        assertTrue(app.text().contains("سُورَةُ الفَلَقِ الآية رقم ١\n١\nسُورَةُ النَّاسِ الآية رقم ١\n٢"));

        app.item(R.id.sora_List, 1);
        assertEquals("سُورَةُ النَّاسِ الآية رقم ١", text(app, R.id.text_tital));
        assertEquals("٢ / ٢", text(app, R.id.text_number));
        Spanned aya = (Spanned) ((TextView) app.find(R.id.text_main)).getText();
        assertEquals("قُلۡ أَعُوذُ بِرَبِّ ٱلنَّاسِ", aya.toString().trim());
        int word = aya.toString().indexOf("أَعُوذُ");
        ForegroundColorSpan[] colour = aya.getSpans(word, word + 1, ForegroundColorSpan.class);
        // The last colour span over the word's first character is the one compared; setting full
        // alpha with the OR makes the check ignore the colour's transparency.
        assertEquals(Color.WHITE, colour[colour.length - 1].getForegroundColor() | 0xff000000);

        app.tap(R.id.left);
        assertEquals("سُورَةُ الفَلَقِ الآية رقم ١", text(app, R.id.text_tital));
        assertEquals("قُلۡ أَعُوذُ بِرَبِّ ٱلۡفَلَقِ", ((TextView) app.find(R.id.text_main)).getText().toString().trim());
    }

    @Test
    public void searchingForNothingIsRefused() throws InterruptedException {
        Driver app = search("");
        assertEquals(Arrays.asList("الكلمة التي ادخلتها قصيرة"), app.toasts());
        assertEquals(View.GONE, app.find(R.id.loading).getVisibility());
        assertEquals(View.GONE, app.find(R.id.Linear_result).getVisibility());
    }

    @Test
    public void everyOccurrenceCountsAndAMissingWordIsSaid() throws InterruptedException {
        Driver app = search("عليهم");
        assertEquals("وردت \"عليهم\" ٢ مرة في القرآن الكريم", text(app, R.id.text_result));
        // The word occurs twice in the same aya, surah 1 aya 7, and each occurrence is its own
        // entry.
        assertEquals(Arrays.asList(1, 1), Quran_Search.data_Sora);
        assertEquals(Arrays.asList(7, 7), Quran_Search.data_Aya);

        app = search("حاسوب");
        assertEquals("لم ترد \"حاسوب\" في القرآن الكريم", text(app, R.id.text_result));
        // The lists from the previous search must be emptied when a search finds nothing.
        assertTrue(Quran_Search.data_Sora.isEmpty());
    }

    @Test
    public void aSearchCancelledAndStartedAgainAtOnceCountsEachHitOnce() throws InterruptedException {
        Driver app = Driver.start(Quran_Search.class).type(R.id.search, "عليهم");
        // The clicks go straight to the views without settling between them, so the cancel and the
        // restart both happen before any result of the first search reaches the main thread.
        app.find(R.id.search_icon1).performClick();
        app.find(R.id.cancel_loading).performClick();
        app.find(R.id.search_icon1).performClick();
        // both searches read their first surah before the screen hears back from the cancelled one
        Thread.sleep(500);
        for (int i = 0; i < 3000 && app.settle().find(R.id.loading).getVisibility() == View.VISIBLE; i++)
            Thread.sleep(20);
        // Two entries, not three or four: the cancelled search's hits must not be counted into the
        // new search.
        assertEquals(Arrays.asList(1, 1), Quran_Search.data_Sora);
        assertEquals("وردت \"عليهم\" ٢ مرة في القرآن الكريم", text(app, R.id.text_result));
    }

    @Test
    public void aSearchLeftRunningAddsNothingToTheNextScreensSearch() throws InterruptedException {
        Driver app = Driver.start(Quran_Search.class);
        // A second screen, built outside the driver, starts its own search and is destroyed while
        // that search runs.
        ActivityController<Quran_Search> left = Robolectric.buildActivity(Quran_Search.class).setup();
        ((TextView) left.get().findViewById(R.id.search)).setText("أعوذ");
        left.get().findViewById(R.id.search_icon1).performClick();
        left.pause().stop().destroy();
        ((TextView) app.find(R.id.search)).setText("عليهم");
        app.find(R.id.search_icon1).performClick();
        for (int i = 0; i < 3000 && app.settle().find(R.id.loading).getVisibility() == View.VISIBLE; i++)
            Thread.sleep(20);
        // Hits for the destroyed screen's word would raise this count above two.
        assertEquals("وردت \"عليهم\" ٢ مرة في القرآن الكريم", text(app, R.id.text_result));
    }
}
