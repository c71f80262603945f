/*
 * Shows one club's page: the header and layout sizes come from the screen size, and club data is
 * fetched in the background only when a network connection is up. The get_list task splits its
 * response on "sql" into three JSON arrays. The first gives the logo and team picture URLs. From
 * the second, it keeps only the week lines that mention this club, in the static weeks_str. The
 * third goes to the static names. A response that is too short or fails to parse starts a fresh
 * task, up to 10 retries.
 */
package teldaro.awqati.activitys4.football;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import teldaro.awqati.R;
import teldaro.awqati.adapters4.Football.football_adapter_weeks_for_club;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.CustomTextView;
import teldaro.awqati.thing.HttpClass;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Football3 extends AppCompatActivity {
	/**
	 * Cleared and refilled on each successful response; public static so other classes can read
	 * the club's week lines.
	 */
	public static List<String> weeks_str = new ArrayList<String>();
	String request = "http"+"s:";
	/**
	 * Second and third "sql"-separated parts of the last response, kept as public statics.
	 */
	public static JSONArray weeks,names;
	/**
	 * Off-screen view whose click finishes this activity, so code holding the static reference can
	 * close the screen with performClick.
	 */
	public static ImageView click_c;
	private ImageView  big_logo,team_pic;
	private LinearLayout loading;
	private ListView list_dawri;
	/**
	 * Retries made so far; shared by the short-response and exception paths, so together they
	 * allow at most 10 retries (11 requests).
	 */
	int cout_request = 0;
private ScrollView Scroll_foot;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.football3);

		ImageView back =  findViewById(R.id.back15);
		AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back15, back, AndroidHelper.options_back15, null);

		CustomTextView text_name = findViewById(R.id.text_name);
		// Text size scales with screen width, e.g. 1080 px wide gives 54 px.
		text_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, AndroidHelper.Width / 20);
		RelativeLayout.LayoutParams ps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 50 / 1000);
		// The top margin is 6.5% of screen height, e.g. 1920 * 65 / 1000 = 124 px after integer
		// division.
		ps.setMargins(0, AndroidHelper.Height * 65 / 1000, 0, 0);
		text_name.setLayoutParams(ps);
		text_name.setText(Football2.name_club);

		loading = findViewById(R.id.loading);

		list_dawri = findViewById(R.id.list_dawri);
		Scroll_foot = findViewById(R.id.Scroll_foot);
		ps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		ps.setMargins(0, (AndroidHelper.Height * 128) / 1000, 0, 0);
		Scroll_foot.setLayoutParams(ps);
		// Stays hidden until onPostExecute has filled the list.
		Scroll_foot.setVisibility(View.GONE);

		big_logo = findViewById(R.id.big_logo);
		LinearLayout.LayoutParams ps2 = new LinearLayout.LayoutParams(AndroidHelper.Width / 3, AndroidHelper.Width / 3);
		ps2.setMargins(0, 0, 0, AndroidHelper.Width / 100);
		big_logo.setLayoutParams(ps2);

		team_pic = findViewById(R.id.team_pic);
		ps2 = new LinearLayout.LayoutParams(AndroidHelper.Width * 9 / 10, AndroidHelper.Width * 5 / 10);
		ps2.setMargins(0, 0, 0, 5);

		team_pic.setLayoutParams(ps2);
		click_c =new ImageView(this);
		click_c.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try{
				finish();
				}catch (Exception e){}

			}
		});

		// Without a connection no request is made; the content and loading views are hidden and a
		// long toast is shown.
		if(checkInternetConnection()) {
			new get_list().execute();
		}else{
			Scroll_foot.setVisibility(View.GONE);
			loading.setVisibility(View.GONE);
			Toast.makeText(getApplicationContext(),"لا يوجد اتصال بالانترنت",Toast.LENGTH_LONG).show();

		}

	}
	public boolean checkInternetConnection() {
		ConnectivityManager connect = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// True only when an active network exists and reports itself both available and connected.
		if (connect.getActiveNetworkInfo() != null && connect.getActiveNetworkInfo().isAvailable() && connect.getActiveNetworkInfo().isConnected())
			return true;
		else
			return false;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		// Returns false for every key, including Back after finish() is called.
		return false;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the static only if it still belongs to this instance, so a newer instance's view
		// is not dropped.
		if (click_c.getContext() == this) click_c = null;
		Runtime.getRuntime().gc();
	}
	class get_list extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... urls) {
			String re="";
			try {

			// replace swaps the scheme for the request field, which as initialised holds the same
			// text; the query carries the club number and Football1.Index.
			re=	HttpClass.data("http"+"s://api.service-host.example/api/football/get_sport_club_info.php?i=".replace("http"+"s:",request)+Football2.club_num+"&type="+Football1.Index);
			}catch (Exception e){}
			// On any exception this stays empty, which onPostExecute treats as a short response
			// and retries.
			return re;
		}
		@Override
		protected void onPostExecute(String re) {
			try {
				// Responses of 10 characters or fewer count as failures.
				if(re.length() > 10) {
					loading.setVisibility(View.GONE);
					AndroidHelper.imageLoader.displayImage(new JSONArray((re.split("sql")[0])).getJSONObject(0).getString("big_logo"), big_logo, AndroidHelper.options_empty, null);
					String team_pic_url =(new JSONArray((re.split("sql")[0])).getJSONObject(0).getString("team_pic"));
					// A team picture URL of 2 characters or fewer hides the image instead of
					// loading it.
					if(team_pic_url.length() > 2) {
						AndroidHelper.imageLoader.displayImage(team_pic_url, team_pic, AndroidHelper.options_empty, null);
					}else{
						team_pic.setVisibility(View.GONE);
					}
					weeks = new JSONArray(re.split("sql")[1]);
					names = new JSONArray(re.split("sql")[2]);
					weeks_str.clear();
					for (int k = 0; k < weeks.length(); k++) {
						// Each week's "data" string holds CRLF-separated lines.
						for (int i = 0; i < weeks.getJSONObject(k).getString("data").split("\r\n").length; i++) {

							// The trailing comma keeps club 7's marker "c7," from matching a line
							// with "c71,".
							if ((weeks.getJSONObject(k).getString("data").split("\r\n")[i]).contains("c" + Football2.club_num + ",")) {
								weeks_str.add(weeks.getJSONObject(k).getString("data").split("\r\n")[i]);
							}
						}
					}

					// Height gives 12% of screen width per line, e.g. width 1080 with 5 lines is
					// 1080 * 12 * 5 / 100 = 648 px, so the list fits inside the ScrollView without
					// scrolling itself.
					LinearLayout.LayoutParams ps = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Width * 12 * weeks_str.size() / 100);
					list_dawri.setLayoutParams(ps);
					football_adapter_weeks_for_club adapter = new football_adapter_weeks_for_club(AndroidHelper.Width, (AndroidHelper.Height * 5) / 1000, Football3.this);
					list_dawri.setAdapter(adapter);
					Scroll_foot.setVisibility(View.VISIBLE);
				}else{
					if(cout_request < 10){
						cout_request++;
						new get_list().execute();
					}else {
						loading.setVisibility(View.GONE);
						Toast.makeText(getApplicationContext(),"حدث خطأ",Toast.LENGTH_LONG).show();
					}
				}
			}catch (Exception e){
				// JSON or split errors, such as a missing "sql" part, take the same retry path as
				// a short response.
				if(cout_request < 10){
					cout_request++;
					new get_list().execute();
				}else {
					loading.setVisibility(View.GONE);
					Toast.makeText(getApplicationContext(),"حدث خطأ",Toast.LENGTH_LONG).show();
				}
			}
		}
	}

}
