/*
 * Base holding a string parameter map and its target providers, Firebase by default.
 */
package com.zalnono.f1.analytics

abstract class AnalyticsParameters(
        val params: Map<String, String> = mapOf(),
        val providers: List<AnalyticsProvider> = listOf(AnalyticsProvider.ANALYTICS_FIREBASE)
)
