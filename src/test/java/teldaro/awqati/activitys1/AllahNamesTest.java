/*
 * Drives the names screen under Robolectric. Picking a grid cell opens a detail panel, and the
 * test checks the panel's title, explanation and counter. The left button then steps to the next
 * name, and back hides the panel. The second test walks all 99 cells, comparing each cell's own
 * text with the title it opens, then checks that stepping on from the last name wraps round to the
 * first.
 */
package teldaro.awqati.activitys1;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teldaro.awqati.Driver;
import teldaro.awqati.R;

@RunWith(RobolectricTestRunner.class)
public class AllahNamesTest {
    private static String text(Driver app, int id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    @Test
    public void opensANameAndStepsToTheNext() {
        Driver app = Driver.start(Allah_Names.class).item(R.id.names_List, 0);
        assertEquals("الله", text(app, R.id.text_tital));
        assertEquals("علم على الذات الإلهية، وهو الاسم الجامع لمعاني الأسماء الحسنى والصفات العلى، المعبود بحق وحده.", text(app, R.id.text_main));
        // The counter shows position over total in Arabic-Indic digits, so the first of 99 names
        // reads 1 / 99.
        assertEquals("١ / ٩٩", text(app, R.id.text_number));

        app.tap(R.id.left);
        assertEquals("ذو الرحمة الواسعة التي وسعت الخلق جميعًا في الدنيا، مؤمنهم وكافرهم.", text(app, R.id.text_main));
        assertEquals("٢ / ٩٩", text(app, R.id.text_number));

        app.back();
        // Back is expected to hide the detail panel (GONE).
        assertEquals(View.GONE, app.find(R.id.Relative).getVisibility());
    }

    @Test
    public void eachCellOpensItsOwnNameAndExplanation() {
        Driver app = Driver.start(Allah_Names.class);
        GridView grid = app.find(R.id.names_List);
        assertEquals(99, grid.getCount());
        for (int i = 0; i < 99; i++) {
            // The cell's view is built straight from the adapter and its first child's text is
            // taken, so the expected title comes from the grid itself rather than from a copy kept
            // in the test.
            String cell = ((TextView) ((ViewGroup) grid.getAdapter().getView(i, null, grid)).getChildAt(0)).getText().toString();
            app.item(R.id.names_List, i);
            assertEquals(cell, text(app, R.id.text_tital));
        }
        assertEquals("الذي لا يعاجل العصاة بالعقوبة، بل يؤخرها بحكمته.", text(app, R.id.text_main));
        // After the loop the 99th name is open, so one step left must wrap round to the first
        // name's explanation.
        app.tap(R.id.left);
        assertEquals("علم على الذات الإلهية، وهو الاسم الجامع لمعاني الأسماء الحسنى والصفات العلى، المعبود بحق وحده.", text(app, R.id.text_main));
    }
}
