/*
 * Declares the column grid contract (column count, spacer, offsets, width and column positions in
 * pixels or normalised) and two lookups that walk up the view tree to find a ColumnLayout.
 */
package com.zalnono.f1.ui.composer.views

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

interface ColumnLayout {
    val columnCount: Int
    val spacer: Int
    var offsetEnd: Int
    val offsetStart: Int
    val layoutWidth: Int
    fun getRelativeColumnPosition(columnIndex: Int): ColumnPosition<Int>
    fun calculateElementWidth(columnCount: Int): Int
    fun getColumnPositionNormalised(columnIndex: Int): ColumnPosition<Float>
    fun getColumnPositionWithOffset(columnIndex: Int, offset: Int = 0): ColumnPosition<Int>
    fun getColumnPositionWithOffsetNormalised(columnIndex: Int, offset: Int = 0): ColumnPosition<Float>
}

private const val TAG = "ColumnLayout"
private const val NO_OFFSET = 0

/**
 * Returns the nearest ancestor that is a ColumnLayout, or null once a parent is not a View.
 */
fun View.findParentColumnLayout(): ColumnLayout? {
    val parentColumnLayout = this.parent as? ColumnLayout
    return parentColumnLayout ?: (this.parent as? View)?.findParentColumnLayout()
}

/**
 * At each level it checks the parent's children, including this view, for the first matching tag;
 * a match that is not a ColumnLayout moves the search one level up.
 */
fun View.findColumnLayoutInParentByTag(tag: String): ColumnLayout? = (parent as? ViewGroup)?.
children?.
firstOrNull { it.tag == tag }?.
let { it as? ColumnLayout } ?:
(parent as? View)?.findColumnLayoutInParentByTag(tag)
