/*
 * Builds multiview telemetry by copying the registered base Bitmovin and New Relic metadata and
 * overlaying the current grid state. The result is stored as a pending update. The update is
 * pushed to the registered player only while playback is running. A Start event pushes the most
 * recent stored update. Crashlytics custom keys are set on every update, whether or not a player
 * is registered or playing.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import com.zalnono.f1.analytics.interactors.video.BitmovinAnalyticsInteractor.MetadataKey
import com.zalnono.f1.analytics.interactors.video.TiledPlayerBitmovinTelemetry
import com.zalnono.f1.analytics.interactors.video.TiledPlayerNewRelicTelemetry
import com.zalnono.f1.ui.tiledmediaplayer.eventlistener.PlaybackEvent
import com.zalnono.f1.ui.tiledmediaplayer.eventlistener.PlaybackEventListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evnono.clearvrparameters.BitmovinAnalyticsCustomData
import com.evnono.clearvrparameters.NewRelicTelemetryCustomData

import timber.log.Timber

class MultiviewAnalyticsImpl : MultiviewAnalyticsListener, MultiviewAnalytics {

    /**
     * Set by the player's Start and Stopped events. It gates every push to the player.
     */
    private var isInPlayback: Boolean = false
    private var player: TiledPlayer? = null

    private var baseBmTelemetry: TiledPlayerBitmovinTelemetry? = null
    private var baseNewRelicTelemetry: TiledPlayerNewRelicTelemetry? = null

    /**
     * The last built update. It is kept so that an update made before playback starts can be
     * applied at the next Start.
     */
    private var updateBitmovinTelemetry: TiledPlayerBitmovinTelemetry? = null
    private var updateNewRelicTelemetry: TiledPlayerNewRelicTelemetry? = null

    override fun onUpdateTileAnalytics(analyticsProvider: MultiviewAnalyticsDataProvider) {
        // Works on copies so the base telemetry stays unchanged between updates. When no base is
        // registered, it starts from empty metadata.
        val updatedBitmovinAnalyticsCustomData = baseBmTelemetry?.metadata?.copy() ?: BitmovinAnalyticsCustomData()
        val updatedNewRelicAnalyticsCustomData = baseNewRelicTelemetry?.metadata?.copy() ?: NewRelicTelemetryCustomData(
            emptyMap()
        )

        val isOpened = analyticsProvider.isChannelSwitcherOpened
        val channelSwitcher = when {
            isOpened -> "OPEN"
            !isOpened -> "CLOSED"
            else -> null
        }

        updatedBitmovinAnalyticsCustomData.customData16 = channelSwitcher
        // The tile count is the full list size, even when more than four names are given.
        updatedBitmovinAnalyticsCustomData.customData15 = analyticsProvider.tileAnalyticsNames.size.toString()
        updatedBitmovinAnalyticsCustomData.customData23 = analyticsProvider.gridModeSelected?.reportName
        // The data overlay is always reported as DISABLED, whatever value the base held.
        updatedBitmovinAnalyticsCustomData.customData26 = AnalyticsDataOverlayState.DISABLED.reportName

        updatedNewRelicAnalyticsCustomData
            .customData[MetadataKey.CHANNEL_SWITCHER.key] = channelSwitcher
        updatedNewRelicAnalyticsCustomData
            .customData[MetadataKey.ACTIVE_GRID_TILES.key] = analyticsProvider.tileAnalyticsNames.size.toString()
        updatedNewRelicAnalyticsCustomData
            .customData[MetadataKey.ACTIVE_LAYOUT.key] = analyticsProvider.gridModeSelected?.reportName

        // Clearing before filling drops names that came from the base copy. For example, if the
        // base had four tiles and the new list has two, tiles 3 and 4 end up null.
        updatedBitmovinAnalyticsCustomData.clearTileNames()
        updatedNewRelicAnalyticsCustomData.clearTileNames()

        // The first tile also becomes the main channel name. With an empty list, the main channel
        // keeps the value from the base metadata.
        analyticsProvider.tileAnalyticsNames.firstOrNull()?.let {
            updatedBitmovinAnalyticsCustomData.customData1 = it
        }

        // Only indices 0 to 3 are written. With five names the count reads "5", but only tiles 1
        // to 4 are named.
        analyticsProvider.tileAnalyticsNames.forEachIndexed { i, tileName ->
            when (i) {
                0 -> {
                    updatedBitmovinAnalyticsCustomData.customData17 = tileName
                    updatedNewRelicAnalyticsCustomData.customData[MetadataKey.TILE_1_VIDEO.key] = tileName
                }

                1 -> {
                    updatedBitmovinAnalyticsCustomData.customData18 = tileName
                    updatedNewRelicAnalyticsCustomData.customData[MetadataKey.TILE_2_VIDEO.key] = tileName
                }

                2 -> {
                    updatedBitmovinAnalyticsCustomData.customData19 = tileName
                    updatedNewRelicAnalyticsCustomData.customData[MetadataKey.TILE_3_VIDEO.key] = tileName
                }

                3 -> {
                    updatedBitmovinAnalyticsCustomData.customData20 = tileName
                    updatedNewRelicAnalyticsCustomData.customData[MetadataKey.TILE_4_VIDEO.key] = tileName
                }

                else -> Unit
            }
        }

        // Replaces any earlier pending update, so only the latest grid state is pushed.
        updateBitmovinTelemetry = TiledPlayerBitmovinTelemetry(updatedBitmovinAnalyticsCustomData)
        updateNewRelicTelemetry = TiledPlayerNewRelicTelemetry(
            updatedNewRelicAnalyticsCustomData
        )

        FirebaseCrashlytics.getInstance().apply {
            setCustomKey("activeGridTiles", analyticsProvider.tileAnalyticsNames.size.toString())
            setCustomKey("channelSwitcher", if (analyticsProvider.isChannelSwitcherOpened) "OPEN" else "CLOSED")
            setCustomKey("activeLayout", analyticsProvider.gridModeSelected.reportName)
        }

        // Without a registered player, only a warning is logged. The stored update is still pushed
        // at a later Start once a player is registered.
        player?.apply {
            applyTelemetry(this)
        } ?: Timber.w("Please register player instance to report multiview tile analytics.")
    }

    private fun applyTelemetry(tiledPlayer: TiledPlayer) {
        // Before playback starts, the player does not receive updates. Instead the Start listener
        // in registerPlayer calls this method again.
        if (isInPlayback.not()) {
            Timber.d("Postpone telemetry update as player is not in playback yet")
            return
        }

        // If no update has been built yet, both values passed here are null.
        tiledPlayer.updatePlayerTelemetry(updateBitmovinTelemetry)
        tiledPlayer.updatePlayerTelemetry(updateNewRelicTelemetry)
    }

    override fun registerPlayer(player: TiledPlayer) {
        this.player = player
        // Each call adds another listener. Each listener pushes to the player it was created with,
        // not the current value of the player field.
        player.playbackEvents.addEventListener(
            object : PlaybackEventListener {
                override fun onPlaybackEvent(event: PlaybackEvent) {
                    when (event) {
                        is PlaybackEvent.Start -> {
                            // The flag must be set before applyTelemetry runs, or that call would
                            // postpone the update again.
                            isInPlayback = true
                            applyTelemetry(player)
                        }

                        is PlaybackEvent.Stopped -> {
                            isInPlayback = false
                        }

                        else -> Unit
                    }
                }
            }
        )
    }

    override fun registerBmBaseTelemetry(telemetry: TiledPlayerBitmovinTelemetry) {
        // Base telemetry is read only when the next update is built, so registering it after an
        // update affects only later updates.
        baseBmTelemetry = telemetry
    }

    override fun registerNewRelicBaseTelemetry(telemetry: TiledPlayerNewRelicTelemetry) {
        baseNewRelicTelemetry = telemetry
    }
}
