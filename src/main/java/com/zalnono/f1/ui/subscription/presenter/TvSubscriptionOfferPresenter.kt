/*
 * Turns the subscription widget container into offer-screen state and maps action presses to view
 * commands. bind stores the view, converts the container images into offers, turns loading on and
 * asks the view to preload the first offer's image; either preload callback then ends loading.
 * bind next pushes the offers, the title and the action list. The action list depends on login and
 * region state, so onResume rebuilds it. After unbind the view is null, and the other callbacks do
 * nothing until the next bind.
 */
package com.zalnono.f1.ui.subscription.presenter

import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.location.LocationUseCase
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionWidgetUseCase
import com.zalnono.f1.ui.subscription.TVOffer
import com.zalnono.f1.ui.subscription.contract.TvSubscriptionOfferContract
import javax.inject.Inject

class TvSubscriptionOfferPresenter @Inject constructor(
    private val subscriptionWidgetUseCase: SubscriptionWidgetUseCase,
    private val authenticationUseCase: AuthenticationUseCase,
    private val locationUseCase: LocationUseCase
) : TvSubscriptionOfferContract.Presenter {

    private var view: TvSubscriptionOfferContract.View? = null
    private lateinit var offers : List<TVOffer>

    override fun bind(view: TvSubscriptionOfferContract.View) {
        this.view = view
        // Loading is raised before any preload is requested, so a success or failure callback
        // always has a visible loader to clear.
        view.showLoading(true)
        // Each container image becomes one TVOffer, kept in the container's order.
        val newOffers = this.subscriptionWidgetUseCase.getContainer()?.images?.map {
            TVOffer.fromSubscriptionContainerImage(it)
        } ?: emptyList()
        this.offers = newOffers
        // offers falls back to an empty list when the container is null or has no images; then there
        // is nothing to preload and loading is hidden at once.
        val firstOffer = newOffers.firstOrNull()
        if (firstOffer != null) {
            // Only the first offer's image is preloaded, and loading stays on until the view
            // reports back.
            view.preloadResource(firstOffer.imgUrl)
        } else {
            view.showLoading(false)
        }
        view.showOffers(newOffers)
        // The container is fetched a second time for the title; a null container or title gives an
        // empty title.
        val title = this.subscriptionWidgetUseCase.getContainer()?.title ?: ""
        view.showTitle(title)
        view.setActions(getActions())
    }

    override fun onResume() {
        // getActions re-reads login and region on each call, so after a sign-in while the screen
        // was hidden the SIGN_IN action drops out.
        this.view?.setActions(getActions())
    }

    override fun unbind() {
        this.view = null
    }

    override fun onActionClick(action: Action) {
        this.view?.let {
            // This when is the lambda's result, so it must cover every ActionType; a new enum
            // value needs a branch here.
            when (action.type) {
                ActionType.PREVIOUS_OFFER -> it.showPreviousOffer()
                ActionType.NEXT_OFFER -> it.showNextOffer()
                ActionType.SUBSCRIBE -> it.navigateToProposition()
                ActionType.SIGN_IN -> it.navigateToSignIn()
                ActionType.EXPLORE -> it.navigateToHome()
            }
        }
    }

    override fun onResourcePreloadFailed() {
        this.view?.showLoading(false)
    }

    override fun onResourcePreloadSuccess() {
        this.view?.showLoading(false)
    }

    /**
     * The order is fixed: PREVIOUS_OFFER, NEXT_OFFER and EXPLORE, then SIGN_IN only when logged
     * out and SUBSCRIBE only outside an unsupported region. Example: logged in and in an
     * unsupported region gives three actions with EXPLORE focused; logged out in a supported
     * region gives five with SUBSCRIBE focused.
     */
    private fun getActions() : List<Action> {
        val actions = mutableListOf<Action>()
        actions.add(
            Action(
                type = ActionType.PREVIOUS_OFFER,
                focused = false
            )
        )
        actions.add(
            Action(
                type = ActionType.NEXT_OFFER,
                focused = false
            )
        )
        actions.add(
            Action(
                type = ActionType.EXPLORE,
                focused = false
            )
        )
        if (authenticationUseCase.isLoggedIn.not()) {
            actions.add(
                Action(
                    type = ActionType.SIGN_IN,
                    focused = false
                )
            )
        }
        if (locationUseCase.isInUnsupportedRegion.not()) {
            actions.add(
                    Action(
                            type = ActionType.SUBSCRIBE,
                            focused = false
                    )
            )
        }

        assignFocused(actions)

        return actions
    }

    /**
     * Marks only the first present action of SUBSCRIBE, SIGN_IN and EXPLORE, in that order, as
     * focused; EXPLORE is always added, so one action is focused.
     */
    private fun assignFocused(actions: List<Action>) {
        // The first type found wins, and the early return keeps lower-priority actions unfocused.
        val priority = arrayOf(ActionType.SUBSCRIBE, ActionType.SIGN_IN, ActionType.EXPLORE)

        for (actionType in priority) {
            actions.firstOrNull {
                it.type == actionType
            }?.let {
                // The Action is changed in place, which is why focused is a var; getActions
                // creates fresh Action objects, so no earlier list is affected.
                it.focused = true
                return
            }
        }
    }


    /**
     * Data-class equality includes focused, so two actions of the same type with different focus
     * are not equal.
     */
    data class Action(
        val type: ActionType,
        var focused: Boolean = false
    )

    enum class ActionType {
        NEXT_OFFER,
        PREVIOUS_OFFER,
        SUBSCRIBE,
        SIGN_IN,
        EXPLORE
    }
}
