package com.zalnono.f1.ui.verify_email

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.R
import com.zalnono.f1.databinding.VerifyEmailResendBottomSheetDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class VerifyEmailResendDialogMobile : VerifyEmailResendDialogBase() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as BaseApplication).getAppComponent(false)?.inject(this)
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View =
        VerifyEmailResendBottomSheetDialogBinding.inflate(inflater, container, false).root

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme)

    override fun getTheme(): Int =
        if (isOutsideGracePeriod) R.style.BottomSheetDialogStyleNoDrag else R.style.BottomSheetDialogStyle

    override fun requestSuccessDialog(isSuccess: Boolean) {
        dialogHolder.requestSuccessDialog({ factory -> factory.createWith(VerifyEmailSuccessDialogFactory.Input(isSuccess, arguments)) }, { requireFragmentManager() })
    }
}
