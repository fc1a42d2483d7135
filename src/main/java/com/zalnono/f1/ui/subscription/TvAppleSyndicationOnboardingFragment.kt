/*
 * Specialises the shared syndication onboarding page with Apple dictionary keys for its title and
 * description, its own view model and its own layout. The base class receives the views it works
 * on as a Views bundle built from the binding.
 */
package com.zalnono.f1.ui.subscription

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.dictionary.AppleSyndicationKeys
import com.zalnono.f1.tv.databinding.FragmentAppSyndicationOnboardingBinding

/**
 * The Apple TV syndication onboarding: sign in by pairing to link the subscription bought through Apple, or subscribe.
 */
class TvAppleSyndicationOnboardingFragment : TvSyndicationOnboardingFragment(
    AppleSyndicationKeys.Onboarding.Tv.ONBOARD_SCREEN_TITLE, AppleSyndicationKeys.Onboarding.Tv.ONBOARD_SCREEN_DESCRIPTION
) {

    override val viewModel: TvAppleSyndicationOnboardingViewModel by viewModels()

    override fun inject(component: TvComponent) = component.inject(this)

    override fun inflateViews(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentAppSyndicationOnboardingBinding.inflate(inflater, container, false).run {
            // Only these six views are passed on; the binding object itself is not kept once this
            // block returns.
            Views(root, screenTitle, description, backgroundImage, signInLayout, signInBottomSpacer)
        }
}
