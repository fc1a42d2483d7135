/*
 * Runs the resend, verify and logout calls through AuthenticationUseCase with RxJava, and passes
 * the outcomes to the view and to GA analytics. One CompositeDisposable holds every subscription.
 * verifyEmail and signOutUser clear it before subscribing to stateChanges, so earlier listeners
 * are dropped first, and unbind clears it too. The analytics input comes from bindWith, and every
 * report is skipped while it is null.
 */
package com.zalnono.f1.ui.verify_email

import com.zalnono.f1.analytics.email_verification.VerifyEmailAnalyticsInput
import com.zalnono.f1.analytics.interactors.VerifyEmailAnalyticsInteractorGa
import com.zalnono.f1.interactors.authentication.AuthenticationStateEvent
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.authentication.State
import com.zalnono.f1.net.model.resend.ResendResponse
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

class TvVerifyEmailResendPresenter @Inject constructor(
    private val authenticationUseCase: AuthenticationUseCase,
    private val verifyEmailAnalyticsGa: VerifyEmailAnalyticsInteractorGa
) : TvVerifyEmailResendContract.Presenter {

    private var view: TvVerifyEmailResendContract.View? = null
    /**
     * Uses clear() rather than dispose(), so the same container keeps accepting subscriptions
     * after each clear.
     */
    private var disposable = CompositeDisposable()
    private var analyticsInput: VerifyEmailAnalyticsInput? = null
    /**
     * Holds the result of the last resend, used only to pick the dismiss analytics label.
     */
    private var isResendSuccess: Boolean = false

    /**
     * On success the view switches to the link UI and "success" is reported. On error the failure
     * is only logged and "failure" is reported, so the UI stays in its resend state and the user
     * can try again.
     */
    override fun resendRequest(email: String) {
        Timber.v("Resend Request for code")
        disposable.add(
            authenticationUseCase.resendEmail(email).subscribe(
                {
                    onResendEmailSuccess(it)
                    reportEmailResendAction(true)
                },
                {
                    onResendEmailFailed(it)
                    reportEmailResendAction(false)
                }
            )
        )
    }

    private fun onResendEmailSuccess(resendResponse: ResendResponse) {
        Timber.v("Email onResendEmailSuccess")
        view?.showVerificationLinkUI()
    }

    private fun onResendEmailFailed(throwable: Throwable?) {
        Timber.w("Email Cannot perform resend email %s", throwable?.message)
    }

    override fun verifyEmail() {
        Timber.v("Email verify")
        // Clearing first drops any resend still in flight and any earlier state listener before
        // the new verify listener is added.
        disposable.clear()
        authenticationUseCase.verifyEmail()
        disposable.add(
            authenticationUseCase.stateChanges().subscribe {
                onAuthenticationEvent(it)
            }
        )
    }

    override fun bind(view: TvVerifyEmailResendContract.View) {
        this.view = view
    }

    /**
     * Stores the analytics input before binding, so reports made after binding can use it.
     */
    override fun bindWith(
        view: TvVerifyEmailResendContract.View,
        analyticsInput: VerifyEmailAnalyticsInput?
    ) {
        this.analyticsInput = analyticsInput
        bind(view)
    }

    /**
     * Only clears subscriptions; the view reference set by bind is kept.
     */
    override fun unbind() {
        this.disposable.clear()
    }

    override fun onDismiss() {
        reportDialogDismissAction()
    }

    /**
     * Starts the logout, then listens for state changes. Only LOGOUT_SUCCESS clears the listeners
     * and exits the flow; other states are ignored, and a stream error is only logged.
     */
    override fun signOutUser() {
        authenticationUseCase.performLogout()
        disposable.clear()
        disposable.add(
            authenticationUseCase.stateChanges().subscribe(
                { event ->
                    if (State.LOGOUT_SUCCESS == event?.state) {
                        disposable.clear()
                        view?.exitFlow()
                    }
                },
                {
                    Timber.e(
                        "Cant exit flow on verify email SIGN OUT, reason: %s",
                        it.toString()
                    )
                }
            )
        )
    }

    private fun onAuthenticationEvent(event: AuthenticationStateEvent?) {
        when (event?.state) {
            // A silent login success and a silent login error are handled the same way: the
            // outcome is read from isEmailVerificationRequired. For example, true shows the
            // failure screen and reports "failure". Other states leave the listener active.
            State.SILENT_LOGIN_SUCCESS, State.SILENT_LOGIN_ERROR -> {
                disposable.clear()
                val emailValidationRequired =
                    authenticationUseCase.isEmailVerificationRequired
                Timber.v("Email validation onAuthenticationEvent %s", emailValidationRequired)
                if (emailValidationRequired) {
                    view?.showVerificationFailure()
                } else {
                    view?.showVerificationSuccess()
                }
                reportEmailVerifyAction(!emailValidationRequired)
            }
            else -> {
                // no op
            }
        }
    }

    private fun reportEmailResendAction(isSuccess: Boolean) {
        isResendSuccess = isSuccess
        analyticsInput?.run {
            // For example, isSuccess false sends "failure" together with the stored trigger source
            // and verification type.
            verifyEmailAnalyticsGa.reportResendEmailAction(
                this.triggerSource,
                this.verificationType,
                if (isSuccess) "success" else "failure"
            )
        }
    }

    private fun reportEmailVerifyAction(isSuccess: Boolean) {
        analyticsInput?.run {
            verifyEmailAnalyticsGa.reportVerifyEmailAction(
                this.triggerSource,
                this.verificationType,
                if (isSuccess) "success" else "failure"
            )
        }
    }

    private fun reportDialogDismissAction() {
        analyticsInput?.run {
            // The label is "newLinkRequestSent" if the last resend succeeded, and "newLinkRequest"
            // otherwise, including when no resend was made.
            verifyEmailAnalyticsGa.reportDismissModalAction(
                this.triggerSource,
                if (isResendSuccess) "newLinkRequestSent" else "newLinkRequest",
                this.verificationType
            )
        }
    }
}
