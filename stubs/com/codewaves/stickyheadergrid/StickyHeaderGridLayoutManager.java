// Stand-in for Codewaves sticky-header-grid (com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager), under
// the names the project calls: a vertical grid of spanCount columns in which every section header of the
// stand-in adapter (a_2) spans the full width. Headers are not pinned while scrolling. Children get the
// library's LayoutParams type (f_2).
package com.codewaves.stickyheadergrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StickyHeaderGridLayoutManager extends GridLayoutManager {

    private a_2 adapter;
    private int headerBottomOverlapMargin;

    // StickyHeaderGridLayoutManager.LayoutParams
    public static class f_2 extends GridLayoutManager.LayoutParams {
        public f_2(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public f_2(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public f_2(ViewGroup.LayoutParams source) {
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

    // setHeaderBottomOverlapMargin(margin)
    public void f2(int margin) {
        headerBottomOverlapMargin = margin;
    }

    private void useAdapter(RecyclerView.Adapter newAdapter) {
        adapter = newAdapter instanceof a_2 ? (a_2) newAdapter : null;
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
        return new f_2(super.generateDefaultLayoutParams());
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context context, AttributeSet attrs) {
        return new f_2(context, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new f_2((ViewGroup.MarginLayoutParams) lp);
        }
        return new f_2(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof f_2;
    }
}
