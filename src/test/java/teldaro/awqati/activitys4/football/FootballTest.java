/*
 * Robolectric tests of the football screens: Football1 lists competitions and Football2 shows one,
 * with tabs in1, in3 and in4 and a list of rounds. standings flattens the static JSON array
 * Football2.dawri, which the screen fills, into one string per row. A row without points, such as
 * a group heading, is just its name. StandIn.start() runs before each test.
 */
package teldaro.awqati.activitys4.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import teldaro.awqati.Driver;
import teldaro.awqati.R;
import teldaro.awqati.StandIn;

@RunWith(RobolectricTestRunner.class)
public class FootballTest {
    @Before
    public void setUp() {
        StandIn.start();
    }

    /** Rows of the standings: "name points played won drawn lost for against". */
    static List<String> standings() throws Exception {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < Football2.dawri.length(); i++) {
            JSONObject r = Football2.dawri.getJSONObject(i);
            // Field order is points, played, won, drawn, lost, goals for, goals against, so "6 2 2
            // 0 0 6 0" is 6 points from 2 wins in 2 games, scoring 6 and conceding none.
            rows.add(r.getString("name") + (r.has("points") ? " " + r.getString("points") + " " + r.getString("play") + " " + r.getString("win")
                    + " " + r.getString("draw") + " " + r.getString("loss") + " " + r.getString("plus") + " " + r.getString("minus") : ""));
        }
        return rows;
    }

    @Test
    public void aLeagueOpensOnItsStandings() throws Exception {
        Driver app = Driver.start(Football1.class).item(R.id.football_List, 0);
        assertTrue(app.text().startsWith("الدوري الإنجليزي 2022-2023\n") && app.text().contains("الترتيب"));
        // Twenty rows make a 20-club table, so index 19 is its bottom.
        assertEquals(20, Football2.dawri.length());
        assertEquals(Arrays.asList("مانشستر سيتي 6 2 2 0 0 6 0", "آرسنال 6 2 2 0 0 6 2", "برينتفورد 4 2 1 1 0 6 2"), standings().subList(0, 3));
        assertEquals("مانشستر يونايتد 0 2 0 0 2 1 6", standings().get(19));
    }

    @Test
    public void groupsAreRankedByPointsThenGoalDifference() throws Exception {
        Driver.start(Football1.class).item(R.id.football_List, 1).tap(R.id.in1);
        // Two teams have 4 points each: the one at 2 for, 2 against (difference 0) ranks above the
        // one at 2 for, 3 against (difference -1).
        assertEquals(Arrays.asList("المجموعة الأولى", "هولندا 7 3 2 1 0 5 1", "السنغال 6 3 2 0 1 5 4", "الإكوادور 4 3 1 1 1 4 3", "قطر 0 3 0 0 3 1 7",
                "المجموعة الثالثة", "الأرجنتين 6 3 2 0 1 5 2", "بولندا 4 3 1 1 1 2 2", "المكسيك 4 3 1 1 1 2 3", "السعودية 3 3 1 0 2 3 5"), standings());
    }

    @Test
    public void aCupShowsItsRoundsVideosScorersAndClubs() {
        Driver app = Driver.start(Football1.class).item(R.id.football_List, 1);
        assertTrue(app.text().contains("الجولة الأولى\nالأحد 20 نوفمبر 2022\nقطر\n0 - 2\nالإكوادور"));
        // Clicking the first child of round row 2 should open a video outside the app; settle lets
        // it run before the captured intent is read.
        ListView rounds = app.find(R.id.list_dawri);
        ((ViewGroup) rounds.getAdapter().getView(2, null, rounds)).getChildAt(0).performClick();
        app.settle();
        assertEquals("vnd.youtube:wc22qatecu1", app.outside.get(0).getDataString());

        app.tap(R.id.in3);
        assertTrue(app.text().contains("كودي خاكبو"));
        // The whole screen text is compared, so any extra view on the club page would change it.
        app.tapText("السعودية");
        assertEquals("السعودية\nالأرجنتين\n1 - 2\nالسعودية\nبولندا\n2 - 0\nالسعودية\nالسعودية\n1 - 2\nالمكسيك", app.text());
    }

    @Test
    public void aCupNotStartedHasNoScorers() {
        // Row 2 is a cup that has not started: in3 gives only a toast, while in4 still lists
        // teams.
        Driver app = Driver.start(Football1.class).item(R.id.football_List, 2).tap(R.id.in3);
        assertEquals(Arrays.asList("البطولة لم تبدأ بعد"), app.toasts());
        assertTrue(app.tap(R.id.in4).text().contains("المغرب\nإسبانيا\nالبرتغال"));
    }

    @Test
    public void aTabLeftWhileItsLoadIsRetriedLoadsNoMore() throws Exception {
        // Euro 2028 has no qualified teams yet: its rounds come back empty and are loaded again
        Football1.Name = "بطولة أمم أوروبا 2028";
        // Football2 is built directly, with these static fields set beforehand instead of through
        // the Football1 list.
        Football1.Index = "4";
        Football1.Type = 2;
        Football2 screen = Robolectric.buildActivity(Football2.class).setup().get();
        // Sleeps 10 ms and idles the main looper per pass so posted callbacks run, until request
        // holds something other than "https:".
        while (screen.request.equals("https:")) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        screen.findViewById(R.id.in3).performClick();
        // Exactly one toast is expected after settling, so a retried load of the abandoned tab
        // must add nothing.
        assertEquals(Arrays.asList("البطولة لم تبدأ بعد"), new Driver().settle().toasts());
    }
}
