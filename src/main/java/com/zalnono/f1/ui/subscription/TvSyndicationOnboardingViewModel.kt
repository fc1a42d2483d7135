package com.zalnono.f1.ui.subscription

/**
 * A syndication onboarding page's view model (Apple, FanCode): an onboarding page whose texts come
 * from the partner's dictionary keys.
 */
interface TvSyndicationOnboardingViewModel : TvOnboardingPageViewModel
