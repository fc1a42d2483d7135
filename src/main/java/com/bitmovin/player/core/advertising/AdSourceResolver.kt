/*
 * Turns an `Ad` into a playable `Source` and wraps the callback-based `AdLoader` in a suspending
 * call. `toSource` picks a source type from the ad's MIME type using the ordered table. If no
 * entry matches, it asks `SourceConfig` to derive the type from the URL, and if that throws it
 * falls back to `Progressive`. The resulting config then goes to `SourceFactory`.
 */
package com.bitmovin.player.core.advertising

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.media.StreamingFormat
import com.bitmovin.player.core.scheduling.AdRequest
import com.bitmovin.player.core.source.SourceFactory
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal object AdSourceResolver {

    /** MIME types checked in order; first match wins. */
    private val mimeToSourceType = listOf(
        StreamingFormat.Dash.mimeType to SourceType.Dash,
        StreamingFormat.Hls.mimeType to SourceType.Hls,
        StreamingFormat.SmoothStreaming.mimeType to SourceType.Smooth,
        StreamingFormat.ProgressiveFormat.H263.mimeType to SourceType.Progressive,
        StreamingFormat.ProgressiveFormat.Mp4.mimeType to SourceType.Progressive,
        StreamingFormat.ProgressiveFormat.WebM.mimeType to SourceType.Progressive,
    )

    fun toSource(ad: Ad): Source? {
        // Without a media file URL there is nothing to play, so no `Source` is built.
        val mediaFileUrl = ad.mediaFileUrl ?: return null
        // A MIME type absent from the table, or a missing `data`, leaves `sourceType` null and
        // sends control to URL-based detection.
        val sourceType = mimeToSourceType
            .firstOrNull { ad.data?.mimeType == it.first }
            ?.second
        val sourceConfig = if (sourceType != null) {
            SourceConfig(url = mediaFileUrl, type = sourceType)
        } else {
            try {
                SourceConfig.fromUrl(mediaFileUrl)
            } catch (_: IllegalArgumentException) {
                // Type can't be derived from the URL - default to Progressive
                SourceConfig(url = mediaFileUrl, type = SourceType.Progressive)
            }
        }

        return SourceFactory.create(sourceConfig)
    }

    /**
     * The loader's callback must fire exactly once: a second `resume` throws
     * `IllegalStateException`, and if the callback never fires the caller stays suspended.
     */
    suspend fun awaitAdLoad(
        loader: AdLoader,
        adRequest: AdRequest,
    ): AdLoadResult = suspendCoroutine { cont ->
        loader.load(adRequest) { result -> cont.resume(result) }
    }
}
