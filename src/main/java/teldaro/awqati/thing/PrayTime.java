package teldaro.awqati.thing;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Computes the seven daily times (Fajr, Sunrise, Dhuhr, Asr, Sunset, Maghrib, Isha) from the
 * sun's position. Used by AndroidHelper.time_world and setting.set_times.time_world for the
 * method numbers that have no bundled table.
 *
 * A new instance computes with the Jafari method (0), the Shafii Asr (0), no high-latitude rule
 * (0) and 24-hour strings (0). Every returned time is a plain "H:MM" with the hour in 0..23,
 * also where the sun never reaches a twilight angle: the time then falls on the moment the sun
 * is lowest (or highest), unless a high-latitude rule moves it.
 */
public class PrayTime {

    /**
     * One row per method, indexed by the setCalcMethod number: Fajr angle, Maghrib kind
     * (0 = angle, 1 = minutes after sunset), Maghrib value, Isha kind (0 = angle, 1 = minutes
     * after Maghrib), Isha value. Angles are degrees below the horizon.
     */
    private static final double[][] METHODS = {
            {16, 0, 4, 0, 14},      // 0 Jafari (Ithna Ashari)
            {18, 1, 0, 0, 18},      // 1 University of Islamic Sciences, Karachi
            {15, 1, 0, 0, 15},      // 2 Islamic Society of North America
            {18, 1, 0, 0, 17},      // 3 Muslim World League
            {18.5, 1, 0, 1, 90},    // 4 Umm al-Qura, Makkah: Isha 90 minutes after Maghrib
            {19.5, 1, 0, 0, 17.5},  // 5 Egyptian General Authority of Survey
            {17.7, 0, 4.5, 0, 14},  // 6 Institute of Geophysics, University of Tehran
    };

    /** Altitude of the sun's centre at sunrise and sunset: refraction plus the half disc. */
    private static final double SUNRISE_ANGLE = 0.833;

    private int calc_method = 0;
    private int asr_juristic = 0;
    private int adjust_high_lats = 0;

    // Set for each call of getPrayerTimes.
    private double lat, lng, time_zone, jdate;

    /** Only 0 (24-hour "H:MM") exists. */
    public void setTimeFormat(int format) {
    }

    /** 0 Jafari, 1 Karachi, 2 ISNA, 3 Muslim World League, 4 Umm al-Qura, 5 Egypt, 6 Tehran. */
    public void setCalcMethod(int method) {
        calc_method = method;
    }

    /** 0 Shafii (shadow equals the object plus its noon shadow), 1 Hanafi (twice the object). */
    public void setAsrJuristic(int juristic) {
        asr_juristic = juristic;
    }

    /**
     * 0 none, 1 middle of the night, 2 one seventh of the night, 3 angle based (angle / 60 of
     * the night). With a rule, Fajr is never earlier than sunrise minus that part of the night,
     * and an angle-based Isha or Maghrib never later than sunset plus it.
     */
    public void setAdjustHighLats(int method) {
        adjust_high_lats = method;
    }

    /**
     * Returns the 7 times for the date's YEAR, MONTH and DATE at the given place, in the clock
     * time of the fixed offset timeZone (hours east of UTC), in the order Fajr, Sunrise, Dhuhr,
     * Asr, Sunset, Maghrib, Isha. A time past midnight wraps (Isha at 24:10 gives "0:10").
     */
    public ArrayList<String> getPrayerTimes(Calendar date, double latitude, double longitude, double timeZone) {
        lat = latitude;
        lng = longitude;
        time_zone = timeZone;
        jdate = julian_date(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DATE));

        // First guesses in local solar hours, moved to clock time. Each pass recomputes every
        // time with the sun's position at the previous estimate; two passes settle to seconds.
        double[] times = {5, 6, 12, 13, 18, 18, 18};
        for (int i = 0; i < times.length; i++) {
            times[i] += time_zone - lng / 15;
        }
        for (int pass = 0; pass < 2; pass++) {
            times = compute_times(times);
        }
        adjust_high_latitudes(times);

