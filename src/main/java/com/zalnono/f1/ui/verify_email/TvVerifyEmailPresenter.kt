/*
 * Drives the TV verify-email dialogs: it starts an email check or a logout through
 * AuthenticationUseCase, listens for the outcome through subscriptions kept in one
 * CompositeDisposable, and tells the bound view what to show. The Args stored by bindWith supply
 * the forced and sign-in flags and the analytics fields used for every outcome and report. Each
 * new action clears the earlier subscriptions; unbind clears them but keeps the view.
 */
package com.zalnono.f1.ui.verify_email

import com.zalnono.f1.analytics.interactors.VerifyEmailAnalyticsInteractorGa
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.authentication.State
import com.zalnono.f1.interactors.verify_email.VerifyTriggerType
import com.zalnono.f1.interactors.verify_email.VerifyTriggerUseCaseFactory

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import timber.log.Timber

class TvVerifyEmailPresenter @Inject constructor(
    private val authenticationUseCase: AuthenticationUseCase,
    private val verifyEmailAnalyticsGa: VerifyEmailAnalyticsInteractorGa,
    private val verifyTriggerUseCaseFactory: VerifyTriggerUseCaseFactory
) : TvVerifyEmailContract.Presenter {

    private var view: TvVerifyEmailContract.View? = null
    private var disposable = CompositeDisposable()
    /**
     * Default Args until bindWith; calling bind alone keeps the last Args.
     */
    private var args = TvVerifyEmailContract.Presenter.Args()

    override fun verifyEmail() {
        Timber.v("Email verify")
        // Clearing first cancels any earlier check or sign-out listener, so repeated taps don't
        // stack callbacks.
        disposable.clear()
        authenticationUseCase.verifyEmail()
        // Built with the reminder timeout off and returnAlways set; each emitted trigger goes to
        // onVerifyTrigger, and errors are only logged.
        disposable.add(verifyTriggerUseCaseFactory.createWith(
            VerifyTriggerUseCaseFactory.Args(
                isReminderTimeoutEnabled = false,
                returnAlways = true
            )
        ).call()
            .subscribe({ onVerifyTrigger(it) }, {
                Timber.e("Cant get verify trigger on verify email, reason: %s", "$it")
            }))
    }

    override fun bind(view: TvVerifyEmailContract.View) {
        this.view = view
    }

    override fun bindWith(view: TvVerifyEmailContract.View, args: TvVerifyEmailContract.Presenter.Args) {
        this.args = args
        bind(view)
    }

    override fun onDismiss(modalType: String) {
        with(args.analytics) {
            verifyEmailAnalyticsGa.reportDismissModalAction(
                triggerSource,
                modalType,
                verificationType
            )
        }
    }

    override fun signOutUser() {
        // clear() also cancels a pending verification subscription before the logout listener is
        // added.
        authenticationUseCase.performLogout()
        disposable.clear()
        disposable.add(
            authenticationUseCase.stateChanges()
                .subscribe({ event ->
                    if (State.LOGOUT_SUCCESS == event?.state) {
                        // Only LOGOUT_SUCCESS ends the flow; clearing disposes this subscription,
                        // so exitFlow fires once. Other states and null events are ignored.
                        disposable.clear()
                        view?.exitFlow()
                    }
                }, {
                    Timber.e("Cant exit flow on verify email SIGN OUT, reason: %s", "$it")
                })
        )
    }

    override fun unbind() {
        disposable.clear()
    }

    private fun onVerifyTrigger(trigger: VerifyTriggerType) {
        // Example: FORCED with isForced true and isAtSignIn false shows the failure UI and reports
        // failure; a type other than FORCED, VERIFY or VERIFIED changes no UI but is still
        // reported as failure.
        when (trigger) {
            VerifyTriggerType.FORCED, VerifyTriggerType.VERIFY -> {
                if (args.isForced && args.isAtSignIn) {
                    view?.exitFlow()
                } else {
                    view?.showVerificationFailure()
                }
            }
            VerifyTriggerType.VERIFIED -> view?.showVerificationSuccess()
            else -> {
            }
        }
        reportVerifyResult(VerifyTriggerType.VERIFIED == trigger)
    }

    private fun reportVerifyResult(success: Boolean) {
        args.analytics.run {
            verifyEmailAnalyticsGa.reportVerifyEmailAction(
                triggerSource,
                verificationType,
                if (success) {
                    "success"
                } else {
                    "failure"
                }
            )
        }
    }
}
