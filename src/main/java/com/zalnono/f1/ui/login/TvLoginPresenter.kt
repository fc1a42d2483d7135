/*
 * Drives the TV sign-in screen by turning credential edits into sign-in button states, starting
 * logins and reacting to authentication, entitlement and verify-email streams. bind stores the
 * view, replays the last entitlement state, records the page view and subscribes to all three
 * streams; unbind clears those subscriptions and the stored credentials. A login's error state
 * either reloads the configuration first (5xx codes or the "requesttimeout" message) or goes
 * straight to mapAndShowError. The shared isLoginError flag ties the flows together: shown errors
 * set it, performLogin resets it, and while it is set a final entitlement state does not close the
 * screen.
 */
package com.zalnono.f1.ui.login

import android.text.TextUtils
import com.zalnono.f1.analytics.AnalyticsSender
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.config.ConfigurationLoader
import com.zalnono.f1.interactors.authentication.AuthenticationStateEvent
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.authentication.State
import com.zalnono.f1.interactors.entitlement.EntitlementStateEvent
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.interactors.entitlement.isFinalState
import com.zalnono.f1.interactors.password_reset.PasswordResetUseCase
import com.zalnono.f1.interactors.verify_email.VerifyTriggerType
import com.zalnono.f1.interactors.verify_email.VerifyTriggerUseCase
import com.zalnono.f1.ui.verify_email.isEmailVerifyEvent
import com.zalnono.f1.utils.CredentialsUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

