/*
 * Robolectric tests of the sudoku screens. One plays a board through the UI, one generates a board
 * at each of four difficulties, and one feeds hand-built grids to Sudoku2.solved. A Sudoku2 keeps
 * 81-cell arrays board, solution and given, indexed row by row. The buttons in N enter digits 1 to
 * 9 by index, and n0 is tapped before re-entering a cell.
 */
package teldaro.awqati.activitys4.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import teldaro.awqati.Driver;
import teldaro.awqati.R;

@RunWith(RobolectricTestRunner.class)
public class SudokuTest {
    static final int[] N = {R.id.n0, R.id.n1, R.id.n2, R.id.n3, R.id.n4, R.id.n5, R.id.n6, R.id.n7, R.id.n8, R.id.n9};

    @Test
    public void aBoardIsSolvedOnlyWhenEveryEntryIsRight() {
        Driver app = Driver.start(Sudoku1.class).item(R.id.list, 2);
        Sudoku2 board = app.current();
        int[] solution = board.solution.clone();
        int given = 0, last = 80;
        while (!board.given[given])
            given++;
        while (board.given[last])
            last--;
        // solution % 9 + 1 is always a different digit (9 becomes 1, 4 becomes 5); typing it on a
        // given cell must leave that cell unchanged.
        app.item(R.id.board, given).tap(N[solution[given] % 9 + 1]);
        assertEquals(solution[given], board.board[given]);
        // Empty cells before last get their right digit, and last, the final empty cell, gets a
        // wrong one. The full board must then draw the error toast and no win.
        for (int i = 0; i < last; i++)
            if (!board.given[i])
                app.item(R.id.board, i).tap(N[solution[i]]);
        app.item(R.id.board, last).tap(N[solution[last] % 9 + 1]);
        assertEquals(Arrays.asList("في اللوحة خطأ، راجع الأرقام"), app.toasts());
        assertFalse(app.text().contains("لقد حللت اللوحة"));
        app.tap(R.id.n0).tap(N[solution[last]]);
        assertTrue(app.text().contains("لقد حللت اللوحة"));
        app.tapText("لوحة جديدة");
        // Solving board 2 raises its stored count to 1, and a new board brings a different
        // solution.
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("awqati", Context.MODE_PRIVATE).getInt("sudoku_board_2", 0));
        assertFalse(Arrays.equals(solution, board.solution));
    }

    @Test
    public void eachDifficultyGivesFewerCluesAndOneSolution() {
        for (int level = 0; level < 4; level++) {
            Sudoku2.level = level;
            Sudoku2 board = Driver.start(Sudoku2.class).current();
            int givens = 0;
            for (int i = 0; i < 81; i++)
                if (board.given[i]) {
                    givens++;
                    assertEquals(board.solution[i], board.board[i]);
                }
            // Clue counts per level are 45, 36, 30 and 26; count with limit 2 must return 1,
            // meaning the clues admit one solution.
            assertEquals(new int[]{45, 36, 30, 26}[level], givens);
            assertTrue(Sudoku2.solved(board.solution.clone()));
            assertEquals(1, Sudoku2.count(board.board.clone(), 2));
        }
    }

    @Test
    public void theCheckFindsEveryBrokenRule() {
        // Row r is 1 to 9 shifted by 3r + r/3: rows 0, 1 and 2 start at 1, 4 and 7, and row 3 at
        // 2, which fills every row, column and box.
        int[] grid = new int[81];
        for (int i = 0; i < 81; i++)
            grid[i] = (i / 9 * 3 + i / 27 + i % 9) % 9 + 1;
        assertTrue(Sudoku2.solved(grid));
        int[] copy = grid.clone();
        copy[0] = 0;
        assertFalse(Sudoku2.solved(copy));
        // two cells of one row and box change places: their columns break
        assertFalse(Sudoku2.solved(swap(grid, 0, 1)));
        // two cells of one column and box: their rows break
        assertFalse(Sudoku2.solved(swap(grid, 0, 9)));
        // rows and columns hold 1 to 9, the boxes do not
        for (int i = 0; i < 81; i++)
            copy[i] = (i / 9 + i % 9) % 9 + 1;
        // Shifted by row only, box 0 repeats: row 0 starts 1, 2, 3 and row 1 starts 2, 3, 4.
        assertFalse(Sudoku2.solved(copy));
    }

    /**
     * Returns a changed copy so grid stays intact for the next case.
     */
    static int[] swap(int[] grid, int a, int b) {
        int[] copy = grid.clone();
        copy[a] = grid[b];
        copy[b] = grid[a];
        return copy;
    }
}
