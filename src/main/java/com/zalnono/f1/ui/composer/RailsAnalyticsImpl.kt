/*
 * Reports rail item clicks to the navigation analytics interactor. The list from the latest
 * registerRailsForAnalytics call is kept only for its size, which every click report carries, so
 * it is zero before any registration. LAUNCHER items are reported as external paths and all other
 * types as internal.
 */
package com.zalnono.f1.ui.composer

import com.zalnono.f1.analytics.AppEvents.NavigationClick.NavigationElementType
import com.zalnono.f1.analytics.AppEvents.NavigationClick.PathType
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.Rail

class RailsAnalyticsImpl(private val navigationAnalytics: NavigationAnalyticsInteractor) : RailsAnalyticsDelegate {

    private val rails = mutableListOf<Rail>()
    override fun registerRailsForAnalytics(rails: List<Rail>) {
        this.rails.clear()
        this.rails.addAll(rails)
    }

    override fun onRailItemClick(rail: Rail, contentItem: ContentItem, railIndex: Int, itemIndex: Int) {
        val pathType = if ("LAUNCHER".equals(contentItem.contentType, true)) {
            PathType.EXTERNAL
        } else {
            PathType.INTERNAL
        }

        // Positions are sent as strings. The rail index is sent unchanged and the item index is
        // made one-based, so itemIndex 0 is sent as "1".
        navigationAnalytics.onNavigationRailClick(
            null,
            contentItem.title,
            NavigationElementType.RAIL,
            railIndex.toString(),
            pathType,
            rail.label,
            (itemIndex + 1).toString(),
            rail.type.sourceName,
            contentItem.cameFromSearch,
            rails.size.toString()
        )
    }

}
