/*
 * Robolectric tests of the medical, first-aid and exercise screens, plus a check of their assets.
 * Each numbered list file must have as many lines as its data file. Each exercise title also needs
 * a drawable named c<n>p<k>. read loads an asset through Herbs3.convertStreamToString and splits
 * it on newlines.
 */
package teldaro.awqati.activitys3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import teldaro.awqati.Driver;
import teldaro.awqati.R;

@RunWith(RobolectricTestRunner.class)
public class TebTest {
    @Test
    public void readsAMedicalTopic() {
        // Row 26 is the last of the 27 teb topics counted below.
        Driver app = Driver.start(Teb1.class).item(R.id.teb_List, 26);
        assertTrue(app.text().contains("السكري من النوع الثاني"));

        app.item(R.id.teb_List, 2);
        assertTrue(app.text().contains("ثلاث ملاعق صغيرة من السكر"));
        // One back after two selections is expected to leave R.id.Relative hidden rather than
        // showing the second item.
        app.back();
        assertEquals(View.GONE, app.find(R.id.Relative).getVisibility());
    }

    @Test
    public void readsAFirstAidCase() {
        Driver app = Driver.start(Esaf1.class).item(R.id.esaf_List, 9).item(R.id.esaf_List, 0);
        assertTrue(app.text().contains("ضع الحرق تحت ماء جار فاتر عشرين دقيقة"));
    }

    /** Each title of teb, esaf and gym has its text on the same line, and each exercise its picture. */
    @Test
    public void everyTitleHasItsTextAndPicture() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String[] folders = {"teb", "esaf", "gym"};
        // Counts per folder, in the order of folders; f == 2 is gym, the only folder whose titles
        // are checked for pictures.
        int[] counts = {27, 15, 9};
        for (int f = 0; f < 3; f++)
            for (int n = 1; n <= counts[f]; n++) {
                String[] titles = read(context, folders[f] + "/list/" + n);
                // The folder name plus number, such as esaf3, is the failure message, so a
                // mismatch names its file.
                assertEquals(folders[f] + n, titles.length, read(context, folders[f] + "/data/" + n).length);
                assertTrue(titles.length > 1);
                // The f == 2 term makes this loop run no times for teb and esaf.
                for (int k = 1; f == 2 && k <= titles.length; k++)
                    assertNotEquals("c" + n + "p" + k, 0, context.getResources().getIdentifier("c" + n + "p" + k, "drawable", context.getPackageName()));
            }
    }

    static String[] read(Context context, String file) throws Exception {
        return Herbs3.convertStreamToString(context.getAssets().open(file)).split("\n");
    }
}
