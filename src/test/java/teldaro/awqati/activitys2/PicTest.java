/*
 * Starts StandIn, opens Pic1's group list, then Pic2's grid for the second group, and shows one
 * picture large. The large image arrives asynchronously, so the test polls until the picture's
 * height appears.
 */
package teldaro.awqati.activitys2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teldaro.awqati.Driver;
import teldaro.awqati.R;
import teldaro.awqati.StandIn;

@RunWith(RobolectricTestRunner.class)
public class PicTest {
    @Test
    public void opensAGroupAndOnePictureLarge() {
        StandIn.start();
        Driver app = Driver.start(Pic1.class);
        assertTrue(app.text().contains("بطاقات رمضان\nبطاقات العيد\nصور المساجد"));

        app.item(R.id.pic_List, 1);
        assertTrue(app.current() instanceof Pic2);
        assertTrue(app.text().contains("بطاقات العيد"));
        // The second group holds three pictures in the grid.
        assertEquals(3, ((GridView) app.find(R.id.pic_Grid)).getCount());

        app.item(R.id.pic_Grid, 1);
        ImageView big = app.find(R.id.pic_img);
        assertEquals(View.VISIBLE, big.getVisibility());
        // the served picture (360 x 480) replaces the loading placeholder once the loader has it
        for (int i = 0; i < 50 && big.getDrawable().getIntrinsicHeight() != 480; i++)
            app.waitFor(100);
        assertEquals(480, big.getDrawable().getIntrinsicHeight());

        // Back from the large picture shows the grid again inside Pic2.
        app.back();
        assertEquals(View.VISIBLE, app.find(R.id.pic_Grid).getVisibility());
    }
}
