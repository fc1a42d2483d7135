/*
 * Connects a TV password-reset screen to PasswordResetUseCase by turning the use case's State
 * stream into view calls and forwarding user input back to it. bind stores the view, records a
 * page view unless SSO ping is enabled, and subscribes to state changes. The subscription lives
 * until unbind clears it and drops the view. Between those calls, onEmailChanged caches the typed
 * email and updates the input and button, and submitPasswordReset hands that cached email to the
 * use case.
 */
package com.zalnono.f1.ui.password.reset

import com.zalnono.f1.analytics.AnalyticsSender
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.password_reset.PasswordResetUseCase
import com.zalnono.f1.interactors.password_reset.State
import com.zalnono.f1.utils.CredentialsUtil
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class TvPasswordResetPresenter @Inject constructor(
    private val passwordResetUseCase: PasswordResetUseCase,
    private val navigationAnalyticsInteractor: NavigationAnalyticsInteractor,
    private val analyticsSender: AnalyticsSender,
    private val configuration: Configuration
) : TvPasswordResetContract.Presenter {

    private var view: TvPasswordResetContract.View? = null

    /**
     * Last text passed to onEmailChanged; it stays null until the first change, and
     * submitPasswordReset forwards it unchanged.
     */
    private var email: String? = null

    /**
     * Holds the state subscription made in bind; clear in unbind disposes it but keeps the
     * container usable, so a later bind can add a new one.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun bind(view: TvPasswordResetContract.View) {
        this.view = view

        if (!configuration.isSsoPingEnabled) {
            navigationAnalyticsInteractor.onNavigated(AppEvents.PageView.PageType.RESET_PASSWORD)
        }

        // Every state the use case emits is routed through onStateChange for as long as this
        // subscription is alive.
        compositeDisposable.add(passwordResetUseCase.stateChanges().subscribe { newState ->
            onStateChange(newState)
        })
    }

    override fun resetToDefaultState() {
        passwordResetUseCase.resetToDefaultState()
    }

    override fun unbind() {
        compositeDisposable.clear()
        view = null
    }

    private fun onStateChange(state: State) {
        // States that arrive while no view is bound are ignored rather than queued.
        view?.let { tvLoginView ->
            when (state) {
                State.BEFORE_API_CALL -> tvLoginView.setupEnteringEmail()
                State.API_CALL_IN_PROGRESS -> {
                    tvLoginView.showLoading(true)
                }
                State.MAINTENANCE_MODE -> {
                    tvLoginView.showMaintenanceModeDialog()
                    // Returning the use case to its default state moves it out of
                    // MAINTENANCE_MODE, so the next state it emits drives the view again.
                    passwordResetUseCase.resetToDefaultState()
                }
                State.ERROR -> tvLoginView.showErrorPopup()
                State.SUCCESS -> tvLoginView.setupSuccessfulPasswordReset()
            }
        }
    }

    override fun onEmailChanged(email: String) {
        this.email = email
        view?.let {
            // An empty field shows no error marker but keeps the button disabled, so an untouched
            // input is not flagged.
            if (email.isEmpty()) {
                it.updateEmailInput(false)
                it.updateButton(false)
            } else {
                val isValid = CredentialsUtil.isEmailValid(email)
                // For non-empty text the error marker and the button are exact opposites: the
                // error shows only when the email is invalid, and the button is enabled only when
                // it is valid.
                it.updateEmailInput(!isValid)
                it.updateButton(isValid)
            }
        }
    }

    override fun submitPasswordReset() {
        // Analytics are sent under the same condition as the page view in bind.
        if (!configuration.isSsoPingEnabled) {
            analyticsSender.sendEvent(AppEvents.ResetPassword)
        }
        passwordResetUseCase.startPasswordReset(email)
    }
}
