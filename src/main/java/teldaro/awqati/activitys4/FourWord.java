/*
 * Runs a word puzzle: four clue words are shown and the player builds the hidden answer by tapping
 * letter tiles into answer slots. set_game reads the current level from the "awqati" preferences
 * and mixes the answer letters with random filler across sixteen tiles. Click and Click_Answer
 * move letters between tiles and slots, tracked by the answer_index and answer_right arrays. Paid
 * helpers are offered through yes/no dialogs whose titles onFinishYesNoDialog matches by
 * substring; each helper persists the shared coins balance and refreshes its label. Solving or
 * skipping a level opens a one-button dialog whose callback stores the next level and calls
 * set_game again.
 */
package teldaro.awqati.activitys4;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import teldaro.awqati.R;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.CustomTextView;
import teldaro.awqati.thing.OneDialogFragment;
import teldaro.awqati.thing.YesNoDialogFragment;
import teldaro.awqati.thing.PuzzleWords;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FourWord extends AppCompatActivity implements YesNoDialogFragment.YesNoDialogListener, OneDialogFragment.OneDialogListener{
private CustomTextView name_level,coins_but,world1,world2,world3,world4;
/**
 * Pool of 36 single letters used for filler tiles; randInt(0, 35) can pick any of them.
 */
String[]All_Chars={"أ","آ","إ","ا","ب","ت","ث","ج","ح","خ","د","ذ","ر","ز","س","ش","ص","ض","ط","ظ","ع","غ","ف","ق","ك","ل","م","ن","ه","و","ي","ئ","ى","ء","ؤ","ة"};
/**
 * Answer slots; only the first world.length() entries are shown for a level.
 */
private CustomTextView[]answer_char;
/**
 * Sixteen tappable letter tiles in on-screen order.
 */
private CustomTextView[]chars;
/**
 * Letters before shuffling: indexes below world.length() hold the answer in order, and the rest
 * hold filler.
 */
String []Str_Chars;
/**
 * answer_index[slot] is the tile placed in that slot, or -1 when the slot is empty.
 * answer_right[k] is the tile showing Str_Chars[k], so for k below world.length() it is the tile
 * with the correct letter for slot k.
 */
int []answer_index,answer_right;
private int coins,level;
String world;
private InterstitialAd interstitial;
@Override public void onResume ()
{
	try
	{
		// Reads the stored balance each time the screen returns, so the label matches it.
		coins=getSharedPreferences("awqati",MODE_PRIVATE).getInt("coins",50);
		coins_but.setText(String.valueOf(coins+" نقطة"));
	}
	catch(Exception e){}
	super.onResume();
}

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.four_word);
	AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back15, (ImageView) findViewById(R.id.back15), AndroidHelper.options_back15, null);
	interstitial = new InterstitialAd(FourWord.this);
	interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
	AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
	interstitial.loadAd(adRequest);
	// Sizes scale with the screen: with AndroidHelper.Height 2000 the title bar is 100 px tall
	// with a 118 px top margin.
	RelativeLayout.LayoutParams p1=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Height*50/1000);
	p1.setMargins(0, AndroidHelper.Height*59/1000, 0, 0);
	findViewById(R.id.text_name).setLayoutParams(p1);
	name_level=findViewById(R.id.name_level);
	coins_but=findViewById(R.id.coins_but);
	coins=getSharedPreferences("awqati",MODE_PRIVATE).getInt("coins",50);
	coins_but.setText(String.valueOf(coins+" نقطة"));
	coins_but.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v)
			{
				startActivity(new Intent(FourWord.this,Coins.class));
			}
		});
	world1=findViewById(R.id.world1);
	world2=findViewById(R.id.world2);
	world3=findViewById(R.id.world3);
	world4=findViewById(R.id.world4);
	// p2 is shared by the game panel and the help panel, so both fill the same area and are
	// swapped by visibility.
	RelativeLayout.LayoutParams p2=new RelativeLayout.LayoutParams(AndroidHelper.Width*95/100, RelativeLayout.LayoutParams.MATCH_PARENT);
	p2.setMargins(0, AndroidHelper.Height*15/100, 0, AndroidHelper.Height*15/1000);
	p2.addRule(RelativeLayout.CENTER_HORIZONTAL);
	findViewById(R.id.four_root).setLayoutParams(p2);
	LinearLayout.LayoutParams p3=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	p3.setMargins(0, AndroidHelper.Width/20, 0, AndroidHelper.Width/20);
	findViewById(R.id.answer_Linear).setLayoutParams(p3);
	findViewById(R.id.world_char).setLayoutParams(new LinearLayout.LayoutParams(AndroidHelper.Width*95/100, AndroidHelper.Width*245/1000));
	findViewById(R.id.LinearLayout_how).setLayoutParams(p2);
	((CustomTextView) findViewById(R.id.how_to_play)).setOnClickListener(new View.OnClickListener() {
									@Override public void onClick(View v) {
										findViewById(R.id.LinearLayout_how).setVisibility(View.VISIBLE);
										findViewById(R.id.four_root).setVisibility(View.GONE);
									}
								});
	findViewById(R.id.go_back).setOnClickListener(new View.OnClickListener() {
									@Override public void onClick(View v) {
										findViewById(R.id.LinearLayout_how).setVisibility(View.GONE);
										findViewById(R.id.four_root).setVisibility(View.VISIBLE);
									}
								});
	// Each helper checks the balance against its price (10 to reveal, 40 to skip, 5 to remove) and
	// shows either the insufficient-balance prompt or the purchase prompt. The title chosen here
	// is what onFinishYesNoDialog later matches on.
	findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				if(coins<10){
					showYesNoDialog("ليس لديك رصيد كافي من النقاط\nكشف الحرف يحتاج 10 نقاط", "زيادة عدد النقاظ", "إلغاء الأمر", true);
				}
				else{
					showYesNoDialog("هل تريد كشف حرف\nمقابل 10 نقاط", "كشف حرف", "إلغاء الأمر", true);
				}
			}
		});
	findViewById(R.id.skip).setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				if(coins<40){
					showYesNoDialog("ليس لديك رصيد كافي من النقاط\nتخطي المرحلة يحتاج 40 نقطة", "زيادة عدد النقاظ", "إلغاء الأمر", true);
				}
				else{
					showYesNoDialog("هل تريد تخطي المرحلة\nمقابل 40 نقطة", "تخطي المرحلة", "إلغاء الأمر", true);
				}
			}
		});
	findViewById(R.id.ask).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showYesNoDialog("يمكنك أن تسأل صديقك حول الإجابة لهذه المرحلة", "اسأل صديقك", "إلغاء الأمر", true);
			}
		});
	findViewById(R.id.del).setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				if(coins<5){
					showYesNoDialog("ليس لديك رصيد كافي من النقاط\nمسح أحد الحروف الخاطئة يحتاج 5 نقاط", "زيادة عدد النقاظ", "إلغاء الأمر", true);
				}
				else{
					showYesNoDialog("هل تريد مسح أحد الحروف الخاطئة\nمقابل 5 نقاط", "مسح حرف", "إلغاء الأمر", true);
				}
			}
		});
	set_game();
	final AdView adView=findViewById(R.id.adView1);
	AdRequest adRequest_b = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
	adView.loadAd(adRequest_b);
	adView.setAdListener(new AdListener() {
			@Override public void onAdLoaded() {
				adView.setVisibility(View.VISIBLE);
				// Repeats the earlier proportions using the height left after the banner; with H
				// 1900 the title bar becomes 95 px tall with a 112 px top margin.
				int H=AndroidHelper.Height-AdSize.SMART_BANNER.getHeightInPixels(FourWord.this);
				RelativeLayout.LayoutParams p1=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, H*50/1000);
				p1.setMargins(0, H*59/1000, 0, 0);
				findViewById(R.id.text_name).setLayoutParams(p1);
				RelativeLayout.LayoutParams p2=new RelativeLayout.LayoutParams(AndroidHelper.Width*95/100, RelativeLayout.LayoutParams.MATCH_PARENT);
				p2.setMargins(0, H*15/100, 0, H*15/1000);
				p2.addRule(RelativeLayout.CENTER_HORIZONTAL);
				findViewById(R.id.four_root).setLayoutParams(p2);
			findViewById(R.id.LinearLayout_how).setLayoutParams(p2);
			}
			@Override
			public void onAdClosed() {
			}
		});
	}