        ArrayList<String> result = new ArrayList<String>();
        for (double t : times) {
            result.add(format_time(t));
        }
        return result;
    }

    private double[] compute_times(double[] t) {
        double[] p = METHODS[calc_method];
        double fajr = sun_angle_time(p[0], t[0], true);
        double sunrise = sun_angle_time(SUNRISE_ANGLE, t[1], true);
        double dhuhr = mid_day(t[2]);
        double asr = asr_time(1 + asr_juristic, t[3]);
        double sunset = sun_angle_time(SUNRISE_ANGLE, t[4], false);
        double maghrib = p[1] == 1 ? sunset + p[2] / 60 : sun_angle_time(p[2], t[5], false);
        double isha = p[3] == 1 ? maghrib + p[4] / 60 : sun_angle_time(p[4], t[6], false);
        return new double[]{fajr, sunrise, dhuhr, asr, sunset, maghrib, isha};
    }

    /**
     * Applies the high-latitude rule. The night runs from sunset to the next sunrise, taken as
     * today's sunrise.
     */
    private void adjust_high_latitudes(double[] t) {
        if (adjust_high_lats == 0) {
            return;
        }
        double[] p = METHODS[calc_method];
        double night = 24 - (t[4] - t[1]);

        double fajr_limit = night_portion(p[0]) * night;
        if (t[1] - t[0] > fajr_limit) {
            t[0] = t[1] - fajr_limit;
        }
        if (p[1] == 0) {
            double maghrib_limit = night_portion(p[2]) * night;
            if (t[5] - t[4] > maghrib_limit) {
                t[5] = t[4] + maghrib_limit;
            }
        }
        if (p[3] == 0) {
            double isha_limit = night_portion(p[4]) * night;
            if (t[6] - t[4] > isha_limit) {
                t[6] = t[4] + isha_limit;
            }
        }
    }

    private double night_portion(double angle) {
        if (adjust_high_lats == 1) {
            return 1.0 / 2;
        }
        if (adjust_high_lats == 2) {
            return 1.0 / 7;
        }
        return angle / 60;
    }

    /** Clock time of the sun's transit, near the clock time t. */
    private double mid_day(double t) {
        return 12 + time_zone - lng / 15 - sun_position(t)[1];
    }

    /**
     * Clock time, near t, at which the sun's centre is angle degrees below the horizon, before
     * or after noon. Where the sun never gets there the cosine is clamped, which gives the
     * moment of its lowest (or highest) point.
     */
    private double sun_angle_time(double angle, double t, boolean before_noon) {
        double decl = sun_position(t)[0];
        double cos_h = (-dsin(angle) - dsin(lat) * dsin(decl)) / (dcos(lat) * dcos(decl));
        double h = darccos(Math.max(-1, Math.min(1, cos_h))) / 15;
        double noon = mid_day(t);
        return before_noon ? noon - h : noon + h;
    }

    /** Clock time, near t, at which a shadow is factor times the object plus its noon shadow. */
    private double asr_time(int factor, double t) {
        double decl = sun_position(t)[0];
        double altitude = darctan(1 / (factor + dtan(Math.abs(lat - decl))));
        return sun_angle_time(-altitude, t, false);
    }

    /**
     * Declination (degrees) and equation of time (hours) at clock time t on the current date,
     * from the mean anomaly and mean longitude of the sun.
     */
    private double[] sun_position(double t) {
        double d = jdate + (t - time_zone) / 24 - 2451545.0;
        double g = fix_angle(357.529 + 0.98560028 * d);
        double q = fix_angle(280.459 + 0.98564736 * d);
        double l = fix_angle(q + 1.915 * dsin(g) + 0.020 * dsin(2 * g));
        double e = 23.439 - 0.00000036 * d;

        double decl = darcsin(dsin(e) * dsin(l));
        double ra = fix_angle(Math.toDegrees(Math.atan2(dcos(e) * dsin(l), dcos(l)))) / 15;
        double eqt = q / 15 - ra;
        if (eqt > 12) {
            eqt -= 24;
        } else if (eqt < -12) {
            eqt += 24;
        }
        return new double[]{decl, eqt};
    }

    /** Julian date at 0h UT of the given Gregorian day (month 1..12). */
    private static double julian_date(int year, int month, int day) {
        if (month <= 2) {
            year -= 1;
            month += 12;
        }
        int a = year / 100;
        int b = 2 - a + a / 4;
        return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + b - 1524.5;
    }

    /** Rounds to the minute and wraps into 0:00..23:59. */
    private static String format_time(double t) {
        long minutes = Math.round(t * 60);
        minutes = ((minutes % 1440) + 1440) % 1440;
        long m = minutes % 60;
        return (minutes / 60) + ":" + (m < 10 ? "0" : "") + m;
    }

    private static double fix_angle(double a) {
        a = a % 360;
        return a < 0 ? a + 360 : a;
    }

    private static double dsin(double d) {
        return Math.sin(Math.toRadians(d));
    }

    private static double dcos(double d) {
        return Math.cos(Math.toRadians(d));
    }

    private static double dtan(double d) {
        return Math.tan(Math.toRadians(d));
    }

    private static double darcsin(double x) {
        return Math.toDegrees(Math.asin(x));
    }

    private static double darccos(double x) {
        return Math.toDegrees(Math.acos(x));
    }

    private static double darctan(double x) {
        return Math.toDegrees(Math.atan(x));
    }
}
