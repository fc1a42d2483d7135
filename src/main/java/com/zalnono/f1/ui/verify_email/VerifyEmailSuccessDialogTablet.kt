/*
 * Reuses the whole behaviour of the phone result dialog and changes only the injection target, the
 * inflated layout and the window it is shown in.
 */
package com.zalnono.f1.ui.verify_email

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.zalnono.f1.databinding.VerifyEmailSuccessDialogBinding
import com.zalnono.f1.di.AppComponent

/**
 * The result dialog of the phone, shown in a plain dialog window with the tablet layout.
 */
class VerifyEmailSuccessDialogTablet : VerifyEmailSuccessDialogMobile() {

    override fun inject(component: AppComponent) = component.inject(this)

    /**
     * Wraps the tablet binding in the shared holder, so the parent's code fills it like the phone
     * layout.
     */
    override fun inflateViews(inflater: LayoutInflater, container: ViewGroup?) =
        VerifyEmailSuccessViews(VerifyEmailSuccessDialogBinding.inflate(inflater, container, false))

    /**
     * Replaces the parent's dialog window with a plain AppCompatDialog on this fragment's context.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AppCompatDialog(requireContext())
}
