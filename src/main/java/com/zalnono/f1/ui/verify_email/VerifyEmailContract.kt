/*
 * Declares the view and presenter pair for the verify-email dialog on top of the base contract.
 * The view shows a result and exits; the presenter starts verification, binds with analytics
 * input, and reports dismissals.
 */
package com.zalnono.f1.ui.verify_email

import com.zalnono.f1.analytics.email_verification.VerifyEmailAnalyticsInput

interface VerifyEmailContract {
    interface View : VerifyEmailBaseContract.View {
        fun showVerificationResult(isSuccess: Boolean)
        fun exitFlow()
    }

    interface Presenter : VerifyEmailBaseContract.Presenter<View> {
        fun verifyEmail()
        fun bindWith(view: View, analyticsInput: VerifyEmailAnalyticsInput)
        fun onDismiss(modalType: String)
    }
}
