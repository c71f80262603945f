/*
 * Opens the first book of the hadith list, whose rows pair a chapter title with its number. It
 * then picks the second chapter and checks that Hadeth3 shows that chapter's title first, followed
 * by its hadiths.
 */
package teldaro.awqati.activitys1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teldaro.awqati.Driver;
import teldaro.awqati.R;

@RunWith(RobolectricTestRunner.class)
public class HadethTest {
    @Test
    public void opensABookAChapterAndReadsItsHadiths() {
        Driver app = Driver.start(Hadeth1.class).item(R.id.hadeth_List, 0);
        // In the screen's text, each title and its number are joined by a newline.
        assertTrue(app.text().contains("كتاب بدء الوحي\n١"));
        assertTrue(app.text().contains("كتاب الإيمان\n٢"));

        app.item(R.id.hadeth_List, 1);
        assertEquals(Hadeth3.class, app.current().getClass());
        assertTrue(app.text().startsWith("كتاب الإيمان\n"));
        assertTrue(app.text().contains("«بني الإسلام على خمس"));
        assertTrue(app.text().contains("«الإيمان بضع وستون شعبة"));
    }
}
