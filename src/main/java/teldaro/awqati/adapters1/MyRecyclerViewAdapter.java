/*
 * Supplies a RecyclerView with icon rows inflated from R.layout.recyclerview_row and fills each
 * with one drawable from a fixed array of 16 entries. Each holder sizes its image to a width-based
 * height once. Clicks on a row go to an optional ItemClickListener together with the holder's
 * adapter position.
 */
package teldaro.awqati.adapters1;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import teldaro.awqati.R;
import teldaro.awqati.thing.AndroidHelper;

public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    /**
     * Multiplying first, a width of 1080 gives 280 pixels.
     */
    int itemHeight = AndroidHelper.Width * 260 / 1000;
    int[] src = new int[]{R.drawable.ico1_1,
            R.drawable.ico1_2,
            R.drawable.ico1_3,
            R.drawable.ico1_4,
            R.drawable.ico1_5,
            R.drawable.ico1_6,
            R.drawable.ico1_7,
            R.drawable.ico1_8,
            R.drawable.ico1_9,
            R.drawable.ico1_10,
            R.drawable.ico1_11,
            R.drawable.ico1_12,
            R.drawable.ico1_9,
            R.drawable.ico1_10,
            R.drawable.ico1_11,
            R.drawable.ico1_12};

    public MyRecyclerViewAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot set to false lets the RecyclerView attach the row itself.
        View view = mInflater.inflate(R.layout.recyclerview_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the image changes on bind, and the size set in the holder constructor carries over
        // when holders are reused.
        holder.img.setImageResource(src[position]);
    }

    @Override
    public int getItemCount() {
        return src.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView img;
        ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            // RelativeLayout params assume img sits directly inside a RelativeLayout in the row
            // layout.
            img.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,itemHeight));
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Clicks are dropped when no listener is set. The position may be
            // RecyclerView.NO_POSITION (-1) if the holder is no longer bound to an item.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }
    /**
     * This is package-private, so only code in this package can attach a listener. It may be set
     * or replaced after rows exist, since onClick reads the field at click time.
     */
    void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
