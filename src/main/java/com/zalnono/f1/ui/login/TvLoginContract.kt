/*
 * Defines the login screen's View and Presenter pair. The presenter receives field edits, restored
 * input, and requests to log in or to start a password reset. It drives the view by setting field
 * error states, enabling the sign-in button, and showing error, verification or success outcomes.
 * Each error method takes a code string, and showError also takes an optional message.
 */
package com.zalnono.f1.ui.login

import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.ui.BasePresenter
import com.zalnono.f1.ui.BaseView

interface TvLoginContract {
    interface View : BaseView {
        fun showError(message: String?, code: String)
        fun showInvalidLoginOrPasswordError(
            code: String
        )
        fun showErrorAccountLocked(code: String)
        fun updateEmailInput(showError: Boolean)
        fun updatePasswordInput(showError: Boolean)
        fun setSignInButtonEnabled(enabled: Boolean)
        fun closeActivityAfterSuccessfulLogin()
        fun showForcedVerifyDialog(email: String)
        fun continueInPanicMode()
        fun showLoginDeviceLimitError(code: String)
        fun getCameFrom(): AppEvents.SignIn.CameFromSource
    }

    interface Presenter : BasePresenter<View> {
        fun onEmailChanged(email: String)
        fun onPasswordChanged(password: String)
        fun onRestoreInputStates(
            email: String,
            password: String
        )
        fun performLogin()
        fun initPasswordResetJourney()
    }
}
