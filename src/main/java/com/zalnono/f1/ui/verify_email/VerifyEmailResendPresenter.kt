/*
 * Drives the email verification dialog: a resend sends a new email through AuthenticationUseCase
 * and tells the view to show the link screen, while a verify request waits on the authentication
 * state stream for a silent login result. All subscriptions share one CompositeDisposable, which
 * is cleared on unbind, on a silent login result and before sign-out. bindWith must supply
 * analyticsInput first, or every analytics report is skipped. The last resend outcome is kept so
 * the dismiss event can name which modal was closed.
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

class VerifyEmailResendPresenter @Inject constructor(
    private val authenticationUseCase: AuthenticationUseCase,
    private val verifyEmailAnalyticsGa: VerifyEmailAnalyticsInteractorGa,
) : VerifyEmailResendContract.Presenter {

    private var analyticsInput: VerifyEmailAnalyticsInput? = null
    private val disposable = CompositeDisposable()
    private var view: VerifyEmailResendContract.View? = null
    /**
     * Holds the outcome of the latest resend; on dismiss, true reports "newLinkRequestSent" and
     * false reports "newLinkRequest".
     */
    private var isEmailResendSuccess: Boolean = false

    override fun bindWith(view: VerifyEmailResendContract.View, analyticsInput: VerifyEmailAnalyticsInput) {
        this.analyticsInput = analyticsInput
        bind(view)
    }

    override fun resendRequest(email: String) {
        Timber.v("Resend Request for code")
        // Only a success changes the view; both outcomes are reported to analytics.
        val disposableUseCase = authenticationUseCase.resendEmail(email)
            .subscribe(
                { response ->
                    onResendEmailSuccess(response)
                    reportEmailResendAction(true)
                },
                { error ->
                    onResendEmailFailed(error)
                    reportEmailResendAction(false)
                })

        disposable.add(disposableUseCase)

    }

    override fun verifyEmail() {
        Timber.v("Email verify")
        // The outcome is read from the state stream subscribed below, not from this call, and each
        // call adds another subscription.
        authenticationUseCase.verifyEmail()
        disposable.add(authenticationUseCase.stateChanges().subscribe(
            { onAuthenticationEvent(it) }
        ))
    }

    override fun onDismiss() {
        reportDialogDismissAction()
    }

    override fun signOutUser() {
        if (authenticationUseCase.isLoggedIn) {
            // Drops any pending resend or verify subscription before listening for the logout
            // state.
            disposable.clear()
            disposable.add(authenticationUseCase.stateChanges().subscribe(
                { event ->
                    if (event?.state == State.LOGOUT_SUCCESS) {
                        disposable.clear()
                    }
                    // exitFlow runs on every state event, but the subscription is only cleared
                    // once LOGOUT_SUCCESS arrives.
                    view?.exitFlow()
                },
                {
                    Timber.e("Cant exit flow on verify email SIGN OUT, reason: %s", it.toString())
                }
            ))
            // Logout is started only after the listener above is in place.
            authenticationUseCase.performLogout()
        } else {
            view?.exitFlow()
        }
    }

    override fun bind(view: VerifyEmailResendContract.View) {
        this.view = view
    }

    override fun unbind() {
        // Only cancels subscriptions; the view reference is kept.
        disposable.clear()
    }

    private fun onResendEmailSuccess(resendResponse: ResendResponse) {
        Timber.v("Email onResendEmailSuccess")
        view?.showVerificationLinkUI()
    }

    private fun onResendEmailFailed(throwable: Throwable?) {
        Timber.w("Email Cannot perform resend email %s", throwable?.message)
    }

    private fun onAuthenticationEvent(event: AuthenticationStateEvent?) {
        // Success and error both end the wait, because the result comes from
        // isEmailVerificationRequired rather than the event. For example, if it is still true, the
        // view gets isSuccess = false and analytics logs "failure".
        if (event?.state == State.SILENT_LOGIN_SUCCESS || event?.state == State.SILENT_LOGIN_ERROR) {
            // Clears every subscription, including a resend still in flight.
            unbind()
            val isEmailVerified = !authenticationUseCase.isEmailVerificationRequired
            Timber.v("Email validation onAuthenticationEvent %s", !isEmailVerified)
            view?.showVerificationResult(isSuccess = isEmailVerified)

            reportEmailVerifyAction(isEmailVerified)
        }
    }

    //----------------------------------------------------------------------------------------------
    //  GA
    //----------------------------------------------------------------------------------------------

    private fun reportEmailResendAction(isSuccess: Boolean) {
        // Stored even when analyticsInput is null, so the dismiss report reflects it once input is
        // bound.
        isEmailResendSuccess = isSuccess
        analyticsInput?.let { input ->
            verifyEmailAnalyticsGa.reportResendEmailAction(
                verificationTrigger = input.triggerSource,
                verificationType = input.verificationType,
                resendEmail = if (isSuccess) "success" else "failure"
            )
        }
    }

    private fun reportEmailVerifyAction(isSuccess: Boolean) {
        analyticsInput?.let { input ->
            verifyEmailAnalyticsGa.reportVerifyEmailAction(
                verificationTrigger = input.triggerSource,
                verificationType = input.verificationType,
                verifyAttempt = if (isSuccess) "success" else "failure"
            )
        }
    }

    private fun reportDialogDismissAction() {
        analyticsInput?.let { input ->
            verifyEmailAnalyticsGa.reportDismissModalAction(
                verificationTrigger = input.triggerSource,
                modalType = if (isEmailResendSuccess) "newLinkRequestSent" else "newLinkRequest",
                verificationType = input.verificationType,
            )
        }
    }
}