/**
 * Builds a level and runs again after every level change, recreating all arrays so nothing carries
 * over from the previous word.
 */
void set_game(){
	try{
	level=getSharedPreferences("awqati",MODE_PRIVATE).getInt("four_word_level",1);
	// Level 338 is treated as the end of the game: a non-cancelable dialog offers a restart from
	// level one.
	if(level==338){
		name_level.setText("المرحلة 337");
		showYesNoDialog("مبروك لقد أنهيت جميع المراحل\nانتظرنا في التحديثات القادمة مع مراحل جديدة\n هل تريد إعادة اللعبة من المرحلة الأولى","إعادة بدء اللعبة","إلغاء الأمر",false);
	}
	else
	{
		// Each entry has the form clue-clue-clue-clue-answer, and level 1 reads levels[0].
		String[] parts=PuzzleWords.levels[level-1].split("-");
		world=parts[4];
		world1.setText(parts[0]);
		world2.setText(parts[1]);
		world3.setText(parts[2]);
		world4.setText(parts[3]);
		world1.setAlpha(0);
		world2.setAlpha(0);
		world3.setAlpha(0);
		world4.setAlpha(0);
		// Staggered start delays fade the clues in one after another, 300 ms apart.
		AdditiveAnimator.animate(world1).alpha(1).setDuration(300).setStartDelay(100).start();
		AdditiveAnimator.animate(world2).alpha(1).setDuration(300).setStartDelay(400).start();
		AdditiveAnimator.animate(world3).alpha(1).setDuration(300).setStartDelay(700).start();
		AdditiveAnimator.animate(world4).alpha(1).setDuration(300).setStartDelay(1000).start();
		name_level.setText("المرحلة " + String.valueOf(level));
		answer_char=new CustomTextView[9];
		chars=new CustomTextView[16];
		Str_Chars=new String[16];
		answer_right=new int[16];
		// Only nine slot views exist, so an answer must be at most nine letters for every letter
		// to get a slot.
		answer_index=new int[world.length()];
		set_buts();
			LinearLayout.LayoutParams LP=new LinearLayout.LayoutParams(AndroidHelper.Width*9/100, AndroidHelper.Width*9/100);
		LP.setMargins( AndroidHelper.Width/100, 0, AndroidHelper.Width/100, 0);
		// Filler is written first; the slot loop below then puts the answer letters into indexes 0
		// to world.length()-1.
		for (int i = world.length(); i < Str_Chars.length; i++) {
			Str_Chars[i]=All_Chars[randInt(0, 35)];
		}
		for (int i = 0; i < answer_char.length; i++) {
			if (i < world.length()) {
				final int y=i;
				answer_char[i].setOnClickListener(new View.OnClickListener(){
						@Override
						public void onClick(View p1)
						{
							Click_Answer(y);
						}
					});
				answer_index[i] = -1;
				Str_Chars[i] = String.valueOf(world.charAt(i));
				answer_char[i].setLayoutParams(LP);
				answer_char[i].setVisibility(View.VISIBLE);
				answer_char[i].setBackgroundResource(R.drawable.sudoku_back2);
				// This brown text marks a slot the player may clear. Revealed slots turn black and
				// are then treated as locked.
				answer_char[i].setTextColor(Color.parseColor("#372316"));
				answer_char[i].setText("");
			}
			else{
				answer_char[i].setVisibility(View.GONE);
			}
		}
		// Tile i shows Str_Chars[x[i]], and answer_right records the inverse mapping. With x = [5,
		// 0, ...], tile 0 shows filler Str_Chars[5] and tile 1 shows the first answer letter, so
		// answer_right[5] = 0 and answer_right[0] = 1.
		int[] x = Random_Array(Str_Chars.length);
		for (int i = 0; i < Str_Chars.length; i++) {
			answer_right[x[i]] = i;
			chars[i].setText(Str_Chars[x[i]]);
			final int y=i;
			chars[i].setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View p1)
					{
						Click(y);
					}
				});
			chars[i].setVisibility(View.VISIBLE);
		}
	}}
	catch(Exception e){}
}
/**
 * Moves tile a into the first empty slot and hides the tile. Taps on tiles that are already used
 * are ignored.
 */
