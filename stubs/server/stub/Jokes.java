// Part of the stand-in server (see Server): the joke of the day, from data/jokes.
package stub;

import java.io.IOException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class Jokes {
    /** id: the day of the year (1..366); the jokes take turns, one a day. */
    public static String get_joke(Map<String, String> query) throws IOException, JSONException {
        int day;
        try {
            day = Integer.parseInt(query.get("id"));
        } catch (NumberFormatException e) {
            return "";
        }
        if (day < 1 || day > 366)
            return "";
        JSONArray jokes = Server.array("jokes/jokes.json");
        return jokes.getJSONObject((day - 1) % jokes.length()).toString();
    }
}
