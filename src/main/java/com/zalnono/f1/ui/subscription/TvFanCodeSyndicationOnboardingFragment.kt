/*
 * Has the same shape as the Apple page, but passes literal dictionary keys for the title and the
 * big-screen sign-in text. It has its own view model and layout.
 */
package com.zalnono.f1.ui.subscription

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.tv.databinding.FragmentFancodeSyndicationOnboardingBinding

/**
 * The FanCode syndication onboarding: sign in by pairing to link the FanCode subscription, or subscribe.
 */
class TvFanCodeSyndicationOnboardingFragment : TvSyndicationOnboardingFragment(
    "fancode_syndication_splash_screen_title", "fancode_syndication_sign_in_big_screen_signposting"
) {

    override val viewModel: TvFanCodeSyndicationOnboardingViewModel by viewModels()

    override fun inject(component: TvComponent) = component.inject(this)

    override fun inflateViews(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentFancodeSyndicationOnboardingBinding.inflate(inflater, container, false).run {
            // Only these six views are passed on; the binding is not kept after inflation.
            Views(root, screenTitle, description, backgroundImage, signInLayout, signInBottomSpacer)
        }
}
