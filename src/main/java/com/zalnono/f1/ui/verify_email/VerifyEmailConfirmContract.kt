/*
 * Contract for the confirm step: the presenter verifies, reports dismissals and binds a view with
 * analytics input; the view shows the result or exits.
 */
package com.zalnono.f1.ui.verify_email

import com.zalnono.f1.analytics.email_verification.VerifyEmailAnalyticsInput

interface VerifyEmailConfirmContract {

    interface View : VerifyEmailBaseContract.View {
        fun showVerificationResult(isSuccess: Boolean)
        fun exitFlow()
    }

    interface Presenter : VerifyEmailBaseContract.Presenter<View> {
        fun verifyEmail()
        fun onDismiss(modalType: String)
        fun bindWith(view: View, analyticsInput: VerifyEmailAnalyticsInput)
    }
}
