package com.zalnono.f1.ui.widget

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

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
