/*
 * get picks the title in order. An error screen wins over any config. Otherwise either pin pairing
 * or SSO ping being on gives the sign-in title, and only with both off does the disabled title
 * come out.
 */
package com.zalnono.f1.ui.subscription

import com.zalnono.f1.analytics.AnalyticsConstants.Events.PinAndPair
import com.zalnono.f1.config.Configuration
import javax.inject.Inject

/**
 * Page title the onboarding screen reports to analytics: the landing page with pairing on, the
 * error variant once pairing failed, and the disabled variant when config turns pairing off.
 */
class OnboardingPageAnalyticsTitle @Inject constructor(
    private val configuration: Configuration
) {
    fun get(isErrorScreen: Boolean): String = when {
        isErrorScreen -> PinAndPair.ErrorType.LANDING_PAGE_ERROR
        configuration.isPinPairingEnabled || configuration.isSsoPingEnabled -> PinAndPair.PageTitle.SIGN_IN_WITH_TITLE
        else -> PinAndPair.ErrorType.LANDING_PAGE_DISABLED
    }
}
