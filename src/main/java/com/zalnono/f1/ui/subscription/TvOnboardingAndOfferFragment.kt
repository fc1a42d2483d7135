/*
 * Inflates the offer layout, then hands its sign-in area and background image to bindPage, which
 * sets up pairing, the background and loading behaviour. This page adds only the offer pager: the
 * view model's offers feed it, and the next and previous buttons step through it.
 */
package com.zalnono.f1.ui.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.tv.databinding.FragmentSubscriptionOfferBinding

/**
 * The TV onboarding page: the subscription offers on one side, the pin pairing sign in and the
 * subscribe, sign in and explore buttons on the other.
 */
class TvOnboardingAndOfferFragment : TvOnboardingPageFragment() {

    override val viewModel: TvOnboardingAndOfferViewModel by viewModels()

    private var _binding: FragmentSubscriptionOfferBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun inject(component: TvComponent) = component.inject(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSubscriptionOfferBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val holder = onboardingViewHolderFactory.createWith(binding.signInLayout)
        bindPage(holder, binding.backgroundImage, savedInstanceState)
        binding.btnNext.setOnClickListener { binding.offerPager.showNextOffer() }
        binding.btnPrevious.setOnClickListener { binding.offerPager.showPreviousOffer() }
        // Bound to the view lifecycle, so a recreated view gets the cached offers again without
        // another load.
        viewModel.offers.observe(viewLifecycleOwner) { offers -> binding.offerPager.setOffers(offers) }
    }

    override fun onDestroyView() {
        // Cleared so the fragment holds no stale views while it sits on the back stack without a
        // view.
        _binding = null
        super.onDestroyView()
    }
}
