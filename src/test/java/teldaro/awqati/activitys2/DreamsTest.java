/*
 * Drives the dream screens: Dream1 lists letters, picking one opens Dream2, whose static names
 * hold that letter's titles, and picking a title shows its interpretation. Typing in Dream1's
 * search fills the static Dream1.search_name from every letter and hides the letter list, and
 * clearing the box shows the letter list again.
 */
package teldaro.awqati.activitys2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teldaro.awqati.Driver;
import teldaro.awqati.R;

@RunWith(RobolectricTestRunner.class)
public class DreamsTest {
    @Test
    public void opensALetterAndReadsAnInterpretation() {
        Driver app = Driver.start(Dream1.class).item(R.id.char_List, 1);
        assertTrue(app.current() instanceof Dream2);
        // Row 1 is the second letter, and its titles are expected in file order.
        assertEquals(Arrays.asList("بحر", "بيت", "برق"), Arrays.asList(Dream2.names));
        app.item(R.id.names_List, 1);
        assertTrue(app.text().contains("البيت يدل على الزوجة والستر، ومن رأى بيته واسعا نال سعة في رزقه."));
    }

    @Test
    public void searchesADreamTitleAndReadsIt() {
        // Result row 0 is the only match, so tapping it opens that title's interpretation.
        Driver app = Driver.start(Dream1.class).type(R.id.search, "سمك").item(R.id.search_List, 0);
        assertEquals(Arrays.asList("سمك"), Dream1.search_name);
        assertTrue(app.text().contains("السمك رزق ومال، فإن كان طريا كان حلالا طيبا."));
    }

    /** The search looks through every letter, and an empty box brings the letters back. */
    @Test
    public void searchCoversAllLettersAndClears() {
        Driver app = Driver.start(Dream1.class).type(R.id.search, "ر");
        // A single letter matches titles anywhere in the word, not only at the start, as جراد and
        // طريق show.
        assertTrue(Dream1.search_name.containsAll(Arrays.asList("برق", "جراد", "رمان", "طريق", "قرآن")));
        assertEquals(View.GONE, app.find(R.id.char_List).getVisibility());
        app.type(R.id.search, "");
        assertTrue(Dream1.search_name.isEmpty());
        assertEquals(View.VISIBLE, app.find(R.id.char_List).getVisibility());
        assertEquals(View.GONE, app.find(R.id.search_List).getVisibility());
    }
}
