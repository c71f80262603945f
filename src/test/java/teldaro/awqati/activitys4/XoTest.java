/*
 * Robolectric tests of tic-tac-toe: play starts a new game, taps the given cells in turn with X
 * first, and returns the status line.
 */
package teldaro.awqati.activitys4;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teldaro.awqati.Driver;
import teldaro.awqati.R;

@RunWith(RobolectricTestRunner.class)
public class XoTest {
    /**
     * Index 0 is a filler so cell numbers 1 to 9 index directly; the tests treat them as row by
     * row from the top left.
     */
    static final int[] X = {0, R.id.x1, R.id.x2, R.id.x3, R.id.x4, R.id.x5, R.id.x6, R.id.x7, R.id.x8, R.id.x9};

    static String play(Driver app, int... cells) {
        app.tap(R.id.new_game);
        for (int cell : cells)
            app.tap(X[cell]);
        return ((TextView) app.find(R.id.turn)).getText().toString();
    }

    @Test
    public void aRowWinsAndAFullBoardDraws() {
        Driver app = Driver.start(Xo.class);
        assertEquals("فاز اللاعب X", play(app, 1, 4, 2, 5, 3));
        // After a win the board takes no more moves, so x6 stays empty.
        app.tap(R.id.x6);
        assertEquals("", ((TextView) app.find(R.id.x6)).getText().toString());
        assertEquals("تعادل", play(app, 1, 2, 3, 5, 4, 6, 8, 7, 9));
    }

    @Test
    public void columnsAndDiagonalsWinAndAWinOnTheLastCellIsNoDraw() {
        Driver app = Driver.start(Xo.class);
        // O takes 2, 5 and 8, a column.
        assertEquals("فاز اللاعب O", play(app, 1, 2, 4, 5, 9, 8));
        assertEquals("فاز اللاعب X", play(app, 3, 1, 5, 2, 7));
        // X holds 1, 3, 5 and 8 with no line until its ninth move takes 9, completing 1-5-9, so a
        // win is reported rather than a draw.
        assertEquals("فاز اللاعب X", play(app, 1, 2, 3, 4, 5, 6, 8, 7, 9));
    }
}
