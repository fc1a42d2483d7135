/*
 * Gives the welcome screen its background image from the configuration and the signed-in user's
 * first name from the authentication use case. It also reports the page view and the continue
 * click to navigation analytics. Both properties are getters, so each read fetches the current
 * value.
 */
package com.zalnono.f1.ui.pinPairing

import androidx.lifecycle.ViewModel
import com.zalnono.f1.analytics.AnalyticsConstants.Events.PinAndPair
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import javax.inject.Inject

/**
 * Greets the user the pairing signed in.
 */
class PinPairWelcomeViewModel @Inject constructor(
    private val configuration: Configuration,
    private val authenticationUseCase: AuthenticationUseCase,
    private val navigationAnalytics: NavigationAnalyticsInteractor
) : ViewModel(), PinPairScreenViewModel {

    override val backgroundImageUrl: String
        get() = configuration.pinPairingTvWelcomePageImageUrl

    val userFirstName: String
        get() = authenticationUseCase.loggedUserFirstName

    override fun logPageViewEvent() {
        navigationAnalytics.onNavigated(
            PinAndPair.PageTitle.WELCOME_SCREEN_TITLE,
            "",
            AppEvents.PageView.PageType.PIN_PAIRING
        )
    }

    /**
     * Reported as internal navigation to the home path with the continue-after-sign-in element;
     * the empty second argument matches the page view event.
     */
    fun onContinueClick() {
        navigationAnalytics.onInternalNavigationClick(
            PinAndPair.PageTitle.WELCOME_SCREEN_TITLE,
            "",
            AppEvents.PageView.PageType.PIN_PAIRING,
            PinAndPair.Path.HOME_PATH,
            PinAndPair.NavigationElement.CONTINUE_AFTER_SIGN_IN
        )
    }
}
