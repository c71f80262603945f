/*
 * Covers the currency screens and the chef video screens, each run after StandIn.start(). Money1
 * lists countries, and Money2 lists a country's notes and shows both sides of a picked note in
 * place of the list. Chef1 lists chefs, and Chef2 lists a chef's videos and records which were
 * opened in the static Chef2.watched. Setting Money2.id before start picks an id whose loading
 * ends in the error toast.
 */
package teldaro.awqati.activitys2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teldaro.awqati.Driver;
import teldaro.awqati.R;
import teldaro.awqati.StandIn;

@RunWith(RobolectricTestRunner.class)
public class MoneyChefTest {
    @Before
    public void server() {
        StandIn.start();
    }

    @Test
    public void aCountrysNotesAndANotesTwoSides() {
        Driver app = Driver.start(Money1.class);
        assertTrue(app.text().contains("الإمارات") && app.text().contains("الأردن"));

        app.item(R.id.country_List, 2);
        assertTrue(app.current() instanceof Money2);
        assertTrue(app.text().contains("مصر") && app.text().contains("200 جنيه"));

        // Picking a note hides the note list and shows both images, mony_img1 and mony_img2.
        app.item(R.id.mony_List, 3);
        assertEquals(View.GONE, app.find(R.id.mony_List).getVisibility());
        assertEquals(View.VISIBLE, app.find(R.id.mony_img1).getVisibility());
        assertEquals(View.VISIBLE, app.find(R.id.mony_img2).getVisibility());
    }

    @Test
    public void aChefsVideosOpenAndStayWatched() {
        Driver app = Driver.start(Chef1.class);
        assertTrue(app.text().contains("حلويات شرقية"));

        app.item(R.id.chef_List, 2);
        assertTrue(app.text().contains("كنافة بالقشطة") && app.text().contains("معمول بالتمر"));
        ListView videos = app.find(R.id.video_List);
        // Each visible row's second child must hold the rounded drawable that the image loader
        // displays, so every thumbnail has been displayed.
        for (int row = 0; row < videos.getChildCount(); row++)
            assertTrue(((ImageView) ((ViewGroup) videos.getChildAt(row)).getChildAt(1)).getDrawable() instanceof RoundedBitmapDisplayer.RoundedDrawable);
        assertTrue(!Chef2.watched[1]);

        app.item(R.id.video_List, 1);
        // Row 1's video opens through a vnd.youtube URI that carries its video id.
        assertEquals("vnd.youtube:Wd4Fg8Hk2pZ", app.outside.get(0).getDataString());

        app.back();
        app.item(R.id.chef_List, 2);
        // Reopening the same chef keeps row 1 marked as watched and row 0 unmarked, so the marks
        // outlast the closed screen.
        assertTrue(Chef2.watched[1] && !Chef2.watched[0]);
    }

    @Test
    public void tooLittleFromTheServerEndsInTheErrorToastAfterTheRetries() {
        // Money2.id is static and is set before start; for id 99 loading ends in the error toast,
        // with the loading view left visible.
        Money2.id = "99";
        Driver app = Driver.start(Money2.class);
        assertEquals("حدث خطأ", app.toasts().get(0));
        assertEquals(View.VISIBLE, app.find(R.id.loading).getVisibility());
    }
}
