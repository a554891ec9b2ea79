// Stand-in for Codewaves sticky-header-grid (com.codewaves.stickyheadergrid.StickyHeaderGridAdapter): a
// RecyclerView adapter over sections. Adapter positions are laid out as
// [header 0, items of section 0, header 1, items of section 1, ...]. Headers share one view type; every distinct
// item type returned by getSectionItemViewType() gets its own view type, handed back unchanged to
// onCreateItemViewHolder().
package com.codewaves.stickyheadergrid;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class StickyHeaderGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int HEADER_VIEW_TYPE = 0;

    // item view type i + 1 stands for itemTypes.get(i)
    private final List<Integer> itemTypes = new ArrayList<>();
    private final Map<Integer, Integer> viewTypeOfItemType = new HashMap<>();

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract int getSectionCount();

    public abstract int getSectionItemCount(int section);

    public int getSectionItemViewType(int section, int offset) {
        return 0;
    }

    public abstract void onBindHeaderViewHolder(HeaderViewHolder holder, int section);

    public abstract void onBindItemViewHolder(ItemViewHolder holder, int section, int offset);

    public abstract HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType);

    public abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType);

    // Adapter position of the header of the given section
    private int headerPosition(int section) {
        int position = 0;
        for (int i = 0; i < section; i++) {
            position += 1 + getSectionItemCount(i);
        }
        return position;
    }

    // Section containing the adapter position (its header or one of its items), or -1 if out of range
    public int getAdapterPositionSection(int position) {
        if (position < 0) {
            return -1;
        }
        int start = 0;
        int sections = getSectionCount();
        for (int section = 0; section < sections; section++) {
            int end = start + 1 + getSectionItemCount(section);
            if (position < end) {
                return section;
            }
            start = end;
        }
        return -1;
    }

    // Offset of the adapter position among the items of the section; -1 for the section's header
    public int getItemSectionOffset(int section, int position) {
        return position - headerPosition(section) - 1;
    }

    public boolean isHeaderPosition(int position) {
        int section = getAdapterPositionSection(position);
        return section >= 0 && getItemSectionOffset(section, position) < 0;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        int sections = getSectionCount();
        for (int section = 0; section < sections; section++) {
            count += 1 + getSectionItemCount(section);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int section = getAdapterPositionSection(position);
        int offset = getItemSectionOffset(section, position);
        if (offset < 0) {
            return HEADER_VIEW_TYPE;
        }
        int itemType = getSectionItemViewType(section, offset);
        Integer viewType = viewTypeOfItemType.get(itemType);
        if (viewType == null) {
            itemTypes.add(itemType);
            viewType = itemTypes.size();
            viewTypeOfItemType.put(itemType, viewType);
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW_TYPE) {
            return onCreateHeaderViewHolder(parent, 0);
        }
        return onCreateItemViewHolder(parent, itemTypes.get(viewType - 1));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int section = getAdapterPositionSection(position);
        int offset = getItemSectionOffset(section, position);
        if (offset < 0) {
            onBindHeaderViewHolder((HeaderViewHolder) holder, section);
        } else {
            onBindItemViewHolder((ItemViewHolder) holder, section, offset);
        }
    }
}
