/*
 * Holds the result of a resolved deep link: either a content item to open with an autoplay flag,
 * or a page reference built from the link.
 */
package com.zalnono.f1.interactors.deepLink

import com.zalnono.f1.model.ContentItem

sealed class DeepLinkData {
    data class DetailPageInfo(
        val item: ContentItem,
        val isAutoPlay: Boolean
    ) : DeepLinkData()

    data class ShowPageInfo(
        val pageId: String,
        val title: String,
        val uri: String
    ) : DeepLinkData()
}
