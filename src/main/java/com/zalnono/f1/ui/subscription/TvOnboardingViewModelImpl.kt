/*
 * Drives the TV onboarding screen by running one of two device-pairing flows, ping device auth or
 * rendezvous-code polling, and publishing their results through LiveData. resume builds the layout
 * type and action list, then starts a flow, and onPause stops both flows, so the two calls must
 * bracket each visible period. Code updates, errors and completion from either use case become
 * code text, a QR URL, loading flags and navigation events. Errors are also sent to analytics,
 * sometimes to New Relic, and clear the stored pin-pair info.
 */
package com.zalnono.f1.ui.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.analytics.interactors.PinPairAnalyticsInteractor
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.config.getPlatformName
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.interactors.location.LocationUseCase
import com.zalnono.f1.interactors.pinPairing.ApiCallError
import com.zalnono.f1.interactors.pinPairing.CodeInfo
import com.zalnono.f1.interactors.pinPairing.ErrorDetails
import com.zalnono.f1.interactors.pinPairing.PinPairApi
import com.zalnono.f1.interactors.pinPairing.PinPairUseCase
import com.zalnono.f1.interactors.pinPairing.PingDevicePairUseCase
import com.zalnono.f1.interactors.pinPairing.PingPairCodeInfo
import com.zalnono.f1.interactors.pinPairing.PingPairErrorType
import com.zalnono.f1.repository.SessionRepository
import com.zalnono.f1.ui.subscription.OnboardingAction.ActionType
import com.zalnono.f1.utils.Event
import com.zalnono.f1.utils.eventOf

import java.util.Locale

import timber.log.Timber

