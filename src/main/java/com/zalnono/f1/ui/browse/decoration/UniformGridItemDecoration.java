package com.zalnono.f1.ui.browse.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Simple recycler view decoration to provide spacing in between items.
 * Full horizontal spacing is added on the outer side of the first and last item of each row.
 * Top spacing is added to the first row if desired; bottom spacing is added to every row but the last,
 * or to every row if desired.
 */
public class UniformGridItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Outer edge spacing; the left edge of the first column and the right edge of the last column
     * get this full value.
     */
    private final int spacing;
    private final int halfSpacing;
    private final boolean top;
    private final boolean bottom;
    private final int spanCount;

    /**
     * Creates the decoration with the desired spacing options
     * @param spacing decoration spacing, sets the spacing between two items and between the outer items and the screen edge
     * @param top if top spacing should be added
     * @param bottom if bottom spacing should be added
     * @param spanCount grid span
     */
    public UniformGridItemDecoration(int spacing, boolean top, boolean bottom, int spanCount) {
        this.spacing = spacing;
        // Inner gap per side; two neighbours each add half, so the gap between items equals
        // spacing when spacing is even (spacing 9 gives 4 + 4 = 8).
        this.halfSpacing = spacing >> 1;
        this.top = top;
        this.bottom = bottom;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();

        int position = parent.getChildAdapterPosition(view);

        // Column count and index are measured in units of this item's span size, so with spanCount
        // 4 and span size 2 there are 2 columns and span indexes 0 and 2 map to columns 0 and 1.
        int columnCount = spanCount / lp.getSpanSize();
        int columnIndex = lp.getSpanIndex() / lp.getSpanSize();

        outRect.left = halfSpacing;
        outRect.right = halfSpacing;

        if (columnIndex == 0) outRect.left = spacing;
        if (columnIndex == columnCount - 1) outRect.right = spacing;

        // Only the first columnCount adapter positions count as the first row, which holds only
        // while earlier items share this item's span size.
        if (top && position < columnCount) {
            outRect.top = spacing;
        }

        // Items after this one; with 10 items, position 8 and columnCount 3 leave 1, so
        // columnIndex 2 gives 2 + 1 < 3 and no bottom spacing.
        int remained = parent.getAdapter().getItemCount() - position - 1;
        // True when enough items follow to start another row, so the last row gets bottom spacing
        // only when bottom is set.
        if (columnIndex + remained >= columnCount || bottom) {
            outRect.bottom = spacing;
        }
    }
}
