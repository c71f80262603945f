/*
 * Supplies a list view with one row per entry of the fixed titles array, each row a full-width
 * centred label of height H in a bold font loaded from the app assets. Sizes are computed from
 * AndroidHelper.Width once, when the adapter is built. Rows alternate between a half-transparent
 * grey and a half-transparent white background by position parity. getView builds a fresh row on
 * every call and does not reuse the view passed in.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import teldaro.awqati.thing.AndroidHelper;

public class Amthal_Adapter extends BaseAdapter {
	Typeface tf;

	float T_size;
	/**
	 * H sets each row's height. With Width 720, H is 102 and W is 51, because integer division
	 * drops the fraction of 102.86.
	 */
	int H=(AndroidHelper.Width/7),W=(AndroidHelper.Width/14);
	String []titles={"أمثال عربية","أمثال إيسلندية","أمثال إيرلندية","أمثال إسبانية","أمثال أمريكية","أمثال ألمانية","أمثال بلغارية","أمثال برتغالية","أمثال برازيلية","أمثال باسكية","أمثال إيطالية","أمثال دانمركية","أمثال حبشية","أمثال تشيكوسلوفاكية","أمثال تركية","أمثال بولونية","أمثال فارسية","أمثال غجرية","أمثال سويسرية","أمثال سويدية","أمثال رومانية","أمثال كمبودية","أمثال كردية","أمثال كتلونية","أمثال فيتنامية","أمثال فنلندية","أمثال مجرية","أمثال ماليزية","أمثال لاتينية","أمثال كورية","أمثال كورسيكية","أمثال يابانية","أمثال هولندية","أمثال نرويجية","أمثال منغولية","أمثال مدغشقرية","حكم صينية","حكم روسية","حكم انجليزية","أمثال يونانية","أمثال يوغوسلافية","حكم هندية","حكم فرنسية"};
	private Context context;
	public Amthal_Adapter(Context c) {
	context=c;
    // The integer division happens before the value widens to float, so Width 720 gives 32.0
    // rather than 32.73.
    T_size=AndroidHelper.Width/22;
    // The font is loaded once per adapter, so every row shares one Typeface instead of reading the
    // asset again for each row.
    tf = Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");
    }
	
	@Override
	public int getCount() {
	
	// The row count is fixed by the titles array, so position in getView always indexes inside it.
	return titles.length;
	
	}

	@Override
	public Object getItem(int position) {
	return "";
	}

	@Override
	public long getItemId(int position) {
	return position;
	}

	@Override
	public View getView(final int position, View arg1, ViewGroup parent) {
		 RelativeLayout v_div = new RelativeLayout(context);
		
		  TextView t=new TextView(context);
		 t.setLayoutParams( new RelativeLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT, H));
		 t.setText(titles[position]);
		 t.setGravity(Gravity.CENTER);
		 t.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
		 t.setTypeface(tf);
		 t.setTextColor(Color.parseColor("#2c1205"));

		   // Even positions get grey and odd positions get white. The leading 88 is the alpha byte
		   // in #AARRGGBB, so the list background partly shows through.
		   if(position%2==0)
		    {
		     v_div.setBackgroundColor(Color.parseColor("#88dedede"));
		    }
		    else
		    {
		     v_div.setBackgroundColor(Color.parseColor("#88ffffff"));
		    } 

		v_div.addView(t);
		 return v_div;
		}
}
