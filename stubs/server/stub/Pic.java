// Part of the stand-in server (stubs/server): the picture and card groups, from data/pic/groups.json.
package stub;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Pic {
    static final String IMG = "http://app-server.example/img/pic/";

    /** The groups: "id" and "name". */
    public static String get_groups(Map<String, String> query) throws Exception {
        return Server.select(Server.array("pic/groups.json"), "id", "name").toString();
    }

    /** The pictures of group id: "s" thumbnails and "b" full pictures, each a CRLF-joined list. */
    public static String get_pics(Map<String, String> query) throws Exception {
        JSONObject group = Server.find(Server.array("pic/groups.json"), "id", query.get("id"));
        if (group == null)
            return "";
        JSONArray pics = group.getJSONArray("pics");
        StringBuilder s = new StringBuilder(), b = new StringBuilder();
        for (int i = 0; i < pics.length(); i++) {
            String sep = i == 0 ? "" : "\r\n";
            s.append(sep).append(IMG).append(pics.getString(i)).append("_s.png");
            b.append(sep).append(IMG).append(pics.getString(i)).append(".png");
        }
        return new JSONObject().put("s", s.toString()).put("b", b.toString()).toString();
    }
}