void Click(int a){
	if(chars[a].getVisibility()==View.VISIBLE){
	for(int i=0;i<answer_index.length;i++){
		if(answer_index[i]==-1){
			answer_index[i]=a;
			answer_char[i].setText(chars[a].getText().toString());
			chars[a].setVisibility(View.INVISIBLE);
			// Once every slot holds a letter the word is checked. A correct word earns 5 points
			// and opens the dialog that advances the level; a wrong one gives every unlocked slot
			// the error background.
			if(full()){
				if(win()){
					showOneDialog("أحسنت\nلقد حصلت على 5 نقاط", "المرحلة التالية",false);
					SharedPreferences sh=getSharedPreferences("awqati", MODE_PRIVATE);
					coins+=5;
					SharedPreferences.Editor ed=sh.edit();
					ed.putInt("coins", coins);
					ed.apply();
					coins_but.setText(String.valueOf(coins+" نقطة"));
				}
				else{
					for(int y=0;y<world.length();y++){
						if(answer_char[y].getCurrentTextColor()!=Color.parseColor("#000000"))
							answer_char[y].setBackgroundResource(R.drawable.sudoku_back4);
					}
				}
			}
			// Only one slot is filled per tap.
			break;
		}
	}
	}
}

/**
 * Each slot holds at most one letter, so the joined text reaches the answer length exactly when no
 * slot is empty.
 */
