/*
 * Taps the counter three times, then checks that a fresh screen still shows 3. It also checks that
 * reset brings the count to 0 and that the next fresh screen shows 0, so the count outlives the
 * screen both when it grows and when it is reset.
 */
package teldaro.awqati.activitys1;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teldaro.awqati.Driver;
import teldaro.awqati.R;
import teldaro.awqati.thing.CustomTextView;

@RunWith(RobolectricTestRunner.class)
public class MasbhaTest {
    @Test
    public void countsKeepsTheCountAndResets() {
        Driver app = Driver.start(Masbha.class).tap(R.id.masbha_tap).tap(R.id.masbha_tap).tap(R.id.masbha_tap);
        assertEquals("3", count(app));
        app.back();

        app = Driver.start(Masbha.class);
        assertEquals("3", count(app));
        app.tap(R.id.masbha_reset);
        assertEquals("0", count(app));
        app.back();
        assertEquals("0", count(Driver.start(Masbha.class)));
    }

    private static String count(Driver app) {
        return ((CustomTextView) app.find(R.id.masbha_count)).getText().toString();
    }
}
