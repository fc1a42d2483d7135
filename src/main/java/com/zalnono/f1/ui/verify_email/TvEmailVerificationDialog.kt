/*
 * Lets callers turn an email, a forced flag, a login-screen flag and analytics input into extras
 * for launching TvEmailVerificationActivity. build only prepares the intent, and nothing starts
 * until show is called on the returned object, which launches the activity for a result. The
 * forced flag is stored under the activity's outside-grace key.
 */
package com.zalnono.f1.ui.verify_email

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zalnono.f1.analytics.email_verification.VerifyEmailAnalyticsInput
import timber.log.Timber

/**
 * Builds and shows the Email Verification dialog. Use [Builder] to set its arguments.
 */
interface TvEmailVerificationDialog {

    fun show()

    companion object {
        /**
         * Shows a forced email verification dialog — used when trying to log in with an unverified email account (outside of the grace period).
         *
         * No-ops (logging an error) when the activity is null.
         */
        fun Activity?.showForcedAtLogin(email: String) {
            if (this != null) {
                Builder(this)
                    .setEmail(email)
                    .setIsForced(true)
                    .setIsAtLoginScreen(true)
                    .setAnalyticsArgs(VerifyEmailAnalyticsInput("login", "forced"))
                    .build()
                    .show()
            } else {
                Timber.e("Activity is null, cannot show forced email verification dialog")
            }
        }
    }

    class Builder(private val activity: Activity) {
        private var email: String? = null
        /**
         * A null field means the value was never set. build writes only the fields that were set,
         * so the activity's false defaults apply to the rest.
         */
        private var isForced: Boolean? = null
        private var isAtLoginScreen: Boolean? = null
        private var analyticsInput: VerifyEmailAnalyticsInput? = null

        fun setEmail(email: String) = apply { this.email = email }
        fun setIsForced(isForced: Boolean) = apply { this.isForced = isForced }
        fun setIsAtLoginScreen(isAtLoginScreen: Boolean) =
            apply { this.isAtLoginScreen = isAtLoginScreen }
        fun setAnalyticsArgs(analyticsInput: VerifyEmailAnalyticsInput) =
            apply { this.analyticsInput = analyticsInput }

        fun build(): TvEmailVerificationDialog {
            val intent = Intent(activity, TvEmailVerificationActivity::class.java)
            // Each set value goes under the activity's own key. isForced and isAtLoginScreen map
            // to PARAM_IS_OUTSIDE_GRACE and PARAM_IS_AT_LOGIN_SCREEN.
            val bundle = Bundle().apply {
                email?.let {
                    putString(TvEmailVerificationActivity.PARAM_EMAIL, it)
                }
                isForced?.let {
                    putBoolean(TvEmailVerificationActivity.PARAM_IS_OUTSIDE_GRACE, it)
                }
                isAtLoginScreen?.let {
                    putBoolean(TvEmailVerificationActivity.PARAM_IS_AT_LOGIN_SCREEN, it)
                }
                analyticsInput?.let {
                    setVerifyEmailAnalyticsInput(this, it)
                }
            }
            intent.putExtras(bundle)

            // The returned object keeps the prepared intent, so each call to show starts the
            // activity again with the same extras.
            return object : TvEmailVerificationDialog {
                override fun show() {
                    // request code of the email verification flow
                    activity.startActivityForResult(intent, 17)
                }
            }
        }
    }
}
