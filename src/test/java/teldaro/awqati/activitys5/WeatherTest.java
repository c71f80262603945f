/*
 * Robolectric tests of the weather screen driven by AndroidHelper.City, a comma-separated record.
 * Its fields here are name, latitude, longitude, two zeros, a time zone id and 0. One test expects
 * a seven-day forecast, then a toast when no city is set. The other expects an error toast for
 * latitude 95 and longitude 200.
 */
package teldaro.awqati.activitys5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teldaro.awqati.Driver;
import teldaro.awqati.StandIn;
import teldaro.awqati.thing.AndroidHelper;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    @Test
    public void showsTheForecastOfTheStoredCityOrSaysThereIsNone() {
        StandIn.start();
        AndroidHelper.City = "لندن,51.5074,-0.1278,0,0,Europe/London,0";
        String text = Driver.start(Weather.class).text();
        // London keeps UTC's date; each day shows its date, then its condition and high / low
        String today = LocalDate.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("dd / MM / yyyy"));
        assertTrue(text, text.startsWith("حالة الطقس\n") && text.contains("   " + today + "\n"));
        // A forecast row starts with a non-space and ends with three spaces and high / low,
        // negatives allowed, such as "... 12 / -3"; exactly seven must appear.
        Matcher rows = Pattern.compile("(?m)^\\S.*   -?\\d+ / -?\\d+$").matcher(text);
        int n = 0;
        while (rows.find())
            n++;
        assertEquals(text, 7, n);

        // A City of "-" means no city is chosen, as the expected toast says.
        AndroidHelper.City = "-";
        Driver app = Driver.start(Weather.class);
        assertEquals(Collections.singletonList("لم تحدد مدينتك بعد، حددها من الإعدادات"), app.toasts());
    }

    @Test
    public void aPlaceTheServerCannotAnswerEndsInAnError() {
        StandIn.start();
        AndroidHelper.City = "مكان,95,200,0,0,UTC,0";
        assertEquals(Collections.singletonList("حدث خطأ"), Driver.start(Weather.class).toasts());
    }
}
