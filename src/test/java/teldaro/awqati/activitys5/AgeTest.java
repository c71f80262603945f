/*
 * Robolectric tests of the age calculator. age pins Joda-Time's clock to noon of a given day,
 * types a birth date and returns the result: years, months and days, then the days to the next
 * birthday. The screen is started on the first call and reused after that. clock restores the
 * system clock after each test so the fixed time cannot reach other tests.
 */
package teldaro.awqati.activitys5;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teldaro.awqati.Driver;
import teldaro.awqati.R;

@RunWith(RobolectricTestRunner.class)
public class AgeTest {
    Driver app;

    String age(String today, String day, String month, String year) {
        // The clock is pinned on every call, before the screen is started or the button tapped.
        DateTimeUtils.setCurrentMillisFixed(new DateTime(today + "T12:00").getMillis());
        if (app == null)
            app = Driver.start(Age.class);
        app.type(R.id.day, day).type(R.id.month, month).type(R.id.year, year).tap(R.id.okk_but);
        return app.<android.widget.TextView>find(R.id.result).getText().toString();
    }

    @After
    public void clock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void computesTheAgeAndRefusesAFutureDate() {
        // The next birthday falls in the third month of the next year: 14 days to the end of the
        // twelfth month, then 31 and 28, then 15, is 88.
        assertEquals("عمرك 26 سنة و 9 شهر و 2 يوم\nباقي 88 يوم على عيد ميلادك", age("2026-12-17", "15", "3", "2000"));
        // A birth day equal to today gives zero months and days and the birthday message instead
        // of a count.
        assertEquals("عمرك 36 سنة و 0 شهر و 0 يوم\nاليوم عيد ميلادك", age("2026-12-17", "17", "12", "1990"));
        // Called once to drain earlier toasts, so the checks below see only the new one.
        app.toasts();
        // A birth date one day after the fixed today is refused; an empty day field gets a
        // different prompt.
        age("2026-12-17", "18", "12", "2026");
        assertEquals(Collections.singletonList("تاريخ الميلاد بعد اليوم"), app.toasts());
        age("2026-12-17", "", "12", "2026");
        assertEquals(Collections.singletonList("أدخل تاريخ ميلادك: اليوم والشهر والسنة"), app.toasts());
    }

    @Test
    public void monthsStopAtTheEndOfShorterMonths() {
        // 31 January + 1 month is the last day of February, in common and leap years
        assertEquals("عمرك 27 سنة و 1 شهر و 1 يوم\nباقي 336 يوم على عيد ميلادك", age("2027-03-01", "31", "1", "2000"));
        assertEquals("عمرك 28 سنة و 1 شهر و 1 يوم\nباقي 336 يوم على عيد ميلادك", age("2028-03-01", "31", "1", "2000"));
        // 30 April is a whole month after 31 March, but not a birthday
        assertEquals("عمرك 27 سنة و 1 شهر و 0 يوم\nباقي 336 يوم على عيد ميلادك", age("2027-04-30", "31", "3", "2000"));
        // born on 29 February: the next birthday is in the next leap year
        assertEquals("عمرك 27 سنة و 0 شهر و 1 يوم\nباقي 365 يوم على عيد ميلادك", age("2027-03-01", "29", "2", "2000"));
        // the next birthday across the year's end
        assertEquals("عمرك 25 سنة و 11 شهر و 27 يوم\nباقي 3 يوم على عيد ميلادك", age("2026-12-17", "20", "12", "2000"));
    }
}
