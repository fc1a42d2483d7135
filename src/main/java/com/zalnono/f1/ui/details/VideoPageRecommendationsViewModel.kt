/*
 * Holds the visibility, title and items that VideoPageRecommendationsViewHolder.bind applies to
 * the rail.
 */
package com.zalnono.f1.ui.details

import com.zalnono.f1.model.ContentItem

data class VideoPageRecommendationsViewModel(
    val isVisible: Boolean,
    val railTitle: String,
    val items: List<ContentItem>
)