class TvLoginPresenter @Inject constructor(
    private val configuration: Configuration,
    private val configurationLoader: ConfigurationLoader,
    private val entitlementUseCase: EntitlementUseCase,
    val authenticationUseCase: AuthenticationUseCase,
    private val passwordResetUseCase: PasswordResetUseCase,
    private val analyticsSender: AnalyticsSender,
    val navigationAnalyticsInteractor: NavigationAnalyticsInteractor,
    private val verifyEmailTriggerUseCase: VerifyTriggerUseCase,
) : TvLoginContract.Presenter {
    /**
     * Holds the subscriptions made in bind and fetchFreshConfig, so unbind can drop them all
     * together.
     */
    private val compositeDisposable = CompositeDisposable()

    private var email: String? = null
    private var password: String? = null
    private var view: TvLoginContract.View? = null
    /**
     * Set by mapAndShowError and reset by performLogin; it keeps a final entitlement event from
     * closing the activity while an error is on screen.
     */
    private var isLoginError = false

    override fun bind(view: TvLoginContract.View) {
        this.view = view
        // Replaying the last known entitlement state lets an already final state close the
        // activity as soon as the view is bound, without waiting for a new emission.
        onEntitlementStateEvent(EntitlementStateEvent.create(entitlementUseCase.lastEventState))
        if (configuration.isPinPairingEnabled) {
            navigationAnalyticsInteractor.onNavigated(
                "Sign in with remote smart TV page",
                "",
                AppEvents.PageView.PageType.SIGN_IN,
            )
        } else {
            navigationAnalyticsInteractor.onNavigated(
                AppEvents.PageView.PageType.SIGN_IN,
            )
        }

        // No observeOn is applied to these streams, and only the verify trigger stream has an
        // error handler.
        compositeDisposable.addAll(
            authenticationUseCase.stateChanges().subscribe { onAuthenticationStateEvent(it) },
            entitlementUseCase.stateChanges().subscribe { onEntitlementStateEvent(it) },
            verifyEmailTriggerUseCase.call().subscribe({ onVerifyTrigger(it) }, Timber::e),
        )
    }

    private fun onEntitlementStateEvent(event: EntitlementStateEvent) {
        this.view?.takeIf { event.state.isFinalState() && !isLoginError }?.closeActivityAfterSuccessfulLogin()
    }

    private fun onAuthenticationStateEvent(event: AuthenticationStateEvent) {
        view?.run {
            showLoading(false)

            // Every event first hides loading, so only the in-progress and success states leave
            // the spinner showing.
            when (event.state) {
                State.LOGIN_ENTER_CREDENTIALS -> {
                    val isEmailValid = isEmailValid()
                    val isPasswordValid = isPasswordValid()
                    setSignInButtonEnabled(isEmailValid && isPasswordValid)
                }
                State.LOGIN_IN_PROGRESS, State.LOGIN_SECOND_ATTEMPT_IN_PROGRESS -> {
                    showLoading(true)
                }
                State.LOGIN_SUCCESS -> {
                    analyticsSender.sendEvent(
                        AppEvents.SignIn(
                            AppEvents.SignIn.AttemptResult.SUCCESS,
                            "",
                            getCameFrom(),
                            ""
                        )
                    )
                    showLoading(true)
                }
                State.LOGIN_ERROR -> {
                    onLoginError(event)
                    // The use case is reset after the error is handled, so the view has the error
                    // before the state moves on.
                    authenticationUseCase.resetToLoginDefaultState()
                }
                else -> Unit
            }
        }
    }

    private fun onLoginError(event: AuthenticationStateEvent) {
        if (!event.isEmailVerifyEvent()) {
            // The sub code stays untyped here; mapAndShowError compares it as a Long.
            val subCode = event["error.sub.code"]
            val message = event.getString("error.message")
            // Any numeric error code becomes a Long, for example 503 stays 503; a missing code
            // gives null.
            val codeNumber = (event["error.code"] as Number?)?.toLong()
            if (message != null) {
                // Analytics gets at most 100 characters: a 150-character message is cut to its
                // first 100.
                val eventMessage =
                    if (message.length > 100) message.substring(0, 100) else message
                view?.run {
                    analyticsSender.sendEvent(
                        AppEvents.SignIn(
                            AppEvents.SignIn.AttemptResult.FAILURE,
                            eventMessage,
                            getCameFrom(),
                            ""
                        )
                    )
                }
            }
            // Server errors and timeouts reload the configuration before the error is shown
            if (codeNumber != null && codeNumber in 500L..599L || (message != null && message == "requesttimeout")) {
                // Because && binds before ||, code 503 or the message "requesttimeout" takes this
                // path, while code 401 with another message is mapped at once.
                fetchFreshConfig(subCode, message, codeNumber.toString())
            } else {
                mapAndShowError(subCode, message, codeNumber.toString())
            }
        }
    }

    private fun onVerifyTrigger(type: VerifyTriggerType) {
        // Only the FORCED trigger shows a dialog, prefilled with the current email or an empty
        // string; any other type is ignored.
        if (type == VerifyTriggerType.FORCED) {
            view?.showForcedVerifyDialog(email.orEmpty())
        }
    }

    private fun mapAndShowError(subCode: Any?, message: String?, code: String) {
        view?.run {
            // The flag is set before branching, so every error shown here, including the empty one
            // for a null message, blocks the entitlement close.
            isLoginError = true
            when {
                // The sub code is checked first, so a locked account wins over any message text.
                subCode != null && (subCode as Long) == 11702L -> showErrorAccountLocked(code)
                message == null -> showError("", "")
                message == "The subscriber already has the limited number of active associated devices." -> {
                    showLoginDeviceLimitError(code)
                }
                message == "Login or Password is not valid" -> {
                    showInvalidLoginOrPasswordError(code)
                }
                else -> showError(message, code)
            }
        }
    }

    private fun fetchFreshConfig(subCode: Any?, message: String?, code: String) {
        compositeDisposable.add(
            configurationLoader.load()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The panic mode flag is read only after the load finishes, so it reflects
                    // whatever the load left in configuration.
                    if (configuration.isLoginPanicMode) {
                        view?.continueInPanicMode()
                    } else {
                        mapAndShowError(subCode, message, code)
                    }
                }, {
                    // A failed reload still shows the mapped error, so the user always gets
                    // feedback.
                    Timber.e(it)
                    mapAndShowError(subCode, message, code)
                })
        )
    }

    override fun unbind() {
        // clear, unlike dispose, leaves the composite usable for a later bind.
        compositeDisposable.clear()
        view = null
        email = null
        password = null
    }

    override fun performLogin() {
        isLoginError = false
        navigationAnalyticsInteractor.onLoginClick(AppEvents.NavigationClick.NavigationElementType.SIGN_IN)
        // The state is reset before the new attempt, so a leftover error state is not what the
        // stream reports next.
        authenticationUseCase.resetToLoginDefaultState()
        authenticationUseCase.performLogin(email.orEmpty(), password.orEmpty())
    }

    override fun onEmailChanged(email: String) {
        view?.run {
            // The email is stored only while a view is bound; edits made before bind are dropped.
            this@TvLoginPresenter.email = email

            // An empty field shows no error marker but still disables the button.
            if (TextUtils.isEmpty(email)) {
                updateEmailInput(false)
                setSignInButtonEnabled(false)
            } else {
                val isEmailValid = isEmailValid()
                // The argument is true when the email is invalid, so a non-empty bad address is
                // flagged.
                updateEmailInput(isEmailValid.not())
                val isPasswordValid = isPasswordValid()
                setSignInButtonEnabled(isEmailValid && isPasswordValid)
            }
        }
    }

    override fun onPasswordChanged(password: String) {
        view?.run {
            this@TvLoginPresenter.password = password

            if (TextUtils.isEmpty(password)) {
                updatePasswordInput(false)
                setSignInButtonEnabled(false)
            } else {
                val isPasswordValid = isPasswordValid()
                updatePasswordInput(isPasswordValid.not())
                val isEmailValid = isEmailValid()
                setSignInButtonEnabled(isEmailValid && isPasswordValid)
            }
        }
    }

    /**
     * Credentials are stored even with no view, and only the button state is refreshed, not the
     * input error markers.
     */
    override fun onRestoreInputStates(email: String, password: String) {
        this.email = email
        this.password = password
        view?.run {
            setSignInButtonEnabled(isEmailValid() && isPasswordValid())
        }
    }

    private fun isEmailValid() = CredentialsUtil.isEmailValid(email)

    /**
     * Any non-empty password counts as valid; null or empty gives false.
     */
    private fun isPasswordValid() = password?.isNotEmpty() == true

    /**
     * Resets the reset use case and logs the click; the view is not touched here.
     */
    override fun initPasswordResetJourney() {
        passwordResetUseCase.resetToDefaultState()
        navigationAnalyticsInteractor.onForgotPasswordClick()
    }
}
