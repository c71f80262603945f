// Part of the stand-in server (see Server): the football endpoints of sports-data.example,
// backend.example and api.service-host.example, answered from the cups, clubs, matches and scorers
// in data/football. The query's "type" is a cup id and "i" a club number; a club's number is its
// place (from 1) in its cup's list of clubs.
package stub;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the football answers from the JSON files in data/football, and Server.array reads those
 * files again on every call. The query's "type" picks a cup. clubs(cup) then fixes each club's
 * number: its place, from 1, in the cup's club list or, for a cup with groups, in the groups'
 * lists joined in order. Every endpoint writes clubs by that number, either as "c<number>" in
 * match lines or as an "id" or "team_id". Standings are not stored; table rebuilds them by
 * replaying the cup's matches through add. Several answers join JSON arrays and round text with
 * the separator "sql", and an unknown cup gives an empty answer.
 */
public class Football {
    static final String IMG = "http://backend.example/img/football/";

    public static String get_sport_cups(Map<String, String> query) throws IOException, JSONException {
        // Only id, name and type are copied, and the logo address is then built from the id, so
        // cup "7" gets IMG + "cup7.png".
        JSONArray cups = Server.select(Server.array("football/cups.json"), "id", "name", "type");
        for (int i = 0; i < cups.length(); i++)
            cups.getJSONObject(i).put("logo", IMG + "cup" + cups.getJSONObject(i).getString("id") + ".png");
        return cups.toString();
    }

    /** The standings computed from the cup's matches, a heading row before each group. */
    public static String get_sport_dawri_list(Map<String, String> query) throws IOException, JSONException {
        JSONObject cup = Server.find(Server.array("football/cups.json"), "id", query.get("type"));
        if (cup == null)
            return "";
        List<String> clubs = clubs(cup);
        JSONArray rows = new JSONArray();
        JSONArray groups = cup.optJSONArray("groups");
        // Without "groups" the whole cup is ranked as one table, and the club numbers and the
        // ranked clubs are the same list.
        if (groups == null)
            table(cup, clubs, clubs, rows);
        else
            for (int g = 0; g < groups.length(); g++) {
                // Each group opens with a heading row whose id is "0" and whose logo is "group",
                // placed before that group's ranked clubs.
                rows.put(new JSONObject().put("id", "0").put("name", groups.getJSONObject(g).getString("name")).put("logo", "group"));
                // Only this group's clubs are ranked, but the numbers come from the whole cup
                // list, so after a group of four clubs the next group's first club has id 5.
                table(cup, clubs, list(groups.getJSONObject(g).getJSONArray("clubs")), rows);
            }
        return rows.toString();
    }

    /** The cup's rounds (a day line, then a line per match) and, after "sql", its clubs. */
    public static String get_sport_weeks_list(Map<String, String> query) throws IOException, JSONException {
        JSONObject cup = Server.find(Server.array("football/cups.json"), "id", query.get("type"));
        // The rounds array and the club list are written as JSON text, one after the other, around
        // the "sql" separator.
        return cup == null ? "" : rounds(cup) + "sql" + clubList(cup);
    }

    /** The scorers, most goals first; "null" while the cup has no played match. */
    public static String get_sport_players_list(Map<String, String> query) throws IOException, JSONException {
        JSONObject cup = Server.find(Server.array("football/cups.json"), "id", query.get("type"));
        if (cup == null)
            return "";
        // The text "null", not an empty answer, marks a cup that has no matches yet, while an
        // unknown cup still gives "".
        if (matches(cup).isEmpty())
            return "null";
        List<String> clubs = clubs(cup);
        JSONArray all = Server.array("football/clubs.json");
        List<JSONObject> scorers = new ArrayList<>();
        JSONArray data = Server.array("football/scorers.json");
        for (int i = 0; i < data.length(); i++)
            if (data.getJSONObject(i).getString("cup").equals(cup.getString("id")))
                scorers.add(data.getJSONObject(i));
        // Most goals come first; at equal goals, fewer penalty goals ranks higher, so 5 goals with
        // 1 penalty comes before 5 with 3, and List.sort keeps the file's order for full ties.
        scorers.sort((a, b) -> a.optInt("goals") != b.optInt("goals") ? b.optInt("goals") - a.optInt("goals") : a.optInt("penalty") - b.optInt("penalty"));
        JSONArray list = new JSONArray();
        for (JSONObject s : scorers) {
            String key = s.getString("club");
            // team_id is the club's number in this cup; a club outside the cup's list gives
            // indexOf -1 and so "0".
            list.put(new JSONObject().put("name", s.getString("name")).put("goals", String.valueOf(s.getInt("goals")))
                    .put("penalty", String.valueOf(s.getInt("penalty"))).put("team_id", String.valueOf(clubs.indexOf(key) + 1))
                    .put("team_name", Server.find(all, "id", key).getString("name")).put("team_logo", IMG + key + ".png"));
        }
        return list.toString();
    }