boolean full(){
	String s="";
	for (int i = 0; i < answer_index.length; i++) {
		s+=answer_char[i].getText().toString();
	}
	return s.length()==world.length();
}
boolean win(){
	String s="";
	for (int i = 0; i < answer_index.length; i++) {
		s+=answer_char[i].getText().toString();
	}
	return s.equals(world);
}
/**
 * Sends the letter in slot a back to its tile and empties the slot. Black (locked) slots and empty
 * slots are left as they are.
 */
void Click_Answer(int a){
	if(answer_char[a].getCurrentTextColor()!=Color.parseColor("#000000")){
	if(answer_index[a]>-1){
		chars[answer_index[a]].setVisibility(View.VISIBLE);
		answer_index[a]=-1;
		answer_char[a].setText("");
		// Once a slot is cleared the word is incomplete, so the error background is removed from
		// all unlocked slots.
		for(int y=0;y<world.length();y++){
			if(answer_char[y].getCurrentTextColor()!=Color.parseColor("#000000"))
				answer_char[y].setBackgroundResource(R.drawable.sudoku_back2);
		}
	}
	}
}
void set_buts(){
	// Slot order runs opposite to the view numbering: slot 0, which holds the first answer letter,
	// is answer_char9.
	answer_char[0]=findViewById(R.id.answer_char9);
	answer_char[1]=findViewById(R.id.answer_char8);
	answer_char[2]=findViewById(R.id.answer_char7);
	answer_char[3]=findViewById(R.id.answer_char6);
	answer_char[4]=findViewById(R.id.answer_char5);
	answer_char[5]=findViewById(R.id.answer_char4);
	answer_char[6]=findViewById(R.id.answer_char3);
	answer_char[7]=findViewById(R.id.answer_char2);
	answer_char[8]=findViewById(R.id.answer_char1);
	chars[0]=findViewById(R.id.char1);
	chars[1]=findViewById(R.id.char2);
	chars[2]=findViewById(R.id.char3);
	chars[3]=findViewById(R.id.char4);
	chars[4]=findViewById(R.id.char5);
	chars[5]=findViewById(R.id.char6);
	chars[6]=findViewById(R.id.char7);
	chars[7]=findViewById(R.id.char8);
	chars[8]=findViewById(R.id.char9);
	chars[9]=findViewById(R.id.char10);
	chars[10]=findViewById(R.id.char11);
	chars[11]=findViewById(R.id.char12);
	chars[12]=findViewById(R.id.char13);
	chars[13]=findViewById(R.id.char14);
	chars[14]=findViewById(R.id.char15);
	chars[15]=findViewById(R.id.char16);
	}
