/*
 * Supplies the tablet resend dialog to the shared resend factory.
 */
package com.zalnono.f1.ui.verify_email

import androidx.fragment.app.DialogFragment

class VerifyEmailResendDialogFactoryTablet : VerifyEmailResendDialogFactory(object : DialogProvider {

    override fun getDialog(): DialogFragment = VerifyEmailResendDialogTablet()
})
