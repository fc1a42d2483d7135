// Stand-in for the Bitmovin analytics collector's v3 AnalyticsConfig (no registry serves the
// collector). It records the license key and the two flags it is given.
package com.bitmovin.analytics.api

data class AnalyticsConfig @JvmOverloads constructor(
    val licenseKey: String,
    val adTrackingDisabled: Boolean = false,
    val randomizeUserId: Boolean = false,
)
