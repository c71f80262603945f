/*
 * Robolectric tests that drive the app through Driver as a person would, then check what the
 * screens show and what the app leaves behind: preferences, alarms, notifications, shortcuts,
 * threads and outgoing Intents. Most tests first call stored to put a city line into the "awqati"
 * preferences and run AndroidHelper.init, then launch the manifest's launcher activity. The
 * expected prayer times are read back from AndroidHelper's static times_h and times_m arrays
 * rather than written out, so the tests hold for whatever date they run on.
 */
package teldaro.awqati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutManager;
import android.net.ConnectivityManager;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import teldaro.awqati.activitys1.Azkar1;
import teldaro.awqati.activitys1.Qebla;
import teldaro.awqati.activitys1.Quran_Search;
import teldaro.awqati.activitys2.Dic;
import teldaro.awqati.activitys3.Bmi;
import teldaro.awqati.activitys4.Xo;
import teldaro.awqati.activitys5.Clock;
import teldaro.awqati.setting.About;
import teldaro.awqati.setting.ShortCut;
import teldaro.awqati.setting.set_location;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.push;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A stored city line, comma-separated: name, latitude, longitude, country code, country name,
     * time zone and one more field; the picker test checks that a chosen city is saved in the same
     * layout.
     */
    static final String DAMASCUS = "دمشق,33.5138,36.2765,SY,سوريا,Asia/Damascus,3";

    /** A city picked in an earlier run of the app. */
    static void stored(String city) {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes the value before it returns, so the init on the next line runs after the
        // city is in place.
        app.getSharedPreferences("awqati", Context.MODE_PRIVATE).edit().putString("city", city).commit();
        AndroidHelper.init(app);
    }

    /**
     * Driver.find prefers the copy that is on screen and throws an AssertionError when no view has
     * this id.
     */
    static String time(Driver main, int id) {
        return ((TextView) main.find(id)).getText().toString();
    }

    @Test
    public void showsTheSixTimesOfTheStoredCityAndTheCountdown() {
        stored(DAMASCUS);
        Driver main = Driver.launch();
        int[] ids = {R.id.time1, R.id.time2, R.id.time3, R.id.time4, R.id.time5, R.id.time6};
        for (int i = 0; i < 6; i++) {
            // Shown times are 12-hour with zero-padded fields: hour 13, minute 5 reads "01:05",
            // while hour 12 stays "12:05".
            int h = AndroidHelper.times_h[i];
            assertEquals(String.format(Locale.US, "%02d:%02d", h > 12 ? h - 12 : h, AndroidHelper.times_m[i]), time(main, ids[i]));
        }
        assertEquals("دمشق", time(main, R.id.location));
        // The countdown changes with the clock, so only its hh:mm shape is checked.
        assertTrue(time(main, R.id.time_out).matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void withNoCityTheTimesAreDashesAndThePromptOpensThePicker() {
        Driver main = Driver.launch();
        // With no stored city, every time reads "-" and the location line holds the prompt;
        // tapping the view with that exact text must open set_location.
        assertEquals("-", time(main, R.id.time1));
        assertEquals("اضغط هنا لضبط البلد", time(main, R.id.location));
        main.tapText("تحديد المدينة");
        assertTrue(main.current() instanceof set_location);
    }

    @Test
    public void aCountryALetterAndACityChangeTheTimes() {
        // On a fresh start the no-city prompt is dismissed through its other button before the
        // location line is tapped.
        Driver main = Driver.launch().tapText("لاحقاً").tap(R.id.location);
        // Country entry 15 is followed by letters_go to reach the letter grid; the saved line
        // below shows that this entry is the country with code MA.
        main.item(R.id.countrys_List, 15).tap(R.id.letters_go);
        // the Arabic letters start ا ب ت ث ج ح خ د ذ ر ز س ش ص ض ط ظ ع غ ف
        main.item(R.id.letters_Grid, 19);
        assertTrue(main.text().contains("فاس") && !main.text().contains("مراكش"));
        // Picking the first city returns to MainActivity, saves the full city line under "city"
        // and fills in the times.
        main.item(R.id.cities_List, 0);
        assertTrue(main.current() instanceof MainActivity);
        assertEquals("فاس", time(main, R.id.location));
        assertTrue(time(main, R.id.time1).matches("\\d\\d:\\d\\d"));
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("awqati", Context.MODE_PRIVATE).getString("city", "").startsWith("فاس,34.0181,-5.0078,MA,"));
    }

    @Test
    public void eachMenuPageOpensItsScreensAndOnlineOnesNeedANetwork() {
        stored(DAMASCUS);
        Driver main = Driver.launch();
        int[] groups = {R.id.group1, R.id.group2, R.id.group3, R.id.group4, R.id.group5};
        int[] positions = {5, 0, 7, 2, 2};
        Class<?>[] screens = {Azkar1.class, Dic.class, Bmi.class, Xo.class, Clock.class};
        for (int i = 0; i < 5; i++) {
            // Each page button is tapped, then one second passes on the main looper's clock so
            // delayed work runs before the G1 grid is looked up; the given entry must open the
            // matching screen, and Back returns.
            main.tap(groups[i]).waitFor(1000).item(R.id.G1, positions[i]);
            assertEquals(screens[i], main.current().getClass());
            main.back();
        }
        // With no active network, entry 0 of page four stays on MainActivity and shows a toast;
        // toasts() here returns every toast since launch.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.tap(R.id.group4).waitFor(1000).item(R.id.G1, 0);
        assertTrue(main.current() instanceof MainActivity);
        assertEquals("لا يوجد اتصال بالانترنت", main.toasts().get(0));
    }

    @Test
    public void theHijriCorrectionMovesTheDate() {
        stored(DAMASCUS);
        Driver main = Driver.launch();
        String before = time(main, R.id.hijry);
        main.tap(R.id.hijry).tap(R.id.right_but).tap(R.id.okk_but);
        assertTrue(main.current() instanceof MainActivity);
        // The date begins "day / "; one tap on right_but moves it on by one day, or wraps it to 1
        // at a month's end, and tzbet_num is saved as 1.
        int day = Integer.parseInt(before.split(" / ")[0]);
        assertTrue(time(main, R.id.hijry).startsWith((day + 1) + " / ") || time(main, R.id.hijry).startsWith("1 / "));
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("awqati", Context.MODE_PRIVATE).getInt("tzbet_num", 0));
    }

    @Test
    public void theMethodAsrHighLatitudeAndClockSettingsChangeTheTimes() {
        // Ushuaia in December: the sun never sinks 18 degrees, so Fajr rests on the high-latitude rule
        stored("Ushuaia,-54.8019,-68.303,AR,الأرجنتين,America/Argentina/Ushuaia,-3");
        Driver main = Driver.launch().tap(R.id.setting_go);
        // Fajr under the starting method, kept for comparison with the value after method entry 4
        // is chosen.
        String table = AndroidHelper.times_h[0] + ":" + AndroidHelper.times_m[0];
        // Setting entry 2 opens a list dialog; choose taps its fifth item and the confirm button
        // applies it, so method_num becomes 4.
        main.item(R.id.setting_List, 2).choose(4).tapText("موافق");
        assertEquals(4, AndroidHelper.method_num);
        String mwl = AndroidHelper.times_h[0] + ":" + AndroidHelper.times_m[0];
        assertTrue(!mwl.equals(table));
        // Asr as minutes since midnight, so the comparison works across hours: 15:40 is 940.
        int asr = AndroidHelper.times_h[3] * 60 + AndroidHelper.times_m[3];
        main.item(R.id.setting_List, 3).choose(1).tapText("موافق");
        assertTrue(AndroidHelper.times_h[3] * 60 + AndroidHelper.times_m[3] > asr);
        // Setting entry 4 with item 0 must move Fajr away from its value under method 4.
        main.item(R.id.setting_List, 4).choose(0).tapText("موافق");
        assertTrue(!mwl.equals(AndroidHelper.times_h[0] + ":" + AndroidHelper.times_m[0]));
        // Setting entry 7 with item 1 changes the clock format; after Back, the Asr field shows
        // the raw hour from times_h, so 15 stays "15" instead of "03".
        main.item(R.id.setting_List, 7).choose(1).tapText("موافق").back();
        assertEquals(String.format(Locale.US, "%02d:%02d", AndroidHelper.times_h[3], AndroidHelper.times_m[3]), time(main, R.id.time4));
    }

    @Test
    public void aPrayersOffsetShowsInThePreviewAndOnTheMainScreen() {
        stored(DAMASCUS);
        Driver main = Driver.launch();
        int h = AndroidHelper.times_h[0], m = AndroidHelper.times_m[0];
        // Setting entry 5 opens the offset screen, where each tap on right_but1 adds one minute to
        // the Fajr preview.
        main.tap(R.id.setting_go).item(R.id.setting_List, 5);
        // on to the next full hour, whose minutes read "00", not "0"
        for (int i = m; i < 60; i++)
            main.tap(R.id.right_but1);
        // The preview has two spaces and an unpadded hour: Fajr at 4:37 takes 23 taps and reads
        // "5:00".
        assertEquals("الفجر  " + (h + 1) + ":00", time(main, R.id.text_salat1));
        // Two Backs leave the offset screen and then the settings; the main screen shows the same
        // time with a padded hour, as "05:00".
        main.back().back();
        assertEquals(String.format(Locale.US, "%02d:00", h + 1), time(main, R.id.time1));
    }

    @Test
    public void whileShownTheMainScreenTakesAdhanBroadcastsAndItsCountdownEndsWithIt() throws Exception {
        stored(DAMASCUS);
        // Threads alive before launch, so the screen's countdown can be found as the one new
        // thread named Timer-.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        Driver main = Driver.launch();
        // A broadcast with action awqati.azan and a prayer name in time_t must post a notification
        // whose title holds that name.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("awqati.azan").putExtra("time_t", "الظهر"));
        main.settle();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("آذان  الظهر", String.valueOf(shadowOf(notifications).getAllNotifications().get(0).extras.getCharSequence("android.title")));
        // After Back finishes the screen, its countdown Timer thread must stop within five
        // seconds.
        Thread countdown = Thread.getAllStackTraces().keySet().stream().filter(t -> !before.contains(t) && t.getName().startsWith("Timer-")).findFirst().get();
        main.back();
        countdown.join(5000);
        assertFalse(countdown.isAlive());
    }

    @Test
    public void theChosenAdhanIsSetForTheComingDaysAndAnAlarmPostsIt() {
        stored(DAMASCUS);
        Driver main = Driver.launch().tap(R.id.setting_go).item(R.id.setting_List, 0);
        // Spinner2 entry 3 must be saved as azan2_num 3, and the posted notification must use
        // channel Azaan4.
        main.item(R.id.Spinner2, 3);
        for (int box : new int[]{R.id.checkBox1, R.id.checkBox2, R.id.checkBox3, R.id.checkBox4, R.id.checkBox5})
            main.tap(box);
        main.tap(R.id.okk_but);
        assertEquals(3, RuntimeEnvironment.getApplication().getSharedPreferences("awqati", Context.MODE_PRIVATE).getInt("azan2_num", 0));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        // the five prayers of today and the six days after, less those already past today
        assertTrue(alarms.getScheduledAlarms().size() >= 30 && alarms.getScheduledAlarms().size() <= 35);
        // Firing the earliest alarm runs its receiver, and settle lets the single notification
        // post.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        main.settle();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertEquals("Azaan4", shadowOf(notifications).getAllNotifications().get(0).getChannelId());
        assertTrue(String.valueOf(shadowOf(notifications).getAllNotifications().get(0).extras.getCharSequence("android.title")).startsWith("آذان  "));
    }

    @Test
    public void aHomeScreenShortcutOpensItsScreen() {
        // Entry 4 of the shortcut list pins a shortcut; starting its Intent on its own must open
        // Quran_Search.
        Driver shortcuts = Driver.start(ShortCut.class).item(R.id.shotcut_List, 4);
        ShortcutManager manager = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class);
        Intent intent = manager.getPinnedShortcuts().get(0).getIntent();
        assertEquals(Quran_Search.class, Driver.start(intent).current().getClass());
    }

    @Test
    public void theOlderShortcutPathLabelsTheLastRowsAsTheScreensTheyOpen() {
        // With pinning unsupported, the screen sends a broadcast that carries the shortcut's name
        // and its Intent, whose id_go is the row number as text.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class)).setIsRequestPinShortcutSupported(false);
        Driver.start(ShortCut.class).item(R.id.shotcut_List, 43);
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("فيديوهات طبخ", sent.getStringExtra("android.intent.extra.shortcut.NAME"));
        Intent opened = sent.getParcelableExtra("android.intent.extra.shortcut.INTENT");
        assertEquals("43", opened.getStringExtra("id_go"));
    }

    @Test
    public void aboutSharesTheAppAndOpensItsStorePage() {
        // Driver keeps Intents that leave the app in outside, in the order they were sent: first
        // the share chooser, then the store page aimed at the store's package.
        Driver about = Driver.start(About.class).tap(R.id.share_about).tap(R.id.android);
        assertEquals(Intent.ACTION_CHOOSER, about.outside.get(0).getAction());
        assertEquals("market://details?id=teldaro.awqati", about.outside.get(1).getDataString());
        assertEquals("com.android.vending", about.outside.get(1).getPackage());
    }

    @Test
    public void theFifthBackOffersToRateOrShare() {
        stored(DAMASCUS);
        // One Back on a fresh exit count leaves the app with no screen on the stack.
        Driver main = Driver.launch().back();
        assertEquals(null, main.current());
        // With four exits already counted, the next Back shows the rate-or-share dialog; sharing
        // from it resets exit_count to 0.
        RuntimeEnvironment.getApplication().getSharedPreferences("awqati", Context.MODE_PRIVATE).edit().putInt("exit_count", 4).commit();
        main = Driver.launch().back().tapText("مشاركة التطبيق");
        // The share is a chooser, and the send Intent is inside it under EXTRA_INTENT.
        Intent send = main.outside.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("صدقة جارية"));
        assertEquals(0, RuntimeEnvironment.getApplication().getSharedPreferences("awqati", Context.MODE_PRIVATE).getInt("exit_count", -1));
    }

    @Test
    public void anOpenedPushShowsItsTextAndItsButtonOpensTheScreen() throws Exception {
        stored(DAMASCUS);
        Driver main = Driver.launch();
        // The opened result is built by hand: "go" 5 names the screen the button opens, and
        // "button" gives its label.
        OSNotificationOpenResult opened = new OSNotificationOpenResult();
        opened.notification.payload.title = "رمضان كريم";
        opened.notification.payload.body = "أدعية شهر رمضان";
        opened.notification.payload.additionalData = new JSONObject().put("go", "5").put("button", "افتح الأذكار");
        // openNotification hands the result to the app's opened handler, and settle follows the
        // push screen that it starts.
        OneSignal.openNotification(opened);
        main.settle();
        assertTrue(main.current() instanceof push);
        assertTrue(main.text().contains("رمضان كريم\nأدعية شهر رمضان\nافتح الأذكار"));
        main.tap(R.id.push_button);
        assertTrue(main.current() instanceof Azkar1);
    }

    @Test
    public void theQiblaPointsFromTheStoredCityToTheKaaba() {
        stored(DAMASCUS);
        // The package manager reports a compass so that the Qibla screen is used with one.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS, true);
        Driver qibla = Driver.launch().tap(R.id.group1).waitFor(1000).item(R.id.G1, 4);
        assertTrue(qibla.current() instanceof Qebla);
        // For the stored coordinates, the arrow's rotation must be 164.5 degrees within 0.1.
        assertEquals(164.5, qibla.find(R.id.main_kaba_arrow).getRotation(), 0.1);
    }

    @Test
    public void worldTimeFromItsShortcutShowsTheClockFaceAndEachCitysTime() {
        MainActivity.clock_w = 0; // the main screen has not run yet
        // Starting MainActivity with id_go "40" must pass straight on to Clock; Driver follows
        // that start.
        Driver clock = Driver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("id_go", "40"));
        assertTrue(clock.current() instanceof Clock);
        assertTrue(clock.find(R.id.clock_face).getWidth() > 0);
        String text = clock.text();
        SimpleDateFormat makkah = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        makkah.setTimeZone(TimeZone.getTimeZone("Asia/Riyadh"));
        // The Makkah line is the city name, three spaces, then the current Asia/Riyadh time as
        // HH:mm.
        assertTrue(text.contains("مكة المكرمة   " + makkah.format(new Date())));
    }
}
