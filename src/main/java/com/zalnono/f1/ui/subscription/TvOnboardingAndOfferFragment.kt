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
import com.zalnono.f1.tv.databinding.FragmentSubscriptionOfferBinding
import com.zalnono.f1.ui.BaseView
import javax.inject.Inject

/**
 * The TV onboarding page: the subscription offers on one side, the pin pairing sign in and the
 * subscribe, sign in and explore buttons on the other.
 */
class TvOnboardingAndOfferFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: TvViewModelFactory

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var onboardingViewHolderFactory: TvOnboardingViewHolder.Factory

    private val viewModel: TvOnboardingAndOfferViewModel by viewModels()

    private var _binding: FragmentSubscriptionOfferBinding? = null
    private val binding get() = _binding!!

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory

    override fun onAttach(context: Context) {
        TvComponent.of(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSubscriptionOfferBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner = viewLifecycleOwner
        val holder = onboardingViewHolderFactory.createWith(binding.signInLayout)
        bindOnboarding(owner, viewModel, holder, dictionary)
        binding.btnNext.setOnClickListener { binding.offerPager.showNextOffer() }
        binding.btnPrevious.setOnClickListener { binding.offerPager.showPreviousOffer() }
        viewModel.offers.observe(owner) { offers -> binding.offerPager.setOffers(offers) }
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
