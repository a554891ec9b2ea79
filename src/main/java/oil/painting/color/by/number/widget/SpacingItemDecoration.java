/*
 * Sets each grid cell's offsets so that all gutters come out the same width. The column comes from
 * the staggered layout's span index when the view has one, otherwise from position modulo
 * spanCount. Each cell then takes a share of spacing that depends on its column, so neighbouring
 * cells' halves add up to one full gutter.
 */
package oil.painting.color.by.number.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

// Equal gutters between the cells of a grid of spanCount columns (spacing in px).
// With includeEdge the outer edges get the spacing too (the first row on top, every row below).
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public SpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            column = ((StaggeredGridLayoutManager.LayoutParams) params).getSpanIndex();
        } else {
            column = position % spanCount;
        }
        // An unassigned span index, or NO_POSITION (-1) % spanCount, which is -1 in Java, would
        // give a negative column; it is clamped to 0.
        if (column < 0) {
            column = 0;
        }
        // A view with no adapter position is never treated as being in the first row.
        boolean firstRow = position != RecyclerView.NO_POSITION && position < spanCount;

        if (includeEdge) {
            // With spanCount 2 and spacing 20, column 0 gets left 20 and right 10, and column 1
            // gets left 10 and right 20, so both outer edges and the middle gutter (10 + 10) are
            // 20.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (firstRow) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // With spanCount 2 and spacing 10, column 0 gets left 0 and right 5, and column 1 gets
            // left 5 and right 0. The outer edges stay flush and the middle gutter is 10.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (!firstRow) {
                outRect.top = spacing;
            }
        }
    }
}
