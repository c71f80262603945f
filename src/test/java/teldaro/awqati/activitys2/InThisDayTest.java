package teldaro.awqati.activitys2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teldaro.awqati.Driver;
import teldaro.awqati.R;

@RunWith(RobolectricTestRunner.class)
public class InThisDayTest {
    /** Lines "year:event" go to the events, plain lines (observances) to the list above them. */
    @Test
    public void showsTodaysEvents() throws Exception {
        Calendar today = Calendar.getInstance();
        // The asset name is month/day without padding, with Calendar's zero-based month raised by
        // one, so the expected lines follow the device date.
        String[] lines = DataTest.asset("history/" + (today.get(Calendar.MONTH) + 1) + "/" + today.get(Calendar.DAY_OF_MONTH)).split("\n");
        Driver app = Driver.start(In_This_Day.class);
        int events = 0;
        for (String line : lines) {
            if (line.contains(":"))
                events++;
            // For an event line only the text after the first colon must appear; a line without a
            // colon gives indexOf -1, so the whole line is checked.
            assertTrue(line, app.text().contains(line.substring(line.indexOf(':') + 1)));
        }
        // Lines with a colon fill history_List and the rest fill days_List, so the two counts add
        // up to the file's line count.
        assertEquals(events, ((ListView) app.find(R.id.history_List)).getAdapter().getCount());
        assertEquals(lines.length - events, ((ListView) app.find(R.id.days_List)).getAdapter().getCount());
    }
}
