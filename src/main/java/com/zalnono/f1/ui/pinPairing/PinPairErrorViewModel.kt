/*
 * Serves the pairing error screen. Its background is the landing page picture from the
 * configuration. It reports one page view and the two button clicks to navigation analytics, all
 * under the error screen title and the pin pairing page type.
 */
package com.zalnono.f1.ui.pinPairing

import androidx.lifecycle.ViewModel
import com.zalnono.f1.analytics.AnalyticsConstants.Events.PinAndPair
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.config.Configuration
import javax.inject.Inject

/**
 * The pairing could not sign the device in: back to the pairing page or sign in with the remote.
 */
class PinPairErrorViewModel @Inject constructor(
    private val configuration: Configuration,
    private val navigationAnalytics: NavigationAnalyticsInteractor
) : ViewModel(), PinPairScreenViewModel {

    override val backgroundImageUrl: String
        get() = configuration.pinPairingTvLandingPageImageUrl

    override fun logPageViewEvent() {
        navigationAnalytics.onNavigated(
            PinAndPair.PageTitle.ERROR_SCREEN_TITLE,
            "",
            AppEvents.PageView.PageType.PIN_PAIRING
        )
    }

    fun onBackClick() = reportClick(PinAndPair.Path.LANDING_PATH, PinAndPair.NavigationElement.BACK_NAVIGATE)

    fun onSignInWithRemoteClick() =
        reportClick(PinAndPair.Path.SIGN_IN_WITH_REMOTE_PATH, PinAndPair.NavigationElement.SIGN_IN_WITH_REMOTE)

    /**
     * Shared by both buttons; only the path and the navigation element differ.
     */
    private fun reportClick(path: String, element: String) {
        navigationAnalytics.onInternalNavigationClick(
            PinAndPair.PageTitle.ERROR_SCREEN_TITLE,
            "",
            AppEvents.PageView.PageType.PIN_PAIRING,
            path,
            element
        )
    }
}
