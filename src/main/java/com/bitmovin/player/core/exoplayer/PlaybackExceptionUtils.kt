package com.bitmovin.player.core.exoplayer

import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlaybackException

@UnstableApi
internal object PlaybackExceptionUtils {
    fun ExoPlaybackException.isNotDuplicateError(
        errorCode: Int,
    ): Boolean {
        // Looks at suppressed exceptions plus the renderer cause, if this is a renderer error. A match
        // needs the same code and the same rendererFormat as this exception.
        return (if (type == ExoPlaybackException.TYPE_RENDERER) suppressed + rendererException else suppressed).none {
            it is ExoPlaybackException &&
                it.errorCode == errorCode && it.rendererFormat == rendererFormat
        }
    }
}
