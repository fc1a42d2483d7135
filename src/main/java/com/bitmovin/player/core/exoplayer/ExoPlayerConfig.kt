/*
 * Bundles the player's playback, codec and surface settings into one immutable value with
 * data-class equality and copy.
 */
package com.bitmovin.player.core.exoplayer

import androidx.media3.common.Format
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import com.bitmovin.player.api.ForceReuseVideoCodecReason

/**
 * The codec override takes the candidate codecs plus the format and returns a reordered or
 * filtered list. The timeouts are nullable and carry no unit here.
 */
internal data class ExoPlayerConfig(
    val devicesThatRequireSurfaceWorkaround: List<String?>,
    val shouldHandleAudioFocus: Boolean,
    val shouldHandleWhenAudioBecomingNoisy: Boolean,
    val forceReuseVideoCodecReasons: Set<ForceReuseVideoCodecReason?>,
    val releasePlayerTimeout: Double?,
    val detachSurfaceTimeout: Double?,
    val overrideCodecInfosPriority: Function2<List<MediaCodecInfo?>?, Format?, List<MediaCodecInfo?>?>,
    val attemptVideoFreezeRecovery: Boolean,
    val parseSubtitlesDuringExtraction: Boolean,
    val limitQualityOnDrmError: Boolean
)
