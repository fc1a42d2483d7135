/*
 * Gives the shared success dialog factory a provider that creates a new
 * VerifyEmailSuccessDialogTablet on every call.
 */
package com.zalnono.f1.ui.verify_email

import androidx.fragment.app.DialogFragment

class VerifyEmailSuccessDialogFactoryTablet : VerifyEmailSuccessDialogFactory(
    object : DialogProvider {
        override fun getDialog(): DialogFragment = VerifyEmailSuccessDialogTablet()
    }
)
