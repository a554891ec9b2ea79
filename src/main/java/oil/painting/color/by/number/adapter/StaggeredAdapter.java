/*
 * Fills a staggered grid of staggered_row cells from a list of ImageItem records, layering several
 * badges over a rounded image in each cell. Constructor arguments set the display mode, whether
 * lock badges are suppressed, which positions may show a new badge and which keys already have
 * saved work; a further key list is read once from SettingsStore. Each bind first sets badges from
 * the item's own fields, then an item whose artist key is in savedIds overrides them, hides the
 * lock badges and loads its thumbnail from the app's external files directory, while other items
 * load from a remote address. Rows get the click listener only if it was set before they were
 * inflated.
 */
package oil.painting.color.by.number.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.MemoryPolicy;

import java.io.File;
import java.util.Collections;
import java.util.List;

import common.text.decoder.StringDecoder;
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;
import oil.painting.color.by.number.R;
import oil.painting.color.by.number.holders.ShopCellHolder;
import oil.painting.color.by.number.listener.ItemClickListener;
import oil.painting.color.by.number.model.ImageItem;
import oil.painting.color.by.number.storage.SettingsStore;

public class StaggeredAdapter extends RecyclerView.Adapter {
    public List<ImageItem> items;
    private final String imagePrefix = StringDecoder.decode("");
    private SettingsStore completedStore;
    private ItemClickListener clickListener;
    private Context context;
    /**
     * When true, the videoAdsImage and storeOkImage badges are never shown.
     */
    private boolean showLocked;
    /**
     * Positions stored as decimal strings, compared with Integer.toString(position) in
     * onBindViewHolder.
     */
    private List<String> highlightedPositions;
    /**
     * Keys matched against each item's artist; a match switches the cell to the locally saved
     * thumbnail and hides both lock badges.
     */
    private List<String> savedIds;
    /**
     * Read once in the constructor; a saved item whose key is here shows drawOkOverImage instead
     * of drawOkImage.
     */
    private List<String> pendingIds;
    /**
     * Must be non-null, since onBindViewHolder calls equals on it for every row.
     */
    String mode;

