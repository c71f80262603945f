/*
 * Starts StandIn and opens Doc, whose list shows four entries with rounded thumbnails; picking row
 * 1 records a view Intent for that entry's video.
 */
package teldaro.awqati.activitys3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teldaro.awqati.Driver;
import teldaro.awqati.R;
import teldaro.awqati.StandIn;

@RunWith(RobolectricTestRunner.class)
public class DocTest {
    @Test
    public void opensAVideoFromTheServedList() throws Exception {
        StandIn.start();
        Driver app = Driver.start(Doc.class);
        ListView list = app.find(R.id.doc_List);
        // The adapter counts all four entries, while the loop below checks only the rows laid out
        // as children.
        assertEquals(4, list.getAdapter().getCount());
        // each row is the served thumbnail, not the loader's placeholder
        for (int row = 0; row < list.getChildCount(); row++)
            assertTrue(((ImageView) ((ViewGroup) list.getChildAt(row)).getChildAt(0)).getDrawable() instanceof RoundedBitmapDisplayer.RoundedDrawable);

        app.item(R.id.doc_List, 1);
        Intent video = app.outside.get(0);
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        // The expected id is read from the video field of the picked entry in the static
        // Doc.series JSON array, so the check follows the loaded data.
        assertEquals("vnd.youtube:" + Doc.series.getJSONObject(1).getString("video"), video.getDataString());
    }
}
