/*
 * Phone form of the confirm dialog. It shows as a bottom sheet, whose theme stops dragging outside
 * the grace period, and inflates the bottom sheet layout.
 */
package com.zalnono.f1.ui.verify_email

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalnono.f1.di.AppComponent
import com.zalnono.f1.databinding.VerifyEmailConfirmBottomSheetDialogBinding

class VerifyEmailConfirmDialogMobile : VerifyEmailConfirmDialogBase() {

    override val isBottomSheet get() = true

    override fun inject(component: AppComponent) = component.inject(this)

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View =
        VerifyEmailConfirmBottomSheetDialogBinding.inflate(inflater, container, false).root
}
