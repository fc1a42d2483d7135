package com.zalnono.f1.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A width aware view class based on a [ConstraintLayout] which helps the child views maintain sizing
 * spacial aesthetics when the width of the view changes.
 */
class ColumnConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs),
    ColumnLayoutDelegate by ColumnLayoutImpl() {

    /**
     * Passing the view and attributes lets the delegate size columns from this layout's width.
     */
    init {
        registerHostView(
            view = this,
            context = context,
            attrs = attrs
        )
    }
}
