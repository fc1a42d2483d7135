/*
 * Pairs the next content item with the play head to start from.
 */
package com.zalnono.f1.ui.player

import com.zalnono.f1.interactors.playback.PlayHead
import com.zalnono.f1.model.ContentItem

data class NextPlayback(
    val contentItem: ContentItem,
    val playHead: PlayHead,
)
