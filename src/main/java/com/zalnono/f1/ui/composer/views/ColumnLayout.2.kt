package com.zalnono.f1.ui.composer.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

private const val TAG = "ColumnLayout"
private const val NO_OFFSET = 0

/**
 * Walks up the ancestors and returns the nearest one that is a ColumnLayout, or null if there is
 * none.
 */
fun View.findParentColumnLayout(): ColumnLayout? {
    val parentColumnLayout = this.parent as? ColumnLayout
    return parentColumnLayout ?: (this.parent as? View)?.findParentColumnLayout()
}

/**
 * Looks at the siblings at each level, going upward, for a view with this tag. A tag match that is
 * not a ColumnLayout falls through to the next level up.
 */
fun View.findColumnLayoutInParentByTag(tag: String) = (parent as? ViewGroup)?.
children?.
firstOrNull { it.tag == tag }?.
let { it as? ColumnLayout } ?:
(parent as? View)?.findColumnLayoutInParentByTag(tag)

interface ColumnLayout {

    /**
     * Offset from start of layout to where layouts should start
     */
    val offsetStart: Int

    /**
     * Offset from end of layout to where layouts should end
     */
    var offsetEnd: Int

    /**
     * Spacer size
     */
    val spacer: Int

    /**
     * Width of layout
     */
    val layoutWidth: Int

    /**
     * Number of columns in layout
     */
    val columnCount: Int

    /**
     * Returns start and end of the column, normalised to the layout width
     */
    fun getColumnPositionNormalised(
        columnIndex: Int,
    ): ColumnPosition<Float>

    /**
     * Returns start and end of the column shifted by offset, normalised to the layout width
     */
    fun getColumnPositionWithOffsetNormalised(
        columnIndex: Int,
        offset: Int = NO_OFFSET
    ): ColumnPosition<Float>

    /**
     * Returns start and end of the column within the Layouts context
     */
    fun getRelativeColumnPosition(
        columnIndex: Int,
    ): ColumnPosition<Int>

    /**
     * Returns start and end of the column shifted by offset within the Layouts context
     */
    fun getColumnPositionWithOffset(
        columnIndex: Int,
        offset: Int = NO_OFFSET
    ): ColumnPosition<Int>

    /**
     * Returns width of element start to end column
     */
    fun calculateElementWidth(
        columnCount: Int,
    ): Int
}

/**
 * Adds host registration so a view can hand the ColumnLayout members to ColumnLayoutImpl.
 */
@Suppress("RemoveExplicitSuperQualifier")
interface ColumnLayoutDelegate: ColumnLayout {

    fun registerHostView(
        view: View,
        context: Context,
        attrs: AttributeSet?
    )
}
