/*
 * Feeds a sticky-header grid of daily paintings split into sections, one per header key. The
 * constructor reverses the painting and header lists, then puts each painting under every header
 * that equals the first six characters of its getArtist() value. Section counts, item counts, view
 * types, binding and getPainting all index into those groups by section and then by position.
 * Headers split their key into a year and a two-character month and pick one of four seasonal
 * looks. Cells show the last two characters as a day number and load either a saved painted copy
 * from the external files directory or a remote image.
 */
package oil.painting.color.by.number.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager;
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import common.text.decoder.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oil.painting.color.by.number.R;
import oil.painting.color.by.number.holders.ColorCellHolder;
import oil.painting.color.by.number.listener.ItemClickListener;
import oil.painting.color.by.number.model.ImageItem;
import oil.painting.color.by.number.storage.SettingsStore;

import paint.engine.core.config.EngineConfig;

public class SeasonGridAdapter extends StickyHeaderGridAdapter {
    /**
     * Same list object the caller passed in, so the reversal in the constructor is visible to the
     * caller too.
     */
    public List<ImageItem> paintings;
    private Context context;
    /**
     * Parallel to headerKeys: entry i holds the paintings shown under header i, in the reversed
     * painting order.
     */
    private List<List<ImageItem>> groupedPaintings;
    private List<String> headerKeys;
    /**
     * getArtist() values that have a painted copy on disk; each item bind checks this list with
     * contains().
     */
    private List<String> paintedKeys;
    /**
     * When true, the video badge stays hidden for every cell whatever its thumbnail value.
     */
    private boolean completed;
    private SettingsStore storage;
    private final String imagePrefix = StringDecoder.decode("");
    private ItemClickListener clickListener;

    public SeasonGridAdapter(boolean completed, List<ImageItem> paintings, List<String> headerKeys, List<String> paintedKeys, Context context, Activity activity) {
        // Collections.reverse works in place, so this reorders the caller's list; headerKeys is
        // reversed the same way three lines below.
        Collections.reverse(paintings);
        this.completed = completed;
        this.headerKeys = headerKeys;
        Collections.reverse(headerKeys);
        this.paintedKeys = paintedKeys;
        this.context = context;
        this.storage = new SettingsStore(context);
        this.paintings = paintings;
        this.groupedPaintings = new ArrayList(headerKeys.size());
        this.storage.getStringList(StringDecoder.decode(""));

        // Each header collects the paintings whose key starts with the header key
        for (int header_index = 0; header_index < this.headerKeys.size(); header_index++) {
            String headerKey = this.headerKeys.get(header_index);
            ArrayList group = new ArrayList();
            for (int index = 0; index < this.paintings.size(); index++) {
                // A getArtist() value shorter than six characters throws
                // StringIndexOutOfBoundsException here, and a header key must be exactly six
                // characters to match anything. Paintings whose prefix equals no header appear in
                // no section; a repeated header key yields two sections holding the same
                // paintings.
                if (paintings.get(index).getArtist().substring(0, 6).equals(headerKey)) {
                    group.add(paintings.get(index));
                }
            }
            this.groupedPaintings.add(group);
        }
        // Building the adapter also sets the engine's global mode, a side effect shared with
        // everything that reads EngineConfig.mode.
        EngineConfig.mode = EngineConfig.Mode.DAILY;
    }

    @Override
    public int getSectionCount() {
        return this.groupedPaintings.size();
    }

    @Override
    public int getSectionItemCount(int groupNum) {
        return this.groupedPaintings.get(groupNum).size();
    }

