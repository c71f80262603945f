// Part of the stand-in web server (stubs/server): the currency encyclopedia of Money1 and Money2,
// answered from data/money/countries.json.
package stub;

import java.util.Map;
import java.util.StringJoiner;

import org.json.JSONArray;
import org.json.JSONObject;

public class Money {
    /** The countries: [{"n": name, "id": id, "l": flag picture}]. */
    public static String get_countrys(Map<String, String> query) throws Exception {
        return Server.select(Server.array("money/countries.json"), "n", "id", "l").toString();
    }

    /** One country's notes as CRLF-joined lists: "y" labels, "s" small pictures, "b" "front__back". */
    public static String get_country(Map<String, String> query) throws Exception {
        JSONObject country = Server.find(Server.array("money/countries.json"), "id", query.get("id"));
        if (country == null)
            return "";
        JSONArray notes = country.getJSONArray("notes");
        StringJoiner y = new StringJoiner("\r\n"), s = new StringJoiner("\r\n"), b = new StringJoiner("\r\n");
        for (int i = 0; i < notes.length(); i++) {
            JSONObject note = notes.getJSONObject(i);
            y.add(note.getString("y"));
            s.add(note.getString("s"));
            b.add(note.getString("front") + "__" + note.getString("back"));
        }
        return new JSONObject().put("y", y.toString()).put("s", s.toString()).put("b", b.toString()).toString();
    }
}
