/*
 * A rail item click listener that also accepts the rail list for analytics.
 */
package com.zalnono.f1.ui.composer

import com.zalnono.f1.model.Rail
import com.zalnono.f1.ui.composer.page.RailItemClickListener

interface RailsAnalyticsDelegate : RailItemClickListener {
    fun registerRailsForAnalytics(rails: List<Rail>)
}
