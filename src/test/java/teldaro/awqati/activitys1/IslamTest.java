package teldaro.awqati.activitys1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teldaro.awqati.Driver;
import teldaro.awqati.R;
import teldaro.awqati.StandIn;

@RunWith(RobolectricTestRunner.class)
public class IslamTest {
    @Before
    public void server() {
        StandIn.start();
    }

    @Test
    public void browsesToAnEpisodeAndOpensIt() {
        Driver app = Driver.start(Islam1.class);
        assertTrue(app.text().contains("قصص الأنبياء"));
        app.item(R.id.islam_List, 1);
        assertTrue(app.text().contains("من موسى إلى عيسى"));
        // Series 0 of the second category, then its third episode.
        app.item(R.id.islam_List, 0).item(R.id.islam_List, 2);

        Intent video = app.outside.get(0);
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("vnd.youtube:anbiya-0103", video.getDataString());
        assertEquals("[false, false, true]", marks(app));
    }

    @Test
    public void watchedMarksAreKeptPerVideo() {
        Islam3.id_s = "31";
        Driver.start(Islam3.class).item(R.id.islam_List, 0).back();
        // A fresh screen for part 31 shows the mark set on its first row, while part 11 shows
        // none.
        assertEquals("[true, false, false]", marks(Driver.start(Islam3.class)));
        Islam3.id_s = "11";
        assertEquals("[false, false, false]", marks(Driver.start(Islam3.class)));
    }

    @Test
    public void anUnknownPartEndsInAnError() {
        Islam3.id_s = "99";
        assertEquals(Collections.singletonList("حدث خطأ"), Driver.start(Islam3.class).toasts());
    }

    // Whether each row shows the watched mark (its title is shifted for the mark).
    private static String marks(Driver app) {
        ListView list = app.find(R.id.islam_List);
        boolean[] shown = new boolean[list.getAdapter().getCount()];
        for (int i = 0; i < shown.length; i++)
            shown[i] = ((ViewGroup) list.getAdapter().getView(i, null, list)).getChildAt(0).getPaddingLeft() > 0;
        return java.util.Arrays.toString(shown);
    }
}
