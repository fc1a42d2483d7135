/*
 * Base for an analytics event: a name, its data, the providers it targets (Firebase unless given)
 * and an optional value to sum.
 */
package com.zalnono.f1.analytics

abstract class AnalyticsEvent(
        val eventName: String,
        eventData: Map<String, Any?> = mapOf(),
        val providers: List<AnalyticsProvider> = listOf(AnalyticsProvider.ANALYTICS_FIREBASE),
        val valueToSum: Double? = null,
) {
    /**
     * Mutable, so the data can be replaced after construction. The sender reads it only when the
     * event is sent.
     */
    var params: Map<String, Any?> = eventData
}
