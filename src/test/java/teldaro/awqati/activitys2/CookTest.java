/*
 * Drives the cooking screens: Cook1 lists categories, picking one opens Cook2 with its dishes, and
 * picking a dish shows its ingredients and method. The search box fills Cook2.search_name with
 * matches, and Back from a recipe returns to the dish list. Setting Cook2.num before start selects
 * a category whose loading ends in the error toast.
 */
package teldaro.awqati.activitys2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teldaro.awqati.Driver;
import teldaro.awqati.R;
import teldaro.awqati.StandIn;

@RunWith(RobolectricTestRunner.class)
public class CookTest {
    @Before
    public void server() {
        StandIn.start();
    }

    @Test
    public void opensACategoryAndReadsARecipe() {
        Driver app = Driver.start(Cook1.class).item(R.id.cook_List, 5);
        assertTrue(app.current() instanceof Cook2);
        assertTrue(app.text().contains("الحلويات\nبسبوسة"));

        app.item(R.id.food_List, 2);
        assertTrue(app.text().contains("مهلبية\n\nالمكونات:\nأربعة أكواب حليب"));
        assertTrue(app.text().contains("طريقة التحضير:\nيذاب النشا"));

        // Back leaves Cook2 open and brings the dish list into view again, rather than closing the
        // screen.
        app.back();
        assertTrue(app.current() instanceof Cook2);
        assertEquals(View.VISIBLE, app.find(R.id.food_List).getVisibility());
    }

    @Test
    public void searchFindsADishAndOpensThatOne() {
        Driver app = Driver.start(Cook1.class).item(R.id.cook_List, 3).type(R.id.search, "الخضار");
        // Cook2.search_name is static and holds the matches of the current search; here only one
        // dish matches.
        assertEquals(1, Cook2.search_name.size());
        assertTrue(app.text().contains("شوربة الخضار"));
        assertFalse(app.text().contains("شوربة العدس"));

        app.item(R.id.search_List, 0);
        assertTrue(app.text().contains("شوربة الخضار\n\nالمكونات:\nجزرة وكوسا"));

        // Clearing the search box shows the full dish list again, so the dish filtered out before
        // reappears.
        app.back().type(R.id.search, "");
        assertTrue(app.text().contains("شوربة العدس"));
    }

    @Test
    public void aCategoryTheServerLacksEndsInTheErrorToast() {
        // Cook2.num is static and is set before start, so the screen loads category 8, and that
        // load ends in the error toast.
        Cook2.num = 8;
        Driver app = Driver.start(Cook2.class);
        assertEquals("[حدث خطأ]", app.toasts().toString());
        // After the failure the loading view is still visible.
        assertEquals(View.VISIBLE, app.find(R.id.loading).getVisibility());
    }
}
