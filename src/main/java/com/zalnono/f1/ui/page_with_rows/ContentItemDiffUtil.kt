/*
 * Leanback diff callback for card lists: identity is the contentId alone, so an item whose other
 * fields changed keeps its slot and is rebound, judged by ContentItem equality.
 */
package com.zalnono.f1.ui.page_with_rows

import androidx.leanback.widget.DiffCallback
import com.zalnono.f1.model.ContentItem
import javax.inject.Inject

/**
 * Cards are matched by content id and redrawn when any field of the item changed.
 */
class ContentItemDiffUtil @Inject constructor() : DiffCallback<ContentItem>() {

    override fun areItemsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean =
        oldItem.contentId == newItem.contentId

    override fun areContentsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean =
        oldItem == newItem
}
