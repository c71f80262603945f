/*
 * Checks News1's country list and News2's paper list: picking a paper opens its site with a view
 * Intent, and for each of 12 countries every paper row must build.
 */
package teldaro.awqati.activitys2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teldaro.awqati.Driver;
import teldaro.awqati.R;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    @Test
    public void opensACountrysPapersAndOneSite() {
        Driver app = Driver.start(News1.class).item(R.id.news_List, 2);
        assertTrue(app.current() instanceof News2);
        assertTrue(app.text().contains("الأهرام\nالأخبار\nالمصري اليوم"));

        // News2 reuses the news_List id, so row 2 is now the third paper, not a country.
        app.item(R.id.news_List, 2);
        Intent site = app.outside.get(0);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://www.almasryalyoum.com", site.getDataString());
    }

    @Test
    public void everyCountryHasALogoForEachPaper() {
        Driver app = Driver.start(News1.class);
        // Each of the 12 countries is opened, its rows are built directly through the adapter, and
        // then it is closed again.
        for (int i = 0; i < 12; i++) {
            ListView papers = app.item(R.id.news_List, i).find(R.id.news_List);
            assertTrue(papers.getCount() > 1);
            // a paper without its logo asset gives a null row, which breaks the list
            for (int p = 0; p < papers.getCount(); p++)
                assertNotNull(papers.getAdapter().getView(p, null, papers));
            // Back returns to News1, so the next index picks a country again.
            app.back();
        }
    }
}
