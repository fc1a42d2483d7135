/*
 * Holds a success flag and a VerifyEmailDialogTablet, and turns a VerifyEmailSuccessDialogFactory
 * into a dialog fragment built from both.
 */
package com.zalnono.f1.ui.verify_email

import androidx.fragment.app.DialogFragment

internal class VerifyEmailDialogResultLambda(private val isSuccess: Boolean, private val tablet: VerifyEmailDialogTablet)
    : (VerifyEmailSuccessDialogFactory) -> DialogFragment {
    /**
     * Each call builds a new Input from the stored flag and the tablet's current arguments, then
     * returns whatever createWith produces.
     */
    override fun invoke(factory: VerifyEmailSuccessDialogFactory): DialogFragment = factory.createWith(
        VerifyEmailSuccessDialogFactory.Input(
            isSuccess,
            tablet.arguments
        )
    )
}
