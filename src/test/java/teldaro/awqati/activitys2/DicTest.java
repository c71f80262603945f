/*
 * Types into the Dic search box and reads the static Dic.data, which holds the matching entries.
 * The tests check a single match, an empty result, a case-insensitive English lookup, a lookup by
 * Arabic meaning, and that clearing the box restores the full count.
 */
package teldaro.awqati.activitys2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teldaro.awqati.Driver;
import teldaro.awqati.R;

@RunWith(RobolectricTestRunner.class)
public class DicTest {
    @Test
    public void looksUpAWordAndOneThatIsNotThere() {
        Driver app = Driver.start(Dic.class).type(R.id.search, "window");
        // Each entry is one string that joins the English word and its meaning with a comma.
        assertEquals(Arrays.asList("window,نافذة"), Dic.data);
        assertTrue(app.text().contains("window\nنافذة"));
        app.type(R.id.search, "giraffe");
        assertTrue(Dic.data.isEmpty());
    }

    /** Case is ignored, the meaning is searched too, and an empty box lists every word. */
    @Test
    public void filterRules() {
        Driver app = Driver.start(Dic.class);
        int all = Dic.data.size();
        assertTrue(all > 30);
        app.type(R.id.search, "BOOK");
        assertEquals(Arrays.asList("book,كتاب"), Dic.data);
        app.type(R.id.search, "مدرسة");
        assertEquals(Arrays.asList("school,مدرسة"), Dic.data);
        app.type(R.id.search, "");
        assertEquals(all, Dic.data.size());
    }
}
