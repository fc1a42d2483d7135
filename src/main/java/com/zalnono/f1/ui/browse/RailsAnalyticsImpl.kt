/*
 * Keeps the most recently registered rail list and turns rail item clicks into navigation
 * analytics events. Each registration replaces the whole list, and only its size is reported, so a
 * click before any registration reports 0.
 */
package com.zalnono.f1.ui.browse

import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.analytics.AppEvents.NavigationClick.PathType
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.Rail

class RailsAnalyticsImpl(
    private val navigationAnalytics: NavigationAnalyticsInteractor,
) : RailsAnalyticsDelegate {

    private val rails: MutableList<Rail> = mutableListOf()

    override fun registerRailsForAnalytics(rails: List<Rail>) {
        this.rails.clear()
        this.rails.addAll(rails)
    }

    override fun reportRailItemClick(rail: Rail, item: ContentItem, railIndex: Int, itemIndex: Int) {
        navigationAnalytics.onNavigationRailClick(
            null,
            item.title,
            AppEvents.NavigationClick.NavigationElementType.RAIL,
            railIndex.toString(),
            when ("LAUNCHER".equals(item.contentType, ignoreCase = true)) {
                true -> PathType.EXTERNAL
                false -> PathType.INTERNAL
            },
            rail.label,
            (itemIndex + 1).toString(),
            rail.type.sourceName,
            item.cameFromSearch,
            rails.size.toString()
        )
    }

}
