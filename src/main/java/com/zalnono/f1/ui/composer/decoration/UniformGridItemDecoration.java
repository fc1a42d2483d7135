package com.zalnono.f1.ui.composer.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid offset decoration with equal spacing between its children.
 * If vertical spacing is enabled will use this value for the first row top and last row bottom.
 */
public class UniformGridItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int halfSpacing;
    private final boolean top;
    private final boolean bottom;
    private final int spanCount;

    public UniformGridItemDecoration(final int spacing, final boolean top, final boolean bottom, final int spanCount) {
        this.spacing = spacing;
        // Integer halving rounds down, so an odd spacing such as 5 gives 2 on each side of an
        // inner gap, making inner gaps one pixel narrower than the outer edges.
        this.halfSpacing = spacing >> 1;
        this.top = top;
        this.bottom = bottom;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        final GridLayoutManager.LayoutParams layoutParams = ((GridLayoutManager.LayoutParams) view.getLayoutParams());
        final int position = parent.getChildAdapterPosition(view);

        final int spanSize = layoutParams.getSpanSize();
        // Assumes every item in a row shares one span size; with spanCount 4 and spanSize 2 there
        // are 2 tiles per row. A span size that does not divide spanCount evenly leaves the last
        // column test unmatched.
        final int tilesPerRow = spanCount / spanSize;
        final int column = layoutParams.getSpanIndex() / spanSize;

        // set default values for left and right
        outRect.left = halfSpacing;
        outRect.right = halfSpacing;

        // adjust offsets for first and last column
        if (column == 0) {
            outRect.left = spacing;
        }
        if (column == tilesPerRow - 1) {
            outRect.right = spacing;
        }

        // add default top
        // Add top margin only for the first row to avoid double space between items
        if (this.top) {
            // Counting by adapter position only finds the first row when every item before it has
            // the same span size.
            if (position < tilesPerRow) {
                outRect.top = spacing;
            }
        }

        // add default bottom
        final int placeholdersRequired = (parent.getAdapter().getItemCount() - position) - 1;
        // The bottom flag forces bottom spacing on every row, not only the last.
        if (column + placeholdersRequired >= tilesPerRow || this.bottom) {
            outRect.bottom = spacing;
        }
    }
}
