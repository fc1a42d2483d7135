/*
 * Describes the two sides of a subscription offer screen. The presenter takes resume, action-click
 * and image-preload callbacks. In return it tells the view to show offers, a title and actions, to
 * page between offers, to preload an image or to navigate to another screen.
 */
package com.zalnono.f1.ui.subscription.contract

import com.zalnono.f1.ui.BasePresenter
import com.zalnono.f1.ui.BaseView
import com.zalnono.f1.ui.subscription.TVOffer
import com.zalnono.f1.ui.subscription.presenter.TvSubscriptionOfferPresenter

interface TvSubscriptionOfferContract {

    interface View: BaseView {

        fun showOffers(offers: List<TVOffer>)
        fun showNextOffer()
        fun showPreviousOffer()
        fun showTitle(title : String)
        fun setActions(actions: List<TvSubscriptionOfferPresenter.Action>)
        fun navigateToSignIn()
        fun navigateToHome()
        fun navigateToProposition()
        /**
         * The result comes back through the presenter's onResourcePreloadSuccess or
         * onResourcePreloadFailed, and both end the loading state.
         */
        fun preloadResource(imgUrl : String)
    }

    interface Presenter: BasePresenter<View> {
        fun onResume()
        fun onActionClick(action: TvSubscriptionOfferPresenter.Action)
        fun onResourcePreloadFailed()
        fun onResourcePreloadSuccess()
    }
}
