/*
 * Holds the available video qualities and an optional, reassignable default.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import com.evnono.clearvrparameters.VideoQuality

data class VideoQualityInfo(var default: VideoQuality? = null, val videoQualities: List<VideoQuality> = listOf())
