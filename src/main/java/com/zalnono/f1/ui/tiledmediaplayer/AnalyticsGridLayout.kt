/*
 * Ties each grid layout to its analytics report string.
 */
package com.zalnono.f1.ui.tiledmediaplayer

enum class AnalyticsGridLayout(val reportName: String) {
    SINGLE_VIEW("SINGLE-VIDEO"),
    VIDEO_IN_VIDEO("VIDEO-IN-VIDEO"),
    ONE_BY_ONE("PRIMARY+1"),
    ONE_BY_TWO("PRIMARY+2"),
    ONE_BY_THREE("PRIMARY+3"),
    UNIFORM_FOUR("QUAD"),
    /**
     * Reports as an empty string, so of("") returns NONE.
     */
    NONE("");

    companion object {
        /**
         * Null or unmatched names yield null.
         */
        fun of(name: String?): AnalyticsGridLayout? {
            return AnalyticsGridLayout.entries.firstOrNull { it.reportName == name }
        }
    }
}
