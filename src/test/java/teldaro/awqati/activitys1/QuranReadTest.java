/*
 * Reads a surah, enlarges its text and comes back through the bookmark, using the app's "awqati"
 * preferences both to check what the screens store and to set values up beforehand. The bookmark
 * is stored as the surah number, an underscore and the first visible row. Quran1 shows a resume
 * line only once a bookmark exists, and tapping it reopens Quran2 at that surah and row. The font
 * size is kept under quran_font_size, and each aya is sized as that many thousandths of
 * AndroidHelper.Width.
 */
package teldaro.awqati.activitys1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import teldaro.awqati.Driver;
import teldaro.awqati.R;
import teldaro.awqati.thing.AndroidHelper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuranReadTest {
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("awqati", Context.MODE_PRIVATE);

    private static TextView aya(Driver app, int row) {
        ListView list = app.find(R.id.aya_List);
        return (TextView) ((ViewGroup) list.getAdapter().getView(row, null, list)).getChildAt(0);
    }

    @Test
    public void readsASurahEnlargesItAndComesBackToTheBookmark() {
        Driver app = Driver.start(Quran1.class);
        // No bookmark is stored yet, so the resume line is hidden.
        assertEquals(View.GONE, app.find(R.id.text_save).getVisibility());

        // Row 111 is surah 112, as the saved bookmark below shows; its four ayas fill four rows.
        app.item(R.id.sora_List, 111);
        assertTrue(app.current() instanceof Quran2);
        assertTrue(app.text().startsWith("سُورَةُ الإِخۡلَاصِ\nبِسْمِ"));
        assertTrue(app.text().contains("قُلۡ هُوَ ٱللَّهُ أَحَدٌ\nٱللَّهُ ٱلصَّمَدُ\n"));
        assertEquals(4, ((ListView) app.find(R.id.aya_List)).getCount());

        app.tap(R.id.plus);
        // One tap on plus stores 60; if Width were 1000, the aya text would be 1000 * 60 / 1000 =
        // 60 pixels.
        assertEquals(60, prefs.getInt("quran_font_size", 0));
        assertEquals(AndroidHelper.Width * 60 / 1000, aya(app, 3).getTextSize(), 0);

        app.back();
        assertEquals("112_0", prefs.getString("quran_save", ""));
        assertTrue(app.text().contains("متابعة القراءة : سُورَةُ الإِخۡلَاصِ"));
        app.tap(R.id.text_save);
        assertTrue(app.current() instanceof Quran2);
        assertTrue(app.text().startsWith("سُورَةُ الإِخۡلَاصِ\nبِسْمِ"));
    }

    @Test
    public void theBookmarkIsTheSurahAndTheFirstRowShown() {
        prefs.edit().putInt("quran_font_size", 150).commit();
        Driver app = Driver.start(Quran1.class).item(R.id.sora_List, 0);
        ((ListView) app.find(R.id.aya_List)).setSelection(4);
        // Settling lets the list apply the selection before back saves the first visible row,
        // which gives 1_4.
        app.settle().back();
        assertEquals("1_4", prefs.getString("quran_save", ""));

        prefs.edit().putString("quran_save", "114_3").commit();
        app = Driver.start(Quran1.class);
        assertTrue(app.text().contains("متابعة القراءة : سُورَةُ النَّاسِ"));
        app.tap(R.id.text_save);
        // A bookmark of 114_3 restores surah 114 with row 3 at the top of the list.
        assertEquals(114, Quran2.sora_num);
        assertEquals(3, ((ListView) app.find(R.id.aya_List)).getFirstVisiblePosition());
        assertEquals("مِن شَرِّ ٱلۡوَسۡوَاسِ ٱلۡخَنَّاسِ", aya(app, 3).getText().toString());
    }
}