class TvOnboardingViewModelImpl(
    private val pinPairAnalytics: PinPairAnalyticsInteractor,
    private val pinPairUseCase: PinPairUseCase,
    private val entitlementUseCase: EntitlementUseCase,
    private val configuration: Configuration,
    private val deviceInfo: DeviceInfo,
    private val storage: SessionRepository,
    private val authenticationUseCase: AuthenticationUseCase,
    private val locationUseCase: LocationUseCase,
    private val navigationAnalytics: NavigationAnalyticsInteractor,
    private val onboardingPageAnalyticsTitle: OnboardingPageAnalyticsTitle,
    private val pingDevicePairUseCase: PingDevicePairUseCase
) : TvOnboardingViewModel {

    private var _infoLayoutType = MutableLiveData<InfoLayoutType>()
    override val pinPairLayoutType: LiveData<InfoLayoutType> = _infoLayoutType

    private var _error = MutableLiveData<ErrorDetails?>()

    // Read on each access, since onErrorHandled replaces the backing LiveData
    override val pinPairError: LiveData<ErrorDetails?>
        get() = _error

    private var _isLoading = MutableLiveData<Boolean>()
    override val isPinPairLoading: LiveData<Boolean> = _isLoading

    private var _rendezvousCode = MutableLiveData<String?>()
    override val rendezvousCode: LiveData<String?> = _rendezvousCode

    private var _qrCodeInfo = MutableLiveData<Pair<String, Boolean>?>()
    override val pinPairQrCodeInfo: LiveData<Pair<String, Boolean>?> = _qrCodeInfo

    private var _pingPairCodeInfo = MutableLiveData<PingPairCodeInfo?>()
    override val pingPairCodeInfo: LiveData<PingPairCodeInfo?> = _pingPairCodeInfo

    private var _onboardingActions = MutableLiveData<List<OnboardingAction>>()
    override val onboardingActions: LiveData<List<OnboardingAction>> = _onboardingActions

    private var _navigationPath = MutableLiveData<Event<OnboardNavigationPath>>()
    override val navigationPath: LiveData<Event<OnboardNavigationPath>> = _navigationPath

    /**
     * Builds a new LiveData from the configured displayed URL on every access.
     */
    override val pinPairLinkUrl: LiveData<String>
        get() = MutableLiveData(configuration.pinPairingWeblinkDisplayedUrl)

    /**
     * The action callbacks read this when clicked, so analytics use the layout that is showing at
     * click time, not the layout from when the actions were built.
     */
    private val isErrorScreen: Boolean
        get() = _infoLayoutType.value == InfoLayoutType.PIN_PAIRING_ERROR

    /**
     * Handles each rendezvous code. The displayed code is upper-cased with Locale.ROOT so the
     * result does not depend on the device locale, while the QR URL keeps the code as received.
     * For example, "ab12" is shown as "AB12" but is sent as pin=ab12.
     */
    private val onCodeUpdate: (CodeInfo) -> Unit = {
        _rendezvousCode.value = it.rendezvousCode.uppercase(Locale.ROOT)
        _qrCodeInfo.value = createQrCodeUrl(it.rendezvousCode) to it.isAppLaunch
        _isLoading.value = false
    }

    /**
     * Shared by polling, immediate refresh and QR image failures. A connection issue also
     * navigates to the no-internet path. The error is set on the current _error instance before
     * onErrorHandled replaces it.
     */
    private val onError: (ErrorDetails) -> Unit = {
        _error.value = it
        if (it.isConnectionIssue) {
            _navigationPath.value = eventOf(OnboardNavigationPath.NoInternet)
        }
        _isLoading.value = false
        logAppErrorEvent(it)
        onErrorHandled()
    }

    /**
     * Completion from polling or refresh leads to the same loading path as completed ping device
     * auth.
     */
    private val onCompletePairing: () -> Unit = {
        _navigationPath.value = eventOf(OnboardNavigationPath.PinPairLoading)
    }

    /**
     * A registered-only entitlement disables pairing even when a pairing flag is on. Otherwise,
     * either the pin-pairing flag or the SSO ping flag enables it.
     */
    private fun setupPinPairLayoutType() {
        _infoLayoutType.value = when {
            entitlementUseCase.isRegisteredOnly -> InfoLayoutType.PIN_PAIRING_DISABLED
            configuration.isPinPairingEnabled || configuration.isSsoPingEnabled -> InfoLayoutType.PIN_PAIRING_ENABLED
            else -> InfoLayoutType.PIN_PAIRING_DISABLED
        }
    }

    /**
     * Explore and Refresh are always added. Sign in needs a logged-out user with SSO ping off.
     * Subscribe needs a supported region and either SSO ping off or a registered-only entitlement.
     * For a logged-out user in a supported region with SSO ping off, the list is Explore, Refresh,
     * Sign in, Subscribe.
     */
    private fun setupActions() {
        val actions = mutableListOf<ActionType>().apply {
            add(ActionType.EXPLORE)
            add(ActionType.REFRESH_CODE)
            if (!authenticationUseCase.isLoggedIn && !configuration.isSsoPingEnabled) add(ActionType.SIGN_IN)
            if (!locationUseCase.isInUnsupportedRegion && (!configuration.isSsoPingEnabled || entitlementUseCase.isRegisteredOnly)) {
                add(ActionType.SUBSCRIBE)
            }
        }

        // The first of Subscribe, Sign in and Explore that is present becomes the default, and
        // since Explore is always added, exactly one action is the default. In the example above
        // Subscribe wins. With SSO ping on and no registered-only entitlement, only Explore and
        // Refresh exist, so Explore wins.
        val defaultAction = listOf(ActionType.SUBSCRIBE, ActionType.SIGN_IN, ActionType.EXPLORE).firstOrNull {
            actions.contains(it)
        }

        _onboardingActions.value = actions.map { actionType ->
            OnboardingAction(
                type = actionType,
                isDefault = defaultAction == actionType
            ) {
                when (actionType) {
                    ActionType.SUBSCRIBE -> {
                        sendNavigationClickEvent(isErrorScreen, ActionType.SUBSCRIBE)
                        _navigationPath.value = eventOf(OnboardNavigationPath.Subscribe)
                    }
                    ActionType.SIGN_IN -> {
                        sendNavigationClickEvent(isErrorScreen, ActionType.SIGN_IN)
                        _navigationPath.value = eventOf(OnboardNavigationPath.SignInWithRemote)
                    }
                    ActionType.EXPLORE -> {
                        sendNavigationClickEvent(isErrorScreen, ActionType.EXPLORE)
                        _navigationPath.value = eventOf(OnboardNavigationPath.Home)
                    }
                    // Refresh sends no navigation analytics. It restarts ping auth when SSO ping
                    // is enabled and otherwise asks polling for a new code at once.
                    ActionType.REFRESH_CODE -> {
                        if (configuration.isSsoPingEnabled) {
                            restartPingDeviceAuth(true)
                        } else {
                            immediatelyRefreshRendezvousCode()
                        }
                    }
                }
            }
        }
        Timber.d("Setup onboarding actions: ${_onboardingActions.value}")
    }

    /**
     * The page title depends on whether the error screen is showing, while path and
     * navigationElement carry the CTA's page and element names.
     */
    private fun reportNavigationClick(isErrorScreen: Boolean, ctaTitle: String, ctaName: String) {
        navigationAnalytics.onInternalNavigationClick(
            pageTitle = onboardingPageAnalyticsTitle.get(isErrorScreen),
            pageId = EMPTY_STRING,
            pageType = AppEvents.PageView.PageType.PIN_PAIRING,
            path = ctaTitle,
            navigationElement = ctaName
        )
    }
    /**
     * Maps each navigating action to its page and CTA names, while REFRESH_CODE falls into the
     * else branch and sends nothing.
     */
    fun sendNavigationClickEvent(isErrorScreen: Boolean, actionType: ActionType) {
        when (actionType) {
            ActionType.SUBSCRIBE -> {
                reportNavigationClick(isErrorScreen, ctaTitle = PROPS_PAGE, ctaName = SUBSCRIBE_CTA)
            }
            ActionType.SIGN_IN -> {
                reportNavigationClick(isErrorScreen, ctaTitle = SIGN_IN_WITH_REMOTE_PAGE, ctaName = SIGN_IN_WITH_REMOTE_CTA)
            }
            ActionType.EXPLORE -> {
                reportNavigationClick(isErrorScreen, ctaTitle = HOME, ctaName = EXPLORE_CTA)
            }
            else -> Unit
        }
    }

    /**
     * Starts at most one flow per call, and ping device auth takes priority over rendezvous
     * polling. If neither can start and the user is logged out, loading is cleared; if the user is
     * logged in, the loading flag keeps its previous value.
     */
    override fun resume() {
        setupPinPairLayoutType()
        setupActions()
        when {
            pingDevicePairUseCase.canStart -> { startPingDeviceAuth() }
            pinPairUseCase.isPollingCanBeStarted() -> { startPinPairPolling() }
            !authenticationUseCase.isLoggedIn -> _isLoading.value = false
            else -> {}
        }
    }

    /**
     * Does nothing when ping auth cannot start. Otherwise it stops the current session before
     * starting, so the new session replaces it.
     */
    override fun restartPingDeviceAuth(fromRefresh: Boolean) {
        if (!pingDevicePairUseCase.canStart) return
        pingDevicePairUseCase.stop()
        startPingDeviceAuth(fromRefresh)
    }

    override fun onPause() {
        pingDevicePairUseCase.stop()
        pinPairUseCase.stopRendezvousPolling()
    }

    private fun startPingDeviceAuth(fromRefresh: Boolean = false) {
        // A start from the Refresh action sets loading to false instead of true, so the spinner
        // only shows for starts made from resume.
        _isLoading.value = !fromRefresh

        pingDevicePairUseCase.start(
            onCodeReady = { authInfo ->
                _infoLayoutType.value = InfoLayoutType.PIN_PAIRING_ENABLED
                _pingPairCodeInfo.value = authInfo
                _isLoading.value = false
            },
            onPairingComplete = {
                _navigationPath.value = eventOf(OnboardNavigationPath.PinPairLoading)
            },
            onError = { errorType ->
                _isLoading.value = false
                _navigationPath.value = eventOf(
                    when (errorType) {
                        // Only authorization failures get their own path, and every other error
                        // type goes to the general ping pairing error path.
                        PingPairErrorType.AUTHORIZATION -> OnboardNavigationPath.PingDeviceAuthError
                        else -> OnboardNavigationPath.PingPinPairError
                    }
                )
            }
        )
    }

    private fun startPinPairPolling() {
        // Stays true until the first code or an error clears it, because completion does not reset
        // it.
        _isLoading.value = true
        pinPairUseCase.startRendezvousPolling(onCodeUpdate, onCompletePairing, onError)
    }

    private fun immediatelyRefreshRendezvousCode() {
        // Uses the same three callbacks as polling, so a refreshed code updates the same LiveData
        // and its failures are logged the same way.
        pinPairUseCase.immediatelyRefreshCode(onCodeUpdate, onCompletePairing, onError)
    }

    /**
     * A failed QR image is reported as a GENERATE_CODE failure with a new ApiCallError, so it
     * takes onError's full path, including the generate-code event and endpoint names.
     */
    override fun onQrCodeImageGenerationError(isAppLaunch: Boolean) {
        val ex = ApiCallError()
        onError(
            ErrorDetails(
                isAppLaunch = isAppLaunch,
                api = PinPairApi.GENERATE_CODE,
                apiCallError = ex
            )
        )
    }

    /**
     * Replaces _error instead of clearing its value, so pinPairError now returns a fresh, empty
     * LiveData while the old instance keeps its last error.
     */
    override fun onErrorHandled() {
        _error = MutableLiveData()
        storage.clearPinPairInfo()
    }

    private fun logAppErrorEvent(errorDetails: ErrorDetails) {
        // Failures of an API call made on app launch are logged under the disabled-due-to-error
        // page name, and all other failures under the error page name.
        val name = if (errorDetails.isApiFailedOnAppLaunch()) {
            PIN_PAIRING_DISABLED_DUE_TO_ERROR_PAGE
        } else {
            PIN_PAIRING_ERROR_PAGE
        }
        val errorCode = errorDetails.errorCode
        pinPairAnalytics.reportAppErrorEvent(name, errorCode)
        // Generate-code failures are always sent to New Relic; poll failures only when
        // isPinPairingNewRelicPollCodeEnabled is set.
        errorDetails.api?.takeIf { it.shouldReportNewRelic() }?.let { api ->
            pinPairAnalytics.sendNewRelicEvent(
                eventName = api.getEventName(),
                httpStatus = errorDetails.httpStatusCode,
                resultCode = KO,
                apiEndPoint = api.getEndPoint(),
                errorDescription = errorCode
            )
        }
    }

    private fun PinPairApi.shouldReportNewRelic(): Boolean =
        this == PinPairApi.GENERATE_CODE ||
            configuration.isPinPairingNewRelicPollCodeEnabled

    /**
     * Every PinPairApi value other than GENERATE_CODE is treated as a poll call here and in
     * getEndPoint.
     */
    private fun PinPairApi.getEventName(): String = when (this) {
        PinPairApi.GENERATE_CODE -> PIN_AND_PAIR_GENERATE_CODE
        else -> PIN_AND_PAIR_POLL_CODE
    }

    private fun PinPairApi.getEndPoint(): String = when (this) {
        PinPairApi.GENERATE_CODE -> GENERATE_DEVICE_RENDEZVOUS_CODE
        else -> RETRIEVE_DEVICE_RENDEZVOUS_STATUS
    }

    /**
     * Appends pin and platform query parameters to the configured QR URL, giving "<qr
     * url>?pin=ab12&platform=<platform name>" for the code "ab12".
     */
    private fun createQrCodeUrl(code: String): String {
        val platformName = getPlatformName(configuration, deviceInfo)
        val qrCodeUrl = configuration.pinPairingWebLinkQrCodeUrl
        return "$qrCodeUrl?pin=$code&platform=$platformName"
    }

    companion object {
        /**
         * Endpoint and event names sent with New Relic error events, which always carry KO as the
         * result code.
         */
        private const val GENERATE_DEVICE_RENDEZVOUS_CODE = "GenerateDeviceRendezvousCode"
        private const val RETRIEVE_DEVICE_RENDEZVOUS_STATUS = "RetrieveDeviceRendezvousStatus"
        private const val KO = "KO"
        private const val PIN_AND_PAIR_GENERATE_CODE = "PinAndPairGenerateCode"
        private const val PIN_AND_PAIR_POLL_CODE = "PinAndPairPollCode"
        private const val PIN_PAIRING_DISABLED_DUE_TO_ERROR_PAGE = "Pin pairing smart TV landing page | disabled due to error"
        private const val PIN_PAIRING_ERROR_PAGE = "Pin pairing smart TV landing page | error"

        // Analytics constants
        const val SUBSCRIBE_CTA = "SubscribeCTA"
        const val SIGN_IN_WITH_REMOTE_CTA = "SignInWithRemoteCTA"
        const val EXPLORE_CTA = "ExploreCTA"
        const val EMPTY_STRING = ""
        const val PROPS_PAGE = "Props Page"
        const val SIGN_IN_WITH_REMOTE_PAGE = "Sign in with remote smart TV page"
        const val HOME = "Home"
    }
}
