package com.zalnono.f1.ui.password_reset

import com.zalnono.f1.ui.BasePresenter
import com.zalnono.f1.ui.BaseView

/**
 * Splits the forgotten password flow into two parts. The view only changes what is drawn; the
 * presenter holds the email and the flow state and tells the view which setup to apply.
 */
interface PasswordResetContract {
    interface View : BaseView {
        fun updateEmailInput(showError: Boolean)
        fun updateButton(enabled: Boolean)
        fun setupEnteringEmail()
        fun setupSuccessfulPasswordReset()
        fun showErrorPopup()
        fun showMaintenanceModeDialog()
    }

    interface Presenter : BasePresenter<View> {
        fun submitPasswordReset()
        fun resetToDefaultState()
        fun onEmailChanged(email: String)
    }
}
