package com.zalnono.f1.ui.tiledmediaplayer.viewmodel

import com.zalnono.f1.interactors.playback.ChannelInfo

/**
 * An empty list or a single channel is not multiview.
 */
internal fun List<ChannelInfo>.isMultiview(): Boolean {
    return this.size > 1
}
