/*
 * Shows a grid of puzzles, loading their image links once from a remote service into static arrays
 * that other screens can read. Completion flags for four levels per puzzle are read from the
 * "awqati" SharedPreferences. The count of puzzles with any level done, plus 3, sets how far the
 * grid is unlocked. The adapter is rebuilt from these flags after the download, on every resume
 * once links exist, and whenever the static click view is clicked. Tapping an unlocked tile stores
 * its position in the static level and opens puzzle_level; tapping a locked tile shows a
 * one-button dialog.
 */
package teldaro.awqati.activitys4.puzzle;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import teldaro.awqati.R;
import teldaro.awqati.adapters4.Puzzle_Adapter;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.HttpClass;
import teldaro.awqati.thing.OneDialogFragment;

import org.json.JSONObject;

public class Puzzle_list extends AppCompatActivity implements OneDialogFragment.OneDialogListener {

	public static Bitmap Puzzle_Image;
	/**
	 * Line lists of image links taken from the "link1", "link2" and "link3" response fields;
	 * links1's length sets how many puzzles are tracked.
	 */
	public static String[] links1, links2, links3;
	public static View click;
	/**
	 * Grid position of the tapped puzzle, set just before puzzle_level starts.
	 */
	public static int level;
	public static String name;
	/**
	 * Indexed by puzzle; each array holds one of the four levels, read from the keys
	 * "puzzle_doun_index_<i>_<1..4>".
	 */
	boolean[] level1_done, level2_done, level3_done, level4_done;
	GridView puzzle_List;
	String request = "http" + "s:";
	int cout_request = 0;
	/**
	 * Highest grid position that can be opened.
	 */
	int lock_number;
	private LinearLayout loading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.puzzle);

		ImageView back = findViewById(R.id.back1);
		AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back1, back, AndroidHelper.options_back1, null);

		RelativeLayout.LayoutParams ps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 50 / 1000);
		ps.setMargins(0, AndroidHelper.Height * 5 / 100, 0, 0);
		findViewById(R.id.text_name).setLayoutParams(ps);

		puzzle_List = findViewById(R.id.puzzle_List);
		ps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// Side margins are 9.3% of the width and top and bottom are 12.3% and 9.7% of the height,
		// e.g. 1920 high gives 236 px top and 186 px bottom.
		ps.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 123 / 1000, AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 97 / 1000);
		puzzle_List.setLayoutParams(ps);
		puzzle_List.setOnItemClickListener((parent, view, position, id) -> {
			// The check is strict, so lock_number + 1 tiles are open: with nothing done
			// lock_number is 3 and positions 0 to 3 open, while position 4 shows the dialog.
			if (position > lock_number) {
				showOneDialog("لا يمكنك فتح هذة المرحلة\nيحب عليك انجاز المراحل السابقة", "موافق", true);
			} else {
				Puzzle_list.level = position;
				startActivity(new Intent(Puzzle_list.this, puzzle_level.class));
			}
		});

		// Static view whose click re-reads the flags and rebuilds the adapter, letting code
		// outside this activity refresh the grid; it needs links1 loaded first.
		click =new View(this);
		click.setOnClickListener(v -> {
			level1_done = new boolean[links1.length];
			level2_done = new boolean[links1.length];
			level3_done = new boolean[links1.length];
			level4_done = new boolean[links1.length];
			lock_number = 0;
			SharedPreferences settings;
			settings = getSharedPreferences("awqati", MODE_PRIVATE);
			for (int i = 0; i < level1_done.length; i++) {
				level1_done[i] = settings.getBoolean("puzzle_doun_index_" + i + "_" + 1, false);
				level2_done[i] = settings.getBoolean("puzzle_doun_index_" + i + "_" + 2, false);
				level3_done[i] = settings.getBoolean("puzzle_doun_index_" + i + "_" + 3, false);
				level4_done[i] = settings.getBoolean("puzzle_doun_index_" + i + "_" + 4, false);
				if (level1_done[i] || level2_done[i] || level3_done[i] || level4_done[i]) {
					lock_number++;
				}
			}
			// Three tiles beyond the completed count stay unlocked, e.g. 2 puzzles with any level
			// done gives lock_number 5 and opens positions 0 to 5.
			lock_number = lock_number + 3;
			Puzzle_Adapter adapter = new Puzzle_Adapter(Puzzle_list.this, level1_done, level2_done, level3_done, level4_done, lock_number);
			puzzle_List.setAdapter(adapter);
		});

		loading = findViewById(R.id.loading);
		new get_list().execute();

		final AdView mAdView = findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("768868EE8DCD864F8FD7B0C99AB22646").build();
		mAdView.loadAd(adRequest);
		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				mAdView.setVisibility(View.VISIBLE);
				// Once a banner shows, the header and grid are re-laid out against the height left
				// over, e.g. 1920 - 150 = 1770 gives a header 88 px high at an 88 px top margin.
				int height = AndroidHelper.Height - AdSize.SMART_BANNER.getHeightInPixels(Puzzle_list.this);
				RelativeLayout.LayoutParams ps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height * 50 / 1000);
				ps.setMargins(0, height * 5 / 100, 0, 0);
				findViewById(R.id.text_name).setLayoutParams(ps);
				ps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
				ps.setMargins(AndroidHelper.Width * 93 / 1000, height * 123 / 1000, AndroidHelper.Width * 93 / 1000, height * 97 / 1000);
				puzzle_List.setLayoutParams(ps);
			}
			@Override
			public void onAdClosed() {

			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Skipped before the first download has filled links1, since the flag arrays are sized
		// from it.
		if (links1!=null){
			level1_done = new boolean[links1.length];
			level2_done = new boolean[links1.length];
			level3_done = new boolean[links1.length];
			level4_done = new boolean[links1.length];
			lock_number = 0;
			SharedPreferences settings;
			settings = getSharedPreferences("awqati", MODE_PRIVATE);
			for (int i = 0; i < level1_done.length; i++) {
				level1_done[i] = settings.getBoolean("puzzle_doun_index_" + i + "_" + 1, false);
				level2_done[i] = settings.getBoolean("puzzle_doun_index_" + i + "_" + 2, false);
				level3_done[i] = settings.getBoolean("puzzle_doun_index_" + i + "_" + 3, false);
				level4_done[i] = settings.getBoolean("puzzle_doun_index_" + i + "_" + 4, false);
				if (level1_done[i] || level2_done[i] || level3_done[i] || level4_done[i]) {
					lock_number++;
				}
			}
			lock_number = lock_number + 3;
			Puzzle_Adapter adapter = new Puzzle_Adapter(Puzzle_list.this, level1_done, level2_done, level3_done, level4_done, lock_number);
			puzzle_List.setAdapter(adapter);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Runtime.getRuntime().gc();
	}

	/**
	 * Shows a OneDialogFragment with a single button; cancelable controls whether it can be
	 * dismissed without that button.
	 */
	private void showOneDialog(String title, String btn1, boolean cancelable) {
		FragmentManager fm = getSupportFragmentManager();
		OneDialogFragment dialog = new OneDialogFragment();
		dialog.setCancelable(cancelable);
		dialog.setDialogTitle(title);
		dialog.setbutoms(btn1);
		dialog.show(fm, "Yes/No Dialog");
	}

	/**
	 * The dialog's result is not used here.
	 */
	@Override
	public void onFinishOneDialog(String dialogTitle) {
	}

	class get_list extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... urls) {
			String re = "";
			try {
				// replace swaps the scheme for the request field, which as initialised holds the
				// same text.
				re = HttpClass.data("http" + "s://api.service-host.example/api/puzzle/get_puzzle_pics.php".replace("http" + "s:", request));
			} catch (Exception e) {
			}
			return re;
		}

		@Override
		protected void onPostExecute(String re) {
			try {
				// A response of 10 characters or fewer, including the empty string from a failed
				// request, starts a retry.
				if (re.length() > 10) {
					loading.setVisibility(View.GONE);
					JSONObject json_pics = new JSONObject(re);
					// Each field is one string with a link on each CRLF-separated line.
					links1 = json_pics.getString("link1").split("\r\n");
					links2 = json_pics.getString("link2").split("\r\n");
					links3 = json_pics.getString("link3").split("\r\n");
					level1_done = new boolean[links1.length];
					level2_done = new boolean[links1.length];
					level3_done = new boolean[links1.length];
					level4_done = new boolean[links1.length];
					lock_number = 0;
					SharedPreferences settings;
					settings = getSharedPreferences("awqati", MODE_PRIVATE);
					for (int i = 0; i < level1_done.length; i++) {
						level1_done[i] = settings.getBoolean("puzzle_doun_index_" + i + "_" + 1, false);
						level2_done[i] = settings.getBoolean("puzzle_doun_index_" + i + "_" + 2, false);
						level3_done[i] = settings.getBoolean("puzzle_doun_index_" + i + "_" + 3, false);
						level4_done[i] = settings.getBoolean("puzzle_doun_index_" + i + "_" + 4, false);
						if (level1_done[i] || level2_done[i] || level3_done[i] || level4_done[i]) {
							lock_number++;
						}
					}
					lock_number = lock_number + 3;
					Puzzle_Adapter adapter = new Puzzle_Adapter(Puzzle_list.this, level1_done, level2_done, level3_done, level4_done, lock_number);
					puzzle_List.setAdapter(adapter);
				} else {
					if (cout_request < 10) {
						cout_request++;
						new get_list().execute();
					} else {
						Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
					}
				}
			} catch (Exception e) {
				// Parse errors share the retry counter with short responses, allowing at most 10
				// retries before the toast.
				if (cout_request < 10) {
					cout_request++;
					new get_list().execute();
				} else {
					Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
				}
			}
		}
	}
}
