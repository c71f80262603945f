/*
 * Runs the settings screen that chooses which of six bundled azan sounds is used, lets the user
 * preview it, and toggles a flag for each of the five prayers. Every choice is written both to a
 * static field on AndroidHelper and to the "awqati" SharedPreferences, under "azan2_num" and the
 * "check_*" keys. The single ringtone field is replaced by play() on each preview and stopped by
 * onPause, by a new spinner pick and by a second tap on the play button, and the button icon is
 * switched alongside it. The OK button carries on only when the stored city string is longer than
 * 5 characters; otherwise a yes/no dialog either opens set_location or closes the screen.
 */
package teldaro.awqati.setting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import teldaro.awqati.MainActivity;
import teldaro.awqati.R;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.CustomButton;
import teldaro.awqati.thing.YesNoDialogFragment;

public class set_azan extends AppCompatActivity implements YesNoDialogFragment.YesNoDialogListener
{

    /**
     * Holds whichever sound was loaded last; onCreate gives it a first value so the isPlaying()
     * checks have an object before any preview starts.
     */
    Ringtone ringtone;
    private ImageView play_but;
    private String City;
    private Spinner Spinner2;

    /**
     * Stops a running preview when the screen leaves the foreground; the empty catch also covers a
     * ringtone that RingtoneManager could not create.
     */
    @Override
    protected void onPause()
    {
        super.onPause();
        try
        {
            if (ringtone.isPlaying())
            {
                ringtone.stop();
                play_but.setImageResource(R.drawable.play);
            }
        }
        catch (Exception ex)
        {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_azan);

        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back8, (ImageView) findViewById(R.id.back8), AndroidHelper.options_back8, null);

