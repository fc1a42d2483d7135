package com.zalnono.f1.analytics.interactors

import com.zalnono.f1.analytics.AnalyticsSender
import com.zalnono.f1.analytics.AppEvents

/**
 * All three events share the VerifyEmail type and differ in event_name and the one action field
 * they fill.
 */
class VerifyEmailAnalyticsInteractorGaImpl(
    private val analyticsSender: AnalyticsSender
) : VerifyEmailAnalyticsInteractorGa {

    override fun reportVerifyEmailAction(verificationTrigger: String, verificationType: String, verifyAttempt: String) {
        val event = AppEvents.VerifyEmail(
            event_name = "verifyEmail",
            verification_trigger = verificationTrigger,
            verification_type = verificationType,
            verify_attempt = verifyAttempt
        )
        analyticsSender.sendEvent(event)
    }

    override fun reportResendEmailAction(verificationTrigger: String, verificationType: String, resendEmail: String) {
        val event = AppEvents.VerifyEmail(
            event_name = "resendEmail",
            verification_trigger = verificationTrigger,
            verification_type = verificationType,
            resend_email = resendEmail
        )
        analyticsSender.sendEvent(event)
    }

    /**
     * modalType is sent as dismiss_modal, not as a separate modal-type field.
     */
    override fun reportDismissModalAction(verificationTrigger: String, modalType: String, verificationType: String) {
        val event = AppEvents.VerifyEmail(
            event_name = "dismissModal",
            verification_trigger = verificationTrigger,
            verification_type = verificationType,
            dismiss_modal = modalType
        )
        analyticsSender.sendEvent(event)
    }

}
