/*
 * Robolectric tests of the word puzzle and its coin store, reading coins straight from the
 * "awqati" shared preferences. Each test expects a balance of 50 at the start: solving adds 5,
 * revealing a letter takes 10 and the daily gift adds 20. A PuzzleWords level is a dash-separated
 * string of five parts. The tests type part 4 as the answer and expect part 0 of the next level on
 * screen.
 */
package teldaro.awqati.activitys4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import teldaro.awqati.Driver;
import teldaro.awqati.R;
import teldaro.awqati.thing.PuzzleWords;

@RunWith(RobolectricTestRunner.class)
public class FourWordTest {
    SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("awqati", Context.MODE_PRIVATE);

    @Test
    public void solvingALevelEarnsFiveCoins() {
        Driver app = Driver.start(FourWord.class);
        // Tapping each character of part 4 in turn types the answer; 50 plus 5 for solving gives
        // 55.
        for (char c : PuzzleWords.levels[0].split("-")[4].toCharArray())
            app.tapText(String.valueOf(c));
        assertTrue(app.text().contains("أحسنت"));
        assertEquals(55, prefs.getInt("coins", 0));
        app.tapText("المرحلة التالية");
        assertTrue(app.text().contains("المرحلة 2"));
        assertTrue(app.text().contains(PuzzleWords.levels[1].split("-")[0]));
    }

    @Test
    public void revealingALetterCostsTen() {
        // 50 minus 10 for the reveal is 40, and the screen shows the new balance.
        Driver app = Driver.start(FourWord.class).tap(R.id.add).tapText("كشف حرف");
        assertEquals(40, prefs.getInt("coins", 0));
        assertTrue(app.text().contains("40 نقطة"));
        int shown = 0;
        // A revealed letter is told apart from empty cells by black text of length one; only these
        // three answer cells are inspected.
        for (int id : new int[]{R.id.answer_char7, R.id.answer_char8, R.id.answer_char9}) {
            TextView cell = app.find(id);
            if (cell.getCurrentTextColor() == Color.BLACK && cell.getText().length() == 1)
                shown++;
        }
        assertEquals(1, shown);
    }

    @Test
    public void theDailyGiftComesOnceADay() {
        Driver app = Driver.start(FourWord.class).tap(R.id.coins_but).tap(R.id.gift);
        assertEquals(Arrays.asList("حصلت على 20 نقطة"), app.toasts());
        // A second tap on the same day gets the refusal, and the balance stays 50 + 20 = 70.
        assertEquals(Arrays.asList("لقد أخذت هدية اليوم، عد غداً"), app.tap(R.id.gift).toasts());
        assertTrue(app.back().text().contains("70 نقطة"));
        // Stepping coins_gift_day back by one lets a freshly started Coins screen grant the gift
        // again: 70 + 20 = 90.
        prefs.edit().putInt("coins_gift_day", prefs.getInt("coins_gift_day", 0) - 1).apply();
        Driver.start(Coins.class).tap(R.id.gift);
        assertEquals(90, prefs.getInt("coins", 0));
    }

    @Test
    public void everyLevelFitsTheBoard() {
        // The only characters an answer may use; each answer must also be at most nine characters,
        // and every level must split into exactly five parts.
        List<String> letters = Arrays.asList("أ","آ","إ","ا","ب","ت","ث","ج","ح","خ","د","ذ","ر","ز","س","ش","ص","ض","ط","ظ","ع","غ","ف","ق","ك","ل","م","ن","ه","و","ي","ئ","ى","ء","ؤ","ة");
        assertEquals(337, PuzzleWords.levels.length);
        for (String level : PuzzleWords.levels) {
            String[] parts = level.split("-");
            assertEquals(level, 5, parts.length);
            assertTrue(level, parts[4].length() <= 9);
            for (char c : parts[4].toCharArray())
                assertTrue(level, letters.contains(String.valueOf(c)));
        }
    }
}
