package teldaro.awqati.activitys4.sudoku;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import teldaro.awqati.R;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.OneDialogFragment;

import java.util.Random;

/**
 * A Sudoku board of the difficulty chosen in Sudoku1: the player picks a cell and a digit, and is
 * told when every row, column and box holds 1 to 9. Board n of a difficulty (preference
 * "sudoku_board_<level>") is made from the seed level*100000+n, so a solved board leads to a new one.
 */
public class Sudoku2 extends AppCompatActivity implements OneDialogFragment.OneDialogListener {
	/** 0 easy, 1 medium, 2 hard, 3 expert. */
	public static int level;
	/** Given digits for each difficulty: the harder, the fewer. */
	static final int[] GIVENS = {45, 36, 30, 26};
	int[] solution = new int[81], board = new int[81];
	boolean[] given = new boolean[81];
	int selected = -1;
	private BaseAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sudoku2);
		AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back5, (ImageView) findViewById(R.id.back5), AndroidHelper.options_back5, null);
		GridView grid = findViewById(R.id.board);
		adapter = new BaseAdapter() {
			@Override
			public int getCount() {
				return 81;
			}

			@Override
			public Object getItem(int position) {
				return board[position];
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView cell = new TextView(Sudoku2.this);
				cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AndroidHelper.Width / 10));
				cell.setGravity(Gravity.CENTER);
				cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, AndroidHelper.Width / 18);
				cell.setText(board[position] == 0 ? "" : String.valueOf(board[position]));
				cell.setTextColor(Color.parseColor(given[position] ? "#000000" : "#372316"));
				cell.setTypeface(null, given[position] ? Typeface.BOLD : Typeface.NORMAL);
				// the 3x3 boxes take turns in two shades; the chosen cell is marked
				cell.setBackgroundColor(Color.parseColor(position == selected ? "#d7b786" : (position / 27 + position % 9 / 3) % 2 == 0 ? "#eae7e1" : "#ffffff"));
				return cell;
			}
		};
		grid.setAdapter(adapter);
		grid.setOnItemClickListener((parent, view, position, id) -> {
			selected = position;
			adapter.notifyDataSetChanged();
		});
		int[] ids = {R.id.n0, R.id.n1, R.id.n2, R.id.n3, R.id.n4, R.id.n5, R.id.n6, R.id.n7, R.id.n8, R.id.n9};
		for (int i = 0; i < ids.length; i++) {
			final int digit = i;
			findViewById(ids[i]).setOnClickListener(v -> enter(digit));
		}
		new_board();
	}

	void new_board() {
		int n = getSharedPreferences("awqati", MODE_PRIVATE).getInt("sudoku_board_" + level, 0);
		Random r = new Random(level * 100000L + n);
		// A solved grid from the pattern (3*row + row/3 + column) % 9, its digits, bands, stacks and
		// the rows and columns inside them shuffled, which keeps it solved.
		int[] digits = perm(9, r), rows = lines(r), columns = lines(r);
		for (int i = 0; i < 81; i++)
			solution[i] = digits[(rows[i / 9] * 3 + rows[i / 9] / 3 + columns[i % 9]) % 9] + 1;
		// Cells are emptied in a random order while the puzzle keeps a single solution.
		board = solution.clone();
		int givens = 81;
		for (int i : perm(81, r)) {
			if (givens == GIVENS[level])
				break;
			board[i] = 0;
			if (count(board.clone(), 2) == 1)
				givens--;
			else
				board[i] = solution[i];
		}
		for (int i = 0; i < 81; i++)
			given[i] = board[i] != 0;
		selected = -1;
		adapter.notifyDataSetChanged();
	}

	/** Puts a digit (0 clears) in the chosen cell; a full board is checked. */
	void enter(int digit) {
		if (selected < 0 || given[selected])
			return;
		board[selected] = digit;
		adapter.notifyDataSetChanged();
		for (int v : board)
			if (v == 0)
				return;
		if (solved(board)) {
			getSharedPreferences("awqati", MODE_PRIVATE).edit().putInt("sudoku_board_" + level, getSharedPreferences("awqati", MODE_PRIVATE).getInt("sudoku_board_" + level, 0) + 1).apply();
			showOneDialog("أحسنت\nلقد حللت اللوحة", "لوحة جديدة");
		} else {
			Toast.makeText(getApplicationContext(), "في اللوحة خطأ، راجع الأرقام", Toast.LENGTH_LONG).show();
		}
	}

	/** True when every cell holds a digit that no other cell of its row, column or box holds. */
	static boolean solved(int[] b) {
		for (int i = 0; i < 81; i++) {
			int v = b[i];
			b[i] = 0;
			boolean ok = v > 0 && fits(b, i, v);
			b[i] = v;
			if (!ok)
				return false;
		}
		return true;
	}

	static boolean fits(int[] b, int i, int v) {
		for (int k = 0; k < 9; k++)
			if (b[i / 9 * 9 + k] == v || b[k * 9 + i % 9] == v || b[(i / 27 * 3 + k / 3) * 9 + i % 9 / 3 * 3 + k % 3] == v)
				return false;
		return true;
	}

	/** The number of solutions, counted up to limit. */
	static int count(int[] b, int limit) {
		int i = 0;
		while (i < 81 && b[i] != 0)
			i++;
		if (i == 81)
			return 1;
		int n = 0;
		for (int v = 1; v <= 9 && n < limit; v++)
			if (fits(b, i, v)) {
				b[i] = v;
				n += count(b, limit - n);
				b[i] = 0;
			}
		return n;
	}

	static int[] perm(int n, Random r) {
		int[] p = new int[n];
		for (int i = 0; i < n; i++)
			p[i] = i;
		for (int i = n - 1; i > 0; i--) {
			int j = r.nextInt(i + 1), t = p[i];
			p[i] = p[j];
			p[j] = t;
		}
		return p;
	}

	/** The nine rows (or columns) in a shuffled order that keeps each band of three together. */
	static int[] lines(Random r) {
		int[] bands = perm(3, r), l = new int[9];
		for (int b = 0; b < 3; b++) {
			int[] p = perm(3, r);
			for (int k = 0; k < 3; k++)
				l[b * 3 + k] = bands[b] * 3 + p[k];
		}
		return l;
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
		new_board();
	}
}
