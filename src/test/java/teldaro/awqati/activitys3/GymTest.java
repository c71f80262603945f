/*
 * Opens Gym1, picks row 8 to list that group's exercises, then picks row 0 to show the first
 * exercise's description.
 */
package teldaro.awqati.activitys3;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teldaro.awqati.Driver;
import teldaro.awqati.R;

@RunWith(RobolectricTestRunner.class)
public class GymTest {
    @Test
    public void showsAGroupsExercisesAndOneExercise() {
        Driver app = Driver.start(Gym1.class).item(R.id.gym_List, 8);
        assertTrue(app.text().contains("القرفصاء\nالطعن\nتمديد الساقين بالجهاز"));

        // The exercise list reuses the gym_List id, so row 0 here is an exercise, not a group.
        app.item(R.id.gym_List, 0);
        assertTrue(app.text().contains("حتى يوازي فخذاك الأرض"));
    }
}