@Override
public void onDestroy() {
	super.onDestroy();
	Runtime.getRuntime().gc();
}
@Override
public boolean onKeyDown(int keyCode, KeyEvent event)
{
	// Back closes the help panel if it is open. Otherwise it shows the interstitial when one has
	// loaded and closes the screen.
	if (keyCode == KeyEvent.KEYCODE_BACK)
	{
		if(findViewById(R.id.LinearLayout_how).getVisibility()==View.VISIBLE){
			findViewById(R.id.LinearLayout_how).setVisibility(View.GONE);
			findViewById(R.id.four_root).setVisibility(View.VISIBLE);
		}
		else{
			if (interstitial.isLoaded())interstitial.show();
			finish();
		}
	}
	return false;
}

/**
 * Both bounds are inclusive: randInt(0, 35) calls nextInt(36) and can return 0 through 35.
 */
int randInt(int min, int max){
	Random rand = new Random();
	int randomNum = rand.nextInt((max - min) + 1) + min;
	return randomNum;
}

/**
 * Draws from a shrinking list, so the result is a random permutation of 0 to count-1 with each
 * value once. With count 3 the list starts as [0, 1, 2]; drawing index 1 yields 1 and leaves [0,
 * 2].
 */
int[] Random_Array(int count) {
	int[] result = new int[count];
	List<Integer> nums = new ArrayList<>();
	for (int i = 0; i < count; i++) {
		nums.add(i);
	}
	for (int i = 0; i < count; i++) {
		int j = (int) (nums.size() * Math.random());
		result[i] = nums.get(j);
		nums.remove(j);
	}
	return result;
}
/**
 * Shows the answer and charges 40 points; the level advances in the dialog's callback.
 */
void skip(){
	showOneDialog("الكلمة المطلوبة هي : "+world, "المرحلة التالية",false);
	SharedPreferences sh=getSharedPreferences("awqati", MODE_PRIVATE);
	coins-=40;
	SharedPreferences.Editor ed=sh.edit();
	ed.putInt("coins", coins);
	ed.apply();
	coins_but.setText(String.valueOf(coins+" نقطة"));
}
/**
 * Reveals one letter for 10 points. Clicking every slot first returns all unlocked letters to
 * their tiles, so the correct tile is free to move.
 */
void add_char(){
	for(int i=0;i<world.length();i++){
		answer_char[i].performClick();
	}
	// A random slot order decides which unlocked slot is revealed. answer_right gives the tile
	// holding its letter, and answer_index records that tile. If every slot is already locked,
	// nothing is revealed or charged.
	int[]X=Random_Array(world.length());
	for(int i=0;i<world.length();i++){
		if(answer_char[X[i]].getCurrentTextColor()!=Color.parseColor("#000000")){
			answer_char[X[i]].setTextColor(Color.parseColor("#000000"));
			answer_char[X[i]].setBackgroundResource(R.drawable.sudoku_back);
			answer_index[X[i]]=answer_right[X[i]];
			answer_char[X[i]].setText(chars[answer_right[X[i]]].getText().toString());
			chars[answer_right[X[i]]].setVisibility(View.INVISIBLE);
			SharedPreferences sh=getSharedPreferences("awqati", MODE_PRIVATE);
			coins-=10;
			SharedPreferences.Editor ed=sh.edit();
			ed.putInt("coins", coins);
			ed.apply();
			coins_but.setText(String.valueOf(coins+" نقطة"));
		// Revealing the last missing letter completes the word, and this dialog title makes
		// onFinishOneDialog advance the level.
		if(win()){
			showOneDialog("الكلمة المطلوبة هي : "+world, "المرحلة التالية",false);
		}
			break;
	}
}
}
/**
 * Hides one filler tile for 5 points. Unlocked slots are cleared first, so a filler letter cannot
 * stay placed in a slot.
 */
