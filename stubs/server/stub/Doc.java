// Part of the stand-in server: the list of medical videos of the Doc screen, from data/doc/videos.json.
package stub;

import java.util.Map;

public class Doc {
    public static String get_videos(Map<String, String> query) throws Exception {
        return Server.select(Server.array("doc/videos.json"), "video", "title").toString();
    }
}
