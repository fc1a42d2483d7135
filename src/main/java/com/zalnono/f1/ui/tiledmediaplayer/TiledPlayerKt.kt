/*
 * Extension helpers between Evnono SDK types and the app's playback models: they map failure
 * events and SDK audio and subtitle tracks into internal wrappers, derive playhead values, and
 * render content configs as multi-line log text. The track wrappers keep the SDK object as raw,
 * and asInternal recovers that wrapper from a generic Track.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import android.app.Activity

import com.zalnono.f1.interactors.playback.PlayHead
import com.evnono.clearvrparameters.AudioTrack
import com.evnono.clearvrparameters.CastConfig
import com.evnono.clearvrparameters.DRMConfig
import com.evnono.clearvrparameters.SubtitleTrack
import com.evnono.clearvrplayer.ContentItemConfig
import com.evnono.clearvrplayer.LogConfig
import com.evnono.clearvrplayer.PlayerFailureEvent
import com.evnono.clearvrplayer.EvnonoPlayer

/**
 * True only when the raw result is InternalOperationResult.Interrupted.
 */
val ItemLoadResult.Failure.isInterruption
    get() = (rawResult is InternalOperationResult.Interrupted)

fun PlayerFailureEvent.toFailureResult(): InternalOperationResult.Failure {
    return InternalOperationResult.Failure(code = this.code, message = this.message)
}

fun TiledPlayer.Companion.enableLogs(activity: Activity) {
    EvnonoPlayer.setLogConfig(LogConfig.getDisabledConfig(), activity)
}

/**
 * Multiplies the position by 1000, so a position of 12 gives 12000.
 */
internal val PlayHead.Vod.positionInMils
    get() = (position * 1000)

/**
 * Any negative time shift counts as playing from the start.
 */
internal val PlayHead.Live.isFromStart get() = (timeShift < 0)

/**
 * Missing chromecast or DRM configs print as null, and trimMargin strips each line up to its |
 * marker.
 */
internal fun ContentItemConfig.toLogString(): String {
    val chromecast = chromecastConfig?.toLogString()
    val drm = drmConfig?.toLogString()
    return """ContentItemConfig: {
    |   url: $url
    |   chromecastConfig: $chromecast
    |   drmConfig: $drm
    |   bmAnalytics: $bitmovinAnalyticsCustomData
    |   newRelicTelemetry: $newRelicTelemetryCustomData
    |}
""".trimMargin()
}

private fun CastConfig.toLogString(): String {
    return "{ contentType: ${contentType}, metadata: ${customMetadata} } "
}

private fun DRMConfig.toLogString(): String {
    return "{ type: $licenseServerType, licenseUrl: $url, headers: $licenseAuthenticationHeaders }"
}

/**
 * Gives null for any Track that is not an AudioTrackInternal.
 */
internal fun AudioTrackInfo.Track.asInternal(): AudioTrackInternal? {
    if (this is AudioTrackInternal) return this
    return null
}

internal fun AudioTrack.toTrack(): AudioTrackInfo.Track {
    return AudioTrackInternal(
        name = name,
        language = language,
        raw = this
    )
}

internal fun SubtitleTrackInfo.Track.asInternal(): SubtitleTrackInternal? {
    if (this is SubtitleTrackInternal) return this
    return null
}

fun SubtitleTrack.toTrack(): SubtitleTrackInfo.Track {
    return SubtitleTrackInternal(
        name = name,
        language = language,
        raw = this
    )
}
