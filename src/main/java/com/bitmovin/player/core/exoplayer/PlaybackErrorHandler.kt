/*
 * Chooses how the player reacts to a playback exception. Only renderer errors go on to
 * resolveTrackError; within those, only the DRM disallowed-operation code asks for a lower-bitrate
 * track, and only if previousError is null or holds no matching error; every other case is
 * ignored.
 */
package com.bitmovin.player.core.exoplayer

import androidx.media3.common.PlaybackException
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.BitmovinExoPlaybackExceptionHandler
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlaybackExceptionResolution
import com.bitmovin.player.core.exoplayer.PlaybackExceptionUtils.isNotDuplicateError

/**
 * @see [BitmovinExoPlaybackExceptionHandler]
 */
@UnstableApi
internal class PlaybackErrorHandler : BitmovinExoPlaybackExceptionHandler {

    /**
     * Called only for TYPE_RENDERER errors.
     */
    private fun resolveTrackError(
        error: ExoPlaybackException,
        previousError: ExoPlaybackException?,
    ): ExoPlaybackExceptionResolution {

        // A match inside previousError needs the same error code and previousError's own renderer
        // format, looked up among its suppressed exceptions and its renderer cause.
        return if (error.errorCode ==
            PlaybackException.ERROR_CODE_DRM_DISALLOWED_OPERATION &&
            (previousError == null || previousError.isNotDuplicateError(error.errorCode))
        ) {
            // Asks the player to switch to a lower-bitrate track.
            ExoPlaybackExceptionResolution.TryLowerBitrateTrack
        } else {
            // Any other renderer error code, or a repeat already recorded, leaves the error
            // unhandled here.
            ExoPlaybackExceptionResolution.Ignore
        }
    }

    override fun getResolution(
        error: ExoPlaybackException,
        previousError: ExoPlaybackException?,
    ): ExoPlaybackExceptionResolution {

        // Only the exception's type decides the branch; its error code is checked later.
        return when (error.type) {
            ExoPlaybackException.TYPE_RENDERER -> {
                resolveTrackError(error, previousError)
            }
            else -> {
                // All other errors are ignored.
                ExoPlaybackExceptionResolution.Ignore
            }
        }
    }
}
