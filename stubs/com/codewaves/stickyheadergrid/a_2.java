// Stand-in for Codewaves sticky-header-grid (com.codewaves.stickyheadergrid.StickyHeaderGridAdapter), under the
// obfuscated names the project calls: a RecyclerView adapter over sections. Adapter positions are laid out as
// [header 0, items of section 0, header 1, items of section 1, ...]. Headers share one view type; every distinct
// item type returned by F() gets its own view type, handed back unchanged to M().
package com.codewaves.stickyheadergrid;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class a_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int HEADER_VIEW_TYPE = 0;

    // item view type i + 1 stands for itemTypes.get(i)
    private final List<Integer> itemTypes = new ArrayList<>();
    private final Map<Integer, Integer> viewTypeOfItemType = new HashMap<>();

    // HeaderViewHolder
    public static class b_2 extends RecyclerView.ViewHolder {
        public b_2(View itemView) {
            super(itemView);
        }
    }

    // ItemViewHolder
    public static class c_2 extends RecyclerView.ViewHolder {
        public c_2(View itemView) {
            super(itemView);
        }
    }

    // getSectionCount()
    public abstract int A();

    // getSectionItemCount(section)
    public abstract int D(int section);

    // getSectionItemViewType(section, offset)
    public int F(int section, int offset) {
        return 0;
    }

    // onBindHeaderViewHolder(holder, section)
    public abstract void I(b_2 holder, int section);

    // onBindItemViewHolder(holder, section, offset)
    public abstract void J(c_2 holder, int section, int offset);

    // onCreateHeaderViewHolder(parent, headerType)
    public abstract b_2 L(ViewGroup parent, int headerType);

    // onCreateItemViewHolder(parent, itemType)
    public abstract c_2 M(ViewGroup parent, int itemType);

    // Adapter position of the header of the given section
    private int headerPosition(int section) {
        int position = 0;
        for (int i = 0; i < section; i++) {
            position += 1 + D(i);
        }
        return position;
    }

    // Section containing the adapter position (its header or one of its items), or -1 if out of range
    public int getAdapterPositionSection(int position) {
        if (position < 0) {
            return -1;
        }
        int start = 0;
        int sections = A();
        for (int section = 0; section < sections; section++) {
            int end = start + 1 + D(section);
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
        int sections = A();
        for (int section = 0; section < sections; section++) {
            count += 1 + D(section);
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
        int itemType = F(section, offset);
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
            return L(parent, 0);
        }
        return M(parent, itemTypes.get(viewType - 1));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int section = getAdapterPositionSection(position);
        int offset = getItemSectionOffset(section, position);
        if (offset < 0) {
            I((b_2) holder, section);
        } else {
            J((c_2) holder, section, offset);
        }
    }
}
