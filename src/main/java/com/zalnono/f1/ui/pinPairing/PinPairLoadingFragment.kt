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
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.di.viewmodel.TvViewModelFactory
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.dictionary.PinPairKeys
import com.zalnono.f1.tv.databinding.FragmentPinPairLoadingBinding
import com.zalnono.f1.ui.fonts.FontProvider
import javax.inject.Inject

/**
 * Shown while the paired device signs in; it moves on to the welcome or the error screen.
 */
class PinPairLoadingFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: TvViewModelFactory

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var font: FontProvider

    private val viewModel: PinPairLoadingViewModel by viewModels()

    private var _binding: FragmentPinPairLoadingBinding? = null
    private val binding get() = _binding!!

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory

    override fun onAttach(context: Context) {
        TvComponent.of(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPinPairLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            title.text = dictionary.get(PinPairKeys.SIGNING_IN)
            title.typeface = font.formula1DisplayBold
            viewModel.backgroundImageUrl.takeIf { it.isNotEmpty() }?.let {
                Picasso.get().load(it).into(backgroundImage)
            }
        }
        viewModel.signInResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { isSignedIn ->
                replacePinPairScreen(if (isSignedIn) PinPairWelcomeFragment() else PinPairErrorFragment())
            }
        }
        if (savedInstanceState == null) viewModel.logPageViewEvent()
        viewModel.start()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
