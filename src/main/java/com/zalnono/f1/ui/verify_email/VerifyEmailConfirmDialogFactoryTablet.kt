/*
 * Tablet variant: every createWith call gets a new VerifyEmailConfirmDialogTablet from its
 * anonymous provider.
 */
package com.zalnono.f1.ui.verify_email

import androidx.fragment.app.DialogFragment

class VerifyEmailConfirmDialogFactoryTablet : VerifyEmailConfirmDialogFactory(
    dialogProvider = object : DialogProvider {
        override fun getDialog(): DialogFragment = VerifyEmailConfirmDialogTablet()
    }
)
