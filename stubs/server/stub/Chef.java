// Part of the stand-in web server (stubs/server): the cooking-video channels of Chef1 and Chef2,
// answered from data/chef/chefs.json.
package stub;

import java.util.Map;

import org.json.JSONObject;

public class Chef {
    /** The channels: [{"n": name, "p": picture, "id": id}]. */
    public static String get_chefs(Map<String, String> query) throws Exception {
        return Server.select(Server.array("chef/chefs.json"), "n", "p", "id").toString();
    }

    /** One channel's videos: [{"n": title, "id": YouTube id}]. */
    public static String get_videos(Map<String, String> query) throws Exception {
        JSONObject chef = Server.find(Server.array("chef/chefs.json"), "id", query.get("id"));
        return chef == null ? "" : chef.getJSONArray("videos").toString();
    }
}
