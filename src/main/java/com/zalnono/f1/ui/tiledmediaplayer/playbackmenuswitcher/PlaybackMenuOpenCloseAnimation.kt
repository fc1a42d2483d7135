package com.zalnono.f1.ui.tiledmediaplayer.playbackmenuswitcher

import com.zalnono.f1.tv.databinding.ActivityPlayerTiledTvBinding
import com.zalnono.f1.ui.tiledmediaplayer.SplitOpenCloseAnimation

/**
 * Slides the audio and subtitle menu in from the side and fades its background.
 */
class PlaybackMenuOpenCloseAnimation(binding: ActivityPlayerTiledTvBinding) : SplitOpenCloseAnimation(
    binding.playbackMenuSplit,
    binding.audioMenuBackground,
    openedSplit = 0.7f,
    views = { listOf(binding.audioMenuContainer, binding.audioMenuBackground, binding.playbackMenuList) },
)
