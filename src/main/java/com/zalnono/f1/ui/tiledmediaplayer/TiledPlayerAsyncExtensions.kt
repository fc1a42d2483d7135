/*
 * Exposes the player's callback-based operations as suspend functions returning
 * InternalOperationResult. Each public wrapper builds a PlayerRequest and passes it to request.
 * request suspends, calls the matching player method with a SuspendedPlayerRequestHandler, and
 * resumes when the player reports success, interruption or failure. Every suspension goes through
 * singleResumeSuspendCoroutine, so only the first callback result is delivered and later ones are
 * logged and dropped. uploadLogs follows the same pattern for the static log upload, but returns a
 * pair of log id and error message.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import android.app.Activity

import com.evnono.clearvrparameters.BitmovinAnalyticsCustomData
import com.evnono.clearvrparameters.DesiredStateConfig
import com.evnono.clearvrparameters.NewRelicTelemetryCustomData
import com.evnono.clearvrparameters.SeekConfig
import com.evnono.clearvrplayer.ContentItem
import com.evnono.clearvrplayer.PlayerFailureEvent
import com.evnono.clearvrplayer.EvnonoPlayer
import com.evnono.clearvrplayer.UploadLogRequestHandler

import kotlin.Pair
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.time.Duration

import timber.log.Timber

/**
 * A null config is passed to the player unchanged.
 */
suspend fun EvnonoPlayer.applyDesiredState(
    config: DesiredStateConfig?,
): InternalOperationResult =
    request(PlayerRequest.ApplyDesiredState(config))

suspend fun EvnonoPlayer.updateBitmovinTelemetryCustomData(
    tmContentItem: ContentItem,
    data: BitmovinAnalyticsCustomData,
): InternalOperationResult =
    request(PlayerRequest.UpdateBitmovinTelemetryCustomData(tmContentItem, data))

suspend fun EvnonoPlayer.updateNewrelicTelemetryCustomData(
    tmContentItem: ContentItem,
    data: NewRelicTelemetryCustomData,
): InternalOperationResult =
    request(PlayerRequest.UpdateNewRelicTelemetryCustomData(tmContentItem, data))

suspend fun EvnonoPlayer.play(): InternalOperationResult =
    request(PlayerRequest.ActionPlay)

suspend fun EvnonoPlayer.pause(): InternalOperationResult =
    request(PlayerRequest.ActionPause)

/**
 * The position is content time; timeShiftTo below passes a time-shift offset instead, though both
 * end in the same seek call.
 */
suspend fun EvnonoPlayer.seekTo(position: Duration): InternalOperationResult =
    request(PlayerRequest.ActionSeekTo(position))

suspend fun EvnonoPlayer.timeShiftTo(timeShift: Duration): InternalOperationResult =
    request(PlayerRequest.TimeShiftTo(timeShift))

/**
 * Suspends the caller until the handler created in the matching branch gets a callback;
 * suspendCoroutine is not cancellable, so cancelling the caller's job does not end this wait.
 */
private suspend fun EvnonoPlayer.request(request: PlayerRequest): InternalOperationResult =
    singleResumeSuspendCoroutine { continuation ->
        logVerbose("Performing request: $request")
        when (request) {
            is PlayerRequest.ApplyDesiredState -> {
                this.applyDesiredState(request.config, SuspendedPlayerRequestHandler(continuation))
            }
            is PlayerRequest.UpdateBitmovinTelemetryCustomData -> {
                this.updateBitmovinAnalyticsCustomData(
                    request.tmContentItem,
                    request.data,
                    SuspendedPlayerRequestHandler(continuation)
                )
            }
            is PlayerRequest.UpdateNewRelicTelemetryCustomData -> {
                this.updateNewRelicTelemetryCustomData(
                    request.tmContentItem,
                    request.data,
                    SuspendedPlayerRequestHandler(continuation)
                )
            }
            is PlayerRequest.ActionPlay -> {
                this.play(SuspendedPlayerRequestHandler(continuation))
            }
            is PlayerRequest.ActionPause -> {
                this.pause(SuspendedPlayerRequestHandler(continuation))
            }
            is PlayerRequest.ActionSeekTo -> {
                // Durations are truncated to whole milliseconds, so 1.5 s becomes 1500 and 2.0009
                // s becomes 2000.
                val seekConfig = SeekConfig.contentTime(request.position.inWholeMilliseconds)
                this.seek(seekConfig, SuspendedPlayerRequestHandler(continuation))
            }
            is PlayerRequest.TimeShiftTo -> {
                val seekConfig = SeekConfig.timeShift(request.timeShift.inWholeMilliseconds)
                this.seek(seekConfig, SuspendedPlayerRequestHandler(continuation))
            }
        }
    }

suspend inline fun <T> singleResumeSuspendCoroutine(crossinline block: (Continuation<T>) -> Unit): T =
    suspendCoroutine { block(SingleResumeContinuation(it)) }

private fun logDebug(message: String) {
    TiledPlayer.d(message)
}

private fun logVerbose(message: String) {
    TiledPlayer.v(message)
}

private fun logError(message: String) {
    TiledPlayer.e(message)
}

private fun logWarning(message: String) {
    TiledPlayer.w(message)
}

/**
 * On success, returns the log id with a null message; if the upload is interrupted or fails,
 * returns an empty id with an error message.
 */
suspend fun TiledPlayer.Companion.uploadLogs(
    activity: Activity,
    licence: String,
): Pair<String, String?> = singleResumeSuspendCoroutine { continuation ->

    EvnonoPlayer.uploadLogs(
        licence,
        activity,
        object : UploadLogRequestHandler {
            override fun onSuccess(logsId: String) {
                Timber.tag(TiledPlayer.TAG).d("Tiled media player log upload success, logId: $logsId")
                continuation.resume(Pair(logsId, null))
            }

            override fun onInterrupted() {
                // Interruption resumes the continuation with an error; any later callback is
                // only logged.
                w("Player log upload interrupted")
                continuation.resume(Pair("", "Tiled media player log upload interrupted"))
            }

            // The failure event is logged but left out of the returned message, so callers only
            // see the fixed text.
            override fun onFailure(event: PlayerFailureEvent) {
                e("Tiled media player log upload failed, event: $event")
                continuation.resume(
                    Pair(
                        "",
                        "Tiled media player log upload failed"
                    )
                )
            }
        })
}
