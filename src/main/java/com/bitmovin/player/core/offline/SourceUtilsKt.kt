/*
 * Helpers for the license update that locate the first DRM-protected Format in a Smooth manifest
 * or in a prepared DownloadHelper, and pick a DASH representation and its adaptation set type by
 * StreamKey indices. They also add destructuring to android.util.Pair and provide no-op warning
 * and info callbacks, which createLicenseUpdater wires into a LicenseUpdater so that it runs
 * silently.
 */
package com.bitmovin.player.core.offline

import android.content.Context
import android.util.Pair
import androidx.media3.common.Format
import androidx.media3.common.StreamKey
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.dash.manifest.Representation
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.smoothstreaming.manifest.SsManifest
import androidx.media3.exoplayer.source.TrackGroupArray
import com.bitmovin.player.api.deficiency.OfflineWarningCode
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.offline.OfflineContent

private fun <T> Pair<T, *>?.getFirstOrNull() = this?.first

private fun <T> Pair<*, T?>?.getSecondOrNull() = this?.second

/**
 * These operators let an android.util.Pair be destructured as val (a, b). Both components are
 * typed as nullable.
 */
internal operator fun <T> Pair<T, *>.component1(): T? = this.getFirstOrNull()

internal operator fun <T> Pair<*, T?>.component2(): T? = this.getSecondOrNull()

/**
 * These no-op functions match the callback signatures, so their references can stand in for
 * SourceWarningCallback, OfflineWarningCallback and SourceInfoCallback.
 */
private fun ignoreSourceWarning(code: SourceWarningCode, message: String) = Unit
private fun ignoreOfflineWarning(code: OfflineWarningCode, message: String) = Unit

private fun ignoreMessage(message: String) = Unit

/**
 * Returns the first format in the group whose drmInitData is non-null, or null if none has any.
 */
private fun findDrmFormat(trackGroup: TrackGroup): Format? = (0 until trackGroup.length)
        .find { trackGroup.getFormat(it).drmInitData != null }
        ?.let { trackGroup.getFormat(it) }

/**
 * All groups are scanned and the first group's hit in index order wins.
 */
private fun findDrmFormat(trackGroups: TrackGroupArray): Format? = (0 until trackGroups.length)
        .mapNotNull { index -> findDrmFormat(trackGroups.get(index)) }
        .firstOrNull()

/**
 * The search runs across periods in order, so a DRM format in period 0 takes precedence over later
 * periods.
 */
private fun findDrmFormat(downloadHelper: DownloadHelper): Format? = (0 until downloadHelper.periodCount)
        .mapNotNull { period -> findDrmFormat(downloadHelper.getTrackGroups(period)) }
        .firstOrNull()

@OptIn(UnstableApi::class)
private fun findDrmFormat(smoothManifest: SsManifest): Format? {
    // The formats of all stream elements are flattened in manifest order, and the first one with
    // DRM init data is returned.
    return smoothManifest.streamElements
        .flatMap {
            it.formats.toList()
        }
        .find {
            it.drmInitData != null
        }
}

@OptIn(UnstableApi::class)
internal fun selectRepresentation(dashManifest: DashManifest, streamKey: StreamKey): Representation {
    // The key's indices are read as period, adaptation set and representation. For example,
    // StreamKey(0, 2, 1) selects period 0, adaptation set 2, representation 1, and an out-of-range
    // index throws.
    val adaptationSet = dashManifest.getPeriod(streamKey.periodIndex).adaptationSets[streamKey.groupIndex]
    return adaptationSet.representations[streamKey.streamIndex]
}

@OptIn(UnstableApi::class)
internal fun getAdaptationSetType(dashManifest: DashManifest, streamKey: StreamKey): Int {
    // This reads the same adaptation set as selectRepresentation, so a key that is valid there
    // yields a matching type here.
    return dashManifest.getPeriod(streamKey.periodIndex).adaptationSets[streamKey.groupIndex].type
}

internal fun getDrmFormat(smoothManifest: SsManifest): Format? = findDrmFormat(smoothManifest)

internal fun getDrmFormat(downloadHelper: DownloadHelper): Format? = findDrmFormat(downloadHelper)

/**
 * Creates a new [LicenseUpdater] instance whose warning and info callbacks ignore all messages.
 */
internal fun createLicenseUpdater(
    offlineContent: OfflineContent,
    userAgent: String,
    streamKeys: List<StreamKey>,
    context: Context,
) = LicenseUpdater(
    offlineContent = offlineContent,
    userAgent = userAgent,
    streamKeys = streamKeys,
    sourceWarningCallback = ::ignoreSourceWarning,
    sourceInfoCallback = ::ignoreMessage,
    offlineWarningCallback = ::ignoreOfflineWarning,
    context = context,
)
