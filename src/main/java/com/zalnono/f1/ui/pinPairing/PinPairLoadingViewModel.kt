/*
 * Runs the pairing sign in once per view model and publishes a single Boolean event. Both paths
 * first start a token or login step, then wait for the entitlement stream to reach a final state.
 * Only LOCATION_UPDATE_SUCCESS together with a logged-in user counts as success; it clears the
 * pairing info but keeps the auth key. Every failure goes through onFailure, which clears all
 * pairing info, logs, reports an app error and posts false.
 */
package com.zalnono.f1.ui.pinPairing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnono.f1.analytics.AnalyticsConstants.Events.PinAndPair
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.analytics.interactors.PinPairAnalyticsInteractor
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.authentication.PingLoginResult
import com.zalnono.f1.interactors.entitlement.EntitlementState
import com.zalnono.f1.interactors.entitlement.EntitlementStateEvent
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.interactors.entitlement.isFinalState
import com.zalnono.f1.repository.SessionRepository
import com.zalnono.f1.utils.Event
import com.zalnono.f1.utils.eventOf
import com.zalnono.f1.utils.runDelayed
import com.zalnono.f1.utils.safely
import javax.inject.Inject
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.withTimeout
import timber.log.Timber

/**
 * Signs the device in once the pairing on the second screen is complete: a Ping session stores
 * the tokens the device authorization returned, a rendezvous pairing runs the silent login by
 * device. The screen waits for the entitlement to settle before it reports the result.
 */
class PinPairLoadingViewModel @Inject constructor(
    private val configuration: Configuration,
    private val authenticationUseCase: AuthenticationUseCase,
    private val entitlementUseCase: EntitlementUseCase,
    private val sessionRepository: SessionRepository,
    private val pinPairAnalytics: PinPairAnalyticsInteractor,
    private val navigationAnalytics: NavigationAnalyticsInteractor
) : ViewModel(), PinPairScreenViewModel {

    /**
     * Private mutable holder; the screen sees it only as read-only LiveData.
     */
    private val _signInResult = MutableLiveData<Event<Boolean>>()
    /**
     * True once signed in with a settled entitlement, false on any failure.
     */
    val signInResult: LiveData<Event<Boolean>> = _signInResult

    override val backgroundImageUrl: String
        get() = configuration.pinPairingTvLoadingPageImageUrl

    private var isStarted = false

    fun start() {
        // A configuration change re-creates the fragment, not the view model: the sign in runs once.
        if (isStarted) return
        isStarted = true
        // Any thrown error ends in onFailure with its message, or with the exception class's
        // simple name when the message is null.
        viewModelScope.safely({ error -> onFailure(error.message ?: error::class.java.simpleName) }) {
            if (configuration.isSsoPingEnabled) {
                val result = authenticationUseCase.onPingLoginSuccess(
                    sessionRepository.pingAccessToken.orEmpty(),
                    sessionRepository.pingIdToken
                )
                // A storage failure stops here, before any entitlement refresh or wait.
                if (result == PingLoginResult.STORAGE_FAILURE) {
                    onFailure("ping tokens not stored")
                    return@safely
                }
                runDelayed(delayMillis = SIGN_IN_DELAY) { entitlementUseCase.refreshToken() }
            } else {
                runDelayed(delayMillis = SIGN_IN_DELAY) { authenticationUseCase.performSilentLogin() }
            }
            // MAX_TIME_FOR_SIGN_IN is 10000 ms, so the whole wait for a final entitlement state is
            // capped at 10 seconds.
            withTimeout(MAX_TIME_FOR_SIGN_IN) {
                var event: EntitlementStateEvent
                do {
                    // Each pass takes the first value of a fresh subscription. A non-final state
                    // is dropped and the loop asks again.
                    event = entitlementUseCase.stateChanges().awaitFirst()
                } while (event.state.isFinalState().not())

                // Both conditions are needed: any other final state, or a user who is not logged
                // in, counts as a failure.
                if (event.state == EntitlementState.LOCATION_UPDATE_SUCCESS && authenticationUseCase.isLoggedIn) {
                    sessionRepository.clearPinPairInfoKeepingAuthKey()
                    _signInResult.value = eventOf(true)
                } else {
                    // The details read, for example, "entitlement state LOCATION_UPDATE_SUCCESS,
                    // logged in false", and go into both the log and the error report.
                    onFailure("entitlement state ${event.state}, logged in ${authenticationUseCase.isLoggedIn}")
                }
            }
        }
    }

    private fun onFailure(details: String) {
        Timber.w("Pin pair sign in failed: $details")
        // Clears all stored pairing info, unlike the success path, which keeps the auth key.
        sessionRepository.clearPinPairInfo()
        pinPairAnalytics.reportAppErrorEvent(PinAndPair.PageTitle.ERROR_SCREEN_TITLE, details)
        _signInResult.value = eventOf(false)
    }

    override fun logPageViewEvent() {
        navigationAnalytics.onNavigated(
            PinAndPair.PageTitle.LOADING_SCREEN_TITLE,
            "",
            AppEvents.PageView.PageType.PIN_PAIRING
        )
    }

    companion object {
        /**
         * The step before the wait is started through runDelayed with this 100 ms delay.
         */
        private const val SIGN_IN_DELAY = 100L
        const val MAX_TIME_FOR_SIGN_IN = 10000L
    }
}
