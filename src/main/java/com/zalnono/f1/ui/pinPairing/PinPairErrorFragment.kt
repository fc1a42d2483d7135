package com.zalnono.f1.ui.pinPairing

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.squareup.picasso.Picasso
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.di.viewmodel.TvViewModelFactory
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.dictionary.PinPairKeys
import com.zalnono.f1.tv.databinding.FragmentPinPairErrorBinding
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.ui.login.TvLoginActivity
import javax.inject.Inject

/**
 * The paired sign in failed: back returns to the code page, the other button signs in with the
 * remote.
 */
class PinPairErrorFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: TvViewModelFactory

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var font: FontProvider

    private val viewModel: PinPairErrorViewModel by viewModels()

    private var _binding: FragmentPinPairErrorBinding? = null
    private val binding get() = _binding!!

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory

    override fun onAttach(context: Context) {
        TvComponent.of(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPinPairErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            errorMessage.text = dictionary.get(PinPairKeys.ERROR_MESSAGE)
            btnBack.text = dictionary.get(PinPairKeys.BACK_CTA)
            btnSignInWithRemote.text = dictionary.get(PinPairKeys.SIGN_IN_WITH_REMOTE_CTA)
            errorMessage.typeface = font.formula1DisplayBold
            btnBack.typeface = font.titilliumWebSemiBold
            btnSignInWithRemote.typeface = font.titilliumWebSemiBold
            viewModel.backgroundImageUrl.takeIf { it.isNotEmpty() }?.let {
                Picasso.get().load(it).into(backgroundImage)
            }
            btnBack.setOnClickListener {
                viewModel.onBackClick()
                backToPinPairing()
            }
            btnSignInWithRemote.setOnClickListener {
                viewModel.onSignInWithRemoteClick()
                TvLoginActivity.startForResult(requireActivity(), AppEvents.SignIn.CameFromSource.ONBOARDING)
                backToPinPairing()
            }
            btnBack.requestFocus()
        }
        if (savedInstanceState == null) viewModel.logPageViewEvent()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
