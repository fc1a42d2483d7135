/*
 * Provides two factory methods that turn download-finished callbacks into DownloadFinished events:
 * one for the player emitter and one for a source emitter. Both listeners ignore the callback's
 * first argument and map the request info the same way.
 */
package com.bitmovin.player.core.source

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.core.datasource.DownloadEvents
import com.bitmovin.player.core.datasource.DownloadRequestInfo
import com.bitmovin.player.core.event.PlayerEventEmitter
import com.bitmovin.player.core.event.SourceEventEmitter
import com.bitmovin.player.core.util.DurationConverter

internal object DownloadEventListeners {

    @JvmStatic
    fun createPlayerDownloadListener(eventEmitter: PlayerEventEmitter): DownloadEvents.DownloadEventListener =
        DownloadEvents.DownloadEventListener { _, requestInfo ->
            eventEmitter.onPlayerDownloadFinished(requestInfo)
        }

    private fun PlayerEventEmitter.onPlayerDownloadFinished(requestInfo: DownloadRequestInfo) {
        // finalUrl is passed only when it differs from url, so a request without a redirect yields
        // null. durationMs goes through DurationConverter.toSeconds before the event is emitted.
        emit(
            PlayerEvent.DownloadFinished(
                requestInfo.type,
                requestInfo.url,
                requestInfo.finalUrl.takeIf { it != requestInfo.url },
                DurationConverter.toSeconds(requestInfo.durationMs),
                requestInfo.responseCode,
                requestInfo.bytes,
                requestInfo.fromCache
            )
        )
    }

    @JvmStatic
    fun createSourceDownloadListener(eventEmitter: SourceEventEmitter): DownloadEvents.DownloadEventListener =
        DownloadEvents.DownloadEventListener { _, requestInfo ->
            eventEmitter.onSourceDownloadFinished(requestInfo)
        }

    private fun SourceEventEmitter.onSourceDownloadFinished(requestInfo: DownloadRequestInfo) {
        // Uses the same mapping as the player variant, but emits on the source's emitter.
        emit(
            SourceEvent.DownloadFinished(
                requestInfo.type,
                requestInfo.url,
                requestInfo.finalUrl.takeIf { it != requestInfo.url },
                DurationConverter.toSeconds(requestInfo.durationMs),
                requestInfo.responseCode,
                requestInfo.bytes,
                requestInfo.fromCache
            )
        )
    }
}
