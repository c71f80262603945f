/*
 * Robolectric tests of the cycle calendar. compute fills the form for a period starting this month
 * and presses calculate. colour then reads a day's code from the static lists Woman.days and
 * Woman.days_color that the calculation fills. Both lists start with seven weekday names, Saturday
 * first, then blank cells up to the first of the month.
 */
package teldaro.awqati.activitys3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import java.util.Calendar;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teldaro.awqati.Driver;
import teldaro.awqati.R;

@RunWith(RobolectricTestRunner.class)
public class WomanTest {
    static final Calendar today = Calendar.getInstance();

    /** Types the last period's day of this month, the cycle and period lengths, and computes. */
    static Driver compute(String day, String cycle, String period) {
        return Driver.start(Woman.class).type(R.id.day, day)
                .type(R.id.month, "" + (today.get(Calendar.MONTH) + 1)).type(R.id.year, "" + today.get(Calendar.YEAR))
                .type(R.id.cycle, cycle).type(R.id.period, period).tap(R.id.calc);
    }

    /** The colour of day n of this month. */
    static String colour(int n) {
        Calendar first = (Calendar) today.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so % 7 counts the blanks in a
        // Saturday-first week: 0 when the month starts on Saturday, 1 on Sunday, 6 on Friday.
        int blanks = first.get(Calendar.DAY_OF_WEEK) % 7;
        // Index 6 + blanks + n skips the seven name cells, so day 1 of a month with no blanks sits
        // at index 7; a day cell's text is its number followed by "day".
        assertEquals("" + n, Woman.days.get(6 + blanks + n).replace("day", ""));
        return Woman.days_color.get(6 + blanks + n);
    }

    @Test
    public void computesACycleMonth() {
        Driver app = compute("1", "28", "5");
        assertTrue(app.text().contains("سبت"));
        assertEquals("سبت", Woman.days.get(0));
        // The grid is padded to whole weeks, and each cell has a colour.
        assertEquals(0, Woman.days.size() % 7);
        assertEquals(Woman.days.size(), Woman.days_color.size());
        assertTrue(Woman.days.contains(today.get(Calendar.DAY_OF_MONTH) + "day"));
        String colours = "";
        for (int n = 1; n <= 18; n++)
            colours += colour(n);
        // period 1-5, fertile 10-14 and 16, ovulation on day 15 (14 days before the next period)
        assertEquals("111110000222223200", colours);
    }

    @Test
    public void daysBeforeTheGivenStartBelongToThePreviousCycle() {
        // The earlier cycle began 28 days before the 15th, on day -13. Day 1 is therefore cycle
        // day 15, the ovulation code 3, as in the first test. Day 14 is cycle day 28, code 0, and
        // day 15 starts a new period, code 1.
        compute("15", "28", "5");
        assertEquals("3", colour(1));
        assertEquals("0", colour(14));
        assertEquals("1", colour(15));
    }

    @Test
    public void refusesAnEmptyFieldOrAZeroCycle() {
        // An empty field is refused with one toast and no adapter set on the grid; a zero cycle
        // gets a different message.
        Driver app = compute("1", "28", "");
        assertEquals(Collections.singletonList("الرجاء إدخال جميع البيانات"), app.toasts());
        assertNull(((GridView) app.find(R.id.month_grid)).getAdapter());

        app = compute("1", "0", "5");
        assertEquals(Collections.singletonList("البيانات غير صحيحة"), app.toasts());
    }
}
