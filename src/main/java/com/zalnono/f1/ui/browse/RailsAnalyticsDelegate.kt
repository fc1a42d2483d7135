/*
 * Contract for rail analytics: register the current rail list first, then report item clicks with
 * their positions.
 */
package com.zalnono.f1.ui.browse

import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.Rail

interface RailsAnalyticsDelegate {
    fun registerRailsForAnalytics(rails: List<Rail>)
    fun reportRailItemClick(rail: Rail, item: ContentItem, railIndex: Int, itemIndex: Int)
}
