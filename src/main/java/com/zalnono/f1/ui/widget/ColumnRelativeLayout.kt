package com.zalnono.f1.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * A relative layout that splits its width into a grid of columns for sizing.
 * The column count is read from R.integer.layout_columns.
 * Use [ColumnRelativeLayout.getRelativeColumnPosition] to compute the position of
 * your views in the grid.
 */
class ColumnRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs), ColumnLayoutDelegate by ColumnLayoutImpl() {
    /**
     * The delegate must read the attributes and watch attachment here, before any position is
     * asked for.
     */
    init {
        // Passing this lets the delegate measure the column width from this layout's own width.
        registerHostView(this, context, attrs)
    }
}
