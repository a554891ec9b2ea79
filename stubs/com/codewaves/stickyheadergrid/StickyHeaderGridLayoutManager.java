// Stand-in for Codewaves sticky-header-grid (com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager): a
// vertical grid of spanCount columns in which every section header of the stand-in adapter
// (StickyHeaderGridAdapter) spans the full width. Headers are not pinned while scrolling. Children get the
// library's LayoutParams type.
package com.codewaves.stickyheadergrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StickyHeaderGridLayoutManager extends GridLayoutManager {

    private StickyHeaderGridAdapter adapter;
    private int headerBottomOverlapMargin;

    public static class LayoutParams extends GridLayoutManager.LayoutParams {
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public StickyHeaderGridLayoutManager(int spanCount) {
        // GridLayoutManager does not use the context in this constructor
        super(null, spanCount);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter != null && adapter.isHeaderPosition(position)) {
                    return getSpanCount();
                }
                return 1;
            }
        });
    }

    /**
     * This stub only stores the margin and never uses it in layout, unlike the library, which uses
     * it when placing section headers.
     */
    public void setHeaderBottomOverlapMargin(int margin) {
        headerBottomOverlapMargin = margin;
    }

    private void useAdapter(RecyclerView.Adapter newAdapter) {
        adapter = newAdapter instanceof StickyHeaderGridAdapter ? (StickyHeaderGridAdapter) newAdapter : null;
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);
        useAdapter(newAdapter);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        useAdapter(view.getAdapter());
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(super.generateDefaultLayoutParams());
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context context, AttributeSet attrs) {
        return new LayoutParams(context, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
        }
        return new LayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }
}
