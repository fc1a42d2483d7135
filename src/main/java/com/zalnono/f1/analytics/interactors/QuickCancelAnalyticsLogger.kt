/*
 * Builds SubscriptionQuickCancelRequest events for two subscription-related calls and sends each
 * one through analyticsSender. Both methods encode success as OK or KO and pass the HTTP status
 * and optional error texts through unchanged. Only the product event also records subscription
 * sources.
 */
package com.zalnono.f1.analytics.interactors

import com.zalnono.f1.analytics.AnalyticsSender
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.utils.toCommaSeparatedString
import javax.inject.Inject

class QuickCancelAnalyticsLogger @Inject constructor(
    private val analyticsSender: AnalyticsSender
) {

    /**
     * true maps to OK and false to KO, which are the only result codes either method sends.
     */
    private fun resultCode(success: Boolean) = if (success) "OK" else "KO"

    fun sendUserSubscriptionsEvent(
        isSuccessful: Boolean,
        httpStatusCode: String?,
        errorDescription: String? = null,
        errorMessage: String? = null,
    ) {
        val event = AppEvents.SubscriptionQuickCancelRequest(
            eventName = "UserSubscriptions",
            endpointName = "Subscriptions",
            resultCode = resultCode(isSuccessful),
            httpStatusCode = httpStatusCode,
            errorDescription = errorDescription,
            errorMessage = errorMessage,
        )

        analyticsSender.sendEvent(event)
    }

    /**
     * sources defaults to an empty set and is flattened with toCommaSeparatedString before
     * sending. The user-subscriptions event does not set subscriptionOrigin.
     */
    fun sendUserProductEvent(
        isSuccess: Boolean,
        httpStatusCode: String?,
        errorDescription: String? = null,
        errorMessage: String? = null,
        sources: Set<String> = setOf()
    ) {
        val event = AppEvents.SubscriptionQuickCancelRequest(
            eventName = "UserProduct",
            endpointName = "Product",
            resultCode = resultCode(isSuccess),
            httpStatusCode = httpStatusCode,
            errorDescription = errorDescription,
            errorMessage = errorMessage,
            subscriptionOrigin = sources.toCommaSeparatedString()
        )

        analyticsSender.sendEvent(event)
    }
}
