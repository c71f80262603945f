/*
 * Lists the Sudoku difficulties through Sudoku1_Adapter and opens Sudoku2 for the one tapped.
 */
package teldaro.awqati.activitys4.sudoku;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.ListView;

import teldaro.awqati.R;
import teldaro.awqati.adapters4.Sudoku1_Adapter;
import teldaro.awqati.thing.AndroidHelper;

/**
 * The four difficulties of Sudoku; a choice opens a board of that difficulty (Sudoku2).
 */
public class Sudoku1 extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sudoku1);
		AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back5, (ImageView) findViewById(R.id.back5), AndroidHelper.options_back5, null);
		ListView list = findViewById(R.id.list);
		list.setAdapter(new Sudoku1_Adapter(this));
		list.setOnItemClickListener((parent, view, position, id) -> {
			// The difficulty is handed over through the static Sudoku2.level, not the Intent, so
			// it must be set before startActivity. Sudoku2 uses it to index GIVENS and to name its
			// board counter.
			Sudoku2.level = position;
			startActivity(new Intent(Sudoku1.this, Sudoku2.class));
		});
	}
}
