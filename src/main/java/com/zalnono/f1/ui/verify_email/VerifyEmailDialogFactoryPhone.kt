/*
 * Gives the factory a provider that creates a new mobile verify-email dialog on every call.
 */
package com.zalnono.f1.ui.verify_email

import androidx.fragment.app.DialogFragment

class VerifyEmailDialogFactoryPhone : VerifyEmailDialogFactory(object : DialogProvider {
    override fun getDialog(): DialogFragment = VerifyEmailDialogMobile()
})
