/*
 * ConstraintLayout that acts as a ColumnLayout by delegating every column member to its own
 * ColumnLayoutImpl, registered with itself at construction.
 */
package com.zalnono.f1.ui.composer.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class ColumnConstraintLayout : ConstraintLayout, ColumnLayoutDelegate by ColumnLayoutImpl() {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        registerHostView(this, context, attrs)
    }
}
