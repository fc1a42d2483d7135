/*
 * Declares the analytics reports made from the email-verification flow: verify attempts, resend
 * requests and modal dismissals.
 */
package com.zalnono.f1.analytics.interactors

interface VerifyEmailAnalyticsInteractor {
    fun reportVerifyEmailAction(
        verificationTrigger: String,
        verificationType: String,
        verifyAttempt: String
    )

    fun reportResendEmailAction(resendEmail: String)

    fun reportDismissModalAction(verificationTrigger: String, modalType: String)
}
