/*
 * Grid position helpers for item decorations, which work out where a child sits from its adapter
 * position and the adapter's item count.
 */
@file:JvmName("ExtensionsKt")

package com.zalnono.f1.ui.composer.decoration

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Returns false when no adapter is attached.
 */
fun RecyclerView.isLastItem(view: View): Boolean {
    return adapter?.let { row: RecyclerView.Adapter<*> ->
        getChildAdapterPosition(view) == (row.itemCount - 1)
    } ?: false
}

/**
 * Returns (false, false) without a GridLayoutManager or adapter. The pair order flips for
 * horizontal grids. Example: 10 items in 3 spans leave 1 item in the last row, so only position 9
 * counts as last row.
 */
fun RecyclerView.getPositionInfo(view: View): Pair<Boolean, Boolean> {
    val layoutManager = layoutManager as? GridLayoutManager ?: return Pair(false, false)
    val adapter = adapter ?: return Pair(false, false)

    val spanCount = layoutManager.spanCount
    val position = getChildAdapterPosition(view)

    val isLastColumn = (position + 1) % spanCount == 0
    val numItems = adapter.itemCount
    val itemsInLastRow = if (numItems % spanCount != 0) {
        numItems % spanCount
    } else {
        spanCount
    }
    val isLastRow = position >= (numItems - itemsInLastRow)

    return if (layoutManager.orientation == RecyclerView.HORIZONTAL) {
        Pair(isLastRow, isLastColumn)
    } else {
        Pair(isLastColumn, isLastRow)
    }
}
