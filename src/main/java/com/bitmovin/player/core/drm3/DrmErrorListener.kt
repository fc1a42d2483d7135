/*
 * Turns DRM session manager errors into SourceEvent.Warning events, choosing the warning code from
 * the exception type. HTTP response errors become DrmRequestFailed, carrying the status code and
 * message. Expired keys become DrmKeyExpired, and any other error becomes DrmGeneral. Exactly one
 * warning is emitted per error.
 */
package com.bitmovin.player.core.drm3

import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.KeysExpiredException
import androidx.media3.exoplayer.source.MediaSource
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.core.event.SourceEventEmitter

class DrmErrorListener(private val eventEmitter: SourceEventEmitter) : DrmSessionEventListener {

    override fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, error: Exception) {
        // The response code and message come from the HTTP response of the failed license request.
        if (error is HttpDataSource.InvalidResponseCodeException) {
            eventEmitter.emit(
                SourceEvent.Warning(
                    code = SourceWarningCode.DrmRequestFailed,
                    message = "Network Error while getting DRM Licenses. ResponseCode: ${error.responseCode}, " +
                        "ResponseMessage: ${error.responseMessage}",
                ),
            )
            // Returning here keeps the error from also being reported as a general DRM warning.
            return
        }

        if (error is KeysExpiredException) {
            eventEmitter.emit(
                SourceEvent.Warning(
                    code = SourceWarningCode.DrmKeyExpired,
                    message = "DRM Keys expired.",
                ),
            )
            // Same reason as above: each error yields a single warning.
            return
        }

        // Only an ExoPlaybackException adds its error code; for example, errorCode 1234 gives
        // "General DRM Error (internal code 1234)", while any other type gives the bare text.
        val errorMessage =
            if (error is ExoPlaybackException) "General DRM Error (internal code ${error.errorCode})" else "General DRM Error"
        eventEmitter.emit(
            SourceEvent.Warning(
                code = SourceWarningCode.DrmGeneral,
                message = errorMessage,
            ),
        )
    }
}
