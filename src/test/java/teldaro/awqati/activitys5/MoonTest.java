/*
 * Robolectric test of the moon screen's date line. hijri builds the expected text for today plus
 * some days from Joda-Time's IslamicChronology. The test steps forward with left and back with
 * right.
 */
package teldaro.awqati.activitys5;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.joda.time.DateTime;
import org.joda.time.chrono.IslamicChronology;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teldaro.awqati.Driver;
import teldaro.awqati.R;

@RunWith(RobolectricTestRunner.class)
public class MoonTest {
    /**
     * Month names in the screen's spelling, indexed by Hijri month minus 1.
     */
    static final String[] MONTHS = {"محرم", "صفر", "ربيع أول", "ربيع الآخر", "جمادى الأول", "جمادة الاخرة", "رجب", "شعبان", "رمضان", "شوال", "ذي القعدة", "ذي الحجة"};

    /** The Hijri date of today plus these days, as the screen writes it (Arabic-Indic digits). */
    static String hijri(int days) {
        DateTime d = new DateTime().plusDays(days).withChronology(IslamicChronology.getInstance());
        StringBuilder s = new StringBuilder(d.getDayOfMonth() + " / " + MONTHS[d.getMonthOfYear() - 1] + " / " + d.getYear());
        // Adding a digit's offset from '0' to '٠' maps it to its Arabic-Indic form; separators and
        // month names pass unchanged.
        for (int i = 0; i < s.length(); i++)
            if (Character.isDigit(s.charAt(i)))
                s.setCharAt(i, (char) ('٠' + s.charAt(i) - '0'));
        return s.toString();
    }

    @Test
    public void showsTodaysMoonAndStepsToOtherDays() {
        Driver app = Driver.start(Moon.class);
        TextView date = app.find(R.id.text_count);
        assertEquals(hijri(0), date.getText().toString());
        app.tap(R.id.left);
        assertEquals(hijri(1), date.getText().toString());
        // Two right taps from +1 land on -1, so each tap moves one day in either direction.
        app.tap(R.id.right).tap(R.id.right);
        assertEquals(hijri(-1), date.getText().toString());
    }
}
