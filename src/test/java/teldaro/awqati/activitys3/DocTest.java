package teldaro.awqati.activitys3;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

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
        assertEquals(4, ((ListView) app.find(R.id.doc_List)).getAdapter().getCount());

        app.item(R.id.doc_List, 1);
        Intent video = app.outside.get(0);
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("vnd.youtube:" + Doc.series.getJSONObject(1).getString("video"), video.getDataString());
    }
}
