/*
 * Builds the confirm dialog: the subclass's provider supplies the fragment, and createWith copies
 * each Input field onto it through VerifyEmailDialogBuilder before build.
 */
package com.zalnono.f1.ui.verify_email

import androidx.fragment.app.DialogFragment
import com.zalnono.f1.analytics.email_verification.VerifyEmailAnalyticsInput

abstract class VerifyEmailConfirmDialogFactory(
    private var dialogProvider: DialogProvider
) : EmailVerificationDialogFactory<VerifyEmailConfirmDialogFactory.Input> {

    override fun createWith(input: Input): DialogFragment =
        VerifyEmailDialogBuilder(dialogProvider.getDialog())
            .setEmail(input.email)
            .setOutsideGracePeriod(input.outsideGracePeriod)
            .setIsSignedIn(input.isSignedIn)
            .setAnalytics(input.analyticsInput)
            .build()

    /**
     * Every field is nullable, and nulls are passed to the builder unchanged.
     */
    data class Input (
        val email : String?,
        val outsideGracePeriod: Boolean?,
        val isSignedIn: Boolean?,
        val analyticsInput: VerifyEmailAnalyticsInput?
    )
}
