/*
 * Defines the view and presenter sides of the TV registration screen. The presenter receives field
 * changes and user actions. It reports results back through view calls such as per-field
 * validation states, register-button enabling, errors, dialogs and navigation.
 */
package com.zalnono.f1.ui.registration

import com.zalnono.f1.ui.BasePresenter
import com.zalnono.f1.ui.BaseView

interface TvRegistrationContract {
    interface View : BaseView {
        fun finishRegistration()
        fun showProtectionError()
        fun showMaintenanceModeDialog()
        fun navigateToHome()
        fun setRegisterButtonEnabled(isEnabled: Boolean)
        fun showError(error: TvRegistrationError)
        fun setPasswordMaxLength(maxLength: Int?)
        fun setPasswordRules(rules: List<RegistrationPasswordRule>)
        fun updateEmailInput(showError: Boolean)
        fun updatePasswordInput(rules: List<RegistrationPasswordRule>)
        fun updateDateOfBirthInput(newState: DateOfBirthState)
    }

    /**
     * Outcome of the date-of-birth check, passed to updateDateOfBirthInput.
     */
    enum class DateOfBirthState {
        VALID,
        INVALID_DATE,
        TOO_YOUNG
    }

    interface Presenter : BasePresenter<View> {
        fun onEmailChanged(email: String)
        fun onPasswordChanged(password: String)
        fun onDateOfBirthChanged(dateOfBirth: String)
        fun validatePassword()
        fun onMarketingConsentChanged(isEnabled: Boolean)
        fun resetToLoginDefaults()
        fun performRegistration()
        fun clearSelectedSubscription()
    }

    /**
     * Errors passed to showError: a user who already exists, or any other failure.
     */
    enum class TvRegistrationError {
        EXISTING_USER,
        GENERAL_ERROR
    }
}
