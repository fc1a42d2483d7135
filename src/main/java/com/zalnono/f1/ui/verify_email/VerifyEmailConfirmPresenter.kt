/*
 * Runs the email-verification confirm dialog. It asks the authentication use case to verify the
 * email or log out, then listens to that use case's state stream and turns silent-login or logout
 * events into view calls and analytics reports. Analytics are sent only after bindWith has stored
 * an input. Each new subscription first clears the single CompositeDisposable, and so does unbind,
 * so at most one state listener is active at a time.
 */
package com.zalnono.f1.ui.verify_email

import com.zalnono.f1.analytics.email_verification.VerifyEmailAnalyticsInput
import com.zalnono.f1.analytics.interactors.VerifyEmailAnalyticsInteractorGa
import com.zalnono.f1.interactors.authentication.AuthenticationStateEvent
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.authentication.State
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

class VerifyEmailConfirmPresenter @Inject constructor(
    private val authenticationUseCase: AuthenticationUseCase,
    private val verifyEmailAnalyticsGa: VerifyEmailAnalyticsInteractorGa
) : VerifyEmailConfirmContract.Presenter {
    private var view: VerifyEmailConfirmContract.View? = null
    /**
     * Holds the one active state-change subscription. clear() disposes it but leaves the container
     * usable for the next add.
     */
    private var disposable = CompositeDisposable()
    private var userEmail: String = ""
    private var input: VerifyEmailAnalyticsInput? = null

    override fun bind(view: VerifyEmailConfirmContract.View) {
        this.view = view
    }

    /**
     * Only drops the subscription. The view reference is kept, so later calls such as closeDialog
     * still reach the same view.
     */
    override fun unbind() {
        disposable.clear()
    }

    override fun verifyEmail() {
        Timber.v("Email verify")
        authenticationUseCase.verifyEmail()
        // Clearing before adding stops a second tap from attaching a second handler. Without it,
        // each result would be shown and reported twice.
        disposable.clear()
        disposable.add(
            authenticationUseCase.stateChanges()
                .subscribe { onAuthenticationEvent(it) }
        )
    }

    override fun bindWith(view: VerifyEmailConfirmContract.View, analyticsInput: VerifyEmailAnalyticsInput) {
        this.input = analyticsInput
        this.bind(view)
    }

    /**
     * Nothing is reported when only bind was used, because input stays null.
     */
    override fun onDismiss(modalType: String) {
        input?.let { analyticsInput ->
            verifyEmailAnalyticsGa.reportDismissModalAction(
                verificationTrigger = analyticsInput.triggerSource,
                modalType = modalType,
                verificationType = analyticsInput.verificationType
            )
        }
    }

    override fun signOutUser() {
        // When no one is logged in there is no logout to wait for, so the dialog closes at once.
        if (authenticationUseCase.isLoggedIn) {
            disposable.clear()
            disposable.add(
                authenticationUseCase.stateChanges()
                    .subscribe { onAuthenticationEvent(it) }
            )
            // The subscription is attached before the logout starts, so the LOGOUT_SUCCESS event
            // is heard.
            authenticationUseCase.performLogout()
        } else {
            closeDialog()
        }
    }

    private fun reportVerifyResult(isSuccess: Boolean) {
        input?.let { analyticsInput ->
            verifyEmailAnalyticsGa.reportVerifyEmailAction(
                verificationTrigger = analyticsInput.triggerSource,
                verificationType = analyticsInput.verificationType,
                verifyAttempt = if (isSuccess) "success" else "failure"
            )
        }
    }

    private fun closeDialog() {
        // Every close reports a dismissal with modal type "verify" before the view exits.
        onDismiss(modalType = "verify")
        view?.exitFlow()
    }

    private fun onAuthenticationEvent(event: AuthenticationStateEvent?) {
        if (event != null) {
            // A force-verify event overrides its state. It is always shown and reported as a
            // failure, and the state is not examined.
            if (event.isForceVerify()) {
                view?.showVerificationResult(false)
                reportVerifyResult(false)
                return
            }
            when (event.state) {
                // Success and error take the same path: the outcome comes from the current
                // verification flag. For example, if isEmailVerificationRequired is false, the
                // view shows success and "success" is reported. Unbinding first stops listening
                // after the first result.
                State.SILENT_LOGIN_SUCCESS, State.SILENT_LOGIN_ERROR -> {
                    unbind()
                    val isEmailRequired = authenticationUseCase.isEmailVerificationRequired
                    Timber.v("Email validation onAuthenticationEvent %s", isEmailRequired)
                    userEmail = authenticationUseCase.userEmail
                    view?.showVerificationResult(!isEmailRequired)
                    reportVerifyResult(!isEmailRequired)
                }
                State.LOGOUT_SUCCESS -> {
                    unbind()
                    closeDialog()
                }
                else -> {}
            }
        }
    }
}
