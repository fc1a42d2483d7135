/*
 * Builds the verification result dialog: the subclass's DialogProvider supplies the fragment, and
 * VerifyEmailDialogBuilder attaches the result and raw arguments. Either value may be null and is
 * passed on unchanged.
 */
package com.zalnono.f1.ui.verify_email

import android.os.Bundle
import androidx.fragment.app.DialogFragment

abstract class VerifyEmailSuccessDialogFactory(
    private val dialogProvider: DialogProvider
) : EmailVerificationDialogFactory<VerifyEmailSuccessDialogFactory.Input> {

    override fun createWith(input: Input): DialogFragment =
        VerifyEmailDialogBuilder(dialogProvider.getDialog())
            .setResult(input.result)
            .setRawArgs(input.rawArgs)
            .build()

    data class Input(
        val result: Boolean?,
        val rawArgs: Bundle?,
    )
}
