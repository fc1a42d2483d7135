package com.zalnono.f1.ui.verify_email

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.databinding.VerifyEmailConfirmDialogBinding

class VerifyEmailConfirmDialogTablet : VerifyEmailConfirmDialogBase() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as BaseApplication).getAppComponent(false)?.inject(this)
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View =
        VerifyEmailConfirmDialogBinding.inflate(inflater, container, false).root

    override fun requestSuccessDialog(isSuccess: Boolean) {
        dialogHolder.requestSuccessDialog(VerifyEmailConfirmResultLambda(isSuccess, this), { requireFragmentManager() })
    }
}
