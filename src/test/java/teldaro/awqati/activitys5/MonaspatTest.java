/*
 * Robolectric tests of the occasions screen. Each entry shows a label above the occasion's name:
 * "باقي n يوم" for days remaining, "اليوم" for today, or "منذ n يوم" for days past. label rebuilds
 * that text from a signed day count. Easter is checked against the Gregorian computus, and Islamic
 * occasions against Joda-Time's IslamicChronology after a stored correction.
 */
package teldaro.awqati.activitys5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import org.joda.time.DateTime;
import org.joda.time.chrono.IslamicChronology;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import teldaro.awqati.Driver;

@RunWith(RobolectricTestRunner.class)
public class MonaspatTest {
    static String label(long n) {
        return n > 0 ? "باقي " + n + " يوم" : n == 0 ? "اليوم" : "منذ " + -n + " يوم";
    }

    @Test
    public void showsTheOccasionsWithTheDaysToThem() {
        String text = Driver.start(Monaspat.class).text();
        LocalDate today = LocalDate.now();
        // Both fixed feasts use this year's date, so once the first day of the year has passed its
        // label counts days past.
        assertTrue(text, text.contains(label(ChronoUnit.DAYS.between(today, LocalDate.of(today.getYear(), 1, 1))) + "\nرأس السنة الميلادية"));
        assertTrue(text, text.contains(label(ChronoUnit.DAYS.between(today, LocalDate.of(today.getYear(), 12, 25))) + "\nعيد الميلاد"));
    }

    @Test
    public void easterFollowsTheGregorianComputus() {
        assertEquals("3,23", Monaspat.getEasterSundayDate(2008));
        assertEquals("3,31", Monaspat.getEasterSundayDate(2024));
        assertEquals("4,5", Monaspat.getEasterSundayDate(2026));
        assertEquals("4,25", Monaspat.getEasterSundayDate(2038));
    }

    @Test
    public void islamicOccasionsFallOnTheirHijriDaysAfterTheStoredCorrection() {
        // The correction of 1 is written synchronously, before the screen starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("awqati", Context.MODE_PRIVATE).edit().putInt("tzbet_num", 1).commit();
        Driver.start(Monaspat.class);
        // Ramadan, Eid al-Fitr, Eid al-Adha, the Hijri new year, the Prophet's birthday: day, month
        int[][] hijri = {{1, 9}, {1, 10}, {10, 12}, {1, 1}, {12, 3}};
        for (int i = 0; i < 5; i++) {
            // Entries 3 to 7 of Monaspat.days are the five Islamic occasions, in the order of
            // hijri.
            String[] label = Monaspat.days[3 + i].trim().split(" ");
            // A one-word label means today, n = 0; otherwise the second word is the count, negated
            // unless the first word is the remaining word.
            int n = label.length == 1 ? 0 : Integer.parseInt(label[1]) * (label[0].equals("باقي") ? 1 : -1);
            // The Hijri date is taken one day after the shown day, matching the stored correction
            // of 1; an occasion shown 10 days ahead must fall on its Hijri day at today + 11.
            DateTime day = new DateTime().plusDays(n + 1).withChronology(IslamicChronology.getInstance());
            assertEquals(Monaspat.days[3 + i], hijri[i][0] + "/" + hijri[i][1], day.getDayOfMonth() + "/" + day.getMonthOfYear());
        }
    }
}
