/*
 * Builds a settings screen around a ListView of nine rows, whose second-line texts live in the
 * static array n2; set_array refreshes that array from the "awqati" SharedPreferences. A row click
 * either starts another settings activity or shows one of four single-choice dialogs: calculation
 * method, Asr method, Fajr/Isha adjustment, and 12/24-hour display. Rows 2 to 5 first require
 * AndroidHelper.City to be longer than five characters; otherwise show_location asks for a city.
 * Each dialog writes the tapped index into a static AndroidHelper field, saves it on OK, reruns
 * set_array, rebuilds the adapter without losing the scroll position, and clicks
 * MainActivity.click_times.
 */
package teldaro.awqati.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import teldaro.awqati.MainActivity;
import teldaro.awqati.R;
import teldaro.awqati.thing.AndroidHelper;

/**
 * Activity behind the settings list. It shares the static array n2 with any class that reads it:
 * indices 0, 5, 6 and 8 hold fixed description texts, and set_array overwrites indices 1, 2, 3, 4
 * and 7 with the current choices, so n2 always has nine slots, one per list row.
 */
public class setting extends Activity {
    //--------------------- Fields --------------------------------
    private ListView list_setting;
    /**
     * Holds the dialog most recently built by one of the four
     * CreateAlertDialogWithRadioButtonGroup methods. Their OK handlers and show listeners read
     * this field rather than the dialog argument, so it must be assigned before show() is called.
     */
    AlertDialog alertDialog1;
    //-------------------------------------------------------------
    public static String[] n2 = new String[]{
            "ضبط التنبيهات واختيار الآذان",
            "", "", "", "",
            "تستطيع تقديم أو تأخير أوقات الصلاة حسب رغبتك بالدقائق",
            "تستطيع تصحيح التاريخ الهجري بإضافة أو حذف ايام",
            "",
            "تستطيع إنشاء أختصارات على الشاشة الرئيسية مباشرةً"
    };
    //-------------------------------------------------------------
    @Override
    protected void onResume() {
        // Runs after onCreate on first start and again whenever the user comes back from set_azan,
        // set_location, set_salat, set_hejri or ShortCut, so values changed on those screens
        // appear in the list without restarting this activity.
        super.onResume();
        // Any exception here is swallowed. For example, a stored index outside the bounds of one
        // of set_array's local arrays is caught here, and the list keeps its previous adapter.
        try{
            //-------------------------------------------------------------
            set_array();
            // set_array has already refreshed n2 at this point, so the new adapter is created
            // after the texts are updated; swapping the adapter is how the list is redrawn.
            SettingAdapter adapter = new SettingAdapter(this);
            list_setting.setAdapter(adapter);
            //-------------------------------------------------------------
        }catch(Exception ignored){}

    }
    //-------------------------------------------------------------
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below; otherwise those lookups find
        // no views.
        super.onCreate(savedInstanceState);
        //---------------------------------------------------------------------------------------
        setContentView(R.layout.setting);
        //---------------------------------------------------------------------------------------
        ImageView back1 = findViewById(R.id.back1);
        AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back1, back1, AndroidHelper.options_back1, null);
        //---------------------------------------------------------------------------------------
        RelativeLayout.LayoutParams set_text_title = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Height*50/1000);
        // Sizes come from the screen size stored in AndroidHelper, using integer math that
        // multiplies before dividing. With Height 2000, the title is 2000*50/1000 = 100 px tall
        // and sits 2000*5/100 = 100 px from the top.
        set_text_title.setMargins(0,AndroidHelper.Height*5/100,0,0);
        // The title is 5% of the screen height tall and starts 5% down, so it fits inside the
        // list's 12.3% top margin set below.
        findViewById(R.id.text_name).setLayoutParams(set_text_title);
        //---------------------------------------------------------------------------------------
        list_setting = findViewById(R.id.setting_List);
        RelativeLayout.LayoutParams list_setting_LP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        // The margins are fractions of the screen size. With Width 1080 and Height 1920, the side
        // margins are 1080*93/1000 = 100 px (100.44 truncated), the top is 1920*123/1000 = 236 px
        // and the bottom is 1920*97/1000 = 186 px.
        list_setting_LP.setMargins(AndroidHelper.Width*93/1000, AndroidHelper.Height*123/1000, AndroidHelper.Width*93/1000, AndroidHelper.Height*97/1000);
        list_setting.setLayoutParams(list_setting_LP);
        //---------------------------------------------------------------------------------------
        set_array();
        SettingAdapter adapter = new SettingAdapter(this);
        list_setting.setAdapter(adapter);
        //---------------------------------------------------------------------------------------
        list_setting.setOnItemClickListener((parent, view, position, id) -> {
            // Positions match the nine slots of n2. Rows 0, 1, 6 and 8 open other activities, rows
            // 2, 3, 4 and 7 open dialogs in this class, and row 5 opens set_salat. Any other
            // position does nothing.
            switch(position){
                case 0:
                    startActivity(new Intent(setting.this, set_azan.class));
                    break;
                case 1:
                    startActivity(new Intent(this, set_location.class));
                    break;
                case 2:
                    // The gate reads the in-memory AndroidHelper.City, not the "city" preference
                    // that set_array shows. A value of five characters or fewer, such as the "-"
                    // default used in set_array, counts as no city chosen.
                    if(AndroidHelper.City.length() > 5){
                        CreateAlertDialogWithRadioButtonGroup();
                    }else{
                        // Without a city, the user is sent to the city prompt instead of the
                        // calculation-method dialog; rows 3, 4 and 5 apply the same rule.
                        show_location();
                    }
                    break;
                case 3:
                    if(AndroidHelper.City.length() > 5){
                        CreateAlertDialogWithRadioButtonGroup1();
                    }else{
                        show_location();
                    }
                    break;
                case 4:
                    if(AndroidHelper.City.length() > 5){
                        CreateAlertDialogWithRadioButtonGroup2();
                    }else{
                        show_location();
                    }
                    break;
                case 5:
                    if(AndroidHelper.City.length() > 5){
                        startActivity(new Intent(this, set_salat.class));
                    }else{
                        show_location();
                    }
                    break;
                case 6:
                    startActivity(new Intent(this, set_hejri.class));
                    break;
                case 7:
                    // The time-display dialog is not gated on a city, so it opens even before a
                    // location has been set.
                    CreateAlertDialogWithRadioButtonGroup3();
                    break;
                case 8:
                    // Row 8 needs no city; its description in n2 says it creates home-screen
                    // shortcuts.
                    startActivity(new Intent(this, ShortCut.class));
                    break;
            }
        });
        //---------------------------------------------------------------------------------------
    }
    //-------------------------------------------------------------
    void show_location(){
        AlertDialog.Builder builder;
        // On API level 11 and above, the builder is wrapped in a Holo light dialog theme; on older
        // levels, it falls back to the light panel theme. Both paths produce the same title,
        // message and button.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            ContextThemeWrapper ctw = new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
            builder = new AlertDialog.Builder(ctw);
        }
        else
        {
            ContextThemeWrapper ctw = new ContextThemeWrapper(this, android.R.style.Theme_Light_Panel);
            builder = new AlertDialog.Builder(ctw);
        }
        builder.setTitle("تحديد المدينة");
        builder.setMessage("يجب ضبط مدينتك أولاً , حتى يتمكن التطبيق من الأستعلام عن أحوال الطقس لمدينتك بشكل دقيق");
        // Because the dialog cannot be cancelled, back presses and outside taps do not close it;
        // only the positive button does.
        builder.setCancelable(false);
        // The button starts set_location and then cancels the dialog. If startActivity throws, the
        // exception is swallowed and the dialog stays open.
        builder.setPositiveButton("تحديد المدينة", (dialog, which) -> {
            try{
                startActivity(new Intent(setting.this, set_location.class));
                dialog.cancel();
            }catch (Exception ignored){}
        });
        // show() builds and displays the dialog in one step; no reference is kept, so this dialog
        // is separate from alertDialog1.
        builder.show();
    }
    //-------------------------------------------------------------
    public void CreateAlertDialogWithRadioButtonGroup()
    {
        // Each of the ten builders becomes one radio row with two styled parts: a bold first line
        // ending in a newline with the method's name, then a smaller, differently colored line
        // listing the regions where it applies.
        SpannableStringBuilder M0 = new SpannableStringBuilder();
        SpannableStringBuilder M1 = new SpannableStringBuilder();
        SpannableStringBuilder M2 = new SpannableStringBuilder();
        SpannableStringBuilder M3 = new SpannableStringBuilder();
        SpannableStringBuilder M4 = new SpannableStringBuilder();
        SpannableStringBuilder M5 = new SpannableStringBuilder();
        SpannableStringBuilder M6 = new SpannableStringBuilder();
        SpannableStringBuilder M7 = new SpannableStringBuilder();
        SpannableStringBuilder M8 = new SpannableStringBuilder();
        SpannableStringBuilder M9 = new SpannableStringBuilder();
        //--------------------------------------------------------------------------------
        String s_m0 = "التقويم الهاشمي\n";
        // Spans cover the whole segment, from 0 to its length, with flags 0. Appending the
        // SpannableString to the builder carries its spans along.
        SpannableString M0_1 = new SpannableString(s_m0);M0_1.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, s_m0.length(), 0);
        M0_1.setSpan(new StyleSpan(Typeface.BOLD), 0, s_m0.length(), 0);M0.append(M0_1);
        String s_m0_s = "سوريا (دمشق - حمص - حماه - حلب - اللاذقية - دير الزور)";
        // The region line uses a second color and is scaled to 0.8 of the normal text size by the
        // RelativeSizeSpan that follows.
        SpannableString M0_1_s = new SpannableString(s_m0_s); M0_1_s.setSpan(new ForegroundColorSpan(Color.parseColor("#890000")), 0, s_m0_s.length(), 0);
        M0_1_s.setSpan(new RelativeSizeSpan(0.8f), 0, s_m0_s.length(), 0);M0.append(M0_1_s);
        //-----------------
        String s_m1 = "جامعة أم القرى\n";
        SpannableString M1_1 = new SpannableString(s_m1);M1_1.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, s_m1.length(), 0);
        M1_1.setSpan(new StyleSpan(Typeface.BOLD), 0, s_m1.length(), 0);M1.append(M1_1);
        String s_m1_s = "الجزيرة العربية";
        SpannableString M1_1_s = new SpannableString(s_m1_s); M1_1_s.setSpan(new ForegroundColorSpan(Color.parseColor("#890000")), 0, s_m1_s.length(), 0);
        M1_1_s.setSpan(new RelativeSizeSpan(0.8f), 0, s_m1_s.length(), 0);M1.append(M1_1_s);
        //-----------------
        String s_m2 = "رابطة العالم الإسلامي\n";
        SpannableString M2_1 = new SpannableString(s_m2);M2_1.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, s_m2.length(), 0);
        M2_1.setSpan(new StyleSpan(Typeface.BOLD), 0, s_m2.length(), 0);M2.append(M2_1);
        String s_m2_s = "أجزاء من العالم الإسلامي - شرق آسيا - وبعض أوربا";
        SpannableString M2_1_s = new SpannableString(s_m2_s); M2_1_s.setSpan(new ForegroundColorSpan(Color.parseColor("#890000")), 0, s_m2_s.length(), 0);
        M2_1_s.setSpan(new RelativeSizeSpan(0.8f), 0, s_m2_s.length(), 0);M2.append(M2_1_s);
        //-----------------
        String s_m3 = "الهيئة المصرية العامة للمساحة\n";
        SpannableString M3_1 = new SpannableString(s_m3);M3_1.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, s_m3.length(), 0);
        M3_1.setSpan(new StyleSpan(Typeface.BOLD), 0, s_m3.length(), 0);M3.append(M3_1);
        String s_m3_s = "مصر - بعض أفريقيا - سوريا - لبنان - العراق - وماليزيا";
        SpannableString M3_1_s = new SpannableString(s_m3_s); M3_1_s.setSpan(new ForegroundColorSpan(Color.parseColor("#890000")), 0, s_m3_s.length(), 0);
        M3_1_s.setSpan(new RelativeSizeSpan(0.8f), 0, s_m3_s.length(), 0);M3.append(M3_1_s);
        //-----------------
        String s_m4 = "جامعة العلوم الإسلامية بكارتشي\n";
        SpannableString M4_1 = new SpannableString(s_m4);M4_1.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, s_m4.length(), 0);
        M4_1.setSpan(new StyleSpan(Typeface.BOLD), 0, s_m4.length(), 0);M4.append(M4_1);
        String s_m4_s = "باكستان - بنجلادش - الهند - أفغانستان - وبعض أوروبا";
        SpannableString M4_1_s = new SpannableString(s_m4_s); M4_1_s.setSpan(new ForegroundColorSpan(Color.parseColor("#890000")), 0, s_m4_s.length(), 0);
        M4_1_s.setSpan(new RelativeSizeSpan(0.8f), 0, s_m4_s.length(), 0);M4.append(M4_1_s);
        //-----------------
        String s_m5 = "معهد الجيوفيزيا  بجامعة طهران\n";
        SpannableString M5_1 = new SpannableString(s_m5);M5_1.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, s_m5.length(), 0);
        M5_1.setSpan(new StyleSpan(Typeface.BOLD), 0, s_m5.length(), 0);M5.append(M5_1);
        String s_m5_s = "أجزاء من العالم الإسلامي - شرق آسيا - وبعض أوربا";
        SpannableString M5_1_s = new SpannableString(s_m5_s); M5_1_s.setSpan(new ForegroundColorSpan(Color.parseColor("#890000")), 0, s_m5_s.length(), 0);
        M5_1_s.setSpan(new RelativeSizeSpan(0.8f), 0, s_m5_s.length(), 0);M5.append(M5_1_s);
        //-----------------
        String s_m6 = "دائرة الشؤون الإسلامية\n";
        SpannableString M6_1 = new SpannableString(s_m6);M6_1.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, s_m6.length(), 0);
        M6_1.setSpan(new StyleSpan(Typeface.BOLD), 0, s_m6.length(), 0);M6.append(M6_1);
        String s_m6_s = "الإمارات (دبي - أبو ظبي)";
        SpannableString M6_1_s = new SpannableString(s_m6_s); M6_1_s.setSpan(new ForegroundColorSpan(Color.parseColor("#890000")), 0, s_m6_s.length(), 0);
        M6_1_s.setSpan(new RelativeSizeSpan(0.8f), 0, s_m6_s.length(), 0);M6.append(M6_1_s);
        //-----------------
        String s_m7 = "ديوان الوقف السني\n";
        SpannableString M7_1 = new SpannableString(s_m7);M7_1.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, s_m7.length(), 0);
        M7_1.setSpan(new StyleSpan(Typeface.BOLD), 0, s_m7.length(), 0);M7.append(M7_1);
        String s_m7_s = "العراق (بغداد - أربيل - كركوك - دهوك - السليمانية)";
        SpannableString M7_1_s = new SpannableString(s_m7_s); M7_1_s.setSpan(new ForegroundColorSpan(Color.parseColor("#890000")), 0, s_m7_s.length(), 0);
        M7_1_s.setSpan(new RelativeSizeSpan(0.8f), 0, s_m7_s.length(), 0);M7.append(M7_1_s);
        //-----------------
        String s_m8 = "الاتحاد الإسلامي بأمريكا الشمالية\n";
        SpannableString M8_1 = new SpannableString(s_m8);M8_1.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, s_m8.length(), 0);
        M8_1.setSpan(new StyleSpan(Typeface.BOLD), 0, s_m8.length(), 0);M8.append(M8_1);
        String s_m8_s = "المدن الواقعة بالقارتين الأمريكيتين";
        SpannableString M8_1_s = new SpannableString(s_m8_s); M8_1_s.setSpan(new ForegroundColorSpan(Color.parseColor("#890000")), 0, s_m8_s.length(), 0);
        M8_1_s.setSpan(new RelativeSizeSpan(0.8f), 0, s_m8_s.length(), 0);M8.append(M8_1_s);
        //-----------------
        String s_m9 = "وزارة الاوقاف والشؤون الاسلامية بالمغرب\n";
        SpannableString M9_1 = new SpannableString(s_m9);M9_1.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, s_m9.length(), 0);
        M9_1.setSpan(new StyleSpan(Typeface.BOLD), 0, s_m9.length(), 0);M9.append(M9_1);
        String s_m9_s = "جميع المدن المغربية";
        SpannableString M9_1_s = new SpannableString(s_m9_s); M9_1_s.setSpan(new ForegroundColorSpan(Color.parseColor("#890000")), 0, s_m9_s.length(), 0);
        M9_1_s.setSpan(new RelativeSizeSpan(0.8f), 0, s_m9_s.length(), 0);M9.append(M9_1_s);
        //--------------------------------------------------------------------------------
        CharSequence[] array = {M0, M6, M7, M1, M2, M3, M4, M5, M8, M9};
        //--------------------------------------------------------------------------------
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            AlertDialog.Builder ad;
            // Unlike the other branch, the theme id is passed straight to the builder's
            // two-argument constructor; this branch is also the only one that clears the window
            // background below.
            ad = new AlertDialog.Builder(setting.this, android.R.style.Theme_Holo_Light_Dialog);
            SpannableStringBuilder Title = new SpannableStringBuilder();
            SpannableString T1 = new SpannableString("اختر طريقة حساب مواقيت الصلاة");
            T1.setSpan(new ForegroundColorSpan(Color.parseColor("#003333")), 0, T1.length(), 0);
            T1.setSpan(new StyleSpan(Typeface.BOLD), 0, T1.length(), 0);Title.append(T1);
            ad.setTitle(Title);
            //----Positive Button----
            ad.setPositiveButton("موافق", (dialog, i) -> {
                // Only this OK path saves the choice. If the dialog is dismissed another way,
                // AndroidHelper.method_num keeps whatever row was last tapped, but the preference
                // is not changed.
                SharedPreferences.Editor editor = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                editor.putInt("method_num", AndroidHelper.method_num);
                editor.apply();

                // alertDialog1 was assigned by ad.create() before show(), so by the time OK can be
                // pressed it refers to this dialog.
                alertDialog1.dismiss();
                // Reloading from preferences right after apply() works because apply() updates the
                // in-memory preference map at once, even though the disk write happens later.
                set_array();
                Parcelable state;
                // The scroll state is saved before the adapter is swapped and restored after it,
                // because setting a new adapter would otherwise jump the list back to the top.
                state = list_setting.onSaveInstanceState();
                SettingAdapter adapter = new SettingAdapter(setting.this);
                list_setting.setAdapter(adapter);
                list_setting.onRestoreInstanceState(state);
                // Triggers the click handler of the static view held in MainActivity so that
                // screen reacts to the new setting. If that static is null, this throws.
                MainActivity.click_times.performClick();
            });
            //------------------------------
            ad.setSingleChoiceItems(array, AndroidHelper.method_num, (dialog, which) -> {
                // The choice is only recorded here, without closing the dialog; the user must
                // press OK to save it.
                AndroidHelper.method_num = which;
            });
            //----------------
            alertDialog1 = ad.create();
            // A transparent ColorDrawable replaces the window's default background.
            alertDialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The layout direction is set when the dialog shows, after its views exist, so the
            // radio rows and buttons are laid out right to left.
            alertDialog1.setOnShowListener(dialog -> alertDialog1.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL));
            // show() comes after both setters, so the listener is in place when the dialog first
            // appears.
            alertDialog1.show();
            //----------------
        }else{
            // This branch runs only below API level 11. It keeps the default window background,
            // but otherwise builds the same title, items and OK handler.
            AlertDialog.Builder ad;
            // Passing a theme id to the builder here mirrors the other branch, using the older
            // light panel theme.
            ad = new AlertDialog.Builder(setting.this, android.R.style.Theme_Light_Panel);
            SpannableStringBuilder Title = new SpannableStringBuilder();
            SpannableString T1 = new SpannableString("اختر طريقة حساب مواقيت الصلاة");
            T1.setSpan(new ForegroundColorSpan(Color.parseColor("#003333")), 0, T1.length(), 0);
            T1.setSpan(new StyleSpan(Typeface.BOLD), 0, T1.length(), 0);Title.append(T1);
            ad.setTitle(Title);
            //----Positive Button----
            ad.setPositiveButton("موافق", (dialog, i) -> {
                SharedPreferences.Editor editor = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                editor.putInt("method_num", AndroidHelper.method_num);
                editor.apply();
                //----------------
                alertDialog1.dismiss();
                //----------------
                set_array();
                Parcelable state;
                state = list_setting.onSaveInstanceState();
                SettingAdapter adapter = new SettingAdapter(setting.this);
                list_setting.setAdapter(adapter);
                list_setting.onRestoreInstanceState(state);
                //----------------------------------------------------------
                MainActivity.click_times.performClick();
                //----------------------------------------------------------
            });
            //------------------------------
            ad.setSingleChoiceItems(array, AndroidHelper.method_num, (dialog, which) -> {
            // The same index mapping as the other branch applies: position in array equals index
            // into Methods_array.
            AndroidHelper.method_num = which;
            });
            //----------------
            alertDialog1 = ad.create();
            // setLayoutDirection is called here without a version check.
            alertDialog1.setOnShowListener(dialog -> alertDialog1.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL));
            alertDialog1.show();
            //----------------
        }
    }
    //-------------------------------------------------------------
    public void CreateAlertDialogWithRadioButtonGroup1(){
        // Two rows, saved as aser_num 0 or 1, matching Asr_array in set_array in the same order.
        // Each row is a single bold line, with no region subtitle.
        SpannableStringBuilder A1 = new SpannableStringBuilder();
        SpannableStringBuilder A2 = new SpannableStringBuilder();
        //--------------------------------------------------------------------------------
        String s_aser1 = "شافعي - مالكي - حنبلي";
        SpannableString aser1 = new SpannableString(s_aser1);
        aser1.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, s_aser1.length(), 0);
        aser1.setSpan(new StyleSpan(Typeface.BOLD), 0, s_aser1.length(), 0);A1.append(aser1);
        String s_aser2 = "حنفي";
        SpannableString aser2 = new SpannableString(s_aser2);
        aser2.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, s_aser2.length(), 0);
        aser2.setSpan(new StyleSpan(Typeface.BOLD), 0, s_aser2.length(), 0);A2.append(aser2);
        //--------------------------------------------------------------------------------
        CharSequence[] array = {A1,A2};
        //--------------------------------------------------------------------------------
        AlertDialog.Builder ad;
        // Unlike the other dialog methods, this one has no API-level branch; it always uses the
        // Holo light dialog theme.
        ad = new AlertDialog.Builder(setting.this, android.R.style.Theme_Holo_Light_Dialog);
        SpannableStringBuilder Title = new SpannableStringBuilder();
        SpannableString T1 = new SpannableString("اختر طريقة حساب العصر :");
        T1.setSpan(new ForegroundColorSpan(Color.parseColor("#003333")), 0, T1.length(), 0);
        T1.setSpan(new StyleSpan(Typeface.BOLD), 0, T1.length(), 0);Title.append(T1);
        ad.setTitle(Title);
        //----Positive Button----
        ad.setPositiveButton("موافق", (dialog, i) -> {
            SharedPreferences.Editor editor = getSharedPreferences("awqati", MODE_PRIVATE).edit();
            // Same save-then-refresh order as the method dialog: persist, dismiss, reload n2, swap
            // the adapter while keeping scroll, then click MainActivity.click_times.
            editor.putInt("aser_num", AndroidHelper.aser_num);
            editor.apply();

            alertDialog1.dismiss();
            set_array();
            Parcelable state;
            state = list_setting.onSaveInstanceState();
            SettingAdapter adapter = new SettingAdapter(setting.this);
            list_setting.setAdapter(adapter);
            list_setting.onRestoreInstanceState(state);
            MainActivity.click_times.performClick();
        });
        //------------------------------
        ad.setSingleChoiceItems(array, AndroidHelper.aser_num, (dialog, which) -> {
            // Tapping "حنفي" (the second row) sets aser_num to 1; nothing is written until OK.
            AndroidHelper.aser_num = which;
        });
        //----------------
        alertDialog1 = ad.create();
        // The transparent ColorDrawable removes the default window frame around the themed dialog
        // content.
        alertDialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog1.setOnShowListener(dialog -> {
            // The right-to-left direction is applied only on API level 17 and above, because
            // View.setLayoutDirection exists only from that level.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                alertDialog1.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        });
        alertDialog1.show();
        //----------------
    }
    //-------------------------------------------------------------
    public void CreateAlertDialogWithRadioButtonGroup2()
    {
        // Four rows, saved as ehaaa_num 0 to 3, in the same order as Ehaaa_array. Row 0 means no
        // adjustment; rows 1 to 3 are named night-based or angle-based methods.
        SpannableStringBuilder E1 = new SpannableStringBuilder();
        SpannableStringBuilder E2 = new SpannableStringBuilder();
        SpannableStringBuilder E3 = new SpannableStringBuilder();
        SpannableStringBuilder E4 = new SpannableStringBuilder();
        //--------------------------------------------------------------------------------
        String s_ehaaa1 = "بدون تعديل";
        SpannableString ehaaa1 = new SpannableString(s_ehaaa1);
        ehaaa1.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, s_ehaaa1.length(), 0);
        ehaaa1.setSpan(new StyleSpan(Typeface.BOLD), 0, s_ehaaa1.length(), 0);E1.append(ehaaa1);
        //-----------------
        String s_ehaaa2 = "طريقة منتصف الليل";
        SpannableString ehaaa2 = new SpannableString(s_ehaaa2);
        ehaaa2.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, s_ehaaa2.length(), 0);
        ehaaa2.setSpan(new StyleSpan(Typeface.BOLD), 0, s_ehaaa2.length(), 0);E2.append(ehaaa2);
        //-----------------
        String s_ehaaa3 = "طريقة سُبع الليل";
        SpannableString ehaaa3 = new SpannableString(s_ehaaa3);
        ehaaa3.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, s_ehaaa3.length(), 0);
        ehaaa3.setSpan(new StyleSpan(Typeface.BOLD), 0, s_ehaaa3.length(), 0);E3.append(ehaaa3);
        //-----------------
        String s_ehaaa4 = "الطريقة القائمة على الزاوية";
        SpannableString ehaaa4 = new SpannableString(s_ehaaa4);
        ehaaa4.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, s_ehaaa4.length(), 0);
        ehaaa4.setSpan(new StyleSpan(Typeface.BOLD), 0, s_ehaaa4.length(), 0);E4.append(ehaaa4);
        //--------------------------------------------------------------------------------
        CharSequence[] array = {E1, E2, E3, E4};
        //--------------------------------------------------------------------------------
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            AlertDialog.Builder ad;
            ad = new AlertDialog.Builder(setting.this, android.R.style.Theme_Holo_Light_Dialog);
            SpannableStringBuilder Title = new SpannableStringBuilder();
            SpannableString T1 = new SpannableString("اختر طريقة حساب الفجر والعشاء في بعض الدول :");
            T1.setSpan(new ForegroundColorSpan(Color.parseColor("#003333")), 0, T1.length(), 0);
            T1.setSpan(new StyleSpan(Typeface.BOLD), 0, T1.length(), 0);Title.append(T1);
            ad.setTitle(Title);
            //----Positive Button----
            ad.setPositiveButton("موافق", (dialog, i) -> {
                SharedPreferences.Editor editor = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                // Only on OK does the tapped index reach the "ehaaa_num" preference that set_array
                // reads with a default of 3.
                editor.putInt("ehaaa_num", AndroidHelper.ehaaa_num);
                editor.apply();
                //----------------
                alertDialog1.dismiss();
                //----------------
                set_array();
                Parcelable state;
                state = list_setting.onSaveInstanceState();
                SettingAdapter adapter = new SettingAdapter(setting.this);
                list_setting.setAdapter(adapter);
                list_setting.onRestoreInstanceState(state);
                MainActivity.click_times.performClick();
            });
            //------------------------------
            ad.setSingleChoiceItems(array, AndroidHelper.ehaaa_num, (dialog, which) -> {
            // Tapping the last row sets ehaaa_num to 3, which matches the default set_array uses
            // when nothing is saved.
            AndroidHelper.ehaaa_num = which;
            });
            //----------------
            alertDialog1 = ad.create();
            alertDialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog1.setOnShowListener(dialog -> {
                // The API 17 check guards setLayoutDirection, which older platforms lack.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                    alertDialog1.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                }
            });
            alertDialog1.show();
            //----------------
        }else{
            // This path, for platforms below API level 11, keeps the default window background.
            AlertDialog.Builder ad;
            ad = new AlertDialog.Builder(setting.this, android.R.style.Theme_Light_Panel);
            SpannableStringBuilder Title = new SpannableStringBuilder();
            SpannableString T1 = new SpannableString("اختر طريقة حساب الفجر والعشاء في بعض الدول :");
            T1.setSpan(new ForegroundColorSpan(Color.parseColor("#003333")), 0, T1.length(), 0);
            T1.setSpan(new StyleSpan(Typeface.BOLD), 0, T1.length(), 0);Title.append(T1);
            ad.setTitle(Title);
            //----Positive Button----
            ad.setPositiveButton("موافق", (dialog, i) -> {
                SharedPreferences.Editor editor = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                editor.putInt("ehaaa_num", AndroidHelper.ehaaa_num);
                editor.apply();
                //----------------
                alertDialog1.dismiss();
                //----------------
                set_array();
                Parcelable state;
                state = list_setting.onSaveInstanceState();
                SettingAdapter adapter = new SettingAdapter(setting.this);
                list_setting.setAdapter(adapter);
                list_setting.onRestoreInstanceState(state);
                //----------------------------------------------------------
                MainActivity.click_times.performClick();
                //----------------------------------------------------------
            });
            //------------------------------
            ad.setSingleChoiceItems(array, AndroidHelper.ehaaa_num, (dialog, which) -> {
            AndroidHelper.ehaaa_num = which;
            });
            //----------------
            alertDialog1 = ad.create();
            // This path keeps the same API 17 guard, although it only runs below API level 11.
            alertDialog1.setOnShowListener(dialog -> {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                    alertDialog1.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                }
            });
            alertDialog1.show();
            //----------------
        }
    }
    //-------------------------------------------------------------
    public void CreateAlertDialogWithRadioButtonGroup3(){
        // Two rows, 12-hour and 24-hour, saved as time_style 0 or 1 and matched index for index by
        // time_style_array in set_array.
        SpannableStringBuilder time_style1 = new SpannableStringBuilder();
        SpannableStringBuilder time_style2 = new SpannableStringBuilder();
        //--------------------------------------------------------------------------------
        String s_t1 = "نمط 12 ساعة";
        SpannableString t1 = new SpannableString(s_t1);
        t1.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, s_t1.length(), 0);
        t1.setSpan(new StyleSpan(Typeface.BOLD), 0, s_t1.length(), 0);time_style1.append(t1);
        //-----------------
        String s_t2 = "نمط 24 ساعة";
        SpannableString t2 = new SpannableString(s_t2);
        t2.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, s_t2.length(), 0);
        t2.setSpan(new StyleSpan(Typeface.BOLD), 0, s_t2.length(), 0);time_style2.append(t2);
        //-----------------
        CharSequence[] array = {time_style1, time_style2};
        //--------------------------------------------------------------------------------
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            AlertDialog.Builder ad;
            ad = new AlertDialog.Builder(setting.this, android.R.style.Theme_Holo_Light_Dialog);
            SpannableStringBuilder Title = new SpannableStringBuilder();
            SpannableString T2 = new SpannableString("اختر طريقة عرض الأوقات :");
            T2.setSpan(new ForegroundColorSpan(Color.parseColor("#003333")), 0, T2.length(), 0);
            T2.setSpan(new StyleSpan(Typeface.BOLD), 0, T2.length(), 0);Title.append(T2);
            ad.setTitle(Title);
            //----Positive Button----
            ad.setPositiveButton("موافق", (dialog, i) -> {
                SharedPreferences.Editor editor = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                // The saved time_style is what set_array reads back into n2[7] for the row's
                // second line.
                editor.putInt("time_style", AndroidHelper.time_style);
                editor.apply();
                //----------------
                alertDialog1.dismiss();
                //----------------
                set_array();
                Parcelable state;
                state = list_setting.onSaveInstanceState();
                SettingAdapter adapter = new SettingAdapter(setting.this);
                list_setting.setAdapter(adapter);
                list_setting.onRestoreInstanceState(state);
                MainActivity.click_times.performClick();
            });
            //------------------------------
            ad.setSingleChoiceItems(array, AndroidHelper.time_style, (dialog, which) -> {
                AndroidHelper.time_style = which;
            });
            //----------------
            alertDialog1 = ad.create();
            alertDialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // This listener sets the right-to-left direction without the API 17 check used in the
            // Asr and adjustment dialogs.
            alertDialog1.setOnShowListener(dialog -> {
                alertDialog1.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            });
            alertDialog1.show();
            //----------------
        }else{
            // This fallback branch, below API level 11, uses the light panel theme and no
            // transparent background.
            AlertDialog.Builder ad;
            ad = new AlertDialog.Builder(setting.this, android.R.style.Theme_Light_Panel);
            SpannableStringBuilder Title = new SpannableStringBuilder();
            SpannableString T2 = new SpannableString("اختر طريقة عرض الأوقات :");
            T2.setSpan(new ForegroundColorSpan(Color.parseColor("#003333")), 0, T2.length(), 0);
            T2.setSpan(new StyleSpan(Typeface.BOLD), 0, T2.length(), 0);Title.append(T2);
            ad.setTitle(Title);
            //----Positive Button----
            ad.setPositiveButton("موافق", (dialog, i) -> {
                SharedPreferences.Editor editor = getSharedPreferences("awqati", MODE_PRIVATE).edit();
                editor.putInt("time_style", AndroidHelper.time_style);
                editor.apply();
                //----------------
                alertDialog1.dismiss();
                //----------------
                set_array();
                Parcelable state;
                state = list_setting.onSaveInstanceState();
                SettingAdapter adapter = new SettingAdapter(setting.this);
                list_setting.setAdapter(adapter);
                list_setting.onRestoreInstanceState(state);
                //----------------------------------------------------------
                MainActivity.click_times.performClick();
                //----------------------------------------------------------
            });
            //------------------------------
            ad.setSingleChoiceItems(array, AndroidHelper.time_style, (dialog, which) -> {
                AndroidHelper.time_style = which;
            });
            //----------------
            alertDialog1 = ad.create();
            // As in the method dialog's fallback, the direction is set without a version check.
            alertDialog1.setOnShowListener(dialog -> alertDialog1.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL));
            alertDialog1.show();
            //----------------
        }
    }
    //-------------------------------------------------------------
    void set_array(){
        // The order here defines what each saved method_num means, and it must match the row order
        // of the array in CreateAlertDialogWithRadioButtonGroup. With ten entries, valid indices
        // are 0 to 9.
        String[] Methods_array = new String[]{"التقويم الهاشمي - سوريا","دائرة الشؤون الإسلامية - الامارات","ديوان الوقف السني - العراق","جامعة أم القرى","رابطة العالم الإسلامي","الهيئة المصرية العامة للمساحة","جامعة العلوم الإسلامية بكارتشي","معهد الجيوفيزيا  بجامعة طهران","الاتحاد الإسلامي بأمريكا الشمالية","وزارة الاوقاف والشؤون الاسلامية بالمغرب"};
        // The two entries match the Asr dialog rows, so aser_num must be 0 or 1.
        String[] Asr_array = new String[]{"شافعي - مالكي - حنبلي","حنفي"};
        // The four entries match the adjustment dialog rows, so ehaaa_num must be 0 to 3.
        String[] Ehaaa_array = new String[]{"بدون تعديل","طريقة منتصف الليل","طريقة سُبع الليل","الطريقة القائمة على الزاوية"};
        String[] time_style_array = new String[]{"نمط 12 ساعة","نمط 24 ساعة"};
        //-------------------------------------------------------
        SharedPreferences settings = getSharedPreferences("awqati", MODE_PRIVATE);
        // When no city is saved, the default "-" has length 1, so the length test that follows
        // shows the prompt text instead.
        String city = settings.getString("city", "-");
        //-------------------------------------------------------
        if(city.length() > 5){
            // Only the text before the first comma is shown. For example, a saved value
            // "Damascus,Syria" gives "Damascus". A value longer than five characters with no comma
            // is shown whole.
            String[] separated = city.split(",");
            // Slot 1 is the city row (position 1 in the click switch), so it shows the chosen
            // city's first part.
            n2[1] = separated[0];
        }
            else
        n2[1] = "اضفط هنا لتحديد مدينتك";
        // Each saved index is used directly as an array index. Defaults are 0 here, 0 for aser_num
        // and time_style, and 3 for ehaaa_num, and a saved value outside an array's bounds throws
        // ArrayIndexOutOfBoundsException.
        n2[2] = Methods_array[settings.getInt("method_num",0)];
        n2[3] = Asr_array[settings.getInt("aser_num",0)];
        // The default of 3 means that, before any choice is saved, the row shows the last,
        // angle-based entry, not "بدون تعديل".
        n2[4] = Ehaaa_array[settings.getInt("ehaaa_num",3)];
        // Slot 7 is the time-display row, position 7 in the click switch.
        n2[7] = time_style_array[settings.getInt("time_style",0)];
    }
    //-------------------------------------------------------------
}
