/*
 * Picks row 5 of the supplication categories and checks its title, first supplication and counter,
 * then steps to the second supplication. The second test reopens that screen from its Intent after
 * clearing Azkar2's statics, so the text shown must not depend on those fields.
 */
package teldaro.awqati.activitys1;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teldaro.awqati.Driver;
import teldaro.awqati.R;

@RunWith(RobolectricTestRunner.class)
public class AzkarTest {
    @Test
    public void readsTwoSupplicationsOfACategory() {
        Driver app = Driver.start(Azkar1.class).item(R.id.azkar_List, 5);
        assertTrue(app.text().contains("أذكار الصباح"));
        assertTrue(app.text().contains("أصبحنا وأصبح الملك لله"));
        // One of five, in Arabic-Indic digits.
        assertTrue(app.text().contains("١ / ٥"));

        app.tap(R.id.left);
        assertTrue(app.text().contains("اللهم بك أصبحنا"));
        assertTrue(app.text().contains("٢ / ٥"));
    }

    @Test
    public void aCategoryRecreatedAfterTheProcessWasKilledShowsItsSupplications() {
        Intent opened = Driver.start(Azkar1.class).item(R.id.azkar_List, 5).current().getIntent();
        // a new process starts with the statics unset, and the system recreates the screen from its Intent
        Azkar2.name = null;
        Azkar2.num = 0;
        Driver app = Driver.start(opened);
        assertTrue(app.text().contains("أذكار الصباح"));
        assertTrue(app.text().contains("أصبحنا وأصبح الملك لله"));
    }
}
