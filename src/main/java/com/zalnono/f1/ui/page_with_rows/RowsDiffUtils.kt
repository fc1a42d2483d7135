/*
 * Leanback diff callback for page rows: rows match when their rails share type and label, and they
 * are rebound when the rails differ by equality. For example, two unlabelled rails of the same
 * type count as one row.
 */
package com.zalnono.f1.ui.page_with_rows

import androidx.leanback.widget.DiffCallback
import com.zalnono.f1.ui.presenter.PageListRow
import javax.inject.Inject

/**
 * A row stays the same row while its rail keeps its type and label; it is redrawn when anything
 * else in the rail changed.
 */
class RowsDiffUtils @Inject constructor() : DiffCallback<PageListRow>() {

    override fun areItemsTheSame(oldItem: PageListRow, newItem: PageListRow): Boolean =
        oldItem.rail.type == newItem.rail.type && oldItem.rail.label == newItem.rail.label

    override fun areContentsTheSame(oldItem: PageListRow, newItem: PageListRow): Boolean =
        oldItem.rail == newItem.rail
}
