/*
 * Shows one Quran verse with its tafseer. Three spinners pick the tafseer source (dSpinner1), the
 * surah (dSpinner2) and the verse (dSpinner3), and each selection reads two UTF-8 asset files
 * split on newlines, showing the line at the verse position. Choosing a surah replaces name3 and
 * dSpinner3's adapter, so the verse listener and the previous/next arrows depend on name3 matching
 * the current surah. Text size comes from font_size1, which is read from the "awqati" preferences
 * in onCreate and saved back by the plus and minus buttons. Every size and margin is an integer
 * fraction of AndroidHelper.Width or AndroidHelper.Height, and the back key shows a loaded
 * interstitial before finishing.
 */
package teldaro.awqati.activitys1;

import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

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

/**
 * All wiring happens in onCreate: the listeners it installs capture the views as final locals and
 * share font_size1 and name3 with this instance, so those two fields are the only state that
 * changes after creation.
 */
public class Quran_Tafseer extends AppCompatActivity {
	/**
	 * Created and loaded once in onCreate; onKeyDown shows it only if loading has finished by the
	 * time back is pressed, otherwise the activity closes without it.
	 */
	private InterstitialAd interstitial;
	/**
	 * Text scale for both text views: the verse is Width * font_size1 / 1000 px and the tafseer
	 * Width * font_size1 / 1300 px. The buttons move it in steps of 5 and stop at 40 and 150.
	 */
	int font_size1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.quran_tafseer);
		AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back4,(ImageView) findViewById(R.id.back4), AndroidHelper.options_back4, null);
		SharedPreferences prefs=getSharedPreferences("awqati", MODE_PRIVATE);
		// 55 applies only when no size has been saved; the plus and minus listeners write the same
		// key, so the last chosen size returns on the next launch.
		font_size1 = prefs.getInt("quran_font_size", 55) ;
		interstitial = new InterstitialAd(this);          
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		AdRequest adRequest = new AdRequest.Builder().build();
		// Loading starts here; nothing waits for it, and onKeyDown checks isLoaded() before
		// showing.
		interstitial.loadAd(adRequest);
		
         // The Uthmani face is always loaded first and then replaced by arial.ttf on releases
         // older than JELLY_BEAN_MR2, so only newer releases render the verse with it.
         Typeface typeface = Typeface.createFromAsset(getAssets(), "Uthmani.otf");
		 
         if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            typeface = Typeface.createFromAsset(getAssets(), "arial.ttf");
        }
		
		// Heights and margins are integer fractions of
		// AndroidHelper.Height: at 1920 px this bar is 1920 * 50 / 1000 = 96 px tall and sits 96
		// px from the top.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 50 / 1000);
        params.setMargins(0,(AndroidHelper.Height * 5)/100,0,0);
        findViewById(R.id.text_name).setLayoutParams(params);
		
		final TextView text_aya = findViewById(R.id.text_aya);
		text_aya.setTypeface(typeface);
		// Worked example at Width 1080 and the default 55: 1080 * 55 = 59400, / 1000 gives 59 px
		// for the verse.
		int Size_Text =  (AndroidHelper.Width * font_size1)/1000;
		text_aya.setTextSize(TypedValue.COMPLEX_UNIT_PX, Size_Text);
		
		final TextView text_tfseer = findViewById(R.id.text_tfseer);
		// Same product over 1300 makes the tafseer smaller: 59400 / 1300 truncates to 45 px,
		// against 59 px for the verse.
		Size_Text =  (AndroidHelper.Width * font_size1)/1300;
		text_tfseer.setTextSize(TypedValue.COMPLEX_UNIT_PX, Size_Text);
		
		final CustomTextView text_count = findViewById(R.id.text_count);
		// Verse counter box, 28% of the width and centred; at Height 1920 its top margin is 1920 *
		// 924 / 1000 = 1774 px, the same row as the arrow buttons.
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams((AndroidHelper.Width*28)/100, (AndroidHelper.Height*56)/1000);
        params1.setMargins(0,(AndroidHelper.Height * 924)/1000,0,0);
		params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        text_count.setLayoutParams(params1);
		
		final Spinner dSpinner1 = findViewById(R.id.dSpinner1);
		final Spinner dSpinner2 = findViewById(R.id.dSpinner2);
        final Spinner dSpinner3 = findViewById(R.id.dSpinner3);
		
		
		// getView and getDropDownView both centre text1, so the closed spinner and each dropdown
		// row are centred; the surah and verse adapters repeat this pattern.
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, name1){  
             
			 @Override
			public View getView(int position, View convertView, ViewGroup parent) {

				final View view = super.getView(position, convertView, parent);

				 setCentered(view);

				return view;
			}

			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {

				final View view = super.getDropDownView(position, convertView, parent);

				  setCentered(view);

				  return view;
			}

			// The cast relies on both simple_spinner_item and simple_spinner_dropdown_item
			// containing a TextView with id text1, which is why both layouts set here can share
			// it.
			private View setCentered(View view) {
				 ((TextView) view.findViewById(android.R.id.text1)).setGravity(Gravity.CENTER);
				return view;
			}
		};
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Position 0 or 1 of this spinner becomes the first folder under "taf/" in the selection
        // listeners.
        dSpinner1.setAdapter(dataAdapter);
		
		
		// Surah names; position p is read from asset file p + 1 and indexes nums in dSpinner2's
		// listener.
		ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, name2){  
             
			 @Override
			public View getView(int position, View convertView, ViewGroup parent) {

				final View view = super.getView(position, convertView, parent);

				 setCentered(view);

				return view;
			}

			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {

				final View view = super.getDropDownView(position, convertView, parent);

				  setCentered(view);

				  return view;
			}

			private View setCentered(View view) {
				 ((TextView) view.findViewById(android.R.id.text1)).setGravity(Gravity.CENTER);
				return view;
			}
		};
		dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dSpinner2.setAdapter(dataAdapter1);
		
		
		
		// Starting verse list built from name3's initial seven entries; dSpinner2's listener
		// replaces this adapter whenever a surah is selected.
		ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, name3){  
             
			 @Override
			public View getView(int position, View convertView, ViewGroup parent) {

				final View view = super.getView(position, convertView, parent);

				 setCentered(view);

				return view;
			}

			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {

				final View view = super.getDropDownView(position, convertView, parent);

				  setCentered(view);

				  return view;
			}

			private View setCentered(View view) {
				 ((TextView) view.findViewById(android.R.id.text1)).setGravity(Gravity.CENTER);
				return view;
			}
		};
		dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dSpinner3.setAdapter(dataAdapter2);
		
		
		ImageView plus = findViewById(R.id.plus);
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams((AndroidHelper.Width*13)/100, (AndroidHelper.Height*5)/100);
        // Plus sits at 77% of the width and minus at 10.3%, both 9.2% down: at 1080 x 1920 that is
        // x 831 and x 111, y 176.
        params2.setMargins((AndroidHelper.Width * 77)/100,(AndroidHelper.Height * 92)/1000,0,0);
        plus.setLayoutParams(params2);
		plus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
				// From 55, nineteen presses reach exactly 150 (55 + 19 * 5); a twentieth press
				// fails the check and changes nothing.
				if(font_size1  < 150) {
					font_size1 +=5;
					int Size_Text =  (AndroidHelper.Width * font_size1)/1000;
		            text_aya.setTextSize(TypedValue.COMPLEX_UNIT_PX, Size_Text);
					// Both views are resized with the same formulas as onCreate, so their
					// 1000:1300 ratio holds after every press.
					Size_Text =  (AndroidHelper.Width * font_size1)/1300;
		            text_tfseer.setTextSize(TypedValue.COMPLEX_UNIT_PX, Size_Text);
					
					// commit writes synchronously, so the new size is on
					// disk before this listener returns.
					SharedPreferences prefs=getSharedPreferences("awqati", MODE_PRIVATE);
			         final SharedPreferences.Editor editor = prefs.edit();
				    editor.putInt("quran_font_size", font_size1) ;
			        editor.commit();
				}
			}
        });
		
		ImageView minus = findViewById(R.id.minus);
		RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams((AndroidHelper.Width*13)/100, (AndroidHelper.Height*5)/100);
        params3.setMargins((AndroidHelper.Width * 103)/1000,(AndroidHelper.Height * 92)/1000,0,0);
        minus.setLayoutParams(params3);
		minus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
				// From 55, three presses reach 40 (50, 45, 40); the next fails this check, so the
				// size never goes below 40.
				if(font_size1  > 40) {
					font_size1 -=5;
					int Size_Text =  (AndroidHelper.Width * font_size1)/1000;
		            text_aya.setTextSize(TypedValue.COMPLEX_UNIT_PX, Size_Text);
					 Size_Text =  (AndroidHelper.Width * font_size1)/1300;
		            text_tfseer.setTextSize(TypedValue.COMPLEX_UNIT_PX, Size_Text);
					
					SharedPreferences prefs=getSharedPreferences("awqati", MODE_PRIVATE);
			        final SharedPreferences.Editor editor = prefs.edit();
				    editor.putInt("quran_font_size", font_size1) ;
			        // Saved exactly as the plus button saves it, so a decrease also survives a
			        // restart.
			        editor.commit();
					}
			}
        });
		
		// Visible label for the tafseer spinner: tapping it calls dSpinner1.performClick(), which
		// opens that spinner's list, and dSpinner1's listener writes the chosen name back into it.
		final CustomTextView dline1 = findViewById(R.id.dSpinner_text1);
		RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams((AndroidHelper.Width*37)/100, (AndroidHelper.Height*48)/1000);
        // The three labels run right to left: at Width 1080 their left edges are 654, 228 and 29
        // px, all 1920 * 15 / 100 = 288 px down and 92 px tall.
        params4.setMargins((AndroidHelper.Width * 606)/1000,(AndroidHelper.Height * 15)/100,0,0);
        dline1.setLayoutParams(params4);
		dline1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					
					dSpinner1.performClick();
			}
		});
		// Right padding of 6% of the width (64 px at 1080) keeps the label text clear of the
		// label's right edge.
		dline1.setPadding(0,0,(AndroidHelper.Width*6)/100,0);
		
		
		 // Surah label, same height and width as the tafseer label; it opens dSpinner2 and is
		 // filled by dSpinner2's listener.
		 final CustomTextView dline2 = findViewById(R.id.dSpinner_text2);
		RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams((AndroidHelper.Width*37)/100, (AndroidHelper.Height*48)/1000);
        params5.setMargins((AndroidHelper.Width * 212)/1000,(AndroidHelper.Height * 15)/100,0,0);
        dline2.setLayoutParams(params5);
		dline2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					
					dSpinner2.performClick();
			}
		});
		dline2.setPadding(0,0,(AndroidHelper.Width*6)/100,0);
		
		
		// Verse label, only 16% wide since it holds just a verse number; it opens dSpinner3 and is
		// filled by dSpinner3's listener.
		final CustomTextView dline3 = findViewById(R.id.dSpinner_text3);
		RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams((AndroidHelper.Width*16)/100, (AndroidHelper.Height*48)/1000);
        params6.setMargins((AndroidHelper.Width * 27)/1000,(AndroidHelper.Height * 15)/100,0,0);
        dline3.setLayoutParams(params6);
		dline3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					
					dSpinner3.performClick();
			}
		});
		dline3.setPadding(0,0,(AndroidHelper.Width*6)/100,0);
		
		// spinner selection handling
		dSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			    // Only the tafseer source changed, but both files are reread and both texts
			    // refilled, using the current positions of all three spinners.
			    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				 // Any exception here, such as a missing asset or a file with fewer lines than the
				 // verse count, is caught and ignored. The label is set and the texts cleared
				 // first, so the texts then stay empty rather than showing the previous tafseer.
				 try{
					dline1.setText(name1[dSpinner1.getSelectedItemPosition()]);
					text_aya.setText("");
					text_tfseer.setText("");
                    Resources res = getResources();
            		AssetManager am = res.getAssets();
            		// Surah position p reads "quran/" + (p + 1), so position 0 opens "quran/1";
            		// each line holds one verse.
            		String data = convertStreamToString(am.open("quran/" + (dSpinner2.getSelectedItemPosition() + 1)));
                    String[] lines = data.split("\n");
					// The verse spinner position is used directly as the line index, so position 0
					// is the first line.
					text_aya.setText(lines[dSpinner3.getSelectedItemPosition()]);
                     

                    AssetManager ama = res.getAssets();
            		// Path is "taf/" + tafseer position + "/" + (surah position + 1): tafseer 1
            		// with surah position 1 reads "taf/1/2".
            		String datas = convertStreamToString(ama.open("taf/" + dSpinner1.getSelectedItemPosition() + "/" + (dSpinner2.getSelectedItemPosition() + 1)));
            		
                    String[] linesa = datas.split("\n");          
					
					// Each full stop gets a line break after it, so each sentence of the tafseer
					// starts on its own line.
					String text = linesa[dSpinner3.getSelectedItemPosition()].replace(".", ".\n") ;
					text_tfseer.setText(text);
					
				} catch (Exception e) {}
			}

            public void onNothingSelected(AdapterView<?> parent) {
            }

	    });
        
		
		dSpinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			    // Rebuilds the verse list for the new surah; the verse texts themselves are loaded
			    // by dSpinner3's listener, not here.
			    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				 try{
					// number of verses in each surah
					int[] nums = {7,286,200,176,120,165,206,75,129,109,123,111,43,52,99,128,111,110,98,135,112,78,118,64,77,227,93,88,69,60,34,30,73,54,45,83,182,88,75,85,54,53,89,59,37,35,38,29,18,45,60,49,62,55,78,96,29,22,24,13,14,11,11,18,12,12,30,52,52,44,28,28,20,56,40,31,50,40,46,42,29,19,36,25,22,17,19,26,30,20,15,21,11,8,8,19,5,8,8,11,11,8,3,9,5,4,7,3,6,3,5,4,5,6};    
					// Position p sets the new length, e.g. position 1 gives 286 entries. A fresh
					// array is assigned, so the arrows and dSpinner3's listener see the new
					// name3.length from now on.
					name3 = new String[nums[(dSpinner2.getSelectedItemPosition())]];

					for(int i=0;i < name3.length;i++){
					// Entries are 1-based and shown in Arabic-Indic digits: i = 9 gives
					// conv("10").
					name3[i] = conv("" + (i+1));
					}
					ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(Quran_Tafseer.this,android.R.layout.simple_spinner_item, name3){  
             
						 @Override
						public View getView(int position, View convertView, ViewGroup parent) {

							final View view = super.getView(position, convertView, parent);

							 setCentered(view);

							return view;
						}

						@Override
						public View getDropDownView(int position, View convertView, ViewGroup parent) {

							final View view = super.getDropDownView(position, convertView, parent);

							  setCentered(view);

							  return view;
						}

						private View setCentered(View view) {
							 ((TextView) view.findViewById(android.R.id.text1)).setGravity(Gravity.CENTER);
							return view;
						}
					};
					dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					// The adapter is swapped before the surah label is set, and dSpinner3's
					// listener later reads name3 through this new list.
					dSpinner3.setAdapter(dataAdapter2);
					dline2.setText(name2[dSpinner2.getSelectedItemPosition()]);
					
				} catch (Exception e) {}
			}

             public void onNothingSelected(AdapterView<?> parent) {
            }

	    });
		
		
		
		dSpinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			    // Loads the selected verse and its tafseer for the current surah and tafseer
			    // source; the arrows reach this code through setSelection.
			    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				 try{
					// Counted and cleared before the reads, so that a verse whose file is missing
					// or short shows no text, rather than the previous verse's under the old counter.
					text_count.setText(conv("" + (dSpinner2.getSelectedItemPosition()+1)+" / "+name3.length));
			         dline3.setText(name3[dSpinner3.getSelectedItemPosition()]);
					 // Shows the 1-based position over the surah length: the fifth of seven verses
					 // becomes conv("5 / 7"), where only the digits change and the slash and
					 // spaces stay.
					 text_count.setText(conv("" + (1 + dSpinner3.getSelectedItemPosition())+" / "+name3.length));
					text_aya.setText("");
					text_tfseer.setText("");
					
					Resources res = getResources();
            		AssetManager am = res.getAssets();
            		// Same path scheme as dSpinner1's listener; the two listeners must build the
            		// same paths to show the same text for a selection.
            		String data = convertStreamToString(am.open("quran/" + (dSpinner2.getSelectedItemPosition() + 1)));
                    String[] lines = data.split("\n");
					text_aya.setText(lines[dSpinner3.getSelectedItemPosition()]);
                     

                    AssetManager ama = res.getAssets();
            		String datas = convertStreamToString(ama.open("taf/" + dSpinner1.getSelectedItemPosition() + "/" + (dSpinner2.getSelectedItemPosition() + 1)));
                    String[] linesa = datas.split("\n");          
					
					// Same sentence breaking as in dSpinner1's listener.
					String text = linesa[dSpinner3.getSelectedItemPosition()].replace(".", ".\n") ;
					text_tfseer.setText(text);
					
					
                } catch (Exception e) {}
			}

            public void onNothingSelected(AdapterView<?> parent) {
            }

	    });
		

		RelativeLayout.LayoutParams	params7 = new  RelativeLayout.LayoutParams((AndroidHelper.Width * 9) / 10,(AndroidHelper.Height * 666) / 1000);
        // At 1080 x 1920 the scroll area is 972 x 1278 px, starting 54 px from the left and 433 px
        // down, under the labels (which end at 380 px) and above the counter row at 1774 px.
        params7.setMargins((AndroidHelper.Width * 5) / 100, (AndroidHelper.Height * 226) / 1000, 0, 0);
        findViewById(R.id.Scroll_text).setLayoutParams(params7);
		ImageView line = findViewById(R.id.line);
		 // Both sides come from the width, so the line keeps one shape on any screen height: 972 x
		 // 66 px at Width 1080.
		 line.setLayoutParams(new LinearLayout.LayoutParams((AndroidHelper.Width * 9) / 10, (AndroidHelper.Width * 62) / 1000));
		
		ImageView right = findViewById(R.id.right);
		RelativeLayout.LayoutParams params8 = new RelativeLayout.LayoutParams((AndroidHelper.Width*11)/100, (AndroidHelper.Height*56)/1000);
        // Right arrow at 14% of the width and left arrow at 75%, both in the counter row at 92.4%
        // of the height.
        params8.setMargins((AndroidHelper.Width * 14)/100,(AndroidHelper.Height * 924)/1000,0,0);
        right.setLayoutParams(params8);
        right.setOnClickListener(new View.OnClickListener() { 
             public void onClick(View v) {
			    try{
			// Steps back one verse and wraps: from position 0 in a seven-verse surah it moves to
			// position 6.
			if(dSpinner3.getSelectedItemPosition() >0)
			dSpinner3.setSelection(dSpinner3.getSelectedItemPosition() -1);
			else dSpinner3.setSelection(name3.length-1);  
				} catch (Exception e) {}
			}
           });
	       
		ImageView left = findViewById(R.id.left);
		RelativeLayout.LayoutParams params9 = new RelativeLayout.LayoutParams((AndroidHelper.Width*11)/100, (AndroidHelper.Height*56)/1000);
        params9.setMargins((AndroidHelper.Width * 75)/100,(AndroidHelper.Height * 924)/1000,0,0);
        left.setLayoutParams(params9);
        left.setOnClickListener(new View.OnClickListener() { 
             public void onClick(View v) {
				 try{
			// Steps forward one verse and wraps: from position 6 in a seven-verse surah it returns
			// to 0.
			if(dSpinner3.getSelectedItemPosition() < name3.length-1)
			dSpinner3.setSelection(dSpinner3.getSelectedItemPosition() +1);
			else dSpinner3.setSelection(0);    
				} catch (Exception e) {}
			} 
           });               
	  }
	  
	  /**
	   * Reads the whole stream into one String; the selection listeners split the result on "\n"
	   * to get per-verse lines.
	   */
	  public static String convertStreamToString(InputStream is)
                               throws IOException {
    
		    Writer writer = new StringWriter();
		
		    // Reads in chunks of at most 2048 chars, appending only the n chars each read filled,
		    // so the size of the file does not matter.
		    char[] buffer = new char[2048];
		    try {
		        Reader reader = new BufferedReader(
		                new InputStreamReader(is, "UTF-8"));
		        int n;
		        while ((n = reader.read(buffer)) != -1) {
		            writer.write(buffer, 0, n);
		        }
		    } finally {
		        // Closes the stream in finally, so it is closed even when a read throws; the
		        // IOException still reaches the caller, where the listeners' catch blocks drop it.
		        is.close();
		    }
		    // An empty stream gives "", whose split yields one empty line, so verse index 0 shows
		    // nothing and any higher index throws.
		    return writer.toString();
	  }  
	  
	// converts ASCII digits to Arabic-Indic digits
	String conv(String s){
        // Order does not matter: none of the replacement characters is an ASCII digit, so no
        // character is replaced twice, and anything that is not a digit passes through unchanged.
        return s.replace("0", "\u0660")
		.replace("2", "\u0662").replace("3", "\u0663").replace("4", "\u0664") 
		.replace("5", "\u0665").replace("6", "\u0666").replace("7", "\u0667")
		.replace("8", "\u0668").replace("9", "\u0669").replace("1", "\u0661");
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the interstitial when it has loaded and then finishes either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
			finish();
        }
        // Returns false for every key, back included.
        return false;
    }
	 @Override
     public void onDestroy() {
        super.onDestroy();
        // Asks the runtime for a garbage collection after the normal teardown.
        Runtime.getRuntime().gc();
     }  
	  
	/**
	 * Tafseer names; position 0 and 1 select the "taf/0" and "taf/1" asset folders.
	 */
	String[] name1 = {"\u0627\u0644\u062a\u0641\u0633\u064a\u0631 \u0627\u0644\u0645\u064a\u0633\u0631",
            "\u0627\u0644\u062a\u0641\u0633\u064a\u0631 \u0627\u0644\u0645\u062e\u062a\u0635\u0631"};
	
	/**
	 * Surah names in file order: position p matches asset file p + 1 and nums[p].
	 */
	String[] name2 = {"\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0641\u064e\u0627\u062a\u0650\u062d\u064e\u0629\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0628\u064e\u0642\u064e\u0631\u064e\u0629\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0653\u0644\u0650 \u0639\u0650\u0645\u06e1\u0631\u064e\u0627\u0646\u064e",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0646\u0651\u0650\u0633\u064e\u0627\u0621\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0645\u064e\u0627\u0626\u200d\u0650\u062f\u064e\u0629\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0623\u064e\u0646\u0639\u064e\u0627\u0645\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0623\u064e\u0639\u06e1\u0631\u064e\u0627\u0641\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0623\u064e\u0646\u0641\u064e\u0627\u0644\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u062a\u0651\u064e\u0648\u06e1\u0628\u064e\u0629\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u064a\u064f\u0648\u0646\u064f\u0633\u064e ",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0647\u064f\u0648\u062f\u064d",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u064a\u064f\u0648\u0633\u064f\u0641\u064e",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0631\u0651\u064e\u0639\u06e1\u062f\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0625\u0650\u0628\u06e1\u0631\u064e\u0627\u0647\u0650\u064a\u0645\u064e",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u062d\u0650\u062c\u06e1\u0631\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0646\u0651\u064e\u062d\u06e1\u0644\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0625\u0650\u0633\u06e1\u0631\u064e\u0627\u0621\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0643\u064e\u0647\u06e1\u0641\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0645\u064e\u0631\u06e1\u064a\u064e\u0645\u064e",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0637\u0647",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0623\u064e\u0646\u0628\u064a\u064e\u0627\u0621\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u062d\u064e\u062c\u0651\u0650 ",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0645\u064f\u0624\u06e1\u0645\u0650\u0646\u064f\u0648\u0646\u064e ",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0646\u0651\u064f\u0648\u0631\u0650 ",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0641\u064f\u0631\u06e1\u0642\u064e\u0627\u0646\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0634\u0651\u064f\u0639\u064e\u0631\u064e\u0627\u0621\u0650 ",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0646\u0651\u064e\u0645\u06e1\u0644\u0650 ",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0642\u064e\u0635\u064e\u0635\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0639\u064e\u0646\u0643\u064e\u0628\u064f\u0648\u062a\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0631\u0651\u064f\u0648\u0645\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0644\u064f\u0642\u06e1\u0645\u064e\u0627\u0646\u064e",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0633\u0651\u064e\u062c\u06e1\u062f\u064e\u0629\u0650 ",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0623\u064e\u062d\u06e1\u0632\u064e\u0627\u0628\u0650 ",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0633\u064e\u0628\u064e\u0625\u064d",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0641\u064e\u0627\u0637\u0650\u0631\u064d",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u064a\u0633\u0653",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0635\u0651\u064e\u0627\u0641\u0651\u064e\u0627\u062a\u0650 ",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0635\u0653 ",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0632\u0651\u064f\u0645\u064e\u0631\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u063a\u064e\u0627\u0641\u0650\u0631\u064d",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0641\u064f\u0635\u0651\u0650\u0644\u064e\u062a\u06e1",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0634\u0651\u064f\u0648\u0631\u064e\u0649\u0670",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0632\u0651\u064f\u062e\u06e1\u0631\u064f\u0641\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u062f\u0651\u064f\u062e\u064e\u0627\u0646\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u062c\u064e\u0627\u062b\u0650\u064a\u0629\u0650 ",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0623\u064e\u062d\u06e1\u0642\u064e\u0627\u0641\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0645\u064f\u062d\u064e\u0645\u0651\u064e\u062f\u064d ",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0641\u064e\u062a\u06e1\u062d\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u062d\u064f\u062c\u064f\u0631\u064e\u0627\u062a\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0642\u0653",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0630\u0651\u064e\u0627\u0631\u0650\u064a\u064e\u0627\u062a\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0637\u0651\u064f\u0648\u0631\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0646\u0651\u064e\u062c\u06e1\u0645\u0650 ",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0642\u064e\u0645\u064e\u0631\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0631\u0651\u064e\u062d\u06e1\u0645\u064e\u0670\u0646",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0648\u064e\u0627\u0642\u0650\u0639\u064e\u0629\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u062d\u064e\u062f\u0650\u064a\u062f\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0645\u064f\u062c\u064e\u0627\u062f\u0644\u064e\u0629\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u062d\u064e\u0634\u06e1\u0631\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0645\u064f\u0645\u06e1\u062a\u064e\u062d\u0646\u064e\u0629\u0650 ",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0635\u0651\u064e\u0641\u0651\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u062c\u064f\u0645\u064f\u0639\u064e\u0629\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0645\u064f\u0646\u064e\u0627\u0641\u0650\u0642\u064f\u0648\u0646\u064e",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u062a\u0651\u064e\u063a\u064e\u0627\u0628\u064f\u0646\u0650 ",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0637\u0651\u064e\u0644\u064e\u0627\u0642\u0650 ",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u062a\u0651\u064e\u062d\u06e1\u0631\u0650\u064a\u0645\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0645\u064f\u0644\u06e1\u0643\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0642\u064e\u0644\u064e\u0645\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u062d\u064e\u0627\u0642\u0651\u064e\u0629\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0645\u064e\u0639\u064e\u0627\u0631\u0650\u062c\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0646\u064f\u0648\u062d\u064d",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u062c\u0650\u0646\u0651\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0645\u064f\u0632\u0651\u064e\u0645\u0651\u0650\u0644\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0645\u064f\u062f\u0651\u064e\u062b\u0651\u0650\u0631\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0642\u0650\u064a\u064e\u0627\u0645\u064e\u0629\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0625\u0650\u0646\u0633\u064e\u0627\u0646\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0645\u064f\u0631\u06e1\u0633\u064e\u0644\u064e\u0627\u062a\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0646\u0651\u064e\u0628\u064e\u0625\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0646\u0651\u064e\u0627\u0632\u0650\u0639\u064e\u0627\u062a\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0639\u064e\u0628\u064e\u0633\u064e ",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u062a\u0651\u064e\u0643\u06e1\u0648\u0650\u064a\u0631\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0627\u0646\u0641\u0650\u0637\u064e\u0627\u0631\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0645\u064f\u0637\u064e\u0641\u0651\u0650\u0641\u0650\u064a\u0646\u064e",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0627\u0646\u0634\u0650\u0642\u064e\u0627\u0642\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0628\u064f\u0631\u064f\u0648\u062c\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0637\u0651\u064e\u0627\u0631\u0650\u0642\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0623\u064e\u0639\u06e1\u0644\u064e\u0649\u0670",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u063a\u064e\u0627\u0634\u0650\u064a\u064e\u0629\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0641\u064e\u062c\u06e1\u0631\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0628\u064e\u0644\u064e\u062f\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0634\u0651\u064e\u0645\u06e1\u0633\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0644\u0651\u064e\u064a\u06e1\u0644\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0636\u0651\u064f\u062d\u064e\u0649\u0670",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0634\u0651\u064e\u0631\u06e1\u062d\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u062a\u0651\u0650\u064a\u0646\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0639\u064e\u0644\u064e\u0642\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0642\u064e\u062f\u06e1\u0631\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0628\u064e\u064a\u0651\u0650\u0646\u064e\u0629\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0632\u0651\u064e\u0644\u06e1\u0632\u064e\u0644\u064e\u0629\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0639\u064e\u0627\u062f\u0650\u064a\u064e\u0627\u062a\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0642\u064e\u0627\u0631\u0650\u0639\u064e\u0629\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u062a\u0651\u064e\u0643\u064e\u0627\u062b\u064f\u0631\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0639\u064e\u0635\u06e1\u0631\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0647\u064f\u0645\u064e\u0632\u064e\u0629\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0641\u0650\u064a\u0644\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0642\u064f\u0631\u064e\u064a\u06e1\u0634\u064d",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0645\u064e\u0627\u0639\u064f\u0648\u0646\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0643\u064e\u0648\u062b\u064e\u0631\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0643\u064e\u0627\u0641\u0650\u0631\u064f\u0648\u0646\u064e",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0646\u0651\u064e\u0635\u06e1\u0631\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0645\u064e\u0633\u064e\u062f\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0625\u0650\u062e\u06e1\u0644\u064e\u0627\u0635\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0641\u064e\u0644\u064e\u0642\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0646\u0651\u064e\u0627\u0633\u0650"};
	
	/**
	 * Holds conv("1") through conv("7"), seven entries as for nums[0], so the verse spinner and
	 * arrows match the first surah before dSpinner2's listener builds a new list.
	 */
	String[] name3 = {"\u0661", "\u0662", "\u0663", "\u0664", "\u0665", "\u0666", "\u0667"};
}
