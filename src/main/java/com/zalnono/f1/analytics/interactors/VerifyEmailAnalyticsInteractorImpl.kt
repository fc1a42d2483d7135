/*
 * Turns each email-verification action into an AppEvents.VerifyEmail event and hands it to the
 * injected AnalyticsSender. Every method builds one event tagged with a fixed actionType string
 * and sends it at once; the methods share no state and need no call order.
 */
package com.zalnono.f1.analytics.interactors

import com.zalnono.f1.analytics.AnalyticsSender
import com.zalnono.f1.analytics.AppEvents

class VerifyEmailAnalyticsInteractorImpl constructor(
    private val analyticsSender: AnalyticsSender
) : VerifyEmailAnalyticsInteractor {

    override fun reportVerifyEmailAction(
        verificationTrigger: String,
        verificationType: String,
        verifyAttempt: String
    ) {
        // Fields not named here keep the defaults declared by AppEvents.VerifyEmail.
        val event = AppEvents.VerifyEmail(
            actionType = "verifyEmail",
            verificationTrigger = verificationTrigger,
            verificationType = verificationType,
            verifyAttempt = verifyAttempt
        )
        analyticsSender.sendEvent(event)
    }

    override fun reportResendEmailAction(resendEmail: String) {
        // Only the resend value is set besides the actionType.
        val event = AppEvents.VerifyEmail(
            actionType = "resendEmail",
            resendEmail = resendEmail
        )
        analyticsSender.sendEvent(event)
    }

    override fun reportDismissModalAction(verificationTrigger: String, modalType: String) {
        val event = AppEvents.VerifyEmail(
            actionType = "dismissModal",
            verificationTrigger = verificationTrigger,
            modalType = modalType
        )
        analyticsSender.sendEvent(event)
    }
}
