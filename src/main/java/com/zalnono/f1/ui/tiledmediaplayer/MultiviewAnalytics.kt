/*
 * Declares how a player and its base Bitmovin and New Relic telemetry are registered for multiview
 * reporting, and maps multiview metadata onto each telemetry type. Bitmovin data keeps values in
 * numbered customData fields, while New Relic data keeps them in a map keyed by MetadataKey. The
 * extension properties give both a shared vocabulary: layout, tile count, channel-switcher state
 * and tile names. The copy helpers let callers derive updated metadata without writing to the base
 * instance.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import com.zalnono.f1.analytics.interactors.video.TiledPlayerBitmovinTelemetry
import com.zalnono.f1.analytics.interactors.video.TiledPlayerNewRelicTelemetry
import com.zalnono.f1.analytics.interactors.video.BitmovinAnalyticsInteractor.MetadataKey
import com.evnono.clearvrparameters.BitmovinAnalyticsCustomData
import com.evnono.clearvrparameters.NewRelicTelemetryCustomData

interface MultiviewAnalytics {

    fun registerPlayer(player: TiledPlayer)

    fun registerBmBaseTelemetry(telemetry: TiledPlayerBitmovinTelemetry)

    fun registerNewRelicBaseTelemetry(telemetry: TiledPlayerNewRelicTelemetry)
}

/**
 * These are the stored string forms of the channel-switcher state. They are read back by the
 * isChannelSwitcherOpened getters.
 */
const val OPEN = "OPEN"
const val CLOSED = "CLOSED"

internal fun NewRelicTelemetryCustomData.copy(): NewRelicTelemetryCustomData {
    // toMap snapshots the entries into a new map, so the copy is not handed this instance's map
    // object.
    return NewRelicTelemetryCustomData(customData.toMap())
}

internal fun BitmovinAnalyticsCustomData.copy(): BitmovinAnalyticsCustomData {
    // Copies field by field. Any field that is not listed below is left at its default value in
    // the copy.
    return BitmovinAnalyticsCustomData().also { dataCopy ->
        dataCopy.customData1 = customData1
        dataCopy.customData2 = customData2
        dataCopy.customData3 = customData3
        dataCopy.customData4 = customData4
        dataCopy.customData5 = customData5
        dataCopy.customData6 = customData6
        dataCopy.customData7 = customData7
        dataCopy.customData8 = customData8
        dataCopy.customData9 = customData9
        dataCopy.customData10 = customData10
        dataCopy.customData11 = customData11
        dataCopy.customData12 = customData12
        dataCopy.customData13 = customData13
        dataCopy.customData14 = customData14
        dataCopy.customData15 = customData15
        dataCopy.customData16 = customData16
        dataCopy.customData17 = customData17
        dataCopy.customData18 = customData18
        dataCopy.customData19 = customData19
        dataCopy.customData20 = customData20
        dataCopy.customData21 = customData21
        dataCopy.customData22 = customData22
        dataCopy.customData23 = customData23
        dataCopy.customData24 = customData24
        dataCopy.customData25 = customData25
        dataCopy.customData26 = customData26
        dataCopy.customData27 = customData27
        dataCopy.customData28 = customData28
        dataCopy.customData29 = customData29
        dataCopy.customData30 = customData30
        dataCopy.cdnProvider = cdnProvider
        dataCopy.videoID = videoID
        dataCopy.videoTitle = videoTitle
        dataCopy.customUserID = customUserID
        dataCopy.experimentName = experimentName
    }
}

/**
 * Bitmovin slot assignments: 23 is layout, 15 is tile count, 16 is channel switcher, 17 to 20 are
 * tile names 1 to 4, 1 is the main channel, and 26 is the data overlay. MultiviewAnalyticsImpl
 * writes these same slots directly.
 */
var BitmovinAnalyticsCustomData.activeGridLayout: AnalyticsGridLayout?
    get() = AnalyticsGridLayout.of(customData23)
    set(mode) {
        // A null mode clears the slot.
        customData23 = mode?.reportName
    }

var NewRelicTelemetryCustomData.activeGridLayout: AnalyticsGridLayout?
    get() = AnalyticsGridLayout.of(customData[MetadataKey.ACTIVE_LAYOUT.key])
    set(mode) {
        customData.put(MetadataKey.ACTIVE_LAYOUT.key, mode?.reportName)
    }

var BitmovinAnalyticsCustomData.multiViewTileCount: Int?
    get() = try { customData15?.toInt() } catch (_: NumberFormatException) { null }
    set(value) {
        customData15 = value.toString()
    }

