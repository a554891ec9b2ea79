/*
 * Shows PageEntity pages in a staggered grid of myworks_row cells, one column each, in the reverse
 * of the order they were passed in. The constructor reverses the given list in place and reads
 * once from SettingsStore a list of completed keys. Each bind checks whether a thumbnail file
 * named after the page title exists in the app's external files directory. If it does, that file
 * is loaded without the memory cache and one of two badges shows whether the title is in the
 * completed list; if not, both badges are hidden and an image is fetched from an address built
 * from imagePrefix, the image path and the title.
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
import oil.painting.color.by.number.Room.PageEntity;
import oil.painting.color.by.number.holders.BaseCellHolder;
import oil.painting.color.by.number.listener.ItemClickListener;
import oil.painting.color.by.number.storage.SettingsStore;

public class MyWorksAdapter extends RecyclerView.Adapter {
    public List<PageEntity> items;
    private final String imagePrefix = StringDecoder.decode("");
    /**
     * Snapshot taken in the constructor; titles added to the store afterwards are not seen until a
     * new adapter is built.
     */
    private List<String> completedIds;
    private SettingsStore completedStore;
    /**
     * Read only in onCreateViewHolder, so it must be set before the grid creates its rows.
     */
    private ItemClickListener clickListener;
    private Context context;

    public MyWorksAdapter(List<PageEntity> items, Context context) {
        // Reverses the caller's own list in place, so the caller sees the new order too and the
        // grid shows entries last to first; items must not be null at this point.
        Collections.reverse(items);

        this.items = items;
        this.context = context;
        this.completedStore = new SettingsStore(context);
        this.completedIds = completedStore.getStringList(StringDecoder.decode(""));
    }


    @Override
    public int getItemCount() {
        String TAG = StringDecoder.decode("");
        Log.d(TAG, StringDecoder.decode(""));
        // A null list counts as zero rows.
        return (items == null) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        String TAG = StringDecoder.decode("");
        Log.d(TAG, StringDecoder.decode(""));
        // Every position gets its own view type, so holders are recycled only within the same
        // position.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        final BaseCellHolder theCell = (BaseCellHolder) holder;

        String TAG = StringDecoder.decode("");
        Log.d(TAG, StringDecoder.decode(""));


        // Binding runs only under a StaggeredGridLayoutManager; with any other layout manager the
        // cell stays as inflated.
        ViewGroup.LayoutParams rawLayoutParams = holder.itemView.getLayoutParams();
        if (rawLayoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams gridLayoutParams = (StaggeredGridLayoutManager.LayoutParams) rawLayoutParams;

            // Items are looked up through the holder's current adapter position rather than the
            // position argument.
            String mainPath = items.get(holder.getAdapterPosition()).getDescription();
            String artist = items.get(holder.getAdapterPosition()).getTitle();
            Log.d(TAG, StringDecoder.decode("") + mainPath);

            // Corner radius scales from 10 px on a 1080-px-wide screen: a 720-px screen gives 10 /
            // 1080 * 720 = 6.67, truncated to 6 px.
            int size = (int) (10.0 / 1080 * ScreenUtils.getScreenWidth());

            // Candidate local thumbnail path: the external files directory, a slash, the page
            // title and a decoded suffix.
            String thumbPath = context.getExternalFilesDir(null).getPath() + "/" + items.get(holder.getAdapterPosition()).getTitle() + StringDecoder.decode("");

            if (fileExists(thumbPath)) {

                Log.d(TAG, StringDecoder.decode("") + artist);
                Log.d(TAG, StringDecoder.decode("") + completedIds);


                // The title is the key for both the file name and the completed list: a listed
                // title shows drawOkOverImage, any other shows drawOkImage, so exactly one of the
                // two is visible.
                if (completedIds.contains(artist)) {
                    theCell.drawOkOverImage.setVisibility(View.VISIBLE);
                    theCell.drawOkImage.setVisibility(View.GONE);
                } else {
                    theCell.drawOkOverImage.setVisibility(View.GONE);
                    theCell.drawOkImage.setVisibility(View.VISIBLE);

                }

                File file = new File(thumbPath);
                RequestCreator creator = Picasso.get().load(file);
                creator.placeholder(R.drawable.loading);
                creator.fit();
                creator.centerCrop();
                creator.transform(new RoundedCornersTransformation(size, size));
                // Skipping Picasso's memory cache for both reading and writing makes each bind
                // decode the file again, so a rewritten thumbnail at the same path replaces the
                // earlier bitmap.
                creator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
                // RGB_565 stores 2 bytes per pixel instead of 4 and drops alpha; noFade shows the
                // bitmap without the fade-in.
                creator.config(Bitmap.Config.RGB_565);
                creator.noFade();
                creator.into(theCell.squareImage);

            } else {
                // With no local file neither badge is shown; both are set explicitly because a
                // bound holder may still carry the visibility from an earlier bind.
                theCell.drawOkOverImage.setVisibility(View.GONE);
                theCell.drawOkImage.setVisibility(View.GONE);

                // Remote address: imagePrefix, the image path, a decoded separator, the title and
                // a decoded suffix, joined in that order.
                thumbPath = imagePrefix + items.get(holder.getAdapterPosition()).getImagePath() + StringDecoder.decode("") + items.get(holder.getAdapterPosition()).getTitle() + StringDecoder.decode("");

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

            // Every page fills one column, whichever branch loaded its image.
            gridLayoutParams.setFullSpan(false);
            holder.itemView.setLayoutParams(gridLayoutParams);

        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.myworks_row, parent, false);
        String TAG = StringDecoder.decode("");
        Log.d(TAG, StringDecoder.decode(""));
        // Rows inflated before setOnItemClickListener runs never get a click handler.
        if (clickListener != null) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(v);
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + v);
                }
            });
        }

        return new BaseCellHolder(v);
    }

    /**
     * Returns true only when a File for the path exists; any exception while building or checking
     * it, such as a null path, gives false.
     */
    public boolean fileExists(String filepath) {
        boolean Exist;
        try {
            File file = new File(filepath);

            Exist = file.exists();
            if (!Exist) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return Exist;
    }

    /**
     * Position must lie in 0 to getItemCount() minus one, otherwise List.get throws.
     */
    public PageEntity getItem(int position) {
        String TAG = StringDecoder.decode("");
        Log.d(TAG, StringDecoder.decode(""));
        return items.get(position);
    }

    public void setOnItemClickListener(final ItemClickListener listener) {

        this.clickListener = listener;

    }


}
