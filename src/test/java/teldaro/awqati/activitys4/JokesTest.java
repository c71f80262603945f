/*
 * Robolectric test that the jokes screen, started after StandIn.start(), shows a joke containing
 * قال, hides its loading view and raises no toast.
 */
package teldaro.awqati.activitys4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teldaro.awqati.Driver;
import teldaro.awqati.R;
import teldaro.awqati.StandIn;

@RunWith(RobolectricTestRunner.class)
public class JokesTest {
    @Test
    public void showsTheJokeOfTheDay() {
        StandIn.start();
        Driver app = Driver.start(Jokes.class);
        assertTrue(((TextView) app.find(R.id.joke)).getText().toString().contains("قال"));
        assertEquals(View.GONE, app.find(R.id.loading).getVisibility());
        assertTrue(app.toasts().isEmpty());
    }
}
