/*
 * Sets up a partner onboarding page from the Views a subclass inflates. The title and description
 * come from the dictionary keys given to the constructor, and the fonts are applied to them. The
 * sign-in layout and its bottom spacer are wrapped in a view holder that bindPage drives along
 * with the background image.
 */
package com.zalnono.f1.ui.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zalnono.f1.tv.databinding.AppleSyndicationSignInLayoutBinding
import com.zalnono.f1.ui.fonts.FontProvider
import javax.inject.Inject

/**
 * A syndication onboarding page (Apple, FanCode): sign in by pairing to link the partner
 * subscription, or subscribe. The pages differ in layout, view model and the dictionary keys of
 * their title and description.
 */
abstract class TvSyndicationOnboardingFragment(
    private val titleKey: String,
    private val descriptionKey: String
) : TvOnboardingPageFragment() {

    /**
     * The parts of a partner layout this class needs, so that each subclass can inflate its own
     * binding and hand them over.
     */
    class Views(
        val root: View,
        val screenTitle: TextView,
        val description: TextView,
        val backgroundImage: ImageView,
        val signInLayout: AppleSyndicationSignInLayoutBinding,
        val signInBottomSpacer: View
    )

    @Inject
    lateinit var font: FontProvider

    abstract override val viewModel: TvSyndicationOnboardingViewModel

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment, which can outlive its
     * view, does not keep views after they are destroyed.
     */
    private var views: Views? = null

    protected abstract fun inflateViews(inflater: LayoutInflater, container: ViewGroup?): Views

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateViews(inflater, container).also { views = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val views = views ?: return
        with(views) {
            screenTitle.text = dictionary.get(titleKey)
            description.text = dictionary.get(descriptionKey)
            screenTitle.typeface = font.formula1DisplayBlack
            description.typeface = font.titilliumWebRegular
        }
        val holder = onboardingViewHolderFactory.createWith(views.signInLayout, views.signInBottomSpacer)
        bindPage(holder, views.backgroundImage, savedInstanceState, isAppleSyndication = true)
    }

    override fun onDestroyView() {
        views = null
        super.onDestroyView()
    }
}
