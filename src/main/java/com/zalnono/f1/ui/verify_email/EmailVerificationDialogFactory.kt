/*
 * Builds a DialogFragment from one input value, generic over that input's type.
 */
package com.zalnono.f1.ui.verify_email

import androidx.fragment.app.DialogFragment

interface EmailVerificationDialogFactory<Input>
{
    fun createWith(input: Input): DialogFragment
}
