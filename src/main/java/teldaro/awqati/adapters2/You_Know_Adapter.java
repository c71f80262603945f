/*
 * Supplies ten fixed Arabic topic labels as list rows, each centred in bold on a translucent
 * background that alternates by position. All sizes derive from the width handed to the
 * constructor.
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

public class You_Know_Adapter extends BaseAdapter {

    /**
     * Both the row count and the row text read this array, so it alone decides what the list
     * shows.
     */
    String[] questions = {"هل تعلم منوع", "هل تعلم عن حيوانات", "هل تعلم ضاحكة", "هل تعلم عن الماء", "هل تعلم عن أطفال", "هل تعلم مصر", "هل تعلم تحشيش", "هل تعلم عن الإنسان", "هل تعلم عن النظافة", "هل تعلم عن ثقافة دينية"};

    private Context context;
    int itemHeight, itemWidth;
    Typeface typeface;
    float textSize;

    public You_Know_Adapter(Context c, int width) {
        super();
        // Integer division: a width of 1080 gives a 154 px row height and, below, a 49 px text
        // size.
        this.itemHeight = width/7;
        this.itemWidth  = width/14;
        this.context     = c;
        this.textSize    = width/22;
        // The typeface is read from assets once here and reused for every row.
        this.typeface    = Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");
    }

    @Override
    public int getCount() {
        return questions.length;
    }

    @Override
    public Object getItem(int i) {
        return "";
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        RelativeLayout rl = new RelativeLayout(context);
        TextView txt = new TextView(context);
        txt.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, itemHeight));
        txt.setText(questions[i]);
        txt.setGravity(Gravity.CENTER);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        txt.setTypeface(typeface);
        txt.setTextColor(Color.parseColor("#2c1205"));
        // Even positions get the grey tint and odd ones the white, both with the same partial
        // alpha.
        if (i % 2 == 0) {
            rl.setBackgroundColor(Color.parseColor("#88dedede"));
        } else {
            rl.setBackgroundColor(Color.parseColor("#88ffffff"));
        }
        rl.addView(txt);
        return rl;
    }
}
