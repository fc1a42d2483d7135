/*
 * Phone variant: every createWith call gets a new VerifyEmailConfirmDialogMobile from its
 * anonymous provider.
 */
package com.zalnono.f1.ui.verify_email

import androidx.fragment.app.DialogFragment

class VerifyEmailConfirmDialogFactoryPhone : VerifyEmailConfirmDialogFactory(
    dialogProvider = object : DialogProvider {
        override fun getDialog(): DialogFragment = VerifyEmailConfirmDialogMobile()
    }
)
