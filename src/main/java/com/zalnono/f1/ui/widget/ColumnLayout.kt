package com.zalnono.f1.ui.widget

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/**
 * Adds helper functions that assist in creating/managing a view which has a set number of columns
 * within its width. This allows views which use this to define their own physical column/grid layout
 * aesthetics.
 */
interface ColumnLayout {
    /**
     * The total width which can be utilised without spilling into any paddings etc.
     */
    val layoutWidth: Int

    /**
     * The column count is determined via the width of the view.
     */
    val columnCount: Int

    /**
     * The spacing between elements defined via aesthetics.
     */
    val spacer: Int

    /**
     * Determines width available to be assigned to elements in order to have a multi column layout.
     */
    fun calculateElementWidth(columnCount: Int): Int

    /**
     * Can be used to edit the the offset end.
     */
    var offsetEnd: Int

    /**
     * The start offset for the layout.
     */
    val offsetStart: Int

    /**
     * Attain the X and Y position of the column, based on the width of the column and the spacer.
     *
     * @param columnIndex The column index which is 1 based, denoting the column number.
     */
    fun getRelativeColumnPosition(columnIndex: Int): ColumnPosition<Int>

    /**
     * Attain the X and Y position of the column, based on the width of the column and the spacer
     * with an offset applied.
     *
     * @param columnIndex The column index which is 1 based, denoting the column number.
     * @param offset The offset used.
     */
    fun getColumnPositionWithOffset(columnIndex: Int, offset: Int = 0): ColumnPosition<Int>

    /**
     * Attain the X and Y position of the column, based on the width of the column and the spacer
     * normalised (0.0 - 1.0).
     *
     * @param columnIndex The column index which is 1 based, denoting the column number.
     */
    fun getColumnPositionNormalised(columnIndex: Int): ColumnPosition<Float>

    /**
     * Attain the X and Y position of the column, based on the width of the column and the spacer
     * with an offset applied.
     *
     * @param columnIndex The column index which is 1 based, denoting the column number.
     * @param offset The offset used.
     */
    fun getColumnPositionWithOffsetNormalised(columnIndex: Int, offset: Int = 0): ColumnPosition<Float>
}

/**
 * Finds the first ColumnLayout in the view parents
 */
fun View.findParentColumnLayout(): ColumnLayout? {
    // Walks up the parents recursively and gives null once a parent is not a View, so it stops at
    // the view root.
    return (parent as? ColumnLayout) ?: (parent as? View)?.findParentColumnLayout()
}

/**
 * Finds the first ColumnLayout with the given tag among the children of the view's parent
 * and, failing that, of each further parent.
 * Only the first child carrying the tag is inspected in each parent.
 */
fun View.findColumnLayoutInParentByTag(tag: String): ColumnLayout? {
    // A child with the tag that is not a ColumnLayout does not match, and the search goes on to
    // the next parent.
    val columnLayout = (parent as? ViewGroup)?.children?.firstOrNull { it.tag == tag } as? ColumnLayout
    return columnLayout ?: (parent as? View)?.findColumnLayoutInParentByTag(tag)
}

private const val TAG = "ColumnLayout"

private const val NO_OFFSET = 0
