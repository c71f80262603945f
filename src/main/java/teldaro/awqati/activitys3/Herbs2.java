/*
 * Shows a list picked by the static num (handed to Herbs2_Adapter) under a title taken from the
 * static name, with views sized as fractions of AndroidHelper's screen Width and Height. Tapping a
 * row fills Herbs3.names with one of two fixed arrays, stores the row in Herbs3.poz and starts
 * Herbs3, which reads those statics. A banner ad is requested, and once it loads, the title and
 * list are resized against the screen height left after the banner.
 */
package teldaro.awqati.activitys3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import teldaro.awqati.R;
import teldaro.awqati.adapters3.Herbs2_Adapter;
import teldaro.awqati.thing.AndroidHelper;
import teldaro.awqati.thing.CustomTextView;

public class Herbs2 extends AppCompatActivity {
	
	/**
	 * Selects which list this screen shows. It is passed to the adapter, in the click handler 0
	 * picks the first array and any other value picks the second, and Herbs3 uses it as its asset
	 * folder name.
	 */
	public static int num;
	/**
	 * Title text. It is read once in onCreate, so it must be assigned before this activity starts.
	 */
	public static String name;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.herbs2);
		
		//(button) Back
		ImageView back1 = findViewById(R.id.back1);
		AndroidHelper.imageLoader.displayImage("drawable://" + R.drawable.back1, back1,
				AndroidHelper.options_back1, null);
		
		CustomTextView text_name = findViewById(R.id.text_name);
		text_name.setText(name);
		// Heights are thousandths of AndroidHelper.Height with integer division. With Height 2000,
		// the title is 2000*50/1000 = 100 px tall and sits 2000*5/100 = 100 px from the top.
		RelativeLayout.LayoutParams	lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT
				, AndroidHelper.Height * 50 / 1000);
		lp1.setMargins(0, AndroidHelper.Height * 5 / 100, 0, 0);
		text_name.setLayoutParams(lp1);

		final ListView herbs_List = findViewById(R.id.herbs_List);
		RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		lp2.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 123 / 1000,
				AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 97 / 1000);
		herbs_List.setLayoutParams(lp2);

		herbs_List.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> listView, View itemView, int position, long id)
			{
				// The array has to be assigned before startActivity below, because Herbs3 reads
				// names in its own onCreate.
				if (num == 0)
					Herbs3.names = new String[]{"آجاف","أقحوان","اكليل الجبل"
					,"بابونج","برباريس","بصل عادي"
					,"بصل عنصل","بنفسج","ترنجان","تيوع","ثوم","جرجير","جنسة","حب الآس","حب الهال","حبة البركة"
					,"حرمل","حشيشة الدينار","حشيشة السعال","حشيشة القلب","حلبة","حنظل","خبيزة","ختمية"
					,"خردل","خروع","خشخاش منثوري","خشخاش منوم","خلة","خلنج","خولنجان","دبق أبيض","ذرة صفراء"
					,"ذنب الخيل","ريباس","ريحان","زعتر بري","زعفران","زنجبيل","زهرة الربيع","زوفا","سحلب"
					,"سرمق","سمسم","سنامكي","شاي","شبت","شبرق","شمر","صبر","طرخشقون","طرفاء","طيون"
					,"عرق انجبار","عرق حلاوة","عرق سوس","عرق طيب","غار","غافث","غبيراء","فانيليا"
					,"فراسيون","فلفل أسود","قات","قبار","قثاء الحمار","قراص","قرفة","قرنفل فلفلي"
					,"قطن","قمح","قنب","قهوة عربية","كراوية","كرفس","كركم","كمون","كولا","لاوند"
					,"لوطس قريني","متة","مردقوش","ميرمية","نجيل طبي","ندية","نعناع","نفل","هندباء برية"
					,"ورد النسرين","وزال","يانسون نجمي"};
				else
					Herbs3.names = new String[]{"أرضي شوكي","أناناس","بازلاء"
						,"برتقال","بطاطا حلوة","بطاطا مالحة"
						,"بطيخ أحمر","بطيخ أصفر","بندورة","تمر هندي","تين"
						,"جزر","جوز الهند","خس","خيار","دراق","ذرة","رمان"
						,"زعرور","عنب","فجل","فريز","فول","اجاص","كوسا","ليمون","مشمش","موز"};
				
				// position is the 0-based row. Herbs3 reads names[position] and opens asset file
				// position + 1, so row order must match the array order and the file numbering.
				Herbs3.poz = position;
				startActivity(new Intent(Herbs2.this, Herbs3.class));
			}
		}); // item click

		herbs_List.setAdapter(new Herbs2_Adapter(Herbs2.this, num));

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
				int height = AndroidHelper.Height - AdSize.SMART_BANNER.getHeightInPixels(Herbs2.this);
				RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, height * 50 / 1000);
				lp1.setMargins(0, height * 5 / 100, 0, 0);
				findViewById(R.id.text_name).setLayoutParams(lp1);

				RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
				lp2.setMargins(
						AndroidHelper.Width * 93 / 1000,
						height * 123 / 1000,
						AndroidHelper.Width * 93 / 1000,
						height * 97 / 1000);
				herbs_List.setLayoutParams(lp2);
			}

			@Override
			public void onAdClosed()
			{
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			Herbs2.this.finish();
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
