/*
 * Defines the verify dialog's view and presenter: the presenter is bound with a view and Args,
 * runs verifyEmail and handles dismissal by modal type, and the view offers failure, success and
 * exit screens.
 */
package com.zalnono.f1.ui.verify_email

import com.zalnono.f1.analytics.email_verification.VerifyEmailAnalyticsInput

interface TvVerifyEmailContract {

    interface View : TvVerifyEmailBaseContract.View {
        fun showVerificationFailure()
        fun showVerificationSuccess()
        fun exitFlow()
    }

    interface Presenter : TvVerifyEmailBaseContract.Presenter<View> {
        /**
         * With no arguments given, Args means an unforced check away from sign-in with default
         * analytics input.
         */
        data class Args(
            val isForced: Boolean = false,
            val isAtSignIn: Boolean = false,
            val analytics: VerifyEmailAnalyticsInput = VerifyEmailAnalyticsInput()
        )

        fun bindWith(view: View, args: Args)
        fun verifyEmail()
        fun onDismiss(modalType: String)
    }

}
