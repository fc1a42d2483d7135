/*
 * Drives the verify-email sheet: it asks the authentication use case to run the check, listens to
 * its state stream and reports the outcome to the view and to analytics. A single
 * CompositeDisposable holds the current subscription. verifyEmail and signOutUser each clear it
 * before subscribing, so at most one listener is active, and unbind clears it as well.
 */
package com.zalnono.f1.ui.verify_email

import com.zalnono.f1.analytics.email_verification.VerifyEmailAnalyticsInput
import com.zalnono.f1.analytics.interactors.VerifyEmailAnalyticsInteractorGa
import com.zalnono.f1.interactors.authentication.AuthenticationStateEvent
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.authentication.State
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import javax.inject.Inject

class VerifyEmailPresenter @Inject constructor(
        private val authenticationUseCase: AuthenticationUseCase,
        private val verifyEmailAnalyticsGa: VerifyEmailAnalyticsInteractorGa
) : VerifyEmailContract.Presenter {

    private var input: VerifyEmailAnalyticsInput? = null
    private var view: VerifyEmailContract.View? = null
    private var disposable = CompositeDisposable()
    private var userEmail = ""

    override fun verifyEmail() {
        Timber.v("Email verify")
        // The check is started first and the stream is subscribed afterwards; the listener reacts
        // only to silent login results.
        authenticationUseCase.verifyEmail()
        disposable.clear()
        disposable.add(authenticationUseCase.stateChanges()
                .subscribe { onAuthenticationEvent(it) })
    }

    override fun bind(view: VerifyEmailContract.View) {
        this.view = view
    }

    override fun bindWith(view: VerifyEmailContract.View, analyticsInput: VerifyEmailAnalyticsInput) {
        this.input = analyticsInput
        bind(view)
    }

    /**
     * Nothing is reported until bindWith has supplied the analytics input.
     */
    override fun onDismiss(modalType: String) {
        input?.run {
            verifyEmailAnalyticsGa.reportDismissModalAction(triggerSource, modalType, verificationType)
        }
    }

    override fun signOutUser() {
        if (authenticationUseCase.isLoggedIn) {
            disposable.clear()
            // The listener is in place before performLogout is called so the logout result can be
            // seen; other states are ignored until LOGOUT_SUCCESS arrives.
            disposable.add(authenticationUseCase.stateChanges().subscribe({
                if (State.LOGOUT_SUCCESS == it?.state) {
                    disposable.clear()
                    view?.exitFlow()
                }
            }, {
                Timber.e("Cant exit flow on verify email SIGN OUT, reason: %s", it.toString())
            }))
            authenticationUseCase.performLogout()
        } else {
            view?.exitFlow()
        }
    }

    override fun unbind() {
        disposable.clear()
    }

    private fun onAuthenticationEvent(event: AuthenticationStateEvent?) {
        if (event == null) return

        when (event.state) {
            State.SILENT_LOGIN_SUCCESS, State.SILENT_LOGIN_ERROR -> {
                // Unsubscribing here means only the first silent login result is handled.
                unbind()
                // Verification counts as done only when the use case no longer requires it and the
                // event is not force verify. For example, required false and force false give
                // showVerificationResult(true), while either flag being true gives false.
                val isVerificationRequired = if (authenticationUseCase.isEmailVerificationRequired || event.isForceVerify()) {
                    true
                } else {
                    false
                }
                Timber.v("Email validation onAuthenticationEvent $isVerificationRequired")
                userEmail = authenticationUseCase.userEmail
                view?.showVerificationResult(!isVerificationRequired)
                reportVerifyResult(!isVerificationRequired)
            }
            else -> Unit
        }
    }

    private fun reportVerifyResult(isSuccess: Boolean) {
        input?.run {
            verifyEmailAnalyticsGa.reportVerifyEmailAction(triggerSource, verificationType,
                    if (isSuccess) "success" else "failure")
        }
    }
}
