/*
 * Shows the subscription offers in a pager over a background image, next to subscribe, sign in and
 * explore buttons whose set and focus the presenter decides. The fragment builds its presenter in
 * inject and fills texts and fonts in bindViews; after that it only forwards. Paging clicks and
 * action button clicks go to presenter.onActionClick, and the presenter calls back through the
 * view methods to show offers, page, set the title and buttons, or navigate. Image preloading goes
 * through Picasso, which reports success or failure back to the presenter.
 */
package com.zalnono.f1.ui.subscription

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.di.AppComponent
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.tv.databinding.FragmentSubscriptionOfferBinding
import com.zalnono.f1.ui.BaseView
import com.zalnono.f1.ui.login.TvLoginActivity
import com.zalnono.f1.ui.subscription.contract.TvSubscriptionOfferContract
import com.zalnono.f1.ui.subscription.presenter.TvSubscriptionOfferPresenter
import javax.inject.Inject

/**
 * The TV offer page: the subscription offers one at a time over their background image, with
 * subscribe, sign in and explore beside them.
 */
class TvSubscriptionOfferFragment :
    TvSubscriptionStepFragment<FragmentSubscriptionOfferBinding, TvSubscriptionOfferContract.View>(),
    TvSubscriptionOfferContract.View {

    @Inject
    override lateinit var presenter: TvSubscriptionOfferPresenter

    override fun inject(component: TvComponent) {
        // The TV component has no inject method for this fragment, so the fields are built from
        // the provisions of the TV and app components.
        val appComponent = AppComponent.of(requireContext()) ?: return
        presenter = TvSubscriptionOfferPresenter(
            component.subscriptionWidgetUseCase,
            appComponent.authenticationUseCase,
            appComponent.locationUseCase
        )
        // bindViews reads dictionary and font, so inject must have run before the view is created.
        dictionary = component.dictionaryRepo
        font = component.fontProvider
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSubscriptionOfferBinding.inflate(inflater, container, false)

    override fun bindViews(binding: FragmentSubscriptionOfferBinding) {
        with(binding.signInLayout) {
            // This page has no pin pairing: only the title panel and the buttons are shown.
            infoLayoutEnabled.root.isGone = true
            infoLayoutError.root.isGone = true
            infoLayoutDisabled.root.isVisible = true
            infoLayoutDisabled.title.typeface = font.formula1DisplayBold
            // Labels come from the dictionary by key; which of these buttons stay visible is
            // decided later in setActions.
            btnSubscribe.text = dictionary.get("pin_pair_subscribe_CTA")
            btnOrUseRemote.text = dictionary.get("pin_pair_sign_in_CTA")
            btnExplore.text = dictionary.get("pin_pair_explore_CTA")
            listOf(btnSubscribe, btnOrUseRemote, btnExplore).forEach { it.typeface = font.titilliumWebBold }
        }
        // Paging clicks go through the same presenter entry as the action buttons, as an Action
        // built from its type alone.
        binding.btnNext.setOnClickListener { onAction(TvSubscriptionOfferPresenter.ActionType.NEXT_OFFER) }
        binding.btnPrevious.setOnClickListener { onAction(TvSubscriptionOfferPresenter.ActionType.PREVIOUS_OFFER) }
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun showLoading(isLoading: Boolean) {
        (activity as? BaseView)?.showLoading(isLoading)
    }

    override fun showOffers(offers: List<TVOffer>) {
        // Through bindingOrNull and ?., every presenter callback does nothing when the fragment
        // has no view.
        bindingOrNull?.offerPager?.setOffers(offers)
    }

    override fun showNextOffer() {
        bindingOrNull?.offerPager?.showNextOffer()
    }

    override fun showPreviousOffer() {
        bindingOrNull?.offerPager?.showPreviousOffer()
    }

    override fun showTitle(title: String) {
        bindingOrNull?.signInLayout?.infoLayoutDisabled?.title?.text = title
    }

    /**
     * Shows a button for each action and hides the rest; focus goes to the first focused action in
     * the order subscribe, sign in, explore.
     */
    override fun setActions(actions: List<TvSubscriptionOfferPresenter.Action>) {
        val layout = bindingOrNull?.signInLayout ?: return
        val buttons = mapOf(
            TvSubscriptionOfferPresenter.ActionType.SUBSCRIBE to layout.btnSubscribe,
            TvSubscriptionOfferPresenter.ActionType.SIGN_IN to layout.btnOrUseRemote,
            TvSubscriptionOfferPresenter.ActionType.EXPLORE to layout.btnExplore
        )
        // A button is visible only if some action has its type. With duplicate types, the first
        // action wins and is the one the click passes on. Hidden buttons lose their listener, so a
        // click cannot reach an action from an earlier call.
        buttons.forEach { (type, button) ->
            val action = actions.firstOrNull { it.type == type }
            button.isVisible = action != null
            if (action != null) {
                button.setOnClickListener { presenter.onActionClick(action) }
            } else {
                button.setOnClickListener(null)
            }
        }
        // mapOf keeps insertion order, so this walks subscribe, sign in, explore. For example,
        // with SUBSCRIBE and a focused EXPLORE, sign in is hidden and focus goes to explore. With
        // no focused action, focus is left where it is.
        buttons.entries
            .firstOrNull { (type, _) -> actions.any { it.type == type && it.focused } }
            ?.value
            ?.requestFocus()
    }

    override fun navigateToSignIn() {
        // Nothing starts without an activity; the login screen is started from the host activity,
        // so its result arrives there rather than in this fragment.
        val activity = activity ?: return
        TvLoginActivity.startForResult(activity, AppEvents.SignIn.CameFromSource.ONBOARDING)
    }

    override fun navigateToHome() = exitOnboarding()

    override fun navigateToProposition() = openOnboardingNext(TvPropositionFragment())

    override fun preloadResource(imgUrl: String) {
        val binding = bindingOrNull ?: return
        // The image is loaded straight into backgroundImage; success or failure is reported to the
        // presenter, which decides what follows.
        Picasso.get().load(imgUrl).into(binding.backgroundImage, object : Callback {
            override fun onSuccess() = presenter.onResourcePreloadSuccess()

            override fun onError(e: Exception?) = presenter.onResourcePreloadFailed()
        })
    }

    private fun onAction(type: TvSubscriptionOfferPresenter.ActionType) {
        presenter.onActionClick(TvSubscriptionOfferPresenter.Action(type))
    }
}
