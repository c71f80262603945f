/*
 * Robolectric tests of the herbs screens. One test walks from the list into a herb, goes back
 * twice, then opens a fruit, checking each page's text and its position counter. The other opens
 * every numbered asset under herbs/0 and herbs/1, so a missing file throws and fails the test.
 */
package teldaro.awqati.activitys3;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import teldaro.awqati.Driver;
import teldaro.awqati.R;

@RunWith(RobolectricTestRunner.class)
public class HerbsTest {
    @Test
    public void readsAHerbAndAFruit() {
        // Row 0, then row 3, opens the fourth entry of a 91-entry group, so the counter reads four
        // of 91 in Arabic-Indic digits.
        Driver app = Driver.start(Herbs1.class).item(R.id.herbs_List, 0).item(R.id.herbs_List, 3);
        assertTrue(app.text().contains("بابونج\nالبابونج نبات عشبي"));
        assertTrue(app.text().contains("٤ / ٩١"));

        // Row 1 is the second group; row 27 is its last of 28 entries.
        app.back().back().item(R.id.herbs_List, 1).item(R.id.herbs_List, 27);
        assertTrue(app.text().contains("موز\nالموز ثمرة"));
        assertTrue(app.text().contains("٢٨ / ٢٨"));
    }

    @Test
    public void everyRowHasItsText() throws Exception {
        // The bounds 91 and 28 match the counters checked in the first test.
        for (int k = 1; k <= 91; k++)
            RuntimeEnvironment.getApplication().getAssets().open("herbs/0/" + k).close();
        for (int k = 1; k <= 28; k++)
            RuntimeEnvironment.getApplication().getAssets().open("herbs/1/" + k).close();
    }
}
