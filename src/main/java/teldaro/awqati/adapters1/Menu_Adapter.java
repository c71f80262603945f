/*
 * Serves grid cells of icons for one of five icon groups, chosen once through the constructor's
 * poz argument. Each cell is a padded, full-width image of fixed height taken from src[poz], and
 * every cell is mirrored around its vertical axis. Sizes derive from AndroidHelper.Width at
 * construction.
 */
package teldaro.awqati.adapters1;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import teldaro.awqati.R;
import teldaro.awqati.thing.AndroidHelper;

public class Menu_Adapter extends BaseAdapter {
    private Context context;
    /**
     * Holds five groups of 15, 13, 8, 6 and 5 icons. The order within a group is the order the
     * cells appear, so reordering entries here reorders the menu.
     */
    private int[][] src = new int[][]{
            {R.drawable.ico1_4,
                    R.drawable.ico1_3,
                    R.drawable.ico1_2,
                    R.drawable.ico1_1,
                    R.drawable.ico1_5,
                    R.drawable.ico1_6,
                    R.drawable.ico1_7,
                    R.drawable.ico1_8,
                    R.drawable.ico1_9,
                    R.drawable.ico1_10,
                    R.drawable.ico1_11,
                    R.drawable.ico1_12,
                    R.drawable.ico1_13,
                    R.drawable.ico1_14,
                    R.drawable.ico6_1},

            {R.drawable.ico2_1,
                    R.drawable.ico2_3,
                    R.drawable.ico2_4,
                    R.drawable.ico6_2,
                    R.drawable.ico2_2,
                    R.drawable.ico2_7,
                    R.drawable.ico2_8,
                    R.drawable.ico2_9,
                    R.drawable.ico2_10,
                    R.drawable.ico2_11,
                    R.drawable.ico2_5,
                    R.drawable.ico2_12,
                    R.drawable.ico6_5},

            {R.drawable.ico3_1,
                    R.drawable.ico3_2,
                    R.drawable.ico3_3,
                    R.drawable.ico3_4,
                    R.drawable.ico3_5,
                    R.drawable.ico3_6,
                    R.drawable.ico3_7,
                    R.drawable.ico3_8},

            {R.drawable.ico4_2,
                    R.drawable.ico4_3,
                    R.drawable.ico4_1,
                    R.drawable.ico4_6,
                    R.drawable.ico4_7,
                    R.drawable.ico4_8},

            {R.drawable.ico5_1,
                    R.drawable.ico5_2,
                    R.drawable.ico5_3,
                    R.drawable.ico5_4,
                    R.drawable.ico5_5}};
    private int itemHeight;
    /**
     * Selects the group and must be 0 to 4, since getCount indexes src[poz] and any other value
     * throws.
     */
    private int poz;
    private int padding;

    public Menu_Adapter(int poz,Context context) {
        this.poz = poz;
        // For a width of 1080, cells are 280 pixels tall with 5 pixels of padding. Multiplying
        // before dividing keeps a fraction such as 5/1000 from becoming zero.
        this.itemHeight = AndroidHelper.Width * 260 / 1000;
        this.padding = AndroidHelper.Width * 5/1000;
        this.context = context;
    }
    @Override
    public int getCount() {
        return src[poz].length;
    }

    @Override
    public Object getItem(int position) {
        // Unlike the other adapters, getItem returns the boxed position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // Rotating 180 degrees on Y mirrors the cell and its image left to right.
        relativeLayout.setRotationY(180);

        ImageView img = new ImageView(context);
        img.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,itemHeight));
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        img.setImageResource(src[poz][position]);
        // Padding is set on the container, so the spacing shows around the image inside each cell.
        relativeLayout.setPadding(padding,padding,padding,padding);
        relativeLayout.addView(img);
        return relativeLayout;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
