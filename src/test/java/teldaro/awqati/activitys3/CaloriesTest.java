/*
 * Drives Calories1: picking a category lists its foods with calories per 100 g. Tapping
 * search_icon1 runs a search that fills the static Calories1.search_name with matching records, or
 * shows a toast and hides the results list when nothing matches.
 */
package teldaro.awqati.activitys3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teldaro.awqati.Driver;
import teldaro.awqati.R;

@RunWith(RobolectricTestRunner.class)
public class CaloriesTest {
    @Test
    public void listsACategoryAndFindsAFood() {
        Driver app = Driver.start(Calories1.class).item(R.id.calories_List, 1);
        assertTrue(app.text().contains("100 غرام\nسعرة حرارية لكل\n52\nتفاح"));

        app.back().type(R.id.search, "بطاطا").tap(R.id.search_icon1);
        // Search records are joined by hyphens into name, calories, amount and unit, such as 312
        // per 100 grams for the second match.
        assertEquals(Arrays.asList("بطاطا مسلوقة-87-100-غرام", "بطاطا مقلية-312-100-غرام"), Calories1.search_name);
        app.item(R.id.search_List, 1);
        assertTrue(app.text().contains("312\nبطاطا مقلية"));
    }

    @Test
    public void aSearchWithoutMatchSaysSo() {
        Driver app = Driver.start(Calories1.class).type(R.id.search, "بطاطا").tap(R.id.search_icon1);
        // A search with no match that follows a successful one still hides the earlier results
        // list.
        app.type(R.id.search, "حجر").tap(R.id.search_icon1);
        assertEquals(Collections.singletonList("لا توجد نتائج"), app.toasts());
        assertEquals(View.GONE, app.find(R.id.search_List).getVisibility());
    }
}
