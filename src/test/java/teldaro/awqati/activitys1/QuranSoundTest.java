package teldaro.awqati.activitys1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import teldaro.awqati.Driver;
import teldaro.awqati.R;
import teldaro.awqati.StandIn;

@RunWith(RobolectricTestRunner.class)
public class QuranSoundTest {
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void sounds() {
        // A 1000 ms duration with no preparation delay lets any data source prepare.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Players are added as they are created, so index 0 is the first player the screen makes.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    private static ViewGroup row(Driver app, int position) {
        ListView list = app.find(R.id.sora_List);
        return (ViewGroup) list.getAdapter().getView(position, null, list);
    }

    // Settling can end while the download waits for a thread: settle again until it is over.
    private static void fetched(Driver app) throws InterruptedException {
        for (int i = 0; i < 3000 && app.find(R.id.loading).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            app.settle();
        }
    }

    private static boolean current(ViewGroup row) {
        return ((ColorDrawable) row.getBackground()).getColor() == Color.parseColor("#88a8a8a6");
    }

    @Test
    public void fetchesPlaysAndStopsARecitation() throws Exception {
        StandIn.start();
        Driver app = Driver.start(Quran_Sound.class);
        // A single child means surah 112 has no stored file yet.
        assertEquals(1, row(app, 111).getChildCount());

        app.item(R.id.sora_List, 111);
        fetched(app);
        File stored = new File(RuntimeEnvironment.getApplication().getFilesDir(), "sora112");
        assertEquals(Files.size(new File("stubs/server/data/quran/sound.wav").toPath()), stored.length());
        assertEquals(2, row(app, 111).getChildCount());
        assertTrue(current(row(app, 111)));
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertEquals(DataSource.toDataSource(stored.getPath()), players.get(0).getDataSource());

        app.item(R.id.sora_List, 111);
        // Picking the playing row again releases the player, leaving it in END; the row loses its
        // highlight but keeps its tick.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        assertFalse(current(row(app, 111)));
        assertEquals(2, row(app, 111).getChildCount());
    }

    @Test
    public void aStoredRecitationIsTickedAndPlaysFromTheAppsFiles() throws Exception {
        File stored = new File(RuntimeEnvironment.getApplication().getFilesDir(), "sora1");
        // Three bytes are enough: the test only checks that the screen plays this path and leaves
        // the file's length unchanged, so nothing is fetched over it.
        Files.write(stored.toPath(), new byte[]{1, 2, 3});
        Driver app = Driver.start(Quran_Sound.class);
        assertEquals(2, row(app, 0).getChildCount());

        app.item(R.id.sora_List, 0);
        assertTrue(current(row(app, 0)));
        assertEquals(DataSource.toDataSource(stored.getPath()), players.get(0).getDataSource());
        assertEquals(3, stored.length());
    }
}
