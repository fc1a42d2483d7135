/*
 * Both onboarding fragments call onResume on every fragment resume, and call logPageViewEvent once
 * per fresh page through TvOnboardingPageFragment.
 */
package com.zalnono.f1.ui.subscription

import androidx.lifecycle.LiveData

/**
 * What an onboarding page (plain, Apple or FanCode syndication) needs beyond the pairing: its
 * background and the loading of it, and the page view report.
 */
interface TvOnboardingPageViewModel : TvOnboardingViewModel {
    val backgroundImageUrl: LiveData<String>
    val loadingProgress: LiveData<Boolean>
    fun onResume()
    fun logPageViewEvent()
}
