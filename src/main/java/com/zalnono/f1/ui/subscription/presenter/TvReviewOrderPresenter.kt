/*
 * Drives the TV review-order screen. bind subscribes to BillingProvider events, reports navigation
 * and, when a subscription was selected earlier, shows its summary with the matching product name
 * and product info. Each billing event is then mapped to an analytics report and a view action,
 * such as going to the welcome screen or hiding loading. The event subscription and the view live
 * between bind and unbind, which releases both.
 */
package com.zalnono.f1.ui.subscription.presenter

import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.analytics.interactors.purchase.PurchaseAnalyticsInteractor
import com.zalnono.f1.interactors.billing.BillingEvent
import com.zalnono.f1.interactors.billing.BillingEvent.Type.*
import com.zalnono.f1.interactors.billing.BillingProvider
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionsUseCase
import com.zalnono.f1.ui.subscription.contract.TvReviewOrderContract
import com.zalnono.f1.ui.subscription.contract.TvReviewOrderContract.View

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class TvReviewOrderPresenter @Inject constructor(
        private val billingProvider: BillingProvider,
        private val subscriptionsUseCase: SubscriptionsUseCase,
        private val purchaseAnalyticsInteractor: PurchaseAnalyticsInteractor,
        private val navigationAnalyticsInteractor: NavigationAnalyticsInteractor
) : TvReviewOrderContract.Presenter {

    /**
     * Holds the billing event subscription. clear in unbind disposes it while keeping the
     * container usable for the next bind.
     */
    private val compositeDisposable = CompositeDisposable()

    private var view: View? = null

    /**
     * Applied to the view's loading state at the end of bind, so a rebind while a purchase is
     * running keeps showing loading.
     */
    override var purchaseStarted = false

    override fun bind(view: View) {
        this.view = view
        compositeDisposable.add(billingProvider.events.subscribe { onBillingEvent(it) })
        navigationAnalyticsInteractor.onPurchaseSummaryNavigated()

        // The product name comes from the first feature-set product that offers a subscription
        // with the same type and subscription values; when none matches, the summary is shown
        // without a name.
        billingProvider.selectedSubscription?.let { selectedSubscription ->
            val featureSet = subscriptionsUseCase.getProductFeatureSets()
                    ?.productFeatureSets?.featureSets?.map { it.product }?.firstOrNull { product ->
                        product.subscriptions.any {
                            it.type == selectedSubscription.type && it.subscription == selectedSubscription.subscription
                        }
                    }
            // The summary is shown only if product info exists for the first external reference
            // id.
            selectedSubscription.pricingPlanExternalReference[0].id.let {
                billingProvider.getProductInfo(it)
            }?.let {
                view.apply {
                    showSubscriptionSummary(selectedSubscription, it,
                            featureSet?.name, billingProvider)
                }
            }
        }

        view.showLoading(purchaseStarted)
    }

    /**
     * Events arriving after unbind are ignored because the view is null. Plain purchase failures
     * and a user cancel only hide loading, so the user stays on this screen. Order submission or
     * entitlement failures go to the welcome screen with false, maintenance mode also shows a
     * dialog, and a confirmed purchase goes to the welcome screen with true.
     */
    private fun onBillingEvent(event: BillingEvent) {
        view?.apply {
            when (event.type) {
                PURCHASE_CONFIRMED -> view?.gotoWelcomeScreen(true)

                PURCHASE_FAILED_NOT_SUPPORTED, PURCHASE_FAILED, PURCHASE_FAILED_ALREADY_PURCHASED, PURCHASE_FAILED_INVALID_SKU -> {
                    purchaseAnalyticsInteractor.onPurchaseFail(event.type.name)
                    view?.showLoading(false)
                }

                ENTITLEMENT_UPDATE_FAILED, SUBMIT_ORDER_FAILED -> {
                    purchaseAnalyticsInteractor.onPurchaseFail(event.type.name)
                    view?.gotoWelcomeScreen(false)
                }

                SUBMIT_ORDER_MAINTENANCE_MODE -> {
                    purchaseAnalyticsInteractor.onPurchaseFail(event.type.name)
                    view?.showLoading(false)
                    view?.showMaintenanceModeDialog()
                }

                CANCELED_BY_USER -> {
                    purchaseAnalyticsInteractor.onPurchaseCanceled()
                    view?.showLoading(false)
                }

                // This event triggers neither analytics nor a view change.
                PLAY_STORE_PURCHASED_CONFIRMED -> {
                }

                else -> {
                    // Any other event type is reported as a failure under its enum name, and
                    // loading is hidden.
                    purchaseAnalyticsInteractor.onPurchaseFail(event.type.name)
                    view?.showLoading(false)
                }
            }
        }
    }

    override fun unbind() {
        compositeDisposable.clear()
        view = null
    }

}
