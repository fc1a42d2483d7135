/*
 * Implements the verify-email reporting contract with methods that do nothing, so calls are
 * accepted and no event is sent. Using this class in place of the sending one turns reporting off
 * without changing call sites.
 */
package com.zalnono.f1.analytics.interactors

class VerifyEmailAnalyticsInteractorGaWhichDoingNothingForPingImpl : VerifyEmailAnalyticsInteractorGa {

    override fun reportVerifyEmailAction(verificationTrigger: String, verificationType: String, verifyAttempt: String) {
        // Intentionally left empty
    }

    override fun reportResendEmailAction(verificationTrigger: String, verificationType: String, resendEmail: String) {
        // Intentionally left empty
    }

    override fun reportDismissModalAction(verificationTrigger: String, modalType: String, verificationType: String) {
        // Intentionally left empty
    }

}