    public StaggeredAdapter(String aMode, boolean locked, List<String> posIds, List<ImageItem> items, List<String> savedIds, Context aContext) {
        // Reverses the caller's list in place, so highlighted positions refer to the reversed
        // order: with five items, the one last in the caller's list is shown at position 0 and
        // matches a highlighted entry of 0.
        Collections.reverse(items);

        this.highlightedPositions = posIds;
        this.savedIds = savedIds;

        this.items = items;
        this.context = aContext;
        this.completedStore = new SettingsStore(aContext);
        this.showLocked = locked;
        this.mode = aMode;
        this.pendingIds = completedStore.getStringList(StringDecoder.decode(""));
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (items == null) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Every position gets its own view type, so holders are recycled only within the same
        // position.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ShopCellHolder theCell = (ShopCellHolder) holder;


        ViewGroup.LayoutParams rawLayoutParams = holder.itemView.getLayoutParams();
        // Under any other layout manager the cell is left as inflated, with no badges or image
        // set.
        if (rawLayoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {

            StaggeredGridLayoutManager.LayoutParams gridLayoutParams = (StaggeredGridLayoutManager.LayoutParams) rawLayoutParams;


            // The local names do not follow the getters: videoAds holds the thumbnail field,
            // storeOk the note and pageSrc the url; each must be non-null because equals is called
            // on it below.
            String videoAds = items.get(holder.getAdapterPosition()).getThumbnail();
            String storeOk = items.get(holder.getAdapterPosition()).getNote();
            String artist = items.get(holder.getAdapterPosition()).getArtist();
            String pageSrc = items.get(holder.getAdapterPosition()).getUrl();

            String TAG = StringDecoder.decode("");
            Log.d(TAG, StringDecoder.decode("") + storeOk);
            Log.d(TAG, StringDecoder.decode("") + String.valueOf(items.get(holder.getAdapterPosition())));

            // Corner radius scales from 10 px on a 1080-px-wide screen: a 720-px screen gives 10 /
            // 1080 * 720 = 6.67, truncated to 6 px.
            int size = (int) (10.0 / 1080 * ScreenUtils.getScreenWidth());

            // Outside this mode newOkImage is not touched and keeps the visibility it already had.
            if (mode.equals(StringDecoder.decode(""))) {
                // Uses the position argument, not the adapter position used for the lookups.
                // Example: position 3 becomes "3", and the badge shows only if "3" is listed and
                // the item's url is the empty string.
                String idString = Integer.toString(position);
                if (highlightedPositions.contains(idString) && pageSrc.equals("")) {
                    Log.d(TAG, StringDecoder.decode("") + idString);
                    theCell.newOkImage.setVisibility(View.VISIBLE);
                } else {
                    theCell.newOkImage.setVisibility(View.GONE);

                }
            }

            Log.d(TAG, StringDecoder.decode("") + showLocked);
            Log.d(TAG, StringDecoder.decode("") + videoAds);

            // Each lock badge needs showLocked to be false plus a matching field; both can still
            // be hidden further down if the item is saved.
            if (videoAds.equals(StringDecoder.decode("")) && showLocked == false) {
                theCell.videoAdsImage.setVisibility(View.VISIBLE);
            } else {
                theCell.videoAdsImage.setVisibility(View.GONE);
            }
            if (storeOk.equals(StringDecoder.decode("")) && showLocked == false) {
                theCell.storeOkImage.setVisibility(View.VISIBLE);
            } else {
                theCell.storeOkImage.setVisibility(View.GONE);
            }

            Log.d(TAG, StringDecoder.decode("") + items.get(holder.getAdapterPosition()).getThumbnail());

            String watermark = items.get(holder.getAdapterPosition()).getDate();

            Log.d(TAG, StringDecoder.decode("") + watermark);

            // Either of two decoded values turns on the watermark badge, regardless of showLocked
            // and savedIds.
            if (watermark.equals(StringDecoder.decode("")) || watermark.equals(StringDecoder.decode(""))) {
                theCell.waterImage.setVisibility(View.VISIBLE);
            } else {
                theCell.waterImage.setVisibility(View.GONE);
            }

            String thumbPath;
            // This check runs after the lock badges were set, so a saved item ends with both
            // hidden whatever showLocked or its fields say.
            if (savedIds.contains(artist)) {
                theCell.videoAdsImage.setVisibility(View.GONE);
                theCell.storeOkImage.setVisibility(View.GONE);


                if (pendingIds.contains(artist)) {
                    theCell.drawOkOverImage.setVisibility(View.VISIBLE);
                    theCell.drawOkImage.setVisibility(View.GONE);
                } else {
                    theCell.drawOkOverImage.setVisibility(View.GONE);
                    theCell.drawOkImage.setVisibility(View.VISIBLE);

                }


                Log.d(TAG, StringDecoder.decode(""));

                // Local path: the external files directory, a slash, the artist key and a decoded
                // suffix.
                thumbPath = context.getExternalFilesDir(null).getPath() + "/" + items.get(holder.getAdapterPosition()).getArtist() + StringDecoder.decode("");

                File file = new File(thumbPath);
                Log.d(TAG, StringDecoder.decode("") + file);

                RequestCreator creator = Picasso.get().load(file);
                creator.placeholder(R.drawable.loading);
                creator.fit();
                creator.centerCrop();
                creator.transform(new RoundedCornersTransformation(size, size));
                // Bypassing Picasso's memory cache both ways decodes the file fresh on each bind;
                // RGB_565 halves bitmap memory to 2 bytes per pixel.
                creator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
                creator.config(Bitmap.Config.RGB_565);
                creator.noFade();
                creator.into(theCell.squareImage);

            } else {
                // Unsaved items show neither completion badge; both are reset because a bound
                // holder may carry state from an earlier bind.
                theCell.drawOkOverImage.setVisibility(View.GONE);
                theCell.drawOkImage.setVisibility(View.GONE);

                String path = items.get(holder.getAdapterPosition()).getExtra();
                // Remote address: imagePrefix, the item's extra field, a decoded separator, the
                // artist key and a decoded suffix, in that order.
                thumbPath = imagePrefix + path + StringDecoder.decode("") + items.get(holder.getAdapterPosition()).getArtist() + StringDecoder.decode("");

                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + thumbPath);

                RequestCreator creator = Picasso.get().load(thumbPath);
                creator.placeholder(R.drawable.loading);
                creator.fit();
                creator.centerCrop();
                creator.transform(new RoundedCornersTransformation(size, size));
                creator.into(theCell.squareImage, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });

            }

            // Every item fills a single column, whichever branch loaded its image.
            gridLayoutParams.setFullSpan(false);
            holder.itemView.setLayoutParams(gridLayoutParams);

        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.staggered_row, parent, false);
        String TAG = StringDecoder.decode("");
        Log.d(TAG, StringDecoder.decode(""));
        // The listener is captured here, so rows created before setOnItemClickListener runs stay
        // without a click handler.
        if (clickListener != null) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(v);
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + v);
                }
            });
        }

        return new ShopCellHolder(v);
    }


    /**
     * Position must lie in 0 to getItemCount() minus one, otherwise List.get throws.
     */
    public ImageItem getItem(int position) {
        return items.get(position);
    }

    /**
     * Affects only rows inflated after this call.
     */
    public void setOnItemClickListener(final ItemClickListener listener) {
        this.clickListener = listener;

    }



}
