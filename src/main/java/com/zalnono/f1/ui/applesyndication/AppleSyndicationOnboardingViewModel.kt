/*
 * Drives the syndication onboarding screen through LiveData. It picks the starting screen and
 * background image from the login and entitlement state. It runs the helper's syndication flow,
 * and on success starts a silent login. It then waits for the entitlement state to settle and
 * compares entitlements from before and after, which decides between a success event and an error
 * screen. After a login, onSuccessfulLogin either restarts the journey or emits the finish event.
 */
package com.zalnono.f1.ui.applesyndication

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.analytics.interactors.AppleSyndicationAnalyticsInteractor
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.extension.isTablet
import com.zalnono.f1.interactors.applesyndication.AppleSyndicationHelper
import com.zalnono.f1.interactors.applesyndication.SyndicationStep
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.authentication.State
import com.zalnono.f1.interactors.entitlement.EntitlementState
import com.zalnono.f1.interactors.entitlement.EntitlementStateEvent
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.interactors.entitlement.isFinalState
import com.zalnono.f1.interactors.subscription.wdget.AppleSyndicationDetectionUseCase
import com.zalnono.f1.repository.SessionRepository
import com.zalnono.f1.repository.entitlementsFromToken
import com.zalnono.f1.utils.orIfNull
import com.zalnono.f1.utils.runDelayed
import com.zalnono.f1.utils.safely
import com.zalnono.f1.utils.takeIfNotBlank
import javax.inject.Inject
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.reactive.awaitFirst
import timber.log.Timber