void del_char(){
	for(int i=0;i<world.length();i++){
		answer_char[i].performClick();
	}
	// stays true when no wrong letter is left to hide
	boolean b=true;
	// Indexes from world.length() upward are the filler entries, and answer_right maps each to its
	// tile; only the first visible one is hidden.
	for(int i=world.length();i<chars.length;i++){
		if(chars[answer_right[i]].getVisibility()==View.VISIBLE){
			b=false;
			chars[answer_right[i]].setVisibility(View.INVISIBLE);
			SharedPreferences sh=getSharedPreferences("awqati", MODE_PRIVATE);
			coins-=5;
			SharedPreferences.Editor ed=sh.edit();
			ed.putInt("coins", coins);
			ed.apply();
			coins_but.setText(String.valueOf(coins+" نقطة"));
			break;
		}
	}
	// When no filler tile is left visible, a cancelable notice is shown and nothing is charged.
	if(b==true){
		showOneDialog("تم حذف جميع الحروف الخاطئة", "موافق",true);
	}
}
	/**
	 * The title passed here comes back to onFinishYesNoDialog, which uses it to tell the prompts
	 * apart.
	 */
	private void showYesNoDialog(String title, String btn1, String btn2, boolean b) {
	FragmentManager fm = getSupportFragmentManager();
	//defind the dialog
	YesNoDialogFragment dialog = new YesNoDialogFragment();
	dialog.setCancelable(b);
	dialog.setDialogTitle(title);
	dialog.setbutoms(btn1,btn2);
	//show the dialog
	dialog.show(fm, "Yes/No Dialog");
}
@Override
public void onFinishYesNoDialog(boolean answer, String dialogTitle) {
	// Insufficient-balance prompts open the points screen through the coin label's click handler.
	// Purchase prompts run the matching helper, the completion prompt restarts or leaves, and the
	// friend prompt shares the clues.
	if(dialogTitle.contains("ليس لديك")){
		if(answer){
			coins_but.performClick();
		}
	}
	else if(dialogTitle.contains("هل تريد كشف")){
		if(answer){
			add_char();
		}
	}
	else if(dialogTitle.contains("هل تريد مسح")){
		if(answer){
			del_char();
		}
	}
	else if(dialogTitle.contains("هل تريد تخطي")){
		if(answer){
			skip();
		}
	}
	else if(dialogTitle.contains("مبروك")){
		if(answer){
			// Level 1 is stored before set_game because set_game reads the level back from
			// preferences.
			level=1;
			SharedPreferences sh=getSharedPreferences("awqati", MODE_PRIVATE);
			SharedPreferences.Editor ed=sh.edit();
			ed.putInt("four_word_level", level);
			ed.apply();
			set_game();
		}
		else{
			if (interstitial.isLoaded())interstitial.show();
			finish();
}
	
	}
	else if(dialogTitle.contains("صديقك")){
		if(answer){
			// Shares the four clues and the answer length, not the answer itself.
			share("مرحباً\nهل يمكنك مساعدتي في ايجاد الكلمة المشتركة أو المبعرة عن هذه الأربع كلمات\n - "+world1.getText().toString()+"\n - "+world2.getText().toString()+"\n - "+world3.getText().toString()+"\n - "+world4.getText().toString()+"\nكلمة السر مؤلفة من "+world.length()+" حروف\nلتجربة اللعبة هي موجودة ضمن تطبيق أوقاتي\nhttps://play.google.com/store/apps/details?id=teldaro.awqati");
		}
	}
}
void share(String c){
	Intent sendIntent = new Intent();
					sendIntent.setAction(Intent.ACTION_SEND);
					sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
					sendIntent.putExtra(Intent.EXTRA_TEXT, c);
					sendIntent.setType("text/plain");
					// Lets the user pick any app that accepts plain-text sends.
					startActivity(Intent.createChooser(sendIntent, "Share via"));
}
	private void showOneDialog(String title, String btn1,boolean b) {
	FragmentManager fm = getSupportFragmentManager();
	//defind the dialog
	OneDialogFragment dialog = new OneDialogFragment();
	dialog.setCancelable(b);
	dialog.setDialogTitle(title);
	dialog.setbutoms(btn1);
	//show the dialog
	dialog.show(fm, "One Dialog");
}
@Override
public void onFinishOneDialog(String dialogTitle) {
	 // Dialogs for a solved word, a skip or a completing reveal advance the level. The del_char
	 // notice matches neither substring and changes nothing.
	 if(dialogTitle.contains("أحسنت")||dialogTitle.contains("المطلوبة")){
		 level=level+1;
		 SharedPreferences sh=getSharedPreferences("awqati", MODE_PRIVATE);
		 SharedPreferences.Editor ed=sh.edit();
		 ed.putInt("four_word_level", level);
		 ed.apply();
		 set_game();
	}
}
}
