/*
 * Shows one entry's text from the assets with a title, a position counter, font size buttons, a
 * share button and wrap-around previous and next arrows. It reads names and poz as assigned by
 * Herbs2, and Herbs2.num to choose the asset folder, so these must be set before it starts. Text
 * size is stored as thousandths of screen width in SharedPreferences. Each navigation reloads the
 * asset file for poz and updates the text, the title, the counter in Arabic-Indic digits and the
 * name used for sharing. When a banner ad loads, every control is resized against the height left
 * above the banner.
 */
package teldaro.awqati.activitys3;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import teldaro.awqati.R;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.CustomTextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public class Herbs3 extends AppCompatActivity {
	/**
	 * Text size in thousandths of screen width. It is loaded from preferences, and the plus and
	 * minus buttons change it in steps of 5.
	 */
	int font_size1;
	/**
	 * Zero-based index into names. Herbs2 sets it before launch and the arrows move it; being
	 * static, it keeps its last value while the process lives.
	 */
	public static int poz;

	/**
	 * Empty until Herbs2 assigns one of its arrays. Both the counter's total and the wrap-around
	 * limits come from its length.
	 */
	public static String[] names = {};
	/**
	 * Name of the shown entry, placed on the first line of shared text.
	 */
	String name;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.herbs3);

		// (button) Back
		ImageView back6 = findViewById(R.id.back6);
		AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back6,
				back6, AndroidHelper.options_back6, null);

		SharedPreferences sharedPref = getSharedPreferences("awqati", MODE_PRIVATE);
		// Falls back to 55 when nothing is saved yet. The plus and minus handlers write new values
		// under this same key.
		font_size1 = sharedPref.getInt("quran_font_size", 55);

		Typeface font = Typeface.createFromAsset(getAssets(), "san.ttf");
		final CustomTextView text_name = findViewById(R.id.text_name);
		RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 50 / 1000);
		lp1.setMargins(0, AndroidHelper.Height * 5 / 100, 0, 0);
		text_name.setLayoutParams(lp1);


		// (text_size)
		int font_size = AndroidHelper.Width * font_size1 / 1000;
		final TextView text_main = findViewById(R.id.text_main);
		text_main.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);

		final CustomTextView text_count = findViewById(R.id.text_count);
		RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 28 / 100,
				AndroidHelper.Height * 56 / 1000);
		lp2.setMargins(0, AndroidHelper.Height * 897 / 1000, 0, 0);
		lp2.addRule(RelativeLayout.CENTER_HORIZONTAL);
		text_count.setLayoutParams(lp2);

		final ImageView plus = findViewById(R.id.plus);
		RelativeLayout.LayoutParams lp3;
		lp3 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 13 / 100, AndroidHelper.Height * 5 / 100);
		lp3.setMargins(AndroidHelper.Width * 77 / 100, AndroidHelper.Height * 92 / 1000, 0, 0);
		plus.setLayoutParams(lp3);

		final ImageView minus = findViewById(R.id.minus);
		final RelativeLayout.LayoutParams lp4;
		lp4 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 13 / 100, AndroidHelper.Height * 5 / 100);
		lp4.setMargins(AndroidHelper.Width * 103 / 1000, AndroidHelper.Height * 92 / 1000, 0, 0);
		minus.setLayoutParams(lp4);

		final ImageView share = findViewById(R.id.share);
		RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(
				AndroidHelper.Width * 32 / 100, AndroidHelper.Height * 7 / 100);
		lp5.setMargins(AndroidHelper.Width * 34 / 100, AndroidHelper.Height * 81 / 100, 0, 0);
		share.setLayoutParams(lp5);
		
		share.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				try
				{
					share(name + "\n" + text_main.getText().toString());
				} catch (Exception e)
				{
				}
			}
		});
		
		plus.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Caps the size at 150. Starting from 55 the steps are 60, 65 and so on up to 150,
				// after which further taps do nothing.
				if (font_size1 < 150)
				{
					font_size1 += 5;
					text_main.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							AndroidHelper.Width * font_size1 / 1000);

					SharedPreferences.Editor editor = getSharedPreferences(
							"awqati", MODE_PRIVATE).edit();
					editor.putInt("quran_font_size", font_size1);
					// commit writes the new size to storage before returning, so it is found the
					// next time this screen opens.
					editor.commit();
				}
			}
		});
		
		minus.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Floor of 40. From 55 the steps are 50, 45 and 40, after which further taps do
				// nothing.
				if (font_size1 > 40)
				{
					font_size1 -= 5;
					text_main.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							AndroidHelper.Width * font_size1 / 1000);

					SharedPreferences.Editor editor = getSharedPreferences(
							"awqati", MODE_PRIVATE).edit();
					editor.putInt("quran_font_size", font_size1);
					editor.commit();
				}
			}
		});

		RelativeLayout.LayoutParams lp6 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 768 / 1000,
				AndroidHelper.Height * 642 / 1000);
		lp6.setMargins(0, AndroidHelper.Height * 156 / 1000, 0, 0);
		lp6.addRule(RelativeLayout.CENTER_HORIZONTAL);
		findViewById(R.id.Scroll_text).setLayoutParams(lp6);

		final ImageView right = findViewById(R.id.right);
		final RelativeLayout.LayoutParams lp7;
		lp7 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 11 / 100, AndroidHelper.Height * 56 / 1000);
		lp7.setMargins(AndroidHelper.Width * 14 / 100, AndroidHelper.Height * 897 / 1000, 0, 0);
		right.setLayoutParams(lp7);
		right.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				try
				{
					// Steps back with wrap-around: at index 0 it jumps to the last entry.
					if (poz > 0)
						--poz;
					else
						poz = names.length - 1;

					// Asset files are numbered from 1 inside a folder named by Herbs2.num, so num
					// 1 with poz 2 opens herbs/1/3. If opening fails, the catch drops the error
					// before any view is touched.
					InputStream myInput = getResources().getAssets().open(
							"herbs/" + Herbs2.num + "/" + (poz + 1));

					String content = convertStreamToString(myInput);
					text_main.setText(content);
					text_count.setText(conv((1 + poz) + " / " + names.length));

					name = names[poz];
					text_name.setText(name);
				} catch (Exception e)
				{
				}
			}
		});
		
		final ImageView left = findViewById(R.id.left);
		RelativeLayout.LayoutParams lp8 = new RelativeLayout.LayoutParams(
				AndroidHelper.Width * 11 / 100, AndroidHelper.Height * 56 / 1000);
		lp8.setMargins(AndroidHelper.Width * 75 / 100, AndroidHelper.Height * 897 / 1000, 0, 0);
		left.setLayoutParams(lp8);
		left.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				try
				{
					// Steps forward with wrap-around: on the last entry it returns to 0.
					if (poz < names.length - 1)
						++poz;
					else
						poz = 0;

					InputStream myInput = getResources().getAssets().open(
							"herbs/" + Herbs2.num + "/" + (poz + 1));

					String content = convertStreamToString(myInput);
					text_main.setText(content);
					text_count.setText(conv((1 + poz) + " / " + names.length));

					name = names[poz];
					text_name.setText(name);
				} catch (Exception e)
				{
				}
			}
		});

		// Initial load for the poz chosen in Herbs2. It uses the same path and view updates as the
		// arrow handlers, and errors are dropped the same way.
		try
		{
			text_main.setTypeface(font);
			InputStream myInput = getResources().getAssets().open(
					"herbs/" + Herbs2.num + "/" + (poz + 1));
			String content = convertStreamToString(myInput);

			text_main.setText(content);
			text_count.setText(conv((1 + poz) + " / " + names.length));

			// name is assigned only after the text and counter, so it is filled only if the
			// earlier steps did not throw.
			name = names[poz];
			text_name.setText(name);

		} catch (Exception e)
		{
		}

		// (Ads1)
		final AdView adView = findViewById(R.id.adView1);

		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("YOUR_TEST_DEVICE_ID").build();
		adView.loadAd(adRequest);
		adView.setAdListener(new AdListener()
		{
			@Override
			public void onAdLoaded()
			{
				adView.setVisibility(View.VISIBLE);
				// screen height left once the banner is shown
				int height = AndroidHelper.Height - AdSize.SMART_BANNER.getHeightInPixels(Herbs3.this);
				RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, height * 50 / 1000);
				lp1.setMargins(0, height * 5 / 100, 0, 0);
				findViewById(R.id.text_name).setLayoutParams(lp1);

				RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 13 / 100,
						height * 5 / 100);
				lp3.setMargins(AndroidHelper.Width * 77 / 100, height * 92 / 1000, 0, 0);
				plus.setLayoutParams(lp3);

				RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 13 / 100,
						height * 5 / 100);
				lp4.setMargins(AndroidHelper.Width * 103 / 1000, height * 92 / 1000, 0, 0);
				minus.setLayoutParams(lp4);

				RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 32 / 100,
						height * 7 / 100);
				lp5.setMargins(AndroidHelper.Width * 34 / 100, height * 81 / 100, 0, 0);
				share.setLayoutParams(lp5);

				RelativeLayout.LayoutParams lp6 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 768 / 1000,
						height * 642 / 1000);
				lp6.setMargins(0, height * 156 / 1000, 0, 0);
				lp6.addRule(RelativeLayout.CENTER_HORIZONTAL);
				findViewById(R.id.Scroll_text).setLayoutParams(lp6);

				RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 28 / 100,
						height * 56 / 1000);
				lp2.setMargins(0, height * 897 / 1000, 0, 0);
				lp2.addRule(RelativeLayout.CENTER_HORIZONTAL);
				text_count.setLayoutParams(lp2);

				RelativeLayout.LayoutParams lp7 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 11 / 100,
						height * 56 / 1000);
				lp7.setMargins(AndroidHelper.Width * 14 / 100, height * 897 / 1000, 0, 0);
				right.setLayoutParams(lp7);

				RelativeLayout.LayoutParams lp8 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 11 / 100,
						height * 56 / 1000);
				lp8.setMargins(AndroidHelper.Width * 75 / 100, height * 897 / 1000, 0, 0);
				left.setLayoutParams(lp8);
			}

			@Override
			public void onAdClosed()
			{
			}
		});
	}

	public static String convertStreamToString(InputStream is) throws IOException
	{
		Writer writer = new StringWriter();
		char[] buffer = new char[2048];
		try
		{
			// Decodes the bytes as UTF-8 and copies them in chunks of 2048 chars until read
			// returns -1.
			Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			int n;
			while ((n = reader.read(buffer)) != -1)
			{
				writer.write(buffer, 0, n);
			}
		} finally
		{
			// Closes the given stream even when reading fails, and the exception still reaches the
			// caller.
			is.close();
		}
		return writer.toString();
	}

	// Western digits to Arabic-Indic digits
	String conv(String s)
	{
		return s.replace("0", "٠").replace("1", "١").replace("2", "٢")
				.replace("3", "٣").replace("4", "٤").replace("5", "٥")
				.replace("6", "٦").replace("7", "٧").replace("8", "٨")
				.replace("9", "٩");
	}

	/**
	 * Sends the text as plain-text ACTION_SEND with an empty subject, letting the user pick the
	 * target app from a chooser.
	 */
	public void share(String text)
	{
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_SUBJECT, "");
		share.putExtra(Intent.EXTRA_TEXT, text);

		startActivity(Intent.createChooser(share, "Share via"));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			finish();
		}
		// Returning false reports the key as not consumed to the framework.
		return false;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// This is only a hint, and the runtime may skip the collection.
		Runtime.getRuntime().gc();
	}
}
