package com.zalnono.f1.ui.subscription

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.squareup.picasso.Picasso
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.di.viewmodel.TvViewModelFactory
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.tv.databinding.AppleSyndicationSignInLayoutBinding
import com.zalnono.f1.ui.BaseView
import com.zalnono.f1.ui.fonts.FontProvider
import javax.inject.Inject

/**
 * A syndication onboarding page (Apple, FanCode): sign in by pairing to link the partner
 * subscription, or subscribe. The pages differ in layout, view model and the dictionary texts
 * under textKeyPrefix.
 */
abstract class TvSyndicationOnboardingFragment(private val textKeyPrefix: String) : Fragment() {

    class Views(
        val root: View,
        val screenTitle: TextView,
        val description: TextView,
        val backgroundImage: ImageView,
        val signInLayout: AppleSyndicationSignInLayoutBinding,
        val signInBottomSpacer: View
    )

    @Inject
    lateinit var viewModelFactory: TvViewModelFactory

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var font: FontProvider

    @Inject
    lateinit var onboardingViewHolderFactory: TvOnboardingViewHolder.Factory

    protected abstract val viewModel: TvSyndicationOnboardingViewModel

    private var views: Views? = null

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory

    protected abstract fun inject(component: TvComponent)

    protected abstract fun inflateViews(inflater: LayoutInflater, container: ViewGroup?): Views

    override fun onAttach(context: Context) {
        TvComponent.of(context)?.let { inject(it) }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateViews(inflater, container).also { views = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner = viewLifecycleOwner
        val views = views ?: return
        with(views) {
            screenTitle.text = dictionary.get("${textKeyPrefix}_title")
            description.text = dictionary.get("${textKeyPrefix}_description")
            screenTitle.typeface = font.formula1DisplayBlack
            description.typeface = font.titilliumWebRegular
        }
        val holder = onboardingViewHolderFactory.createWith(views.signInLayout, views.signInBottomSpacer)
        bindOnboarding(owner, viewModel, holder, dictionary, isAppleSyndication = true)
        viewModel.backgroundImageUrl.observe(owner) { url ->
            if (url.isNotEmpty()) Picasso.get().load(url).into(views.backgroundImage)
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
        views = null
        super.onDestroyView()
    }
}
