/*
 * Builds one AppEvents.VerifyEmail per reported action and passes it to AnalyticsSender. The
 * trigger and verification type are passed on unchanged.
 */
package com.zalnono.f1.analytics.interactors

import com.zalnono.f1.analytics.AnalyticsSender
import com.zalnono.f1.analytics.AppEvents

/**
 * All three events share the VerifyEmail type and differ in actionType and the one action field
 * they fill.
 */
class VerifyEmailAnalyticsInteractorGaImpl(
    private val analyticsSender: AnalyticsSender
) : VerifyEmailAnalyticsInteractorGa {

    /**
     * verifyAttempt is sent as given, and the resend and modal fields keep the event's defaults.
     */
    override fun reportVerifyEmailAction(verificationTrigger: String, verificationType: String, verifyAttempt: String) {
        val event = AppEvents.VerifyEmail(
            actionType = "verifyEmail",
            verificationTrigger = verificationTrigger,
            verificationType = verificationType,
            verifyAttempt = verifyAttempt
        )
        analyticsSender.sendEvent(event)
    }

    /**
     * Same shape as the verify event, but it fills resendEmail in place of verifyAttempt.
     */
    override fun reportResendEmailAction(verificationTrigger: String, verificationType: String, resendEmail: String) {
        val event = AppEvents.VerifyEmail(
            actionType = "resendEmail",
            verificationTrigger = verificationTrigger,
            verificationType = verificationType,
            resendEmail = resendEmail
        )
        analyticsSender.sendEvent(event)
    }

    /**
     * modalType is sent as the modal type field.
     */
    override fun reportDismissModalAction(verificationTrigger: String, modalType: String, verificationType: String) {
        // When a caller omits verificationType, the interface default, an empty string, arrives
        // here, because an override cannot declare its own default.
        val event = AppEvents.VerifyEmail(
            actionType = "dismissModal",
            verificationTrigger = verificationTrigger,
            verificationType = verificationType,
            modalType = modalType
        )
        analyticsSender.sendEvent(event)
    }

}
