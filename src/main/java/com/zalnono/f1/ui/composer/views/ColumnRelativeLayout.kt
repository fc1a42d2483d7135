/*
 * A RelativeLayout whose column geometry is delegated to a ColumnLayoutImpl, which it registers
 * itself with during construction.
 */
package com.zalnono.f1.ui.composer.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class ColumnRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RelativeLayout(context, attrs),
    ColumnLayoutDelegate by ColumnLayoutImpl() {

    init {
        registerHostView(this, context, attrs)
    }
}
