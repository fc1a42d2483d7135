/*
 * Builds the resend dialog from a provider's fragment and attaches the raw arguments through
 * VerifyEmailDialogBuilder; subclasses only choose which fragment is used.
 */
package com.zalnono.f1.ui.verify_email

import android.os.Bundle
import androidx.fragment.app.DialogFragment

abstract class VerifyEmailResendDialogFactory(private val dialogProvider: DialogProvider) : EmailVerificationDialogFactory<VerifyEmailResendDialogFactory.Input> {

    override fun createWith(input: Input): DialogFragment {
        return VerifyEmailDialogBuilder(dialogProvider.getDialog())
                .setRawArgs(input.rawArgs)
                .build()
    }

    data class Input(val rawArgs: Bundle?)
}
