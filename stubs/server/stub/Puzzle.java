// Part of the stand-in server (see Server): the pictures of the picture puzzle, from data/puzzle.
package stub;

import java.io.IOException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Puzzle {
    /** Each link list holds one picture per line (CRLF): link1 small, link2 and link3 larger. */
    public static String get_puzzle_pics(Map<String, String> query) throws IOException, JSONException {
        JSONArray pics = Server.array("puzzle/pics.json");
        JSONObject links = new JSONObject();
        for (String link : new String[]{"link1", "link2", "link3"}) {
            StringBuilder list = new StringBuilder();
            for (int i = 0; i < pics.length(); i++)
                list.append(i == 0 ? "" : "\r\n").append(pics.getJSONObject(i).getString(link));
            links.put(link, list.toString());
        }
        return links.toString();
    }
}
