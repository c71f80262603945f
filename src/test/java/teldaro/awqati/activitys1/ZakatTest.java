/*
 * Drives the Zakat screen through its amount and nisab fields and reads the result line after each
 * calculation. It checks a due amount of 2.5 percent once the amount reaches the nisab, the
 * not-due text below it, and one refusal toast for an empty or non-numeric field.
 */
package teldaro.awqati.activitys1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teldaro.awqati.Driver;
import teldaro.awqati.R;
import teldaro.awqati.thing.CustomTextView;

@RunWith(RobolectricTestRunner.class)
public class ZakatTest {
    /**
     * The same toast text is expected for both kinds of refused input, an empty field and letters
     * in place of digits.
     */
    private static final String REFUSED = "أدخل المبلغ وقيمة النصاب أرقاماً";

    @Test
    public void computesAboveAndBelowTheNisabAndRefusesAnEmptyField() {
        Driver app = Driver.start(Zakat.class).type(R.id.zakat_money, "20000").type(R.id.zakat_nisab, "5000").tap(R.id.zakat_calc);
        // 20000 is above the nisab of 5000, so the due amount is 20000 × 0.025 = 500, shown with
        // two decimals.
        assertEquals("الزكاة الواجبة: 500.00", result(app));

        app.type(R.id.zakat_money, "3000").tap(R.id.zakat_calc);
        assertTrue(result(app).contains("فلا تجب فيه الزكاة"));

        // The returned toasts are dropped here, so the list compared below is expected to hold
        // only the refusal.
        app.toasts();
        app.type(R.id.zakat_money, "").tap(R.id.zakat_calc);
        assertEquals(Collections.singletonList(REFUSED), app.toasts());
    }

    @Test
    public void zakatIsDueFromTheNisabItselfAndTextIsRefused() {
        Driver app = Driver.start(Zakat.class).type(R.id.zakat_money, "5000").type(R.id.zakat_nisab, "5000").tap(R.id.zakat_calc);
        // An amount exactly equal to the nisab is liable, since 5000 × 0.025 = 125.00, while
        // 4999.99, just under it, gets the not-due text.
        assertEquals("الزكاة الواجبة: 125.00", result(app));
        app.type(R.id.zakat_money, "4999.99").tap(R.id.zakat_calc);
        assertTrue(result(app).contains("فلا تجب فيه الزكاة"));

        app.toasts();
        // The nisab field now holds Arabic letters rather than digits, and this is refused with
        // the same toast as an empty field.
        app.type(R.id.zakat_money, "5000").type(R.id.zakat_nisab, "خمسة").tap(R.id.zakat_calc);
        assertEquals(Collections.singletonList(REFUSED), app.toasts());
    }

    /**
     * Reads the displayed result from the CustomTextView with id zakat_result as a plain string.
     */
    private static String result(Driver app) {
        return ((CustomTextView) app.find(R.id.zakat_result)).getText().toString();
    }
}
