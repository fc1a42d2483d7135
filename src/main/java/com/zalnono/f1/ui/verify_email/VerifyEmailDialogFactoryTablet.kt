/*
 * Gives the factory a provider that creates a new tablet verify-email dialog on every call.
 */
package com.zalnono.f1.ui.verify_email

import androidx.fragment.app.DialogFragment

class VerifyEmailDialogFactoryTablet : VerifyEmailDialogFactory(object : DialogProvider {
    override fun getDialog(): DialogFragment = VerifyEmailDialogTablet()
})
