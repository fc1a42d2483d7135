/*
 * Callback contract with one method that receives a MultiviewAnalyticsDataProvider when tile
 * analytics update.
 */
package com.zalnono.f1.ui.tiledmediaplayer

interface MultiviewAnalyticsListener {
    fun onUpdateTileAnalytics(analyticsProvider: MultiviewAnalyticsDataProvider)
}
