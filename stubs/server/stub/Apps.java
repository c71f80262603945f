// Part of the stand-in server (stubs/server): the developer's other apps, from data/apps/apps.json.
package stub;

import java.util.Map;

public class Apps {
    /** The apps: "icon", "name" and the package "id". */
    public static String get_apps(Map<String, String> query) throws Exception {
        return Server.select(Server.array("apps/apps.json"), "icon", "name", "id").toString();
    }
}
