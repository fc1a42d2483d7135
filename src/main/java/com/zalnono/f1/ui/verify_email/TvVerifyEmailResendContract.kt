/*
 * Sets out the resend screen's contract: the presenter resends a link, rechecks verification,
 * handles dismissal and binds with optional analytics input; the view shows failure, success or
 * the link UI, or exits.
 */
package com.zalnono.f1.ui.verify_email

import com.zalnono.f1.analytics.email_verification.VerifyEmailAnalyticsInput

interface TvVerifyEmailResendContract {

    interface Presenter : TvVerifyEmailBaseContract.Presenter<View> {
        fun resendRequest(email: String)
        fun verifyEmail()
        fun onDismiss()
        fun bindWith(view: View, analyticsInput: VerifyEmailAnalyticsInput?)
    }

    interface View : TvVerifyEmailBaseContract.View {
        fun showVerificationFailure()
        fun showVerificationSuccess()
        fun showVerificationLinkUI()
        fun exitFlow()
    }
}
