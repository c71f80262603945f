/*
 * Runs a tile-swap picture puzzle for the level held in Puzzle_list.level. A difficulty button
 * hides the choice row and starts get_pic, which loads the picture off the main thread. On success
 * it hands the picture to start, which fills pieces and order. The grid adapter draws
 * pieces[order[position]], and the click listener swaps entries of order, so the board is solved
 * exactly when order is the identity. Closing the success dialog hides the grid and shows the
 * difficulty choice again.
 */
package teldaro.awqati.activitys4.puzzle;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import teldaro.awqati.R;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.OneDialogFragment;

import java.util.Random;

/**
 * Picture Puzzle_list.level (its small picture is links1) in four difficulties: the picture
 * (links2, or the larger links3 for the two finer ones) is cut into 3x3 up to 6x6 shuffled tiles,
 * and two tapped tiles change places. A solved board writes puzzle_doun_index_<level>_<difficulty>.
 */
public class puzzle_level extends AppCompatActivity implements OneDialogFragment.OneDialogListener {
	/**
	 * difficulty is 1 to 4, set by the button pressed. size is the number of tiles per side. first
	 * is the grid position of a tapped tile waiting for its partner, or -1 when no tile is
	 * waiting.
	 */
	int difficulty, size, first = -1;
	Bitmap[] pieces;
	/**
	 * order[position] is the index of the piece shown at that grid position.
	 */
	int[] order;
	private GridView tiles;
	private LinearLayout loading, levels;
	private BaseAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.puzzle_level);
		AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back1, (ImageView) findViewById(R.id.back1), AndroidHelper.options_back1, null);
		AndroidHelper.imageLoader.displayImage(Puzzle_list.links1[Puzzle_list.level], (ImageView) findViewById(R.id.pic), AndroidHelper.options_puzzel, null);
		tiles = findViewById(R.id.tiles);
		loading = findViewById(R.id.loading);
		levels = findViewById(R.id.levels);
		int[] ids = {R.id.d1, R.id.d2, R.id.d3, R.id.d4};
		for (int i = 0; i < ids.length; i++) {
			// Buttons d1 to d4 give difficulties 1 to 4, and start turns these into boards of 3x3
			// to 6x6.
			final int d = i + 1;
			findViewById(ids[i]).setOnClickListener(v -> {
				difficulty = d;
				levels.setVisibility(View.GONE);
				loading.setVisibility(View.VISIBLE);
				new get_pic().execute();
			});
		}
		adapter = new BaseAdapter() {
			@Override
			public int getCount() {
				// Stays zero until start has run, so the grid draws nothing before a picture
				// arrives.
				return order == null ? 0 : order.length;
			}

			@Override
			public Object getItem(int position) {
				return pieces[order[position]];
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView tile = new ImageView(puzzle_level.this);
				// Row height is 90% of the screen width divided among size tiles. For example, a
				// 1080-pixel width at size 4 gives 1080*9/10/4 = 243.
				tile.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AndroidHelper.Width * 9 / 10 / size));
				tile.setScaleType(ImageView.ScaleType.FIT_XY);
				tile.setImageBitmap(pieces[order[position]]);
				// The tile waiting for a partner is drawn half transparent.
				if (position == first)
					tile.setAlpha(0.5f);
				return tile;
			}
		};
		tiles.setAdapter(adapter);
		tiles.setOnItemClickListener((parent, view, position, id) -> {
			// The first tap only marks a tile, and the second swaps the two entries of order.
			// Tapping the same tile twice swaps it with itself and just clears the mark.
			if (first == -1) {
				first = position;
			} else {
				int t = order[first];
				order[first] = order[position];
				order[position] = t;
				first = -1;
				if (solved()) {
					SharedPreferences.Editor ed = getSharedPreferences("awqati", MODE_PRIVATE).edit();
					// The flag is stored per level and difficulty. For example, level 2 at
					// difficulty 3 writes puzzle_doun_index_2_3.
					ed.putBoolean("puzzle_doun_index_" + Puzzle_list.level + "_" + difficulty, true);
					ed.apply();
					showOneDialog("أحسنت\nلقد أكملت الصورة", "موافق");
				}
			}
			// Redraws after either tap so that both the mark and any swap show.
			adapter.notifyDataSetChanged();
		});
	}

	/** Cuts the picture into size x size tiles and shuffles them, the same way for each picture and difficulty. */
	void start(Bitmap picture) {
		size = difficulty + 2;
		// Integer division drops leftover pixels at the right and bottom edges. Piece i is cut
		// from column i % size and row i / size.
		int w = picture.getWidth() / size, h = picture.getHeight() / size;
		pieces = new Bitmap[size * size];
		order = new int[size * size];
		for (int i = 0; i < pieces.length; i++) {
			pieces[i] = Bitmap.createBitmap(picture, i % size * w, i / size * h, w, h);
			order[i] = i;
		}
		// The seed level * 10 + difficulty fixes the Fisher-Yates shuffle below. A shuffle that
		// lands back on the solved order is run again, so the player never starts with a finished
		// board.
		Random r = new Random(Puzzle_list.level * 10 + difficulty);
		do {
			for (int i = order.length - 1; i > 0; i--) {
				int j = r.nextInt(i + 1), t = order[i];
				order[i] = order[j];
				order[j] = t;
			}
		} while (solved());
		// Clears any mark left over from an earlier board.
		first = -1;
		tiles.setNumColumns(size);
		adapter.notifyDataSetChanged();
		tiles.setVisibility(View.VISIBLE);
	}

	boolean solved() {
		for (int i = 0; i < order.length; i++)
			if (order[i] != i)
				return false;
		return true;
	}

	class get_pic extends AsyncTask<String, Void, Bitmap> {
		@Override
		protected Bitmap doInBackground(String... params) {
			try {
				// Difficulties 1 and 2 read links2, while 3 and 4 read links3. Any load error
				// becomes null.
				return AndroidHelper.imageLoader.loadImageSync((difficulty < 3 ? Puzzle_list.links2 : Puzzle_list.links3)[Puzzle_list.level], AndroidHelper.options_puzzel);
			} catch (Exception e) {
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap picture) {
			loading.setVisibility(View.GONE);
			// On failure the difficulty choice comes back so the player can pick again.
			if (picture == null) {
				levels.setVisibility(View.VISIBLE);
				Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
			} else {
				Puzzle_list.Puzzle_Image = picture;
				start(picture);
			}
		}
	}

	private void showOneDialog(String title, String btn1) {
		FragmentManager fm = getSupportFragmentManager();
		OneDialogFragment dialog = new OneDialogFragment();
		dialog.setCancelable(false);
		dialog.setDialogTitle(title);
		dialog.setbutoms(btn1);
		dialog.show(fm, "One Dialog");
	}

	@Override
	public void onFinishOneDialog(String dialogTitle) {
		tiles.setVisibility(View.GONE);
		levels.setVisibility(View.VISIBLE);
	}
}
