/*
 * Shows the stored coin balance and adds a daily gift of 20 coins when the gift button is tapped.
 * The balance and the day of the last gift are kept in the "awqati" shared preferences and read
 * again on each tap, so the new balance is the stored one plus 20.
 */
package teldaro.awqati.activitys4;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import teldaro.awqati.R;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.CustomTextView;

import java.util.Calendar;

/**
 * The coin balance of the four-words game (preference "coins", 50 at first) and a daily gift of 20
 * coins, given once a day (the day it was taken is kept as "coins_gift_day").
 */
public class Coins extends AppCompatActivity {
	private CustomTextView coins_text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coins);
		AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back15, (ImageView) findViewById(R.id.back15), AndroidHelper.options_back15, null);
		coins_text = findViewById(R.id.coins_text);
		coins_text.setText(getSharedPreferences("awqati", MODE_PRIVATE).getInt("coins", 50) + " نقطة");
		findViewById(R.id.gift).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SharedPreferences sh = getSharedPreferences("awqati", MODE_PRIVATE);
				Calendar c = Calendar.getInstance();
				// Encodes the day as year*1000 + day of year; the day of year stays below 1000, so
				// different days never collide, e.g. day 45 of year Y gives Y*1000+45, and the
				// default 0 matches no real day.
				int today = c.get(Calendar.YEAR) * 1000 + c.get(Calendar.DAY_OF_YEAR);
				if (sh.getInt("coins_gift_day", 0) == today) {
					Toast.makeText(getApplicationContext(), "لقد أخذت هدية اليوم، عد غداً", Toast.LENGTH_LONG).show();
				} else {
					int coins = sh.getInt("coins", 50) + 20;
					// The balance and the gift day go through one editor, so both are saved
					// together.
					sh.edit().putInt("coins", coins).putInt("coins_gift_day", today).apply();
					coins_text.setText(coins + " نقطة");
					Toast.makeText(getApplicationContext(), "حصلت على 20 نقطة", Toast.LENGTH_LONG).show();
				}
			}
		});
	}
}
