/*
 * Sends analytics events for the initiation, success and failure of a syndication flow, each
 * tagged with the user's entitlement and detected country. Each report method reads both values
 * fresh at call time and passes them to sendEvent, which wraps them in a NewRelicSyndicationEvent
 * and hands it to the AnalyticsSender.
 */
package com.zalnono.f1.analytics.interactors

import com.zalnono.f1.analytics.AnalyticsSender
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.interactors.location.LocationUseCase
import javax.inject.Inject

class AppleSyndicationAnalyticsInteractor @Inject constructor(
    private val analyticsSender: AnalyticsSender,
    private val entitlementUseCase: EntitlementUseCase,
    private val locationUseCase: LocationUseCase,
) {

    fun reportDaVinchiInitiation() {
        sendEvent("DavinciInitiated", getEntitlement(), getLocation())
    }

    fun reportDaVinchiSuccess() {
        sendEvent("DavinciSuccess", getEntitlement(), getLocation())
    }

    fun reportDaVinchiFailure(
        errorDescription: String?
    ) {
        // Only the failure event carries an error description; the other reports leave it null.
        sendEvent("DavinciFailure", getEntitlement(), getLocation(), errorDescription)
    }

    private fun getEntitlement(): String = entitlementUseCase.entitlement

    /**
     * A null country code becomes an empty string, because sendEvent takes a non-null location.
     */
    private fun getLocation(): String = locationUseCase.getDetectedCountryIsoCode().orEmpty()

    fun sendEvent(
        action: String,
        userEntitlement: String,
        userLocation: String,
        errorDescription: String? = null,
    ) {
        analyticsSender.sendEvent(
            AppEvents.NewRelicSyndicationEvent(
                action = action,
                userEntitlement = userEntitlement,
                userLocation = userLocation,
                errorDescription = errorDescription,
            )
        )
    }
}
