/*
 * Builds AppEvents.NewRelicTargetedUserConsentEvent instances from consent reports and hands each
 * one to AnalyticsSender. The two methods differ only in the event name and in whether call
 * details are attached.
 */
package com.zalnono.f1.analytics.interactors

import com.zalnono.f1.analytics.AnalyticsSender
import com.zalnono.f1.analytics.AppEvents
import javax.inject.Inject

internal class TargetedUserConsentNewRelicAnalyticsImpl @Inject constructor(
    private val analyticsSender: AnalyticsSender,
) : TargetedUserConsentNewRelicAnalytics {

    /**
     * Sends the name alone, so every detail field takes the event's defaults.
     */
    override fun reportConsentForChangeToTermsAndConditions() {
        analyticsSender.sendEvent(
            AppEvents.NewRelicTargetedUserConsentEvent(
                "ConsentForChangeToTermsAndConditions",
            )
        )
    }

    override fun reportConsentForChangeToTermsAndConditionsLogging(
        apiEndPointName: String?,
        httpCode: String?,
        resultCode: String?,
        errorDescription: String?,
        message: String?,
        faultCode: String?,
        faultSubCode: String?,
    ) {
        // The details are passed by position, so their order must match the constructor parameters
        // that follow the name.
        analyticsSender.sendEvent(
            AppEvents.NewRelicTargetedUserConsentEvent(
                "ConsentForChangeToTermsAndConditionsLogging",
                    apiEndPointName, httpCode, resultCode, errorDescription, message, faultCode, faultSubCode
            )
        )
    }

}
