/*
 * Shows one of four football views for the league chosen in Football1: the league table, week
 * fixtures, players or clubs. Four tab images each hide every result view, show the loading
 * indicator, cancel the other three tasks and start a new task of their own kind. Each task
 * downloads text in the background, parses it into the static JSON fields, attaches adapters and
 * reveals the views it needs. A response that is too short or fails to parse starts a retry
 * through the shared request and cout_request state. onCreate ends by clicking tab 1 or tab 2,
 * depending on Football1.Type.
 */
package teldaro.awqati.activitys4.football;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import teldaro.awqati.R;
import teldaro.awqati.adapters4.Football.football_adapter_dawri;
import teldaro.awqati.adapters4.Football.football_adapter_dawri_top;
import teldaro.awqati.adapters4.Football.football_adapter_player;
import teldaro.awqati.adapters4.Football.football_adapter_player_top;
import teldaro.awqati.adapters4.Football.football_adapter_weeks;
import teldaro.awqati.adapters4.Football.football_clubs_Adapter;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.CustomTextView;
import teldaro.awqati.thing.HttpClass;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Football2 extends AppCompatActivity{

    /**
     * Scheme string substituted into every URL. Once it is "http:" it stays that way for the life
     * of the activity, so every later failure goes straight to the counted retry branch.
     */
    String request="https:";
    /**
     * Retry counter shared by all four task types. It is incremented only after request is already
     * "http:", and nothing here resets it, so retries spent on one tab reduce those left for the
     * others.
     */
    int cout_request=0;




    /**
     * names is written by both get_clubs and get_weeks (from the part after "sql"), so it holds
     * whichever of those two succeeded last.
     */
    public static JSONArray names, weeks,dawri,players;
    public static String name_club,club_num;


    /**
     * Shown at the start of each tab click, and hidden when a task succeeds, when retries run out,
     * or when there is no connection.
     */
    private LinearLayout loading;
    private ListView list_dawri;
    private GridView list_clubs;
    private ListView list_dawri_top;

    /**
     * Current task of each kind. Each field gets a new instance before every execute, because an
     * AsyncTask instance can run only once.
     */
    private get_dawri dawri_Task;
    private get_weeks weeks_Task;
    private get_players players_Task;
    private get_clubs clubs_Task;
    /**
     * weeks_str holds the flattened week rows built by get_weeks, and weeks_num holds the row
     * labels built by get_dawri. Both are cleared before each refill; being static, they are
     * shared by every instance of this activity.
     */
    public static List<String> weeks_str =  new ArrayList<String>();
    public static List<String> weeks_num =  new ArrayList<String>();

    /**
     * Thin separator under list_dawri_top; list_dawri and list_clubs are laid out below it.
     */
    private View V1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.football2);

        ImageView back = findViewById(R.id.back15);

        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back15, back, AndroidHelper.options_back15, null);

        CustomTextView name = findViewById(R.id.text_name);
        // Sizes are fractions of the screen size from AndroidHelper, multiplied before dividing to
        // limit integer truncation. With Height 2000 the title is 100 px tall and has a 130 px top
        // margin.
        RelativeLayout.LayoutParams name_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 50/1000);
        name_params.setMargins(0, AndroidHelper.Height * 65/1000, 0, 0);
        name.setLayoutParams(name_params);
        name.setText(Football1.Name);



        loading =  findViewById(R.id.loading);


        LinearLayout Linear_in = findViewById(R.id.Linear_in);
        // The tab bar is 90% of the width and 6% of the height, e.g. 972 by 120 px on a 1080 by
        // 2000 screen.
        RelativeLayout.LayoutParams Linear_in_Params = new RelativeLayout.LayoutParams(AndroidHelper.Width*9/10, AndroidHelper.Height * 6/100);
        Linear_in_Params.setMargins(0, AndroidHelper.Height * 128/1000, AndroidHelper.Width * 33/1000, 0);
        Linear_in_Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        Linear_in.setLayoutParams(Linear_in_Params);

        V1 =  findViewById(R.id.V1);
        // The separator height derives from the width: 1080*4/1000 = 4 px.
        RelativeLayout.LayoutParams V1_Params = new RelativeLayout.LayoutParams((AndroidHelper.Width*99)/100, (AndroidHelper.Width*4)/1000);
        V1_Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        V1_Params.addRule(RelativeLayout.BELOW,R.id.list_dawri_top);
        V1.setLayoutParams(V1_Params);
        V1.setBackgroundColor(Color.parseColor("#666666"));

         // All four tasks are created up front, so the cancel calls in the click handlers and in
         // onDestroy never act on a null field.
         dawri_Task = new get_dawri();
         weeks_Task = new get_weeks();
         players_Task = new get_players();
         clubs_Task = new get_clubs();

        ImageView in1 = findViewById(R.id.in1);
        ImageView in2 = findViewById(R.id.in2);
        ImageView in3 = findViewById(R.id.in3);
        ImageView in4 = findViewById(R.id.in4);


        // League-table tab. It hides every result view and shows loading before checking
        // connectivity. The empty catch swallows any exception, including one from a view field
        // that is still unbound.
        in1.setOnClickListener((View v) -> {
            try {
                V1.setVisibility(View.GONE);
                list_dawri_top.setVisibility(View.GONE);
                list_dawri.setVisibility(View.GONE);
                list_clubs.setVisibility(View.GONE);
                loading.setVisibility(View.VISIBLE);
                if (checkInternetConnection()) {


                    // cancel(false) lets a running download finish but keeps its onPostExecute
                    // from running, so a late result from another tab cannot redraw these views.
                    weeks_Task.cancel(false);
                    players_Task.cancel(false);
                    clubs_Task.cancel(false);

                    // A fresh instance is required; calling execute again on a task that has
                    // already run would throw.
                    dawri_Task = new get_dawri();
                    dawri_Task.execute();
                } else {
                    // Offline path: hides the loading view and shows a no-connection toast.
                    // list_clubs stays hidden from the lines above.
                    V1.setVisibility(View.GONE);
                    list_dawri_top.setVisibility(View.GONE);
                    list_dawri.setVisibility(View.GONE);
                    loading.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                }
            }
            catch (Exception p){
            }
        });

        // Weeks tab. Same sequence as tab 1, but it cancels the other three tasks and starts
        // get_weeks.
        in2.setOnClickListener((View v) -> {
            try {
                V1.setVisibility(View.GONE);
                list_dawri_top.setVisibility(View.GONE);
                list_dawri.setVisibility(View.GONE);
                list_clubs.setVisibility(View.GONE);
                loading.setVisibility(View.VISIBLE);
                if (checkInternetConnection()) {
                    dawri_Task.cancel(false);
                    players_Task.cancel(false);
                    clubs_Task.cancel(false);

                    weeks_Task = new get_weeks();
                    weeks_Task.execute();
                } else {
                    V1.setVisibility(View.GONE);
                    list_dawri_top.setVisibility(View.GONE);
                    list_dawri.setVisibility(View.GONE);
                    loading.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                }
            }
            catch (Exception p){
            }
        });

        // Players tab. It cancels the other three tasks and starts get_players.
        in3.setOnClickListener((View v) -> {
            try {
                list_dawri_top.setVisibility(View.GONE);
                list_dawri.setVisibility(View.GONE);
                V1.setVisibility(View.GONE);
                list_clubs.setVisibility(View.GONE);
                loading.setVisibility(View.VISIBLE);
                if (checkInternetConnection()) {
                    dawri_Task.cancel(false);
                    weeks_Task.cancel(false);
                    clubs_Task.cancel(false);

                    players_Task = new get_players();
                    players_Task.execute();
                } else {
                    V1.setVisibility(View.GONE);
                    list_dawri_top.setVisibility(View.GONE);
                    list_dawri.setVisibility(View.GONE);
                    loading.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                }
            }
            catch (Exception p){
            }
        });

        // Clubs tab. It cancels the other three tasks and starts get_clubs, the only task that
        // shows the grid.
        in4.setOnClickListener((View v) -> {
            try {
                list_dawri_top.setVisibility(View.GONE);
                list_dawri.setVisibility(View.GONE);
                V1.setVisibility(View.GONE);
                list_clubs.setVisibility(View.GONE);
                loading.setVisibility(View.VISIBLE);
                if (checkInternetConnection()) {
                    dawri_Task.cancel(false);
                    weeks_Task.cancel(false);
                    players_Task.cancel(false);

                    clubs_Task = new get_clubs();
                    clubs_Task.execute();
                } else {
                    V1.setVisibility(View.GONE);
                    list_dawri_top.setVisibility(View.GONE);
                    list_dawri.setVisibility(View.GONE);
                    loading.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                }
            }
            catch (Exception p){
            }
        });

        // These views are bound after the listeners are registered but before the performClick
        // below. A handler that ran earlier would hit null fields, and its empty catch would hide
        // the failure.
        list_dawri_top =  findViewById(R.id.list_dawri_top);
        RelativeLayout.LayoutParams list_dawri_top_params = new RelativeLayout.LayoutParams((AndroidHelper.Width*99)/100, RelativeLayout.LayoutParams.WRAP_CONTENT);
        list_dawri_top_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        list_dawri_top_params.addRule(RelativeLayout.BELOW, R.id.Linear_in);
        list_dawri_top.setLayoutParams(list_dawri_top_params);
        list_dawri_top.setDivider(new ColorDrawable(Color.parseColor("#2c1205")));
        // Divider height is 0.4% of the width, the same thickness as V1.
        list_dawri_top.setDividerHeight(AndroidHelper.Width*4/1000);



        list_dawri =  findViewById(R.id.list_dawri);
        // MATCH_PARENT height below V1, so the main list fills the rest of the screen.
        RelativeLayout.LayoutParams list_dawri_params = new RelativeLayout.LayoutParams((AndroidHelper.Width*99)/100, RelativeLayout.LayoutParams.MATCH_PARENT);
        list_dawri_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        list_dawri_params.addRule(RelativeLayout.BELOW, R.id.V1);
        list_dawri.setLayoutParams(list_dawri_params);
        list_dawri.setDivider(new ColorDrawable(Color.parseColor("#2c1205")));
        list_dawri.setDividerHeight(AndroidHelper.Width*4/1000);


        list_clubs =  findViewById(R.id.list_clubs);
        RelativeLayout.LayoutParams list_clubs_params = new RelativeLayout.LayoutParams((AndroidHelper.Width*99)/100, RelativeLayout.LayoutParams.MATCH_PARENT);
        list_clubs_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        list_clubs_params.addRule(RelativeLayout.BELOW, R.id.V1);
        list_clubs.setLayoutParams(list_clubs_params);
        // The grid starts hidden; only get_clubs makes it visible.
        list_clubs.setVisibility(View.GONE);


        // Football1.Type 1 opens the league table and any other value opens the weeks tab.
        // performClick runs the listener at once, so the first download starts during onCreate.
        if (Football1.Type == 1) {
            in1.performClick();
        } else {
            in2.performClick();
        }
    }
    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected; getActiveNetworkInfo is queried again for each check.
     */
    public boolean checkInternetConnection() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        if (conMgr.getActiveNetworkInfo() != null
                && conMgr.getActiveNetworkInfo().isAvailable()
                && conMgr.getActiveNetworkInfo().isConnected()) {
            return true;
        } else {

            return false;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent evt) {

        // The back key closes the activity. Every key, back included, returns false, so the event
        // is reported as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }
    @Override
    public void onDestroy(){
        super.onDestroy();
        // Cancelling keeps onPostExecute of a still-running task from touching the views of a
        // destroyed activity. The gc call only requests a collection.
        dawri_Task.cancel(false);
        weeks_Task.cancel(false);
        players_Task.cancel(false);
        clubs_Task.cancel(false);
        Runtime.getRuntime().gc();

}


    /**
     * Downloads the club list for the grid. A short or unparseable body triggers the shared retry
     * chain.
     */
    class get_clubs extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {

            String Response = "";
            try {
                // request replaces any "https:" in the URL literal, then Football1.Index is
                // appended as the type parameter. Any exception leaves Response empty, which
                // onPostExecute treats as a failed attempt.
                Response = HttpClass.data("http://backend.example/api/football/get_sport_clubs.php?type=".replace("https:", request) + Football1.Index);

            }
            catch(Exception ex) {
            }
            return Response;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // The body must be longer than two characters, so an empty array "[]" counts as a
                // failure and is retried.
                if(result.length()>2) {
                    loading.setVisibility(View.GONE);
                    names = new JSONArray(result);
                    // The adapter receives 20% of the screen width (216 px at 1080) and this
                    // activity; it is built only after names is assigned.
                    football_clubs_Adapter adapter = new football_clubs_Adapter(AndroidHelper.Width * 20 / 100, Football2.this);
                    list_clubs.setAdapter(adapter);


                    list_dawri.setVisibility(View.GONE);
                    list_clubs.setVisibility(View.VISIBLE);
                    list_dawri_top.setVisibility(View.GONE);
                    V1.setVisibility(View.VISIBLE);
                }
                else {
                    // retry: first switch the scheme, then up to 10 more attempts
                    if (!request.equals("http:")) {
                        request = "http:";
                        (clubs_Task = new get_clubs()).execute();
                    } else {
                        // Worked budget from a fresh start: failure 1 sets request, failures 2 to
                        // 11 raise the counter to 1 through 10, and failure 12 shows the error
                        // toast. That makes twelve downloads in all, unless another tab has
                        // already spent part of the counter.
                        if (cout_request < 10) {
                            cout_request++;
                            (clubs_Task = new get_clubs()).execute();
                        } else {
                            loading.setVisibility(View.GONE);
                            Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
            catch (Exception p){
                // A parse exception, such as a non-JSON body, follows the same retry path as a
                // short response.
                if (!request.equals("http:")) {
                    request = "http:";
                    (clubs_Task = new get_clubs()).execute();
                } else {
                    if (cout_request < 10) {
                        cout_request++;
                        (clubs_Task = new get_clubs()).execute();
                    } else {
                        loading.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }


    /**
     * Downloads the player list shown as a header row plus the main list.
     */
    class get_players extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {

            String Response = "";
            try {
                Response = HttpClass.data("http://backend.example/api/football/get_sport_players_list.php?type=".replace("https:", request) + Football1.Index);

            }
            catch(Exception ex) {
            }
            return Response;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // Checked before the length test: a body that contains the substring "null"
                // anywhere empties players and shows a toast without retrying. The loading view
                // hides, but any previously shown list content is not cleared.
                if(result.contains("null")){
                    loading.setVisibility(View.GONE);
                    players = new JSONArray();
                    list_dawri.setVisibility(View.GONE);
                    list_dawri_top.setVisibility(View.GONE);
                    V1.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(),"البطولة لم تبدأ بعد",Toast.LENGTH_LONG).show();
                }
                else {

                    if (result.length() > 2) {
                        loading.setVisibility(View.GONE);
                        // Both adapters are created only after players is assigned. The header
                        // list, main list and separator are then shown together.
                        players = new JSONArray(result);


                        football_adapter_player_top adapter_top = new football_adapter_player_top(AndroidHelper.Width, Football2.this);
                        list_dawri_top.setAdapter(adapter_top);

                        football_adapter_player adapter = new football_adapter_player(AndroidHelper.Width, Football2.this);
                        list_dawri.setAdapter(adapter);

                        list_dawri.setVisibility(View.VISIBLE);
                        list_dawri_top.setVisibility(View.VISIBLE);
                        V1.setVisibility(View.VISIBLE);
                    } else {
                        // Same retry chain as get_clubs, drawing on the shared counter.
                        if (!request.equals("http:")) {
                            request = "http:";
                            (players_Task = new get_players()).execute();
                        } else {
                            if (cout_request < 10) {
                                cout_request++;
                                (players_Task = new get_players()).execute();
                            } else {
                                loading.setVisibility(View.GONE);
                                Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
            }
            catch (Exception p){
                // Parse failures, including a body that is not a JSON array, retry the same way.
                if (!request.equals("http:")) {
                    request = "http:";
                    (players_Task = new get_players()).execute();
                } else {
                    if (cout_request < 10) {
                        cout_request++;
                        (players_Task = new get_players()).execute();
                    } else {
                        loading.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }



    /**
     * Downloads week fixtures and club names in one response, then flattens the weeks into display
     * rows.
     */
    class get_weeks extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            String Response = "";
            try {
                Response = HttpClass.data("http://backend.example/api/football/get_sport_weeks_list.php?type=".replace("https:", request) + Football1.Index);

            }
            catch(Exception ex) {
            }
            return Response;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // Bodies of ten characters or fewer count as failures and are retried.
                if(result.length()>10) {
                    loading.setVisibility(View.GONE);
                    // response holds two JSON arrays separated by "sql": weeks, then club names
                    weeks = new JSONArray(result.split("sql")[0]);
                    // A body without "sql" has no element 1, so this line throws and the catch
                    // starts a retry. If "sql" appears more than once, only the first two pieces
                    // are used.
                    names = new JSONArray(result.split("sql")[1]);
                    weeks_str.clear();
                    // Worked example: weeks
                    // [{"name":"W1","data":"a\r\nb"},{"name":"W2","data":"c"}] gives weeks_str W1,
                    // a, b, W2, c. Each name is followed by its own lines.
                    for (int i = 0; i < weeks.length(); i++) {
                        weeks_str.add(weeks.getJSONObject(i).getString("name"));
                        // The regex matches only a CR LF pair, so lines separated by a bare
                        // newline stay in one entry. The split is repeated on every pass.
                        for (int j = 0; j < weeks.getJSONObject(i).getString("data").split("\\r\\n").length; j++) {
                            weeks_str.add(weeks.getJSONObject(i).getString("data").split("\\r\\n")[j]);
                        }
                    }

                    // The adapter receives the full width and Height*5/1000, which is 10 px when
                    // Height is 2000.
                    football_adapter_weeks adapter = new football_adapter_weeks(AndroidHelper.Width, AndroidHelper.Height * 5/1000, Football2.this);
                    list_dawri.setAdapter(adapter);
                    // Only the main list is shown. The header list and separator stay hidden from
                    // the click handler.
                    list_dawri.setVisibility(View.VISIBLE);
                }
                else {
                    if (!request.equals("http:")) {
                        request = "http:";
                        (weeks_Task = new get_weeks()).execute();
                    } else {
                        if (cout_request < 10) {
                            cout_request++;
                            (weeks_Task = new get_weeks()).execute();
                        } else {
                            loading.setVisibility(View.GONE);
                            Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
            catch (Exception p) {
                if (!request.equals("http:")) {
                    request = "http:";
                    (weeks_Task = new get_weeks()).execute();
                } else {
                    if (cout_request < 10) {
                        cout_request++;
                        (weeks_Task = new get_weeks()).execute();
                    } else {
                        loading.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                    }
                }
            }




        }
    }


    /**
     * Downloads the league table rows and numbers them per group before showing them.
     */
    class get_dawri extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            String Response = "";
            try {
                Response = HttpClass.data("http://backend.example/api/football/get_sport_dawri_list.php?type=".replace("https:", request) + Football1.Index);

            }
            catch(Exception ex) {
            }
            return Response;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                if(result.length()>10) {
                    loading.setVisibility(View.GONE);
                    dawri = new JSONArray(result);

                    // The header and main adapters receive the same two sizes, 8.2% and 0.4% of
                    // the width: 88 and 4 px at 1080.
                    football_adapter_dawri_top adapter_top = new football_adapter_dawri_top(AndroidHelper.Width * 82/1000,AndroidHelper.Width * 4/1000, Football2.this);
                    list_dawri_top.setAdapter(adapter_top);

                    // Counter for row labels. It starts at 1, so rows before any group header are
                    // numbered 1, 2, 3 and so on.
                    int wins = 1;

                    weeks_num.clear();

                    // numbering restarts after each group header row
                    for (int i = 0; i < dawri.length(); i++) {

                        // A logo containing "group" marks a header row, which gets label 0 and
                        // restarts the count. Example: logos x, group-a, y, z, group-b, w give
                        // labels 1, 0, 1, 2, 0, 1.
                        if(dawri.getJSONObject(i).getString("logo").contains("group")){
                            wins=0;
                        }

                        weeks_num.add(wins+"");
                        wins++;
                    }

                    football_adapter_dawri adapter = new football_adapter_dawri(AndroidHelper.Width * 82/1000,AndroidHelper.Width * 4/1000, Football2.this);
                    list_dawri.setAdapter(adapter);

                    list_dawri.setVisibility(View.VISIBLE);
                    // The header row and separator appear only when Football1.Type is 1; for other
                    // types only the main list shows.
                    if (Football1.Type == 1) {
                        list_dawri_top.setVisibility(View.VISIBLE);
                        V1.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    if (!request.equals("http:")) {
                        request = "http:";
                        (dawri_Task = new get_dawri()).execute();
                    } else {
                        if (cout_request < 10) {
                            cout_request++;
                            (dawri_Task = new get_dawri()).execute();
                        } else {
                            loading.setVisibility(View.GONE);
                            Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
            catch (Exception p) {
                // Unlike the other three tasks, this catch first shows the exception message in a
                // toast, then follows the same retry chain.
                Toast.makeText(getApplicationContext(),p.getMessage(), Toast.LENGTH_LONG).show();
                if (!request.equals("http:")) {
                    request = "http:";
                    (dawri_Task = new get_dawri()).execute();
                } else {
                    if (cout_request < 10) {
                        cout_request++;
                        (dawri_Task = new get_dawri()).execute();
                    } else {
                        loading.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }



}
