// Part of the stand-in server (see Server.java): the Islamic videos of app-server.example, from
// stubs/server/data/islam (series.json; seasons.json, whose "s" is the series; videos.json, whose
// "s" is the season).
package stub;

import java.util.Map;

import org.json.JSONArray;

public class Islam {
    public static String get_series(Map<String, String> query) throws Exception {
        return Server.select(Server.array("islam/series.json"), "id", "n", "p").toString();
    }

    public static String get_seasons(Map<String, String> query) throws Exception {
        return part("islam/seasons.json", query.get("id"), "id", "n", "p");
    }

    public static String get_videos(Map<String, String> query) throws Exception {
        return part("islam/videos.json", query.get("id"), "n", "v");
    }

    // The items whose "s" is this id, or "" when there are none.
    private static String part(String file, String id, String... fields) throws Exception {
        JSONArray items = Server.array(file), found = new JSONArray();
        for (int i = 0; i < items.length(); i++)
            if (items.getJSONObject(i).optString("s").equals(id))
                found.put(items.getJSONObject(i));
        return found.length() == 0 ? "" : Server.select(found, fields).toString();
    }
}
