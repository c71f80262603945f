// Part of the stand-in server (stubs/server): the recipes of the recipe screens, from data/cook/foods.json.
package stub;

import java.util.Map;

import org.json.JSONArray;

public class Cook {
    /** The foods of recipe category id (1 to 7): name "n", picture "s", ingredients "m", steps "t". */
    public static String get_foods(Map<String, String> query) throws Exception {
        JSONArray all = Server.array("cook/foods.json"), foods = new JSONArray();
        for (int i = 0; i < all.length(); i++)
            if (all.getJSONObject(i).getString("c").equals(query.get("id")))
                foods.put(all.getJSONObject(i));
        return foods.length() == 0 ? "" : Server.select(foods, "n", "s", "m", "t").toString();
    }
}
