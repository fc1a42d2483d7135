package com.zalnono.f1.ui.subscription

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
import com.zalnono.f1.tv.databinding.FragmentAppSyndicationOnboardingBinding
import com.zalnono.f1.ui.BaseView
import com.zalnono.f1.ui.fonts.FontProvider
import javax.inject.Inject

/**
 * The Apple TV syndication onboarding: sign in by pairing to link the subscription bought through Apple, or subscribe.
 */
class TvAppleSyndicationOnboardingFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: TvViewModelFactory

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var font: FontProvider

    @Inject
    lateinit var onboardingViewHolderFactory: TvOnboardingViewHolder.Factory

    private val viewModel: TvAppleSyndicationOnboardingViewModel by viewModels()

    private var _binding: FragmentAppSyndicationOnboardingBinding? = null
    private val binding get() = _binding!!

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory

    override fun onAttach(context: Context) {
        TvComponent.of(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAppSyndicationOnboardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner = viewLifecycleOwner
        with(binding) {
            screenTitle.text = dictionary.get("apple_syndication_tv_landing_title")
            description.text = dictionary.get("apple_syndication_tv_landing_description")
            screenTitle.typeface = font.formula1DisplayBlack
            description.typeface = font.titilliumWebRegular
        }
        val holder = onboardingViewHolderFactory.createWith(binding.signInLayout, binding.signInBottomSpacer)
        bindOnboarding(owner, viewModel, holder, dictionary, isAppleSyndication = true)
        viewModel.backgroundImageUrl.observe(owner) { url ->
            if (url.isNotEmpty()) Picasso.get().load(url).into(binding.backgroundImage)
        }
        viewModel.loadingProgress.observe(owner) { isLoading -> (activity as? BaseView)?.showLoading(isLoading) }
        if (savedInstanceState == null) viewModel.logPageViewEvent()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onPause() {
        viewModel.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
