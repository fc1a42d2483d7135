package com.zalnono.f1.ui.tiledmediaplayer.channelswitcher

import com.zalnono.f1.tv.databinding.ActivityPlayerTiledTvBinding
import com.zalnono.f1.ui.tiledmediaplayer.SplitOpenCloseAnimation

/**
 * Slides the channel switcher and the grid mode selector in from the side and fades their background.
 */
class ChannelSwitcherOpenCloseAnimation(binding: ActivityPlayerTiledTvBinding) : SplitOpenCloseAnimation(
    binding.channelSwitcherSplit,
    binding.switcherBackground,
    openedSplit = 0.78f,
    views = { listOf(binding.channelSwitcher, binding.gridModeSelector, binding.switcherBackground) },
)