    public static String get_sport_clubs(Map<String, String> query) throws IOException, JSONException {
        JSONObject cup = Server.find(Server.array("football/cups.json"), "id", query.get("type"));
        return cup == null ? "" : clubList(cup).toString();
    }

    /** A club's logo and team picture, then after "sql" its cup's rounds and clubs. */
    public static String get_sport_club_info(Map<String, String> query) throws IOException, JSONException {
        JSONObject cup = Server.find(Server.array("football/cups.json"), "id", query.get("type"));
        if (cup == null)
            return "";
        List<String> clubs = clubs(cup);
        int number;
        try {
            // A missing "i" also ends here, because Integer.parseInt(null) throws
            // NumberFormatException, so both cases answer "".
            number = Integer.parseInt(query.get("i"));
        } catch (NumberFormatException e) {
            return "";
        }
        // Numbers run from 1, so "i"=1 is clubs.get(0), while 0 or anything past the last club
        // answers "".
        if (number < 1 || number > clubs.size())
            return "";
        String key = clubs.get(number - 1);
        JSONObject club = Server.find(Server.array("football/clubs.json"), "id", key);
        String pic = club.optString("team_pic");
        // A club with no team_pic gets an empty team_pic instead of a bare IMG address.
        JSONObject info = new JSONObject().put("big_logo", IMG + key + ".png").put("team_pic", pic.isEmpty() ? "" : IMG + pic);
        // The answer has three parts joined by "sql": a one-item array with the pictures, then the
        // rounds, then the club list, which is the same tail as get_sport_weeks_list.
        return new JSONArray().put(info) + "sql" + rounds(cup) + "sql" + clubList(cup);
    }

    static List<String> clubs(JSONObject cup) throws JSONException {
        JSONArray groups = cup.optJSONArray("groups");
        if (groups == null)
            return list(cup.getJSONArray("clubs"));
        List<String> clubs = new ArrayList<>();
        // Groups are joined in file order, so groups [a, b] and [c] number a=1, b=2, c=3.
        for (int g = 0; g < groups.length(); g++)
            clubs.addAll(list(groups.getJSONObject(g).getJSONArray("clubs")));
        return clubs;
    }

