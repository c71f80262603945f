package teldaro.awqati.thing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class PrayerTimesTest {
    // Field 6 is the zone's standard offset: TimeZone "Asia/Damascus" has a raw offset of +3.
    private static final String DAMASCUS = "دمشق,33.5138,36.2765,SY,سوريا,Asia/Damascus,3";
    private static final String MAKKAH = "مكة المكرمة,21.4225,39.8262,SA,السعودية,Asia/Riyadh,3";

    @Before
    public void setUp() {
        AndroidHelper.init(RuntimeEnvironment.getApplication());
        AndroidHelper.aser_num = 0;
        AndroidHelper.ehaaa_num = 3;
        AndroidHelper.Tzbet_salat1 = AndroidHelper.Tzbet_salat2 = AndroidHelper.Tzbet_salat3 = 0;
        AndroidHelper.Tzbet_salat4 = AndroidHelper.Tzbet_salat5 = AndroidHelper.Tzbet_salat6 = 0;
    }

    @Test
    public void syriaMethodReadsTheDaysLineOfTheNearestTable() {
        AndroidHelper.City = DAMASCUS;
        AndroidHelper.method_num = 0;
        AndroidHelper.set_time_for_day(new GregorianCalendar(2026, Calendar.JANUARY, 17));
        // salat/sy/0/1.txt, line 17: 6:04,7:38,12:45,15:32,17:51,19:16
        assertTimes(dst("Asia/Damascus"), new int[]{6, 4, 7, 38, 12, 45, 15, 32, 17, 51, 19, 16});
    }

    @Test
    public void ummAlQuraMethodComputesWithPrayTime() {
        AndroidHelper.City = MAKKAH;
        AndroidHelper.method_num = 3;
        AndroidHelper.set_time_for_day(new GregorianCalendar(2026, Calendar.DECEMBER, 17));
        // Sunset is skipped; Isha is 90 minutes after Maghrib.
        assertTimes(dst("Asia/Riyadh"), new int[]{5, 30, 6, 52, 12, 17, 15, 21, 17, 42, 19, 12});
    }

    @Test
    public void negativeOffsetsBorrowFromTheHour() {
        AndroidHelper.City = DAMASCUS;
        AndroidHelper.method_num = 0;
        AndroidHelper.Tzbet_salat1 = -20;
        AndroidHelper.Tzbet_salat3 = 75;
        AndroidHelper.Tzbet_salat6 = -75;
        AndroidHelper.set_time_for_day(new GregorianCalendar(2026, Calendar.JANUARY, 1));
        // salat/sy/0/1.txt, line 1: 6:03,7:39,12:38,15:19,17:38,19:04
        assertTimes(dst("Asia/Damascus"), new int[]{5, 43, 7, 39, 13, 53, 15, 19, 17, 38, 17, 49});
    }

    @Test
    public void timesComeInDayOrder() {
        double[][] places = {{33.5138, 36.2765, 3}, {21.4225, 39.8262, 3}, {40.7128, -74.006, -5}, {-6.2088, 106.8456, 7}};
        for (double[] place : places) {
            for (int month = 0; month < 12; month += 3) {
                for (int method = 0; method <= 6; method++) {
                    PrayTime prayers = new PrayTime();
                    prayers.setTimeFormat(0);
                    prayers.setCalcMethod(method);
                    int[] t = minutes(prayers.getPrayerTimes(new GregorianCalendar(2026, month, 10), place[0], place[1], place[2]));
                    for (int i = 1; i < t.length; i++) {
                        // Sunset and Maghrib coincide for the methods without a Maghrib angle.
                        assertTrue(method + " " + month + " " + i, i == 5 ? t[i] >= t[i - 1] : t[i] > t[i - 1]);
                    }
                }
            }
        }
    }

    @Test
    public void dhuhrIsAtLocalSolarNoon() {
        PrayTime prayers = new PrayTime();
        double[] zones = {0, 3, -5, 5.5};
        for (double tz : zones) {
            for (int month = 0; month < 12; month++) {
                int noon = minutes(prayers.getPrayerTimes(new GregorianCalendar(2026, month, 15), 30, 15 * tz, tz))[2];
                assertTrue(tz + " " + month, Math.abs(noon - 12 * 60) <= 17);
                // Each degree east brings noon 4 minutes earlier.
                int east = minutes(prayers.getPrayerTimes(new GregorianCalendar(2026, month, 15), 30, 15 * tz + 5, tz))[2];
                assertTrue(tz + " " + month, Math.abs(noon - east - 20) <= 1);
            }
            // The equation of time: the sun is about 14 minutes late in mid-February and
            // 16 minutes early in early November.
            assertEquals(12 * 60 + 14, minutes(prayers.getPrayerTimes(new GregorianCalendar(2026, Calendar.FEBRUARY, 11), 30, 15 * tz, tz))[2], 1);
            assertEquals(11 * 60 + 44, minutes(prayers.getPrayerTimes(new GregorianCalendar(2026, Calendar.NOVEMBER, 3), 30, 15 * tz, tz))[2], 1);
        }
    }

    @Test
    public void hanafiAsrIsLaterThanShafii() {
        double[][] places = {{33.5138, 36.2765, 3}, {21.4225, 39.8262, 3}, {51.5074, -0.1278, 0}};
        for (double[] place : places) {
            for (int month = 0; month < 12; month += 2) {
                Calendar date = new GregorianCalendar(2026, month, 1);
                PrayTime prayers = new PrayTime();
                int[] shafii = minutes(prayers.getPrayerTimes(date, place[0], place[1], place[2]));
                prayers.setAsrJuristic(1);
                int[] hanafi = minutes(prayers.getPrayerTimes(date, place[0], place[1], place[2]));
                assertTrue(place[0] + " " + month, shafii[2] < shafii[3] && shafii[3] < hanafi[3] && hanafi[3] < hanafi[4]);
            }
        }
    }

    @Test
    public void highLatitudeRulesBoundFajrAndIsha() {
        // At 60°N in late June the sun stays less than 7° below the horizon, so the
        // Muslim World League's 18° (Fajr) and 17° (Isha) are never reached.
        double[][] portions = {{1.0 / 2, 1.0 / 2}, {1.0 / 7, 1.0 / 7}, {18.0 / 60, 17.0 / 60}};
        for (int rule = 1; rule <= 3; rule++) {
            PrayTime prayers = new PrayTime();
            prayers.setTimeFormat(0);
            prayers.setCalcMethod(3);
            prayers.setAdjustHighLats(rule);
            int[] t = minutes(prayers.getPrayerTimes(new GregorianCalendar(2026, Calendar.JUNE, 21), 60, 15, 1));
            int night = 24 * 60 - (t[4] - t[1]);
            // Fajr may fall before midnight and Isha after it, hence the wrap.
            assertEquals("fajr " + rule, portions[rule - 1][0] * night, (t[1] - t[0] + 24 * 60) % (24 * 60), 2);
            assertEquals("isha " + rule, portions[rule - 1][1] * night, (t[6] - t[4] + 24 * 60) % (24 * 60), 2);
        }
    }

    /** 1 when the zone is in daylight time now, as the readers decide it. */
    private static int dst(String zone) {
        return TimeZone.getTimeZone(zone).inDaylightTime(new Date()) ? 1 : 0;
    }

    /** hm holds the table's hour and minute for slots 0..5; every hour gets dst added. */
    private static void assertTimes(int dst, int[] hm) {
        for (int i = 0; i < 6; i++) {
            assertEquals("hour " + i, hm[2 * i] + dst, AndroidHelper.times_h[i]);
            assertEquals("minute " + i, hm[2 * i + 1], AndroidHelper.times_m[i]);
        }
    }

    /** Minutes after midnight of each "H:MM" time, checking the form the callers parse. */
    private static int[] minutes(ArrayList<String> times) {
        assertEquals(7, times.size());
        int[] result = new int[times.size()];
        for (int i = 0; i < result.length; i++) {
            String time = times.get(i);
            assertTrue(time, time.matches("(1?[0-9]|2[0-3]):[0-5][0-9]"));
            result[i] = Integer.valueOf(time.split(":")[0]) * 60 + Integer.valueOf(time.split(":")[1]);
        }
        return result;
    }
}
