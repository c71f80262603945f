// Part of the stand-in server: the weather service. For the coordinates asked it forecasts the
// coming week at that place from the climate normals of the nearest city it holds
// (data/weather/cities.json: per city twelve monthly highs, lows and condition codes).
package stub;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.TextStyle;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Weather {
    /** ?lat=&lng= : seven days from today there, each {"day","date" (Unix seconds),"code","high","low"}. */
    public static String get_weather(Map<String, String> query) throws Exception {
        double lat, lng;
        try {
            lat = Double.parseDouble(query.get("lat"));
            lng = Double.parseDouble(query.get("lng"));
        } catch (RuntimeException e) {
            return "";
        }
        if (Math.abs(lat) > 90 || Math.abs(lng) > 180)
            return "";
        JSONArray cities = Server.array("weather/cities.json");
        JSONObject city = null;
        double best = Double.MAX_VALUE;
        for (int i = 0; i < cities.length(); i++) {
            JSONObject c = cities.getJSONObject(i);
            double dx = Math.abs(lng - c.getDouble("lng"));
            dx = Math.min(dx, 360 - dx) * Math.cos(Math.toRadians(lat));
            double dy = lat - c.getDouble("lat"), d = dx * dx + dy * dy;
            if (d < best) {
                best = d;
                city = c;
            }
        }
        // The place's own date, by its solar time zone.
        LocalDate day = LocalDate.now(ZoneOffset.ofHours((int) Math.round(lng / 15)));
        JSONArray days = new JSONArray();
        for (int i = 0; i < 7; i++, day = day.plusDays(1)) {
            // A month's normal holds on its 15th; between two 15ths it moves evenly.
            double at = day.getMonthValue() - 1 + (day.getDayOfMonth() - 15.0) / day.lengthOfMonth();
            JSONObject item = new JSONObject();
            item.put("day", day.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH));
            item.put("date", day.atTime(12, 0).toEpochSecond(ZoneOffset.UTC));
            item.put("code", city.getJSONArray("code").getInt(day.getMonthValue() - 1));
            item.put("high", normal(city.getJSONArray("high"), at));
            item.put("low", normal(city.getJSONArray("low"), at));
            days.put(item);
        }
        return days.toString();
    }

    private static long normal(JSONArray months, double at) throws JSONException {
        int from = (int) Math.floor(at);
        double t = at - from;
        return Math.round(months.getInt(Math.floorMod(from, 12)) * (1 - t) + months.getInt(Math.floorMod(from + 1, 12)) * t);
    }
}
