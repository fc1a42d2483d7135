/*
 * Drives the purchase review screen. bind attaches the view, listens to billing events, records
 * the navigation and fills in the greeting and, when possible, the subscription summary. Each
 * billing event either moves to the welcome screen or hides the loading state, and failures and
 * cancellations are recorded in purchase analytics. unbind must follow each bind, because it drops
 * the event subscription and the view.
 */
package com.zalnono.f1.ui.subscription

import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.analytics.interactors.purchase.PurchaseAnalyticsInteractor
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.billing.BillingEvent
import com.zalnono.f1.interactors.billing.BillingProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ReviewPresenter @Inject constructor(
    private val authenticationUseCase: AuthenticationUseCase,
    private val billingProvider: BillingProvider,
    private val purchaseAnalyticsInteractor: PurchaseAnalyticsInteractor,
    private val navigationAnalyticsInteractor: NavigationAnalyticsInteractor,
) : ReviewContract.Presenter {

    private var view: ReviewContract.View? = null
    /**
     * Holds the billing event subscription. clear() in unbind disposes it but keeps the container
     * usable for a later bind.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun bind(view: ReviewContract.View) {
        this.view = view
        compositeDisposable.add(
            billingProvider.events.subscribe { authState ->
                onBillingEvent(authState)
            }
        )

        navigationAnalyticsInteractor.onPurchaseSummaryNavigated()

        view.setupGreeting(
            authenticationUseCase.loggedUserFirstName
        )

        // The summary is shown only when a subscription is selected and product info exists for
        // the id of its first pricing plan, so that list is expected to be non-empty.
        billingProvider.selectedSubscription?.let {
            val productInfo = billingProvider.getProductInfo(
                it.pricingPlanExternalReference[0].id
            )
            if (productInfo != null) {
                view.showSubscriptionSummary(it, productInfo, billingProvider)
            }
        }
    }

    /**
     * Does nothing once unbind has set the view to null. Only PURCHASE_CONFIRMED and
     * SUBMIT_ORDER_FAILED leave the screen, passing true or false to gotoWelcomeScreen; every
     * other type just stops the loading indicator.
     */
    private fun onBillingEvent(billingEvent: BillingEvent) = view?.run {
        when (billingEvent.type) {
            BillingEvent.Type.PURCHASE_CONFIRMED -> gotoWelcomeScreen(true)
            BillingEvent.Type.SUBMIT_ORDER_FAILED -> {
                purchaseAnalyticsInteractor.onPurchaseFail(billingEvent.type.name)
                gotoWelcomeScreen(false)
            }
            BillingEvent.Type.CANCELED_BY_USER -> {
                purchaseAnalyticsInteractor.onPurchaseCanceled()
                showLoading(false)
            }
            BillingEvent.Type.PURCHASE_FAILED,
            BillingEvent.Type.PURCHASE_FAILED_NOT_SUPPORTED,
            BillingEvent.Type.PURCHASE_FAILED_ALREADY_PURCHASED,
            BillingEvent.Type.PURCHASE_FAILED_INVALID_SKU -> {
                purchaseAnalyticsInteractor.onPurchaseFail(billingEvent.type.name)
                showLoading(false)
            }
            else -> {
                purchaseAnalyticsInteractor.onPurchaseFail(billingEvent.type.name)
                showLoading(false)
            }
        }
    }

    override fun unbind() {
        compositeDisposable.clear()
        view = null
    }

}