class AppleSyndicationOnboardingViewModel @Inject constructor(
    deviceInfo: DeviceInfo,
    configuration: Configuration,
    private val authenticationUseCase: AuthenticationUseCase,
    private val entitlementUseCase: EntitlementUseCase,
    private val sessionRepository: SessionRepository,
    private val detectionUseCase: AppleSyndicationDetectionUseCase,
    private val appleSyndicationHelper: AppleSyndicationHelper,
    private val analyticsInteractor: AppleSyndicationAnalyticsInteractor
) : ViewModel() {
    /**
     * The screen being shown. Every method here writes it through .value, which LiveData only
     * allows on the main thread.
     */
    private val _syndicationScreen = MutableLiveData<SyndicationScreen>()
    private val _backgroundImageUrl = MutableLiveData<String>()
    /**
     * One-shot signals that carry no data; observers react to each new emission.
     */
    private val _onSuccessfulSyndication = MutableLiveData<Unit>()
    private val _onFinish = MutableLiveData<Unit>()
    /**
     * Both URLs are chosen once in init by device type. The clear image is used only on the
     * Anonymous screen, and the blurred one on every other screen.
     */
    private val clearImageUrl: String
    private val blurredImageUrl: String

    init {
        clearImageUrl = when (deviceInfo.isTablet()) {
            true -> {
                configuration.appleSyndicationTabletLandingPageImageUrl
            }

            false -> {
                configuration.appleSyndicationMobileLandingPageImageUrl
            }
        }
        blurredImageUrl = when (deviceInfo.isTablet()) {
            true -> {
                configuration.appleSyndicationTabletLandingPageBlurImageUrl
            }

            false -> {
                configuration.appleSyndicationMobileLandingPageBlurImageUrl
            }
        }
        // Runs last so that both URLs are already set before resetJourney publishes one of them.
        resetJourney()
    }

    val syndicationScreen: LiveData<SyndicationScreen> get() = _syndicationScreen
    val backgroundImageUrl: LiveData<String> get() = _backgroundImageUrl
    val onSuccessfulSyndication: LiveData<Unit> get() = _onSuccessfulSyndication
    val onFinish: LiveData<Unit> get() = _onFinish

    /**
     * Checks the states in order. A logged-out user gets Anonymous; a logged-in, registered-only
     * user gets Registered; anyone else gets Subscribed. Called from init, after a user cancel and
     * after a login.
     */
    fun resetJourney() {
        when {
            authenticationUseCase.isLoggedIn.not() -> {
                _syndicationScreen.value = SyndicationScreen.Anonymous
                _backgroundImageUrl.value = clearImageUrl
            }

            entitlementUseCase.isRegisteredOnly -> {
                _syndicationScreen.value = SyndicationScreen.Registered
                _backgroundImageUrl.value = blurredImageUrl
            }

            else -> {
                _syndicationScreen.value = SyndicationScreen.Subscribed
                _backgroundImageUrl.value = blurredImageUrl
            }
        }
    }

    fun onStartSyndication() {
        // Loading is posted before the flow starts, so the screen changes even if the flow fails
        // at once.
        showLoading()
        viewModelScope.safely({
            // This error callback passes no Failure, which ends in the generic SYNC_FAILED screen
            // with an empty code.
            onDaVinchiError()
        }) {
            appleSyndicationHelper.startSyndication { step ->
                Timber.d("DaVinchi step:$step")
                // Only Success goes on to the token refresh; Initiated is just reported, and
                // Failure is mapped to an error screen.
                when (step) {
                    is SyndicationStep.Initiated -> analyticsInteractor.reportDaVinchiInitiation()
                    is SyndicationStep.Success -> {
                        analyticsInteractor.reportDaVinchiSuccess()
                        refreshTokens()
                    }

                    is SyndicationStep.Failure -> onDaVinchiError(step)
                }
            }
        }
    }

    private fun showLoading() {
        _syndicationScreen.value = SyndicationScreen.Loading
        _backgroundImageUrl.value = blurredImageUrl
    }

    /**
     * Reports the failure to analytics first, so a user cancel is counted too. Then it maps the
     * failure type to an error screen; with null details the result is SYNC_FAILED and an empty
     * code.
     */
    private fun onDaVinchiError(details: SyndicationStep.Failure? = null) {
        val code = details?.code?.takeIfNotBlank()
        analyticsInteractor.reportDaVinchiFailure(code)
        var errorType = SyndicationScreen.Error.Type.SYNC_FAILED
        var errorCode = ""
        if (details != null) {
            errorType = when (details.type) {
                SyndicationStep.Failure.Type.SYNC_FAILED -> SyndicationScreen.Error.Type.SYNC_FAILED
                SyndicationStep.Failure.Type.ALREADY_SYNDICATED -> SyndicationScreen.Error.Type.ALREADY_SYNDICATED
                // A cancel shows no error and returns to whichever screen resetJourney picks for
                // the current state.
                SyndicationStep.Failure.Type.CANCELED_BY_USER -> {
                    resetJourney()
                    return
                }
            }
            // The screen gets the raw code, while analytics received the takeIfNotBlank version.
            errorCode = details.code
        }
        onError(errorType, errorCode)
    }

    private fun refreshTokens() {
        viewModelScope.safely({ error ->
            onEntitlementUpdateError(error.message.orIfNull(error::class.java.simpleName))
        }) {
            // Snapshot taken before the silent login is scheduled, so the comparison below can
            // detect a change the login brings.
            val entitlementsBeforeRefresh = sessionRepository.entitlementsFromToken
            Timber.d("Entitlements before:$entitlementsBeforeRefresh")
            runDelayed(delayMillis = 100) {
                authenticationUseCase.performSilentLogin()
            }
            // If no final state arrives within MAX_TIME_FOR_TOKEN_UPDATE, withTimeout throws
            // TimeoutCancellationException out of this block.
            withTimeout(MAX_TIME_FOR_TOKEN_UPDATE) {
                // wait until the entitlement state event reaches a final state
                var event: EntitlementStateEvent
                do {
                    // Each pass takes the first item from a fresh awaitFirst subscription;
                    // non-final states are discarded and the loop asks again.
                    event = entitlementUseCase.stateChanges().awaitFirst()
                } while (event.state.isFinalState().not())

                when (event.state) {
                    EntitlementState.LOCATION_UPDATE_SUCCESS -> {
                        val lastState = authenticationUseCase.lastState
                        val isSilentLoginSuccess = lastState == State.SILENT_LOGIN_SUCCESS
                        val currentEntitlements = sessionRepository.entitlementsFromToken
                        // Both conditions must hold. For example, a successful silent login that
                        // leaves the entitlements equal to the snapshot still ends in the SIGN_OUT
                        // error.
                        if (isSilentLoginSuccess && entitlementsBeforeRefresh != currentEntitlements) {
                            Timber.d("Entitlements updated:$currentEntitlements")
                            _onSuccessfulSyndication.value = Unit
                        } else {
                            onEntitlementUpdateError("onEntitlementEvent[${event.state}], last authentication state:[$lastState]")
                        }
                    }

                    else -> {
                        onEntitlementUpdateError("onEntitlementEvent[${event.state}]")
                    }
                }
            }
        }
    }

    /**
     * Every entitlement refresh failure leads to the same SIGN_OUT screen; the reason only reaches
     * the log.
     */
    private fun onEntitlementUpdateError(details: String) {
        Timber.w("Entitlement has not changed. Reason:$details")
        onError(type = SyndicationScreen.Error.Type.SIGN_OUT)
    }

    /**
     * Both defaults give the generic SYNC_FAILED screen with no description code.
     */
    private fun onError(
        type: SyndicationScreen.Error.Type = SyndicationScreen.Error.Type.SYNC_FAILED,
        descriptionCode: String = ""
    ) {
        _syndicationScreen.value = SyndicationScreen.Error(type, descriptionCode)
    }

    /**
     * If syndication is still required, the journey restarts and resetJourney now sees the
     * logged-in state; otherwise the finish event fires.
     */
    fun onSuccessfulLogin() {
        if (detectionUseCase.isAppleSyndicationRequired()) {
            resetJourney()
        } else {
            _onFinish.value = Unit
        }
    }

    companion object {
        /**
         * Milliseconds, so the entitlement wait in refreshTokens is limited to 10 seconds.
         */
        const val MAX_TIME_FOR_TOKEN_UPDATE = 10000L
    }
}
