package com.zalnono.f1.ui.pinPairing

import android.app.Activity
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
import com.zalnono.f1.tv.databinding.FragmentPinPairWelcomeBinding
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.ui.subscription.contract.TvSubscriptionActivityContract
import javax.inject.Inject

/**
 * Greets the user after the paired sign in; continue ends the subscription journey.
 */
class PinPairWelcomeFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: TvViewModelFactory

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var font: FontProvider

    private val viewModel: PinPairWelcomeViewModel by viewModels()

    private var _binding: FragmentPinPairWelcomeBinding? = null
    private val binding get() = _binding!!

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory

    override fun onAttach(context: Context) {
        TvComponent.of(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPinPairWelcomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            greetingTextHello.text = "${dictionary.get(PinPairKeys.WELCOME_TEXT_HELLO)} ${viewModel.userFirstName}".trim()
            greetingText.text = dictionary.get(PinPairKeys.WELCOME_TEXT)
            btnContinue.text = dictionary.get(PinPairKeys.CONTINUE_CTA)
            greetingTextHello.typeface = font.formula1DisplayBlack
            greetingText.typeface = font.formula1DisplayRegular
            btnContinue.typeface = font.titilliumWebSemiBold
            viewModel.backgroundImageUrl.takeIf { it.isNotEmpty() }?.let {
                Picasso.get().load(it).into(backgroundImage)
            }
            btnContinue.setOnClickListener {
                viewModel.onContinueClick()
                finishJourney()
            }
            btnContinue.requestFocus()
        }
        if (savedInstanceState == null) viewModel.logPageViewEvent()
    }

    private fun finishJourney() {
        val host = activity ?: return
        (host as? TvSubscriptionActivityContract.View)?.exit() ?: run {
            host.setResult(Activity.RESULT_OK)
            host.finish()
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
