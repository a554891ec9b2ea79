/*
 * Binds a list of ImageItem records to rows of a staggered grid inflated from myapps_row, each
 * showing a title and an image loaded by Picasso. A null entry becomes an empty row spanning every
 * column with only the loading placeholder. Any other entry fills one column with its title and an
 * image whose address joins imagePrefix, the item's artist and a decoded suffix. The click
 * listener is attached only while rows are being created, so setOnItemClickListener has to run
 * before the grid first asks for holders.
 */
package oil.painting.color.by.number.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import common.text.decoder.StringDecoder;
import oil.painting.color.by.number.R;
import oil.painting.color.by.number.holders.MessageHolder;
import oil.painting.color.by.number.listener.ItemClickListener;
import oil.painting.color.by.number.model.ImageItem;

public class MyAppsAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference as passed in; getItemCount treats a null list as zero rows.
     */
    public List<ImageItem> items;
    private final String imagePrefix = StringDecoder.decode("");
    /**
     * Read only in onCreateViewHolder, so rows inflated while it is null never get a click
     * handler.
     */
    private ItemClickListener clickListener;

    public MyAppsAdapter(List<ImageItem> items, Context context) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for the same position and never shares one across rows.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // An entry in the list may be null; that case takes the full-span branch below.
        ImageItem dto = items.get(position);

        final MessageHolder theCell = (MessageHolder) holder;
        String TAG = StringDecoder.decode("");
        Log.d(TAG, StringDecoder.decode(""));

        if (dto == null) {

            ViewGroup.LayoutParams rawLayoutParams = holder.itemView.getLayoutParams();
            // Only StaggeredGridLayoutManager params have setFullSpan, so under any other layout
            // manager binding stops here and the cell is left unbound.
            if (!(rawLayoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
                return;
            }

            StaggeredGridLayoutManager.LayoutParams gridLayoutParams = (StaggeredGridLayoutManager.LayoutParams) rawLayoutParams;
            boolean fullSpan = true;
            // Full span stretches the empty row across all columns of the grid.
            gridLayoutParams.setFullSpan(fullSpan);

            // no app here: an empty full-width row; for a null path Picasso shows just the placeholder
            theCell.messageText.setText(null);
            String imagePath = null;
            RequestCreator creator = Picasso.get().load(imagePath);
            creator.placeholder(R.drawable.loading);
            creator.into(theCell.squareImage);
            holder.itemView.setLayoutParams(gridLayoutParams);

        } else {
            ViewGroup.LayoutParams rawLayoutParams = holder.itemView.getLayoutParams();
            if (!(rawLayoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
                return;
            }

            StaggeredGridLayoutManager.LayoutParams gridLayoutParams = (StaggeredGridLayoutManager.LayoutParams) rawLayoutParams;
            boolean fullSpan = false;
            // A normal entry occupies a single column.
            gridLayoutParams.setFullSpan(fullSpan);

            theCell.messageText.setText(items.get(position).getTitle());
            // Example: for an artist value of abc the request goes to imagePrefix, then abc, then
            // the decoded suffix; the loading drawable shows until Picasso delivers the image.
            String imagePath = imagePrefix + items.get(position).getArtist() + StringDecoder.decode("");
            RequestCreator creator = Picasso.get().load(imagePath);
            creator.placeholder(R.drawable.loading);
            creator.into(theCell.squareImage);
            // Setting the params back makes the view lay out again with the changed span flag.
            holder.itemView.setLayoutParams(gridLayoutParams);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.myapps_row, parent, false);

        // The listener is captured when the row is inflated; a listener set later does not reach
        // rows that already exist.
        if (clickListener != null) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the clicked row view is passed on, not its position.
                    clickListener.onItemClick(v);
                }
            });
        }

        return new MessageHolder(v);
    }

    /**
     * Position must lie in 0 to getItemCount() minus one, otherwise List.get throws
     * IndexOutOfBoundsException.
     */
    public ImageItem getItem(int position) {
        return items.get(position);
    }

    public void setOnItemClickListener(final ItemClickListener listener) {
        this.clickListener = listener;

    }


}
