/*
 * Lists video entries from the static parallel arrays Islam3.name, Islam3.ids and Islam3.watched,
 * each row a title beside a thumbnail fetched from YouTube's image host by id. Watched entries get
 * a marker drawable behind the title plus extra left padding. The count follows name, so ids and
 * watched must be at least as long. The arrays are read on each call, so changes to watched appear
 * once the list redraws.
 */
package teldaro.awqati.adapters1;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import teldaro.awqati.R;
import teldaro.awqati.activitys1.Islam3;
import teldaro.awqati.thing.AndroidHelper;

public class Islam3_Adapter extends BaseAdapter {
    private Context context;
    Typeface tf;
    /**
     * For a width of 1080 this gives a row height of 154, a 216 by 120 thumbnail, right padding of
     * 21 and title padding of 54 pixels.
     */
    int rowHeight = AndroidHelper.Width / 7;
    float T_size;
    int thumbWidth =  AndroidHelper.Width / 5;
    int thumbHeight = AndroidHelper.Width / 9;
    int rightPadding = AndroidHelper.Width / 50;
    int titlePadding = AndroidHelper.Width / 20;

    public Islam3_Adapter(Context context) {
        this.context = context;
        T_size = AndroidHelper.Width/23;
        tf = Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");
    }

    @Override
    public int getCount() {
        // name sets the count, and ids and watched are indexed by the same position.
        return Islam3.name.length;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);

        TextView tv_title = new TextView(context);
        tv_title.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,rowHeight,1));
        tv_title.setText(Islam3.name[position]);
        tv_title.setGravity(Gravity.CENTER);
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        tv_title.setTypeface(tf);
        tv_title.setTextColor(Color.parseColor("#2c1205"));

        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(thumbWidth, thumbHeight));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Right padding insets the thumbnail from the row edge inside its fixed box.
        imageView.setPadding(0,0,rightPadding,0);
        // The URL is built from the video id and asks for the medium-size thumbnail of that video.
        AndroidHelper.imageLoader.displayImage("https://i.ytimg.com/vi/"+Islam3.ids[position]+"/mqdefault.jpg", imageView, AndroidHelper.options_video, null);

        if((position % 2)==0){
            linearLayout.setBackgroundColor(Color.parseColor("#88dedede"));
        }else{
            linearLayout.setBackgroundColor(Color.parseColor("#88ffffff"));
        }

        // Each call builds a new TextView, so the unwatched branch needs no padding reset, and the
        // ic_empty background takes the place of the marker.
        if(Islam3.watched[position]) {
            tv_title.setBackgroundResource(R.drawable.watched);
            tv_title.setPadding(titlePadding,0,0,0);
        }else{
            tv_title.setBackgroundResource(R.drawable.ic_empty);
        }

        linearLayout.addView(tv_title);
        linearLayout.addView(imageView);
        return linearLayout;
    }
}
