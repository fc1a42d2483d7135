/*
 * Contract for a type that is handed a MultiviewAnalyticsListener through one setter method.
 */
package com.zalnono.f1.ui.tiledmediaplayer

interface MultiviewTileAnalyticsSource {
    fun setMultiviewTileAnalyticsListener(listener: MultiviewAnalyticsListener)
}
