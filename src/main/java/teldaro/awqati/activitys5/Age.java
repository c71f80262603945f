package teldaro.awqati.activitys5;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.RelativeLayout;
import android.widget.Toast;

import teldaro.awqati.R;
import teldaro.awqati.thing.CustomEditText;
import teldaro.awqati.thing.CustomTextView;

import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.joda.time.PeriodType;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static teldaro.awqati.thing.AndroidHelper.Height;

/**
 * From a birth date (day, month, year) shows the age in years, months and days and the days left
 * to the next birthday.
 */
public class Age extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.age);

        RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(MATCH_PARENT, Height * 50 / 1000);
        para.setMargins(0, Height * 5 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(para);

        final CustomEditText day = findViewById(R.id.day), month = findViewById(R.id.month), year = findViewById(R.id.year);
        final CustomTextView result = findViewById(R.id.result);
        findViewById(R.id.okk_but).setOnClickListener(v -> {
            LocalDate today = new LocalDate(), birth;
            try {
                // An empty field or a day the month does not have (31 / 4) throws here.
                birth = new LocalDate(Integer.parseInt(year.getText().toString().trim()), Integer.parseInt(month.getText().toString().trim()), Integer.parseInt(day.getText().toString().trim()));
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "أدخل تاريخ ميلادك: اليوم والشهر والسنة", Toast.LENGTH_LONG).show();
                return;
            }
            if (birth.isAfter(today)) {
                Toast.makeText(getApplicationContext(), "تاريخ الميلاد بعد اليوم", Toast.LENGTH_LONG).show();
                return;
            }
            // Whole years, then whole months, then days; a month that runs past a shorter month's
            // end stops at its last day (31 January + 1 month = 28 February).
            Period age = new Period(birth, today, PeriodType.yearMonthDay());
            int left = Days.daysBetween(today, birth.plusYears(age.getYears() + 1)).getDays();
            String text = "عمرك " + age.getYears() + " سنة و " + age.getMonths() + " شهر و " + age.getDays() + " يوم\n";
            result.setText(text + (age.getMonths() == 0 && age.getDays() == 0 ? "اليوم عيد ميلادك" : "باقي " + left + " يوم على عيد ميلادك"));
        });
    }
}
