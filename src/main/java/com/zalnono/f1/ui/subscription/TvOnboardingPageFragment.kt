/*
 * Subclasses supply the view model and the component injection, and call bindPage from
 * onViewCreated with their holder and background view. onAttach injects before calling super, so
 * viewModelFactory is already set when a viewModels() lookup reaches
 * defaultViewModelProviderFactory.
 */
package com.zalnono.f1.ui.subscription

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.squareup.picasso.Picasso
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.di.viewmodel.TvViewModelFactory
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.ui.BaseView
import javax.inject.Inject

/**
 * An onboarding page (plain, Apple or FanCode syndication): injected from the TV component, its
 * pairing tied to the view model, drawn over the view model's background, the host's spinner
 * following the loading, logged once as a page view, resumed and paused with the fragment.
 */
abstract class TvOnboardingPageFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: TvViewModelFactory

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var onboardingViewHolderFactory: TvOnboardingViewHolder.Factory

    protected abstract val viewModel: TvOnboardingPageViewModel

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory

    protected abstract fun inject(component: TvComponent)

    override fun onAttach(context: Context) {
        // When the context yields no TvComponent, nothing is injected, and the lateinit fields
        // throw on first use.
        TvComponent.of(context)?.let { inject(it) }
        super.onAttach(context)
    }

    protected fun bindPage(
        holder: TvOnboardingViewHolder,
        backgroundImage: ImageView,
        savedInstanceState: Bundle?,
        isAppleSyndication: Boolean = false
    ) {
        // Observers use the view lifecycle, so they stop at onDestroyView and are not duplicated
        // when the view is recreated from the back stack.
        val owner = viewLifecycleOwner
        bindOnboarding(owner, viewModel, holder, dictionary, isAppleSyndication)
        viewModel.backgroundImageUrl.observe(owner) { url ->
            if (url.isNotEmpty()) Picasso.get().load(url).into(backgroundImage)
        }
        // A host that is not a BaseView shows no spinner.
        viewModel.loadingProgress.observe(owner) { isLoading -> (activity as? BaseView)?.showLoading(isLoading) }
        // A null state means a fresh creation; a restored fragment does not log the page view
        // again.
        if (savedInstanceState == null) viewModel.logPageViewEvent()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onPause() {
        // The view model is paused before the fragment itself, the reverse of the resume order.
        viewModel.onPause()
        super.onPause()
    }
}