var NewRelicTelemetryCustomData.multiViewTileCount: Int?
    get() = try { customData[MetadataKey.ACTIVE_GRID_TILES.key]?.toInt() } catch (_: NumberFormatException) { null }
    set(value) {
        customData.put(MetadataKey.ACTIVE_GRID_TILES.key, value.toString())
    }

var BitmovinAnalyticsCustomData.isChannelSwitcherOpened: Boolean?
    get() = when (customData16) {
        OPEN -> true
        CLOSED -> false
        else -> null
    }
    set(value) {
        customData16 = when (value) {
            true -> OPEN
            false -> CLOSED
            // Writing null clears the slot, so the getter returns null rather than false.
            null -> null
        }
    }

var NewRelicTelemetryCustomData.isChannelSwitcherOpened: Boolean?
    get() = when (customData[MetadataKey.CHANNEL_SWITCHER.key]) {
        OPEN -> true
        CLOSED -> false
        else -> null
    }
    set(value) {
        customData.put(
            MetadataKey.CHANNEL_SWITCHER.key,
            when(value) {
                true -> OPEN
                false -> CLOSED
                null -> null
            }
        )
    }

var BitmovinAnalyticsCustomData.tile1Name: String?
    get() = customData17
    set(channelName) {
        customData17 = channelName
    }

var NewRelicTelemetryCustomData.tile1Name: String?
    get() = customData[MetadataKey.TILE_1_VIDEO.key]
    set(channelName) {
        customData.put(MetadataKey.TILE_1_VIDEO.key, channelName)
    }

var BitmovinAnalyticsCustomData.tile2Name: String?
    get() = customData18
    set(channelName) {
        customData18 = channelName
    }

var NewRelicTelemetryCustomData.tile2Name: String?
    get() = customData[MetadataKey.TILE_2_VIDEO.key]
    set(channelName) {
        customData.put(MetadataKey.TILE_2_VIDEO.key, channelName)
    }

var BitmovinAnalyticsCustomData.tile3Name: String?
    get() = customData19
    set(channelName) {
        customData19 = channelName
    }

var NewRelicTelemetryCustomData.tile3Name: String?
    get() = customData[MetadataKey.TILE_3_VIDEO.key]
    set(channelName) {
        customData.put(MetadataKey.TILE_3_VIDEO.key, channelName)
    }

var BitmovinAnalyticsCustomData.tile4Name: String?
    get() = customData20
    set(channelName) {
        customData20 = channelName
    }

var NewRelicTelemetryCustomData.tile4Name: String?
    get() = customData[MetadataKey.TILE_4_VIDEO.key]
    set(channelName) {
        customData.put(MetadataKey.TILE_4_VIDEO.key, channelName)
    }

var BitmovinAnalyticsCustomData.mainPlayerChannelName: String?
    get() = customData1
    set(channelName) {
        customData1 = channelName
    }

var BitmovinAnalyticsCustomData.dataOverlayState: AnalyticsDataOverlayState?
    get() = AnalyticsDataOverlayState.of(customData26)
    set(state) {
        customData26 = state?.reportName
    }

fun GridLayoutMode.toAnalyticsMode(): AnalyticsGridLayout = when (this) {
    GridLayoutMode.SINGLE_VIEW -> AnalyticsGridLayout.SINGLE_VIEW
    GridLayoutMode.VIDEO_IN_VIDEO -> AnalyticsGridLayout.VIDEO_IN_VIDEO
    GridLayoutMode.ONE_BY_ONE -> AnalyticsGridLayout.ONE_BY_ONE
    GridLayoutMode.ONE_BY_TWO -> AnalyticsGridLayout.ONE_BY_TWO
    GridLayoutMode.ONE_BY_THREE -> AnalyticsGridLayout.ONE_BY_THREE
    GridLayoutMode.UNIFORM_FOUR -> AnalyticsGridLayout.UNIFORM_FOUR
    // The twenty-tile layout has no analytics equivalent and is reported as NONE. The when is
    // exhaustive, so any new GridLayoutMode must be mapped here.
    GridLayoutMode.UNIFORM_TWENTY -> AnalyticsGridLayout.NONE
}

fun BitmovinAnalyticsCustomData.clearTileNames() {
    // Clears all four tile slots, so a later update with fewer tiles leaves no stale names.
    tile1Name = null
    tile2Name = null
    tile3Name = null
    tile4Name = null
}

fun NewRelicTelemetryCustomData.clearTileNames() {
    // Writes null under each of the four tile keys through the tileN setters.
    tile1Name = null
    tile2Name = null
    tile3Name = null
    tile4Name = null
}
