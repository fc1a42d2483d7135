/*
 * These are grid position helpers. isLastItem checks for the adapter's final position.
 * getPositionInfo returns on-screen (last column, last row) flags for either orientation, or two
 * falses without a GridLayoutManager or adapter.
 */
@file:JvmName("ExtensionsKt")

package com.zalnono.f1.ui.browse.decoration

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.isLastItem(view: View): Boolean =
    adapter?.let {
        it.itemCount - 1 == getChildAdapterPosition(view)
    } == true

fun RecyclerView.getPositionInfo(view: View): Pair<Boolean, Boolean> {
    val lm = layoutManager as? GridLayoutManager ?: return Pair(false, false)
    val adapter = adapter ?: return Pair(false, false)
    val spanCount = lm.spanCount
    val index = getChildAdapterPosition(view)
    val isLastVertical: Boolean = (index + 1) % spanCount == 0
    val columnsLastRows = adapter.itemCount % spanCount
    // For example, with 7 items and spanCount 3, 7 % 3 = 1, so only index 6 is in the last line.
    // With 6 items, the last 3 are.
    val itemsInLastRows = if (columnsLastRows != 0) columnsLastRows else spanCount
    val isLastHorizontal: Boolean = index >= adapter.itemCount - itemsInLastRows
    return if (lm.orientation == RecyclerView.HORIZONTAL) {
        Pair(isLastHorizontal, isLastVertical)
    } else {
        Pair(isLastVertical, isLastHorizontal)
    }
}