        // The title is 50/1000 of the screen height tall, with a top margin of 5/100 of the
        // height; a height of 1920 gives 96 px for both.
        RelativeLayout.LayoutParams lp_title = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (50 * AndroidHelper.Height) / 1000);
        lp_title.setMargins(0, (5 * AndroidHelper.Height) / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(lp_title);

        // The panel is 7/10 of the width tall, with side margins of 52/1000 of the width. A width
        // of 1080 gives 756 px and 56 px.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (AndroidHelper.Width * 7) / 10);
        lp.setMargins((52 * AndroidHelper.Width) / 1000, 0, (52 * AndroidHelper.Width) / 1000, 0);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        findViewById(R.id.lin).setLayoutParams(lp);

        // Always loads the first sound, whatever index is saved; play() loads the chosen one when
        // a preview starts.
        Uri alert = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.azan1);
        ringtone = RingtoneManager.getRingtone(getApplicationContext(), alert);
        final SharedPreferences pref = getSharedPreferences("awqati", MODE_PRIVATE);
        // A missing value gives index 0, the first sound; the static copy is what the spinner
        // listener and play() read.
        AndroidHelper.azan_num = pref.getInt("azan2_num", 0);
        City = pref.getString("city", "-");

        play_but = findViewById(R.id.play_but);
        play_but.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // One button both starts and stops the preview, with the icon showing the action
                // the next tap will take.
                if (ringtone.isPlaying())
                {
                    ringtone.stop();
                    play_but.setImageResource(R.drawable.play);
                }
                else
                {
                    // The index comes from the static field, which the spinner listener keeps
                    // equal to the current selection.
                    play(AndroidHelper.azan_num, set_azan.this);
                    play_but.setImageResource(R.drawable.pause);
                }
            }
        });

        Spinner2 = findViewById(R.id.Spinner2);
        // Besides user picks, Spinner can also call this for the initial setSelection at the end
        // of onCreate, which just writes the saved index back.
        Spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id)
            {
                try
                {
                    // Stops the preview of the previous sound so the play icon and the playing
                    // state stay in step.
                    ringtone.stop();
                    play_but.setImageResource(R.drawable.play);
                    // The position order must match both the items array below and the resource
                    // array in play(); reordering one without the others pairs names with the
                    // wrong sound.
                    AndroidHelper.azan_num = Spinner2.getSelectedItemPosition();
                    SharedPreferences.Editor edit = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                    edit.putInt("azan2_num", AndroidHelper.azan_num);
                    edit.apply();
                }
                catch (Exception ex)
                {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView)
            {

            }

        });

        // The checkbox ids run in reverse prayer order: checkBox5 is the first prayer and
        // checkBox1 the last.
        AppCompatCheckBox fadr = findViewById(R.id.checkBox5);
        AppCompatCheckBox zhr = findViewById(R.id.checkBox4);
        AppCompatCheckBox asr = findViewById(R.id.checkBox3);
        AppCompatCheckBox magrb = findViewById(R.id.checkBox2);
        AppCompatCheckBox esha = findViewById(R.id.checkBox1);

        // States are set before any listener is attached, so restoring them writes nothing back to
        // the preferences.
        fadr.setChecked(AndroidHelper.check_fajr);
        zhr.setChecked(AndroidHelper.check_zuhr);
        asr.setChecked(AndroidHelper.check_asr);
        magrb.setChecked(AndroidHelper.check_muqrep);
        esha.setChecked(AndroidHelper.check_esha);

        // All five listeners follow one pattern: copy the new state into the matching static flag,
        // then persist it under a key with the same name.
        fadr.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked)
            {
                AndroidHelper.check_fajr = isChecked;
                SharedPreferences.Editor edit = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                edit.putBoolean("check_fajr", AndroidHelper.check_fajr);
                edit.apply();
            }
        });
        zhr.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked)
            {
                AndroidHelper.check_zuhr = isChecked;
                SharedPreferences.Editor edit = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                edit.putBoolean("check_zuhr", AndroidHelper.check_zuhr);
                edit.apply();
            }
        });
        asr.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked)
            {
                AndroidHelper.check_asr = isChecked;
                SharedPreferences.Editor edit = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                edit.putBoolean("check_asr", AndroidHelper.check_asr);
                edit.apply();
            }
        });
        magrb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked)
            {
                AndroidHelper.check_muqrep = isChecked;
                SharedPreferences.Editor edit = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                edit.putBoolean("check_muqrep", AndroidHelper.check_muqrep);
                edit.apply();
            }
        });
        esha.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked)
            {
                AndroidHelper.check_esha = isChecked;
                SharedPreferences.Editor edit = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                edit.putBoolean("check_esha", AndroidHelper.check_esha);
                edit.apply();
            }
        });

        CustomButton okk = findViewById(R.id.okk_but);

        okk.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Re-read here rather than using the value from onCreate, because set_location may
                // have saved a city while this screen was in the background; the default "-" has
                // length 1 and fails the check.
                City = pref.getString("city", "-");
                if (City.length() > 5)
                {
                    // Fires the handler of the view MainActivity keeps in a static field before
                    // this screen closes.
                    MainActivity.click_azan.performClick();
                    finish();
                }
                else
                {
                    // The arguments are the message, the confirm label and the cancel label;
                    // passing false makes the dialog non-cancelable, so the answer always arrives
                    // through onFinishYesNoDialog.
                    showYesNoDialog("يرجى ضبط مدينتك الحالية\n حتى يتمكن التطبيق من ضبط أوقات الصلاة بشكل دقيق", "تحديد المدينة", "لاحقاً", false);
                }
            }
        });

        // mutate() keeps the tint off other views sharing the same drawable state, and SRC mode
        // paints the background in the flat colour.
        okk.getBackground().mutate().setColorFilter(new PorterDuffColorFilter(Color.parseColor("#cfcac2"), PorterDuff.Mode.SRC));

        // Six names, index-aligned with the resource array in play().
        String[] items = new String[]{"الآذان المكي", "الآذان المدني", "الآذان الدمشقي الجماعي", "الآذان بصوت الشيخ مشاري العفاسي", "الآذان بصوت الشيخ ناصر القضامي", "الآذان بصوت الشيخ منصور الزهراني"};
        // Both the closed spinner and its dropdown rows pass through setCentered, so they share
        // the centred, bold, coloured text.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items)
        {
            public View getView(int position, View convertView, ViewGroup parent)
            {
                return setCentered(super.getView(position, convertView, parent));
            }

            public View getDropDownView(int position, View convertView, ViewGroup parent)
            {
                return setCentered(super.getDropDownView(position, convertView, parent));
            }

            private View setCentered(View view)
            {
                TextView txt = view.findViewById(android.R.id.text1);
                txt.setGravity(Gravity.CENTER);
                txt.setTypeface(null, Typeface.BOLD);
                txt.setTextColor(Color.parseColor("#5e3b26"));
                return view;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner2.setAdapter(adapter);
        // Restores the saved sound as the visible choice.
        Spinner2.setSelection(AndroidHelper.azan_num);
    }

    /**
     * Maps the index to one of six raw resources, builds an android.resource URI for it and
     * replaces the ringtone field with a new player; any failure, such as an index outside 0..5,
     * is swallowed and nothing plays.
     */
    void play(int num, Context con)
    {

        try
        {
            int[] azan = new int[]{R.raw.azan1, R.raw.azan2, R.raw.azan3, R.raw.azan4, R.raw.azan5, R.raw.azan6};
            Uri alert = Uri.parse("android.resource://" + con.getPackageName() + "/" + azan[num]);
            ringtone = RingtoneManager.getRingtone(getApplicationContext(), alert);
            ringtone.play();
        }
        catch (Exception ex)
        {
        }
    }

    // show dialog
    private void showYesNoDialog(String title, String ok, String cansel, boolean is_cancelable)
    {
        // The dialog is added through the support fragment manager under a fixed tag.
        FragmentManager fm = getSupportFragmentManager();
        YesNoDialogFragment yesNoDialogFragment = new YesNoDialogFragment();
        yesNoDialogFragment.setCancelable(is_cancelable);
        yesNoDialogFragment.setDialogTitle(title);
        yesNoDialogFragment.setbutoms(ok, cansel);
        yesNoDialogFragment.show(fm, "Yes/No Dialog");
    }

    /**
     * Called by YesNoDialogFragment with the user's answer; confirming opens set_location and
     * keeps this screen on the stack, so OK checks the city again on return, while declining
     * closes it without clicking click_azan.
     */
    public void onFinishYesNoDialog(boolean state, String Dialog_title)
    {
        if (state)
        {
            try
            {
                Intent intent = new Intent(this, set_location.class);
                startActivity(intent);
            }
            catch (Exception ex)
            {
            }
        }
        else
        {
            finish();
        }

    }
}
