/*
 * Dispatches one analytics event to the providers it lists.
 */
package com.zalnono.f1.analytics

interface AnalyticsSender {
    fun sendEvent(event: AnalyticsEvent)
}
