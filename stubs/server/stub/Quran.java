// Part of the stand-in server: the Quran recitations of app-server.example/api/quran/. One short
// placeholder sound, data/quran/sound.wav, stands for the recitation of every surah.
package stub;

import java.util.Map;

public class Quran {
    /** The address of the recitation of surah id (1..114), or "" when there is no such surah. */
    public static String get_sound(Map<String, String> query) {
        try {
            int id = Integer.parseInt(query.get("id"));
            if (id >= 1 && id <= 114)
                return "http://app-server.example/quran/sound.wav";
        } catch (NumberFormatException ignored) {
        }
        return "";
    }
}
