package com.bitmovin.player.analytics.binding

import com.bitmovin.player.api.Player
import com.bitmovin.player.api.analytics.AnalyticsApi
import com.bitmovin.player.api.analytics.SourceAnalyticsApi
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.plugin.Plugin

/**
 * Bind the player with the given collector to enable the collection of analytics data.
 *
 * @param player [Player] Player instance.
 * @param analyticsCollector [AnalyticsCollector] The collector instance to be bound.
 */
internal class PlayerAnalyticsBinder(
    private val player: Player,
    private val analyticsCollector: AnalyticsCollector
) : Plugin {
    init {
        // Attach the player to the collector right away.
        analyticsCollector.attachPlayer(player)

        // Binds each added source's binder to this collector, so its source metadata reaches the
        // collector before any data for it is collected.
        player.on(PlayerEvent.SourceAdded::class) {
            SourceAnalyticsLinker.getSourceAnalyticsBinder(it.source).setCollector(analyticsCollector)
        }
        player.on(PlayerEvent.SourceRemoved::class) {
            // Clearing the collector stops later custom data changes on a removed source from
            // reaching this collector.
            SourceAnalyticsLinker.getSourceAnalyticsBinder(it.source).setCollector(null)
        }
        // Active, playlist transitions and Inactive can all change the current source, so the
        // attach state is re-evaluated on each.
        player.on(PlayerEvent.Active::class) { refreshSourceStatus() }
        player.on(PlayerEvent.PlaylistTransition::class) { refreshSourceStatus() }
        player.on(PlayerEvent.Inactive::class) { refreshSourceStatus() }
        // Detaching on destroy releases the player reference held by the collector.
        player.on(PlayerEvent.Destroy::class) { analyticsCollector.attachPlayer(null) }
    }

    /**
     * Attaches the player to the collector, unless the current source provides no source analytics,
     * in which case the player is detached.
     */
    private fun refreshSourceStatus() {
        // A source without SourceAnalyticsApi counts as an ad source; no current source counts as
        // not an ad source, so the player stays attached.
        val isAdSource = player.source?.let { SourceAnalyticsApi.from(it) == null } ?: false
        analyticsCollector.attachPlayer(if (isAdSource) null else player)
    }

    fun getAnalytics(): AnalyticsApi {
        return analyticsCollector
    }
}