    @Override
    public int getSectionItemViewType(int groupNum, int itemInRowNum) {
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + groupNum * 10 + itemInRowNum);
        // Encodes section and position, e.g. section 2, item 3 gives 203; values stay distinct per
        // section only while a section has fewer than 100 items.
        return (groupNum * 100) + itemInRowNum;
    }

    @Override
    public void onBindHeaderViewHolder(StickyHeaderGridAdapter.HeaderViewHolder viewHolder, int position) {
        HeaderViewHolder tdHeaderViewHolder = (HeaderViewHolder) viewHolder;
        String headerKey = this.headerKeys.get(position);
        // Example key "202403": yearText "2024", monthText "03", lastDigit "3". A key shorter than
        // two characters throws here.
        String yearText = headerKey.substring(0, headerKey.length() - 2);
        String monthText = headerKey.substring(headerKey.length() - 2, headerKey.length());
        String lastDigit = headerKey.substring(headerKey.length() - 1, headerKey.length());
        // Depending on its first character, the month shows one or both digits
        if (monthText.substring(0, monthText.length() - 1).equals(StringDecoder.decode(""))) {
            tdHeaderViewHolder.monthView.setText(lastDigit);
        } else {
            tdHeaderViewHolder.monthView.setText(monthText);
        }
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + lastDigit);
        // Each seasonal branch accepts three month strings; any month none of them match,
        // including unexpected values, falls through to the autumn drawable, background and year
        // color.
        if (monthText.equals(StringDecoder.decode("")) || monthText.equals(StringDecoder.decode("")) || monthText.equals(StringDecoder.decode(""))) {
            tdHeaderViewHolder.backImage.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.winter));
            tdHeaderViewHolder.backImage.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
            tdHeaderViewHolder.yearView.setTextColor(this.context.getResources().getColor(R.color.dong));
        } else if (monthText.equals(StringDecoder.decode("")) || monthText.equals(StringDecoder.decode("")) || monthText.equals(StringDecoder.decode(""))) {
            tdHeaderViewHolder.backImage.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.spring));
            tdHeaderViewHolder.backImage.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
            tdHeaderViewHolder.yearView.setTextColor(this.context.getResources().getColor(R.color.chun));
        } else if (monthText.equals(StringDecoder.decode("")) || monthText.equals(StringDecoder.decode("")) || monthText.equals(StringDecoder.decode(""))) {
            tdHeaderViewHolder.backImage.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.summer));
            tdHeaderViewHolder.backImage.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
            tdHeaderViewHolder.yearView.setTextColor(this.context.getResources().getColor(R.color.xia));
        } else {
            tdHeaderViewHolder.backImage.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.autumn));
            tdHeaderViewHolder.backImage.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
            tdHeaderViewHolder.yearView.setTextColor(this.context.getResources().getColor(R.color.qiu));
        }
        tdHeaderViewHolder.yearView.setText(yearText);
        // The typeface is read from assets again on every header bind and applied to both year and
        // month views.
        Typeface typeface = Typeface.createFromAsset(this.context.getAssets(), StringDecoder.decode(""));
        tdHeaderViewHolder.yearView.setTypeface(typeface);
        tdHeaderViewHolder.monthView.setTypeface(typeface);
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder diContainer, int groupNum, int itemInRowNum) {
        ColorCellHolder tdCellViewHolder = (ColorCellHolder) diContainer;
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + itemInRowNum);
        ViewGroup.LayoutParams layoutParams = tdCellViewHolder.itemView.getLayoutParams();
        // When the item's layout params are not the sticky grid type, nothing is bound and a
        // recycled view keeps whatever it showed before.
        if (layoutParams instanceof StickyHeaderGridLayoutManager.LayoutParams) {
            StickyHeaderGridLayoutManager.LayoutParams layoutParams2 = (StickyHeaderGridLayoutManager.LayoutParams) layoutParams;
            ImageItem drawing = this.groupedPaintings.get(groupNum).get(itemInRowNum);
            String thumbnail = drawing.getThumbnail();
            String artist = drawing.getArtist();
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + this.completed);
            // Corner radius scaled as 10 px per 1080 px of screen width: a 1440-px screen gives
            // 13.33, truncated to 13; a 720-px screen gives 6.
            int dp = (int) (10.0d / ((double) 1080) * ((double) com.blankj.utilcode.util.ScreenUtils.getScreenWidth()));
            // The video badge is hidden when the thumbnail differs from the decoded value or the
            // list is completed; painted pictures hide it again below regardless.
            if (!thumbnail.equals(StringDecoder.decode("")) || this.completed) {
                tdCellViewHolder.videoAdsImage.setVisibility(View.GONE);
            } else {
                tdCellViewHolder.videoAdsImage.setVisibility(View.VISIBLE);
            }
            // Characters 4 and 5 of the artist value, the same positions that end a six-character
            // header key. For "20240315" this gives month "03", and the day text below is "15".
            String monthText = artist.substring(4, 6);
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + monthText);
            if (monthText.equals(StringDecoder.decode("")) || monthText.equals(StringDecoder.decode("")) || monthText.equals(StringDecoder.decode(""))) {
                tdCellViewHolder.dailyNumberText.setBackground(ContextCompat.getDrawable(this.context, R.drawable.ic_circle_dailydong));
            } else if (monthText.equals(StringDecoder.decode("")) || monthText.equals(StringDecoder.decode("")) || monthText.equals(StringDecoder.decode(""))) {
                tdCellViewHolder.dailyNumberText.setBackground(ContextCompat.getDrawable(this.context, R.drawable.ic_circle_dailychun));
            } else if (monthText.equals(StringDecoder.decode("")) || monthText.equals(StringDecoder.decode("")) || monthText.equals(StringDecoder.decode(""))) {
                tdCellViewHolder.dailyNumberText.setBackground(ContextCompat.getDrawable(this.context, R.drawable.ic_circle_dailyxia));
            } else {
                tdCellViewHolder.dailyNumberText.setBackground(ContextCompat.getDrawable(this.context, R.drawable.ic_circle_dailyqiu));
            }
            String dayText = artist.substring(artist.length() - 2, artist.length());
            tdCellViewHolder.dailyNumberText.setText(dayText);
            // Painted pictures are loaded from the copy saved in the app's files directory
            if (this.paintedKeys.contains(artist)) {
                tdCellViewHolder.videoAdsImage.setVisibility(View.GONE);
                // Local path is the external files directory, a slash, the artist value and a
                // decoded suffix.
                String style = this.context.getExternalFilesDir(null).getPath() + "/" + drawing.getArtist() + StringDecoder.decode("");
                tdCellViewHolder.drawOkImage.setVisibility(View.VISIBLE);
                File file = new File(style);
                RequestCreator onPatternHelper = Picasso.get().load(file);
                onPatternHelper.placeholder(R.drawable.loading);
                onPatternHelper.fit();
                onPatternHelper.centerCrop();
                // Skipping Picasso's memory cache both ways makes a file repainted under the same
                // path show its new content. RGB_565 uses two bytes per pixel instead of four.
                onPatternHelper.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
                onPatternHelper.config(Bitmap.Config.RGB_565);
                onPatternHelper.noFade();
                onPatternHelper.into(tdCellViewHolder.squareImage);
            } else {
                tdCellViewHolder.drawOkImage.setVisibility(View.GONE);
                // Remote address is imagePrefix, the item's extra value, a decoded separator, the
                // artist value and a decoded suffix.
                String remoteUrl = this.imagePrefix + drawing.getExtra() + StringDecoder.decode("") + drawing.getArtist() + StringDecoder.decode("");
                RequestCreator onPatternHelper2 = Picasso.get().load(remoteUrl);
                onPatternHelper2.placeholder(R.drawable.loading);
                onPatternHelper2.fit();
                onPatternHelper2.centerCrop();
                // Rounded corners are applied only to remote images, not to painted copies.
                onPatternHelper2.transform(new jp.wasabeef.picasso.transformations.RoundedCornersTransformation(dp, dp));
                // Both callbacks are empty, so load success and failure have no effect beyond what
                // Picasso itself does to the view.
                onPatternHelper2.into(tdCellViewHolder.squareImage, new Callback() {
                    @Override
                    public void onError(Exception ex) {
                    }

                    @Override
                    public void onSuccess() {
                    }
                });
            }
            // Re-applies the same params object that was read at the start of the bind.
            tdCellViewHolder.itemView.setLayoutParams(layoutParams2);
        }
    }

    // This is for header layout
    @Override
    public StickyHeaderGridAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_header, parent, false));
    }

    // This is for painting layout
    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.daily_row, parent, false);
        // The listener is attached only if setClickListener ran before this cell was inflated. It
        // receives the clicked view, not a position, so the receiver must map the view back to a
        // painting.
        if (this.clickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onItemClick(view);
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + view);
                }
            });
        }
        return new ColorCellHolder(view);
    }

    /**
     * First argument is the section index, second the position within that section, the same
     * indexing used by onBindItemViewHolder.
     */
    public ImageItem getPainting(int itemPosition, int position) {
        return this.groupedPaintings.get(itemPosition).get(position);
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    /**
     * Holds the year text, month text and background image found by id in the inflated cell_header
     * layout.
     */
    public static class HeaderViewHolder extends StickyHeaderGridAdapter.HeaderViewHolder {
        ImageView backImage;
        TextView monthView;
        TextView yearView;

        HeaderViewHolder(View view) {
            super(view);
            this.yearView = view.findViewById(R.id.HeadYear);
            this.monthView = view.findViewById(R.id.HeadMouth);
            this.backImage = view.findViewById(R.id.HeadBackImage);
        }
    }
}
