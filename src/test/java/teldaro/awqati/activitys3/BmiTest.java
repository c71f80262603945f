/*
 * Fills weight in kilograms and height in centimetres on the Bmi screen, taps calc and reads
 * text_result. The result is the index to one decimal, then a category line. Empty or zero input
 * gives a toast and leaves the result empty.
 */
package teldaro.awqati.activitys3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teldaro.awqati.Driver;
import teldaro.awqati.R;

@RunWith(RobolectricTestRunner.class)
public class BmiTest {
    /**
     * Types both fields, taps calc and returns the result text, so each call runs one full
     * calculation.
     */
    static String bmi(Driver app, String weight, String height) {
        return app.type(R.id.weight, weight).type(R.id.height, height).tap(R.id.calc)
                .<android.widget.TextView>find(R.id.text_result).getText().toString();
    }

    @Test
    public void computesTheBmiOfTwoPeople() {
        Driver app = Driver.start(Bmi.class);
        // 70 / 1.75² = 22.86, shown rounded as 22.9; 95 / 1.70² = 32.87, shown as 32.9.
        assertEquals("مؤشر كتلة الجسم: 22.9\nوزن طبيعي", bmi(app, "70", "175"));
        assertEquals("مؤشر كتلة الجسم: 32.9\nسمنة", bmi(app, "95", "170"));
        assertTrue(app.text().contains("32.9"));
    }

    /** With a height of 100 cm the index equals the weight: the categories start at 18.5, 25 and 30. */
    @Test
    public void categories() {
        Driver app = Driver.start(Bmi.class);
        // Each bound belongs to the higher category: 18.5, 25 and 30 each start a new one, while
        // 18.4, 24.9 and 29.9 stay in the category below.
        assertTrue(bmi(app, "18.4", "100").endsWith("نقص في الوزن"));
        assertTrue(bmi(app, "18.5", "100").endsWith("وزن طبيعي"));
        assertTrue(bmi(app, "24.9", "100").endsWith("وزن طبيعي"));
        assertTrue(bmi(app, "25", "100").endsWith("زيادة في الوزن"));
        assertTrue(bmi(app, "29.9", "100").endsWith("زيادة في الوزن"));
        assertTrue(bmi(app, "30", "100").endsWith("سمنة"));
    }

    @Test
    public void refusesAnEmptyOrZeroField() {
        Driver app = Driver.start(Bmi.class);
        bmi(app, "", "170");
        bmi(app, "70", "0");
        // Both inputs are refused, each with one toast, and the result text stays empty.
        assertEquals(Collections.nCopies(2, "الرجاء إدخال الوزن والطول"), app.toasts());
        assertEquals("", app.<android.widget.TextView>find(R.id.text_result).getText().toString());
    }
}
