/*
 * Backs a list of fixed Arabic text labels held in the array n, with one row per label. Each
 * getView call builds a new RelativeLayout holding one centred, full-width TextView and ignores
 * convertView. Rows alternate between two translucent backgrounds by position parity. Sizes are
 * read from AndroidHelper.Width when the adapter is created, so later changes to that value do not
 * resize the rows.
 */
package teldaro.awqati.adapters2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import teldaro.awqati.thing.AndroidHelper;

public class Hekam_Adapter extends BaseAdapter
{
	private Context context;
	Typeface tf;
	float T_size;
	/**
	 * Fixed row height; a Width of 1080 gives 154 px.
	 */
	int H=AndroidHelper.Width/7;
	int W=AndroidHelper.Width/14;
	/**
	 * Row labels in display order. getCount and getView index this array directly, so adding or
	 * removing entries changes the list length with no other edit.
	 */
	String n[]={"اقوال عن الثقافة","اقوال عن الحكمة","اقوال عن العطاء","حكم عن الإتقان","حكم عن الآخرة","حكم عن الاخلاص","حكم عن الإرادة","حكم عن الأرق","حكم عن الإساءة","حكم عن الإستقامة","حكم عن الاصل","حكم عن الإعتراف","حكم عن الإنتظار","حكم عن الإنسانية","حكم عن البساطة","حكم عن البغض و الكراهية","حكم عن البيئة","حكم عن التحدي","حكم عن التحمل","حكم عن التخطيط","حكم عن التردد","حكم عن التركيز","حكم عن التضحية","حكم عن التعليم","حكم عن التفكير","حكم عن التفوق","حكم عن التقدم","حكم عن التقوى","حكم عن الثبات","حكم عن الثورة","حكم عن الجار و الجيران","حكم عن الجريمة","حكم عن الجنون","حكم عن الجوع","حكم عن الجيش","حكم عن الحاجة","حكم عن الحاكم","حكم عن الحرص","حكم عن الحسنة","حكم عن الحضارة","حكم عن الحقوق","حكم عن الحمار","حكم عن الخبرة","حكم عن الدعاء","حكم عن الديمقراطية","حكم عن الراحة","حكم عن الرجل","حكم عن الرحمة","حكم عن الرشوة","حكم عن الرئاسة","حكم عن الرياضيات","حكم عن الزمان","حكم عن الزهد","حكم عن الزوجة","حكم عن السجن","حكم عن السرقة","حكم عن السرور","حكم عن السلاح","حكم عن السيف","حكم عن الشباب","حكم عن الشر","حكم عن الشرف","حكم عن الشعب","حكم عن الشكوى","حكم عن الشهرة","حكم عن الشيطان","حكم عن الصدقة","حكم عن الصيام","حكم عن الضحك","حكم عن الضيف و الضيافة","حكم عن الطبع","حكم عن العبادة","حكم عن العرب","حكم عن العفو","حكم عن العقوبة","حكم عن الغدر","حكم عن الغيبة","حكم عن الفراغ","حكم عن الفرصة","حكم عن الفساد","حكم عن الفشل","حكم عن القانون","حكم عن القلق","حكم عن القمر","حكم عن الكسل","حكم عن اللين","حكم عن الماء","حكم عن الماضي","حكم عن المستحيل","حكم عن المعاملة","حكم عن المعرفة","حكم عن المنطق","حكم عن المودة","حكم عن النجاة","حكم عن النسب","حكم عن النظافة","حكم عن الهجرة","حكم عن الهدية","حكم عن الهمة","حكم عن الهوان","حكم عن الورد","حكم عن الوعد","حكم عن اليأس","كلام عن الاتحاد","كلام عن الاحلام","كلام عن البر","كلام عن التوبة","كلام عن الثقة","كلام عن الخير","كلام عن الرزق","كلام عن الشك","كلام عن الصديق","كلام عن العشق","كلام عن الغرور","كلام عن الكبرياء","كلام عن المرض","كلام عن الود","كلام عن الوداع","كلام عن يوم القيامة","كلام في الشعر",};
	

	public Hekam_Adapter(Context context)
	{
		this.context = context;
		// The integer division happens before the float store, so a Width of 1080 gives 49 px, not
		// 49.09.
		T_size=AndroidHelper.Width/22;
		tf =Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");
	}

	@Override
	public int getCount()
	{
		// The list length is the label count, so every position passed to getView is a valid index
		// into n.
		return n.length;
	}

	@Override
	public Object getItem(int position)
	{
		return "";
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{	
		RelativeLayout layout=new RelativeLayout(context);
		
		TextView t=new TextView(context);
		// Full width at the fixed height H, so a long label wraps within that height instead of
		// making the row taller.
		t.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,H));
		t.setText(n[position]);
		t.setGravity(Gravity.CENTER);
		t.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
		t.setTypeface(tf);
		t.setTextColor(Color.parseColor("#2c1205"));
		
		
		// Even positions get the grey tint and odd positions get white, both at the same partial
		// alpha, which gives striped rows.
		if(position%2==0)
			layout.setBackgroundColor(Color.parseColor("#88dedede"));
		else
			layout.setBackgroundColor(Color.parseColor("#88ffffff"));
		
		layout.addView(t);
		
		return layout;
	}
	

}
