/*
 * Bundles a live content play head with a content item into one value.
 */
package com.zalnono.f1.ui.page_with_rows

import com.zalnono.f1.interactors.playback.LiveContentPlayHead
import com.zalnono.f1.model.ContentItem

data class VideoPageRequest(
    val contentPlayHead: LiveContentPlayHead,
    val contentItem: ContentItem
)
