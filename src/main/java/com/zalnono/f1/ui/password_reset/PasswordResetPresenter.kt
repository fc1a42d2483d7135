/*
 * Holds the typed email and turns the reset use case's state stream into view calls. bind stores
 * the view and subscribes; unbind drops both, and a state arriving while no view is held is
 * ignored. The email is validated on every change, and submit passes the last stored value to the
 * use case. Analytics are sent only when isSsoPingEnabled is false.
 */
package com.zalnono.f1.ui.password_reset

import com.zalnono.f1.analytics.AnalyticsSender
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.password_reset.PasswordResetUseCase
import com.zalnono.f1.interactors.password_reset.State
import com.zalnono.f1.utils.CredentialsUtil
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class PasswordResetPresenter @Inject constructor(
    private val passwordResetUseCase: PasswordResetUseCase,
    private val navigationAnalyticsInteractor: NavigationAnalyticsInteractor,
    private val analyticsSender: AnalyticsSender,
    private val configuration: Configuration
) : PasswordResetContract.Presenter {

    private var view: PasswordResetContract.View? = null

    private var email: String? = null

    private val compositeDisposable = CompositeDisposable()

    override fun bind(view: PasswordResetContract.View) {
        this.view = view

        if (configuration.isSsoPingEnabled.not()) {
            navigationAnalyticsInteractor.onNavigated(AppEvents.PageView.PageType.RESET_PASSWORD)
        }

        // Each bind adds a fresh subscription, which unbind's clear disposes.
        compositeDisposable.add(passwordResetUseCase.stateChanges().subscribe { newState ->
            onStateChange(newState)
        })
    }

    override fun unbind() {
        // clear rather than dispose keeps the container usable, so the next bind can add a new
        // subscription.
        compositeDisposable.clear()
        view = null
    }

    override fun resetToDefaultState() {
        passwordResetUseCase.resetToDefaultState()
    }

    private fun onStateChange(state: State) {
        view?.let { resetView ->
            when (state) {
                State.BEFORE_API_CALL -> {
                    resetView.showLoading(false)
                    resetView.setupEnteringEmail()
                }
                State.API_CALL_IN_PROGRESS -> resetView.showLoading(true)
                State.MAINTENANCE_MODE -> {
                    resetView.showLoading(false)
                    resetView.showMaintenanceModeDialog()
                    // After the maintenance dialog, the flow is put straight back to its default
                    // state so the form can be used again.
                    passwordResetUseCase.resetToDefaultState()
                }
                State.ERROR -> {
                    resetView.showLoading(false)
                    resetView.showErrorPopup()
                }
                State.SUCCESS -> {
                    resetView.showLoading(false)
                    resetView.setupSuccessfulPasswordReset()
                }
            }
        }
    }

    override fun onEmailChanged(email: String) {
        this.email = email
        view?.let {
            // An empty field shows no error but keeps the button off. For "abc" the email check
            // fails, so the error shows and the button stays off.
            if (email.isEmpty()) {
                it.updateEmailInput(false)
                it.updateButton(false)
            } else {
                val isValid = CredentialsUtil.isEmailValid(email)
                it.updateEmailInput(!isValid)
                it.updateButton(isValid)
            }
        }
    }

    override fun submitPasswordReset() {
        if (configuration.isSsoPingEnabled.not()) {
            analyticsSender.sendEvent(AppEvents.ResetPassword)
        }
        // email is still null here if onEmailChanged has never run.
        passwordResetUseCase.startPasswordReset(email)
    }
}
