package com.zalnono.f1.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Adds helper functions that assist in creating/managing a view which has a set number of columns
 * within its width. This allows views which use this to define their own physical column/grid layout
 * aesthetics.
 */
interface ColumnLayoutDelegate : ColumnLayout {

    /**
     * Hosts call this from their constructor so the delegate can read attributes and track the
     * view's width.
     */
    fun registerHostView(view: View, context: Context, attrs: AttributeSet?)
}
