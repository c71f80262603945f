/*
 * Picks row 17 of the prophets list and checks that Prophets2 opens with that prophet's name as
 * the first line, followed by the story.
 */
package teldaro.awqati.activitys1;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teldaro.awqati.Driver;
import teldaro.awqati.R;

@RunWith(RobolectricTestRunner.class)
public class ProphetsTest {
    @Test
    public void readsAProphetsStory() {
        Driver app = Driver.start(Prophets1.class).item(R.id.prophets_List, 17);
        assertTrue(app.current() instanceof Prophets2);
        assertTrue(app.text().startsWith("يونس عليه السلام\n"));
        assertTrue(app.text().contains("ذو النون"));
    }
}
