/*
 * Fills the welcome screen's texts from the dictionary and its fonts from the base
 * PinPairFragment. On continue it reports the click through the view model and then closes the
 * host activity.
 */
package com.zalnono.f1.ui.pinPairing

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.dictionary.PinPairKeys
import com.zalnono.f1.tv.databinding.FragmentPinPairWelcomeBinding
import com.zalnono.f1.ui.subscription.contract.TvSubscriptionActivityContract

/**
 * Greets the user after the paired sign in; continue ends the subscription journey.
 */
class PinPairWelcomeFragment : PinPairFragment<FragmentPinPairWelcomeBinding>() {

    override val viewModel: PinPairWelcomeViewModel by viewModels()

    override fun inject(component: TvComponent) = component.inject(this)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentPinPairWelcomeBinding.inflate(inflater, container, false)

    override fun backgroundImage(binding: FragmentPinPairWelcomeBinding) = binding.backgroundImage

    override fun bindViews(binding: FragmentPinPairWelcomeBinding) {
        with(binding) {
            // If userFirstName is empty the template leaves a trailing space, which trim drops.
            greetingTextHello.text = "${dictionary.get(PinPairKeys.WELCOME_TEXT_HELLO)} ${viewModel.userFirstName}".trim()
            greetingText.text = dictionary.get(PinPairKeys.WELCOME_TEXT)
            btnContinue.text = dictionary.get(PinPairKeys.CONTINUE_CTA)
            greetingTextHello.typeface = font.formula1DisplayBlack
            greetingText.typeface = font.formula1DisplayRegular
            btnContinue.typeface = font.titilliumWebSemiBold
            // The click is reported first, then the journey ends.
            btnContinue.setOnClickListener {
                viewModel.onContinueClick()
                finishJourney()
            }
            // Focus starts on the only button, so the remote's select key continues at once.
            btnContinue.requestFocus()
        }
    }

    private fun finishJourney() {
        // A detached fragment has no activity, and then the click does nothing more.
        val host = activity ?: return
        (host as? TvSubscriptionActivityContract.View)?.exit() ?: run {
            // Hosts that are not a subscription view are finished with RESULT_OK for their caller.
            host.setResult(Activity.RESULT_OK)
            host.finish()
        }
    }
}
