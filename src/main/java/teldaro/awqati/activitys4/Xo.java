package teldaro.awqati.activitys4;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import teldaro.awqati.R;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.CustomButton;
import teldaro.awqati.thing.CustomTextView;

/**
 * Tic-tac-toe for two players on one device: X starts, the players take turns, and three marks in
 * a row, column or diagonal win; a full board without a winner is a draw.
 */
public class Xo extends AppCompatActivity {
	static final int[][] LINES = {{0, 1, 2}, {3, 4, 5}, {6, 7, 8}, {0, 3, 6}, {1, 4, 7}, {2, 5, 8}, {0, 4, 8}, {2, 4, 6}};
	private CustomButton[] cells = new CustomButton[9];
	private CustomTextView turn;
	String player;
	boolean over;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xo);
		AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back4, (ImageView) findViewById(R.id.back4), AndroidHelper.options_back4, null);
		turn = findViewById(R.id.turn);
		int[] ids = {R.id.x1, R.id.x2, R.id.x3, R.id.x4, R.id.x5, R.id.x6, R.id.x7, R.id.x8, R.id.x9};
		for (int i = 0; i < 9; i++) {
			final int y = i;
			cells[i] = findViewById(ids[i]);
			cells[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					play(y);
				}
			});
		}
		findViewById(R.id.new_game).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new_game();
			}
		});
		new_game();
	}

	void new_game() {
		for (CustomButton cell : cells)
			cell.setText("");
		player = "X";
		over = false;
		turn.setText("دور اللاعب X");
	}

	void play(int i) {
		// A taken cell, or any cell once the game is over, takes no mark.
		if (over || cells[i].getText().length() > 0)
			return;
		cells[i].setText(player);
		if (winner() != null) {
			over = true;
			turn.setText("فاز اللاعب " + player);
		} else if (full()) {
			over = true;
			turn.setText("تعادل");
		} else {
			player = player.equals("X") ? "O" : "X";
			turn.setText("دور اللاعب " + player);
		}
	}

	/** The mark that fills a whole line, or null. */
	String winner() {
		for (int[] line : LINES) {
			String a = cells[line[0]].getText().toString();
			if (a.length() > 0 && a.equals(cells[line[1]].getText().toString()) && a.equals(cells[line[2]].getText().toString()))
				return a;
		}
		return null;
	}

	boolean full() {
		for (CustomButton cell : cells)
			if (cell.getText().length() == 0)
				return false;
		return true;
	}
}
