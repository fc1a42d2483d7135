/*
 * Declares the contract between the resend-link dialog and its presenter: the presenter is bound
 * with analytics input, sends resend requests and checks verification, and the view shows results
 * or the link screen, or exits.
 */
package com.zalnono.f1.ui.verify_email

import com.zalnono.f1.analytics.email_verification.VerifyEmailAnalyticsInput

interface VerifyEmailResendContract {

    interface Presenter : VerifyEmailBaseContract.Presenter<View> {

        fun bindWith(view: View, analyticsInput: VerifyEmailAnalyticsInput)

        fun resendRequest(email: String)

        fun verifyEmail()

        fun onDismiss()
    }

    interface View : VerifyEmailBaseContract.View {

        fun showVerificationResult(isSuccess: Boolean)

        fun showVerificationLinkUI()

        fun exitFlow()
    }
}
