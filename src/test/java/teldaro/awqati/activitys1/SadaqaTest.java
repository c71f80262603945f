/*
 * Starts the Sadaqa screen and checks that its text contains the quoted saying. It then taps
 * okk_but and checks that the first recorded Intent is a chooser whose wrapped send Intent carries
 * that same saying as its text.
 */
package teldaro.awqati.activitys1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teldaro.awqati.Driver;
import teldaro.awqati.R;

@RunWith(RobolectricTestRunner.class)
public class SadaqaTest {
    @Test
    public void showsTheTextAndSharesIt() {
        Driver app = Driver.start(Sadaqa.class);
        assertTrue(app.text().contains("صدقة جارية، أو علم ينتفع به"));

        app.tap(R.id.okk_but);
        Intent chooser = app.outside.get(0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("صدقة جارية، أو علم ينتفع به"));
    }
}
