/*
 * Ties each overlay state to its analytics report string.
 */
package com.zalnono.f1.ui.tiledmediaplayer

enum class AnalyticsDataOverlayState(val reportName: String) {
    ENABLED("enabled"),
    DISABLED("disabled");

    companion object {
        /**
         * The match is exact and case-sensitive, so null or unknown input yields null.
         */
        fun of(reportName: String?): AnalyticsDataOverlayState? {
            return AnalyticsDataOverlayState.entries.firstOrNull { it.reportName == reportName }
        }
    }
}
