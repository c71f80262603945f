/*
 * Robolectric test of the picture puzzle: it opens the first picture on difficulty d1 and solves
 * it by swapping tiles. It then checks the saved preference flag and the stars drawn for that
 * picture in the list.
 */
package teldaro.awqati.activitys4.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import teldaro.awqati.Driver;
import teldaro.awqati.R;
import teldaro.awqati.StandIn;

@RunWith(RobolectricTestRunner.class)
public class PuzzleTest {
    @Test
    public void solvingAPictureOnTheEasiestDifficultyLightsItsStar() {
        StandIn.start();
        Driver app = Driver.start(Puzzle_list.class).item(R.id.puzzle_List, 0).tap(R.id.d1);
        puzzle_level level = app.current();
        assertEquals(9, ((GridView) app.find(R.id.tiles)).getAdapter().getCount());
        // Slots before i already hold their tiles, so tile i lies at some j > i; selecting i then
        // j swaps them. With order {1,0,2,...}, i = 0 finds j = 1, and that one swap fixes both
        // slots.
        for (int i = 0; i < 9; i++)
            if (level.order[i] != i) {
                int j = i;
                while (level.order[j] != i)
                    j++;
                app.item(R.id.tiles, i).item(R.id.tiles, j);
            }
        assertTrue(app.text().contains("لقد أكملت الصورة"));
        // The key holds picture index 0 and the difficulty 1 of d1.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("awqati", Context.MODE_PRIVATE).getBoolean("puzzle_doun_index_0_1", false));
        app.tapText("موافق").back();
        GridView list = app.find(R.id.puzzle_List);
        // The stars are the second child of list row 0; only the first is lit, since only one
        // difficulty is done.
        LinearLayout stars = (LinearLayout) ((LinearLayout) list.getAdapter().getView(0, null, list)).getChildAt(1);
        assertEquals(R.drawable.star_on, shadowOf(((ImageView) stars.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.star_off, shadowOf(((ImageView) stars.getChildAt(1)).getDrawable()).getCreatedFromResId());
    }
}
