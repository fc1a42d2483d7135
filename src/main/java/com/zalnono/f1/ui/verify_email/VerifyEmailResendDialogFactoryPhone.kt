/*
 * Supplies the mobile resend dialog to the shared resend factory.
 */
package com.zalnono.f1.ui.verify_email

import androidx.fragment.app.DialogFragment

class VerifyEmailResendDialogFactoryPhone : VerifyEmailResendDialogFactory(object : DialogProvider {

    override fun getDialog(): DialogFragment = VerifyEmailResendDialogMobile()
})
