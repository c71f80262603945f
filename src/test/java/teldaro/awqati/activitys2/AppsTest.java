/*
 * Checks that the My_Apps screen lists three app names in order and that picking one records a
 * view Intent. In the first test that Intent is the market URI bound to the com.android.vending
 * package. In the second, activities are checked and only a browser resolves the web address, so
 * exactly one Intent is recorded and it carries that web page.
 */
package teldaro.awqati.activitys2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import teldaro.awqati.Driver;
import teldaro.awqati.R;
import teldaro.awqati.StandIn;

@RunWith(RobolectricTestRunner.class)
public class AppsTest {
    @Before
    public void server() {
        StandIn.start();
    }

    @Test
    public void listsTheAppsAndOpensOneInTheStore() {
        Driver app = Driver.start(My_Apps.class);
        assertTrue(app.text().contains("أوقاتي\nالقرآن الكريم\nأذكار المسلم"));

        // Row 1 is the second name listed, whose store id is teldaro.quran.
        app.item(R.id.apps_List, 1);
        Intent store = app.outside.get(0);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=teldaro.quran", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
    }

    @Test
    public void withoutTheStoreAppTheWebPageOpens() {
        // only a browser is installed: the store Intent finds no activity
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=teldaro.azkar"));
        // Builds a ResolveInfo for a package named browser, so that the package manager can answer
        // the web Intent with it.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        // With activity checking on, starting an Intent that no activity resolves fails, so the
        // market Intent cannot be the one that succeeds.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        Driver app = Driver.start(My_Apps.class).item(R.id.apps_List, 2);
        // Only one Intent is recorded for row 2: the web fallback for teldaro.azkar, not the
        // market attempt.
        assertEquals(1, app.outside.size());
        assertEquals(web.getDataString(), app.outside.get(0).getDataString());
    }
}
