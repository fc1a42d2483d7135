/*
 * Answers multiview analytics queries from a holder's live state. Tile names are the metadata
 * titles of the grid channel ids, and ids without a match are skipped. An unset grid mode reports
 * NONE.
 */
package com.zalnono.f1.ui.tiledmediaplayer

internal class TiledMultiviewAnalyticsDataProvider(
    private val holder: TiledPlayerViewHolder
) : MultiviewAnalyticsDataProvider {

    override fun getTileAnalyticsNames() = holder.gridChannelIds
        .mapNotNull { id ->
            holder.channelsMetadataProvider.channelsInfo.firstOrNull { info -> info.channelId == id.toInt() }?.title
        }

    override fun isChannelSwitcherOpened() = holder.isChannelSwitcherOpen()

    override fun getGridModeSelected(): AnalyticsGridLayout {
        return holder.gridLayoutMode?.let { holder.toAnalyticsMode(it) } ?: AnalyticsGridLayout.NONE
    }
}
