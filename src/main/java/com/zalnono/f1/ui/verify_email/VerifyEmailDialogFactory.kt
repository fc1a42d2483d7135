/*
 * Builds a verify-email dialog by asking the provider for a fragment and passing the Input's
 * email, reminder flag and analytics through the builder. No raw arguments are passed, so only
 * those entries end up in the arguments. Subclasses choose the provider.
 */
package com.zalnono.f1.ui.verify_email

import androidx.fragment.app.DialogFragment
import com.zalnono.f1.analytics.email_verification.VerifyEmailAnalyticsInput

abstract class VerifyEmailDialogFactory(private var dialogProvider: DialogProvider) : EmailVerificationDialogFactory<VerifyEmailDialogFactory.Input> {

    data class Input(
        val email: String?,
        val isReminder: Boolean?,
        val analyticsInput: VerifyEmailAnalyticsInput?
    )

    override fun createWith(input: Input): DialogFragment {
        return VerifyEmailDialogBuilder(dialogProvider.getDialog())
            .setEmail(input.email)
            .setReminder(input.isReminder)
            .setAnalytics(input.analyticsInput)
            .build()
    }
}
