/*
 * Pairs a fetched content item with whether playback should start automatically.
 */
package com.zalnono.f1.interactors.deepLink

import com.zalnono.f1.model.ContentItem

data class DeepLinkInfo(
    val item : ContentItem,
    val isAutoPlay: Boolean
)
