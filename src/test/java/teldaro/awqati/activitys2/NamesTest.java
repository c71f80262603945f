/*
 * Drives the name screens: Names1 lists letters and has a search box, and Names2 shows a letter's
 * names in a grid. Grid rows are built through the adapter so each name's colour can be read. The
 * static Names1.search_name holds the raw records that match a search.
 */
package teldaro.awqati.activitys2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teldaro.awqati.Driver;
import teldaro.awqati.R;

@RunWith(RobolectricTestRunner.class)
public class NamesTest {
    /** Records "name_-_meaning_-_gender": the grid shows the name in the gender's colour, a tap the meaning. */
    @Test
    public void findsANameByLetterAndSeesItsMeaning() {
        Driver app = Driver.start(Names1.class).item(R.id.char_List, 0);
        assertTrue(app.current() instanceof Names2);
        GridView grid = app.find(R.id.names_List);
        // getView with no recycled view builds a fresh row, whose first child is the name label.
        TextView boy = (TextView) ((ViewGroup) grid.getAdapter().getView(0, null, grid)).getChildAt(0);
        TextView girl = (TextView) ((ViewGroup) grid.getAdapter().getView(1, null, grid)).getChildAt(0);
        assertEquals("أحمد", boy.getText().toString());
        // The two expected colours differ only by the gender field of each record.
        assertEquals(Color.parseColor("#248af1"), boy.getCurrentTextColor());
        assertEquals("أمل", girl.getText().toString());
        assertEquals(Color.parseColor("#e9595e"), girl.getCurrentTextColor());
        app.item(R.id.names_List, 2);
        assertTrue(app.text().contains("أسامة\nمن أسماء الأسد"));
    }

    @Test
    public void findsANameBySearchAndSeesItsMeaning() {
        Driver app = Driver.start(Names1.class).type(R.id.search, "يسرى").item(R.id.search_List, 0);
        // Search results are whole records, with name, meaning and gender joined by _-_, rather
        // than just the names.
        assertEquals(Arrays.asList("يسرى_-_اليسر والسهولة_-_1"), Names1.search_name);
        assertTrue(app.text().contains("اليسر والسهولة"));
    }

    /** The search matches the name only, across letters, not the meaning. */
    @Test
    public void searchMatchesNamesOnly() {
        Driver app = Driver.start(Names1.class).type(R.id.search, "سا");
        // Four names across all letters contain سا, and غسان is one of them.
        assertEquals(4, Names1.search_name.size());
        assertTrue(app.text().contains("غسان"));
        app.type(R.id.search, "الأسد");
        // الأسد appears only in a meaning, so the search matches nothing.
        assertTrue(Names1.search_name.isEmpty());
    }
}
