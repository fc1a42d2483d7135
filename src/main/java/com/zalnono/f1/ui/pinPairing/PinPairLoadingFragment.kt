/*
 * Shows the signing-in text while its view model signs the device in. It then swaps itself for the
 * welcome screen on success or the error screen on failure.
 */
package com.zalnono.f1.ui.pinPairing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.dictionary.PinPairKeys
import com.zalnono.f1.tv.databinding.FragmentPinPairLoadingBinding

/**
 * Shown while the paired device signs in; it moves on to the welcome or the error screen.
 */
class PinPairLoadingFragment : PinPairFragment<FragmentPinPairLoadingBinding>() {

    override val viewModel: PinPairLoadingViewModel by viewModels()

    override fun inject(component: TvComponent) = component.inject(this)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentPinPairLoadingBinding.inflate(inflater, container, false)

    override fun backgroundImage(binding: FragmentPinPairLoadingBinding) = binding.backgroundImage

    override fun bindViews(binding: FragmentPinPairLoadingBinding) {
        binding.title.text = dictionary.get(PinPairKeys.SIGNING_IN)
        binding.title.typeface = font.formula1DisplayBold
        // getContentIfNotHandled lets a result replace the screen only once, even if a re-created
        // view observes the same stored event again.
        viewModel.signInResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { isSignedIn ->
                replacePinPairScreen(if (isSignedIn) PinPairWelcomeFragment() else PinPairErrorFragment())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // super.onViewCreated has already run bindViews, so the result observer is in place before
        // start. After its first call, start does nothing.
        viewModel.start()
    }
}
