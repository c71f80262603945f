/*
 * Opens the list screen of each of four readers and picks a category row. It then checks the
 * title, the current entry and, where one is shown, the counter in Arabic-Indic digits after a
 * left or right tap.
 */
package teldaro.awqati.activitys2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teldaro.awqati.Driver;
import teldaro.awqati.R;

/** Proverbs, sayings, messages and facts: a category opens and pages one entry at a time. */
@RunWith(RobolectricTestRunner.class)
public class ReadersTest {
    /**
     * Reads the text of the TextView with the given id as a plain string.
     */
    private static String text(Driver app, int id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    @Test
    public void readsTwoProverbs() {
        Driver app = Driver.start(Amthal1.class).item(R.id.amthal_List, 0);
        assertTrue(app.current() instanceof Amthal2);
        assertEquals("أمثال عربية", text(app, R.id.text_name));
        assertEquals("الصبر مفتاح الفرج", text(app, R.id.text_main));
        app.tap(R.id.left);
        assertEquals("من جد وجد ومن زرع حصد", text(app, R.id.text_main));
        // After one left tap from the first entry the counter reads 2 of 3, so left moves forward.
        assertEquals("٢ / ٣", text(app, R.id.text_count));
    }

    /** A line "author*saying" shows the author apart; a line without "*" shows no author. */
    @Test
    public void readsASayingWithItsAuthorAndOneWithout() {
        Driver app = Driver.start(Hekam1.class).item(R.id.hekam_List, 0);
        assertEquals("اقوال عن الثقافة", text(app, R.id.text_name));
        // The author is shown apart, with a space before it and " : " after it.
        assertEquals(" إدوارد هيريو : ", text(app, R.id.text_main1));
        assertEquals("الثقافة هي ما يبقى بعد أن ننسى كل شيء", text(app, R.id.text_main));
        // Right from the first saying lands on the third of three, so paging wraps around
        // backwards.
        app.tap(R.id.right);
        // The third line has no author, so text_main1 becomes empty rather than keeping the
        // previous author.
        assertEquals("", text(app, R.id.text_main1));
        assertEquals("القراءة غذاء العقل", text(app, R.id.text_main));
        assertEquals("٣ / ٣", text(app, R.id.text_count));
    }

    @Test
    public void readsTwoMessages() {
        // Row 15 opens a category, and its first two messages are checked in order.
        Driver app = Driver.start(Messegat1.class).item(R.id.messegat_List, 15);
        assertEquals("مسجات وداع", text(app, R.id.text_name));
        assertEquals("الوداع ليس نهاية، بل وعد بلقاء قريب", text(app, R.id.text_main));
        app.tap(R.id.left);
        assertEquals("في أمان الله، وسيبقى مكانك في القلب", text(app, R.id.text_main));
    }

    /** The facts open over the list; Back closes them and stays on the list. */
    @Test
    public void readsTwoFactsOfACategory() {
        Driver app = Driver.start(You_know1.class).item(R.id.know_List, 9);
        // This reader shows its category title in text_tital, not text_name.
        assertEquals("هل تعلم عن ثقافة دينية", text(app, R.id.text_tital));
        assertEquals("هل تعلم أن سورة البقرة أطول سورة في القرآن الكريم؟", text(app, R.id.text_main));
        app.tap(R.id.left);
        assertEquals("هل تعلم أن عدد سور القرآن الكريم 114 سورة؟", text(app, R.id.text_main));
        assertEquals("٢ / ٣", text(app, R.id.text_count));
        app.back();
        assertTrue(app.current() instanceof You_know1);
        assertFalse(app.text().contains("114"));
    }
}