    static List<String> list(JSONArray array) throws JSONException {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++)
            list.add(array.getString(i));
        return list;
    }

    static JSONArray clubList(JSONObject cup) throws IOException, JSONException {
        JSONArray all = Server.array("football/clubs.json");
        JSONArray list = new JSONArray();
        List<String> clubs = clubs(cup);
        for (int i = 0; i < clubs.size(); i++)
            list.put(new JSONObject().put("id", String.valueOf(i + 1)).put("name", Server.find(all, "id", clubs.get(i)).getString("name"))
                    .put("logo", IMG + clubs.get(i) + ".png"));
        return list;
    }

    static List<JSONObject> matches(JSONObject cup) throws IOException, JSONException {
        List<JSONObject> list = new ArrayList<>();
        JSONArray all = Server.array("football/matches.json");
        for (int i = 0; i < all.length(); i++)
            if (all.getJSONObject(i).getString("cup").equals(cup.getString("id")))
                list.add(all.getJSONObject(i));
        return list;
    }

    /** Rounds in the order of their matches; a match line is c<home>,<score>,c<away>,<video>. */
    static JSONArray rounds(JSONObject cup) throws IOException, JSONException {
        List<String> clubs = clubs(cup);
        JSONArray rounds = new JSONArray();
        JSONObject round = null;
        String day = null;
        for (JSONObject m : matches(cup)) {
            // A new round entry starts whenever the round name differs from the previous match's,
            // so a name that comes back after another round opens a second entry with the same
            // name.
            if (round == null || !round.getString("name").equals(m.getString("round"))) {
                round = new JSONObject().put("name", m.getString("round")).put("data", "");
                rounds.put(round);
                // Resetting day makes the first match of each round write its own day line.
                day = null;
            }
            String data = round.getString("data");
            if (!m.getString("day").equals(day)) {
                day = m.getString("day");
                // Only the first line of a round's text has no leading CRLF; every later day line
                // and match line is preceded by one.
                data += (data.isEmpty() ? "" : "\r\n") + day;
            }
            // For example, day "Sat" with the home club at place 1, score "2 - 1", the away club
            // at place 2 and video v gives "Sat\r\nc1,2 - 1,c2,v"; a club outside the cup's list
            // shows as c0.
            data += "\r\nc" + (clubs.indexOf(m.getString("home")) + 1) + "," + m.getString("score") + ",c"
                    + (clubs.indexOf(m.getString("away")) + 1) + "," + m.getString("video");
            round.put("data", data);
        }
        return rounds;
    }

    /** Adds the rows of these clubs, by points, then goal difference, then goals scored. */
    static void table(JSONObject cup, List<String> numbers, List<String> clubs, JSONArray rows) throws IOException, JSONException {
        // per club: played, won, drawn, lost, goals for, goals against, points
        int[][] s = new int[clubs.size()][7];
        for (JSONObject m : matches(cup)) {
            // Scores are written "home - away" with spaces around the dash, so "2 - 1" gives gh 2
            // and ga 1.
            String[] score = m.getString("score").split(" - ");
            int h = clubs.indexOf(m.getString("home")), a = clubs.indexOf(m.getString("away"));
            int gh = Integer.parseInt(score[0]), ga = Integer.parseInt(score[1]);
            // Every match of the cup is replayed, but only sides found in clubs are counted, so a
            // group table counts only its own clubs' results.
            if (h >= 0)
                add(s[h], gh, ga);
            if (a >= 0)
                add(s[a], ga, gh);
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < clubs.size(); i++)
            order.add(i);
        // Clubs are ranked by points, then goal difference, then goals for, all descending, and
        // full ties keep the list order. For example, two clubs on 6 points with +3 and +1 rank
        // the +3 club first.
        order.sort((x, y) -> s[x][6] != s[y][6] ? s[y][6] - s[x][6]
                : s[x][4] - s[x][5] != s[y][4] - s[y][5] ? (s[y][4] - s[y][5]) - (s[x][4] - s[x][5]) : s[y][4] - s[x][4]);
        JSONArray all = Server.array("football/clubs.json");
        for (int i : order) {
            String key = clubs.get(i);
            rows.put(new JSONObject().put("id", String.valueOf(numbers.indexOf(key) + 1)).put("name", Server.find(all, "id", key).getString("name"))
                    .put("logo", IMG + key + ".png").put("play", "" + s[i][0]).put("win", "" + s[i][1]).put("draw", "" + s[i][2])
                    .put("loss", "" + s[i][3]).put("plus", "" + s[i][4]).put("minus", "" + s[i][5]).put("points", "" + s[i][6]));
        }
    }

    static void add(int[] s, int goals, int against) {
        s[0]++;
        // Index 1, 2 or 3 means won, drawn or lost from this club's side: add(s, 1, 1) bumps s[2],
        // and add(s, 0, 2) bumps s[3].
        s[goals > against ? 1 : goals == against ? 2 : 3]++;
        s[4] += goals;
        s[5] += against;
        // A win is worth three points, a draw one and a loss none, so a 2-1 home win adds 3 to the
        // home club and 0 to the away club.
        s[6] += goals > against ? 3 : goals == against ? 1 : 0;
    }
}
