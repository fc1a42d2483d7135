/*
 * Reports three email verification actions: an attempt to verify, a request to resend the email,
 * and dismissing the modal.
 */
package com.zalnono.f1.analytics.interactors

interface VerifyEmailAnalyticsInteractorGa {

    fun reportVerifyEmailAction(
        verificationTrigger: String,
        verificationType: String,
        verifyAttempt: String
    )

    fun reportResendEmailAction(
        verificationTrigger: String,
        verificationType: String,
        resendEmail: String
    )

    /**
     * verificationType defaults to an empty string for callers that have no verification type.
     */
    fun reportDismissModalAction(
        verificationTrigger: String,
        modalType: String,
        verificationType: String = ""
    )

}
