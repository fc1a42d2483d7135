/*
 * Shows the error screen of the pairing flow, with texts from the dictionary and fonts from the
 * injected provider. Each button logs its click through the view model before it navigates.
 */
package com.zalnono.f1.ui.pinPairing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.dictionary.PinPairKeys
import com.zalnono.f1.tv.databinding.FragmentPinPairErrorBinding
import com.zalnono.f1.ui.login.TvLoginActivity

/**
 * The paired sign in failed: back returns to the code page, the other button signs in with the
 * remote.
 */
class PinPairErrorFragment : PinPairFragment<FragmentPinPairErrorBinding>() {

    /**
     * Created through defaultViewModelProviderFactory, which the base class points at the injected
     * factory. Injection must therefore run before the first access.
     */
    override val viewModel: PinPairErrorViewModel by viewModels()

    override fun inject(component: TvComponent) = component.inject(this)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentPinPairErrorBinding.inflate(inflater, container, false)

    override fun backgroundImage(binding: FragmentPinPairErrorBinding) = binding.backgroundImage

    override fun bindViews(binding: FragmentPinPairErrorBinding) {
        with(binding) {
            errorMessage.text = dictionary.get(PinPairKeys.ERROR_MESSAGE)
            btnBack.text = dictionary.get(PinPairKeys.BACK_CTA)
            btnSignInWithRemote.text = dictionary.get(PinPairKeys.SIGN_IN_WITH_REMOTE_CTA)
            errorMessage.typeface = font.formula1DisplayBold
            btnBack.typeface = font.titilliumWebSemiBold
            btnSignInWithRemote.typeface = font.titilliumWebSemiBold
            btnBack.setOnClickListener {
                viewModel.onBackClick()
                backToPinPairing()
            }
            btnSignInWithRemote.setOnClickListener {
                viewModel.onSignInWithRemoteClick()
                // Starts sign in with the remote for a result, naming onboarding as the source,
                // and then also returns to the pairing page.
                TvLoginActivity.startForResult(requireActivity(), AppEvents.SignIn.CameFromSource.ONBOARDING)
                backToPinPairing()
            }
            // Focus starts on the back button, so a remote's OK press acts on it first.
            btnBack.requestFocus()
        }
    }
}
