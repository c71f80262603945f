/*
 * Drives the tafseer and translation screens, which share one layout. dSpinner1 picks the book or
 * language, dSpinner2 the surah and dSpinner3 the aya, and the left button steps to the next aya.
 * The select helper sets a spinner and settles, so its selection listener runs before the views
 * are read.
 */
package teldaro.awqati.activitys1;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teldaro.awqati.Driver;
import teldaro.awqati.R;

@RunWith(RobolectricTestRunner.class)
public class QuranTafseerTest {
    private static String text(Driver app, int id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    private static Driver select(Driver app, int spinner, int position) {
        ((Spinner) app.find(spinner)).setSelection(position);
        return app.settle();
    }

    @Test
    public void readsTheTafseerOfTwoAyas() {
        Driver app = select(Driver.start(Quran_Tafseer.class), R.id.dSpinner2, 111);
        assertEquals("تفسير القرآن الكريم", text(app, R.id.text_name));
        assertEquals("قُلۡ هُوَ ٱللَّهُ أَحَدٌ", text(app, R.id.text_aya));
        // The expected text has a line break after each full stop, as the screen shows it.
        assertEquals("قل أيها الرسول: هو الله المتفرد بالألوهية والربوبية والأسماء والصفات. واحد لا شريك له.".replace(".", ".\n"), text(app, R.id.text_tfseer));
        assertEquals("١ / ٤", text(app, R.id.text_count));

        // Switching to the second tafseer keeps the surah, and left then moves to aya 2 of 4.
        select(app, R.id.dSpinner1, 1).tap(R.id.left);
        assertEquals("التفسير المختصر", text(app, R.id.dSpinner_text1));
        assertEquals("ٱللَّهُ ٱلصَّمَدُ", text(app, R.id.text_aya));
        assertEquals("هو السيد الذي انتهى إليه الكمال، وتقصده الخلائق في حاجاتها.".replace(".", ".\n"), text(app, R.id.text_tfseer));
        assertEquals("٢ / ٤", text(app, R.id.text_count));
    }

    @Test
    public void readsTheTranslationOfTwoAyas() {
        // Position 112 is surah 113, whose five ayas give the 2 / 5 counter below.
        Driver app = select(Driver.start(Quran_Translate.class), R.id.dSpinner2, 112);
        select(app, R.id.dSpinner1, 2);
        assertEquals("ترجمة معاني القرآن الكريم", text(app, R.id.text_name));
        assertEquals("الألمانية", text(app, R.id.dSpinner_text1));
        assertEquals("قُلۡ أَعُوذُ بِرَبِّ ٱلۡفَلَقِ", text(app, R.id.text_aya));
        assertEquals("Sag: Ich suche Zuflucht beim Herrn des Tagesanbruchs", text(app, R.id.text_tfseer));

        app.tap(R.id.left);
        assertEquals("مِن شَرِّ مَا خَلَقَ", text(app, R.id.text_aya));
        assertEquals("vor dem Übel dessen, was Er erschaffen hat,", text(app, R.id.text_tfseer));
        assertEquals("٢ / ٥", text(app, R.id.text_count));
    }

    @Test
    public void eachSurahHasItsCountOfAyas() {
        for (Class<? extends android.app.Activity> screen : new Class[]{Quran_Tafseer.class, Quran_Translate.class}) {
            Driver app = Driver.start(screen);
            int total = 0;
            // Each surah's aya spinner has one entry per aya, so the sum over all 114 surahs is
            // the Quran's 6236 ayas.
            for (int surah = 0; surah < 114; surah++)
                total += ((Spinner) select(app, R.id.dSpinner2, surah).find(R.id.dSpinner3)).getCount();
            assertEquals(6236, total);
            // Index 47 is surah 48, with 29 ayas.
            assertEquals(29, ((Spinner) select(app, R.id.dSpinner2, 47).find(R.id.dSpinner3)).getCount());
        }
    }
}
