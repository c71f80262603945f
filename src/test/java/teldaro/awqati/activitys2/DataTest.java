/*
 * Reads bundled asset files directly and checks their shape against what the list screens parse.
 * One helper reads a whole asset as UTF-8 text. The tests walk each numbered file that the
 * adapters count, each of 28 letters of dream and name files, and every day of a leap year of
 * history files.
 */
package teldaro.awqati.activitys2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.Calendar;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import teldaro.awqati.adapters2.Amthal_Adapter;
import teldaro.awqati.adapters2.Hekam_Adapter;
import teldaro.awqati.adapters2.Messegat_Adapter;
import teldaro.awqati.adapters2.You_Know_Adapter;

/** Each entry that a list offers opens something, in the format its screen parses. */
@RunWith(RobolectricTestRunner.class)
public class DataTest {
    /**
     * The \A delimiter matches only at the start of input, so next() returns the whole stream as
     * one string; an empty asset makes next() throw instead.
     */
    static String asset(String path) throws Exception {
        return new Scanner(RuntimeEnvironment.getApplication().getAssets().open(path), "UTF-8").useDelimiter("\\A").next();
    }

    @Test
    public void everyCategoryHasEntries() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        String[] folders = {"amthal/", "hekam/", "message/", "you_know/"};
        // Folders and adapters are paired by index; each adapter's count sets how many files,
        // numbered from 1, must exist in its folder, and each file needs at least two lines.
        BaseAdapter[] lists = {new Amthal_Adapter(c), new Hekam_Adapter(c), new Messegat_Adapter(c), new You_Know_Adapter(c, 1080)};
        for (int i = 0; i < folders.length; i++)
            for (int n = 1; n <= lists[i].getCount(); n++)
                assertTrue(folders[i] + n, asset(folders[i] + n).split("\n").length >= 2);
    }

    /** Dream titles and texts are CRLF lines in step; name records have three "_-_" fields. */
    @Test
    public void everyLetterHasDreamsAndNames() throws Exception {
        // Letters are numbered 1 to 28, and each has a titles file, a texts file and a names file.
        for (int n = 1; n <= 28; n++) {
            String[] titles = asset("dream/list/" + n).split("\r\n");
            assertTrue("dream " + n, titles.length >= 3);
            // The n-th title pairs with the n-th text, so both files must split into the same
            // number of CRLF lines.
            assertEquals("dream " + n, titles.length, asset("dream/data/" + n).split("\r\n").length);
            for (String record : asset("names/" + n).split("\n"))
                assertEquals(record, 3, record.split("_-_").length);
        }
    }

    @Test
    public void everyDayHasAnEvent() throws Exception {
        Calendar date = Calendar.getInstance();
        // The start year is a leap year, so 366 daily steps from 1 January reach every month/day
        // pair, 2/29 included.
        date.set(2024, Calendar.JANUARY, 1);
        for (int i = 0; i < 366; i++, date.add(Calendar.DAY_OF_MONTH, 1)) {
            // Calendar months are zero-based, hence the +1; names have no padding, so 9 February
            // reads 2/9.
            String day = (date.get(Calendar.MONTH) + 1) + "/" + date.get(Calendar.DAY_OF_MONTH);
            // Some line, either the first or one after a newline, must start with a year,
            // optionally followed by " ق.م", and then a colon; (?s) lets .* span lines.
            assertTrue(day, asset("history/" + day).matches("(?s)(.*\n)?\\d+( ق.م)?:.*"));
        }
    }
}
