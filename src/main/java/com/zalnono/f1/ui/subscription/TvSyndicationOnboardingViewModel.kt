package com.zalnono.f1.ui.subscription

import androidx.lifecycle.LiveData

/**
 * What a syndication onboarding page needs beyond the pairing: its background and the loading of
 * it, and the page view report.
 */
interface TvSyndicationOnboardingViewModel : TvOnboardingViewModel {
    val backgroundImageUrl: LiveData<String>
    val loadingProgress: LiveData<Boolean>
    fun onResume()
    fun logPageViewEvent()
}
