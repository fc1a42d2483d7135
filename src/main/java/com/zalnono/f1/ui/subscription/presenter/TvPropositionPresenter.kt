/*
 * Drives the TV plan-choice screen. bind stores the view, reports navigation and starts loading
 * proposition data in a coroutine on the main dispatcher. A failed load goes to onError. A
 * successful one first re-checks any subscription already stored in BillingProvider, then hands
 * the data to the view. A plan click stores the chosen subscription in BillingProvider, sends
 * analytics and navigates according to login state. The view reference and the closeable scope are
 * shared state: unbind clears the view and cancels running work, so bind must come before anything
 * else.
 */
package com.zalnono.f1.ui.subscription.presenter

import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.analytics.interactors.PropositionEnhancedAnalyticsInteractor
import com.zalnono.f1.analytics.interactors.purchase.NewRelicPurchaseAnalyticsInteractor
import com.zalnono.f1.analytics.interactors.purchase.PurchaseAnalyticsInteractor
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.billing.BillingProvider
import com.zalnono.f1.interactors.billing.ProductInfo
import com.zalnono.f1.interactors.billing.containsFreeTrial
import com.zalnono.f1.interactors.billing.containsIntroPrice
import com.zalnono.f1.interactors.proposition.PropositionPageDataProvider
import com.zalnono.f1.model.Data
import com.zalnono.f1.model.PricingPlan
import com.zalnono.f1.net.model.statics.Subscription
import com.zalnono.f1.net.model.statics.isFreeTrial
import com.zalnono.f1.net.model.statics.isIntroPricing
import com.zalnono.f1.ui.subscription.contract.TvPropositionContract
import com.zalnono.f1.ui.subscription.contract.TvPropositionContract.View
import com.zalnono.f1.utils.safely

import java.io.Closeable

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

import timber.log.Timber

class TvPropositionPresenter @Inject constructor(
        private val billingProvider: BillingProvider,
        private val authenticationUseCase: AuthenticationUseCase,
        private val purchaseAnalyticsInteractor: PurchaseAnalyticsInteractor,
        private val propositionAnalyticsInteractor: PropositionEnhancedAnalyticsInteractor,
        private val navigationAnalyticsInteractor: NavigationAnalyticsInteractor,
        private val newRelicPurchaseAnalyticsInteractor: NewRelicPurchaseAnalyticsInteractor,
        private val propositionPageDataProvider: PropositionPageDataProvider
) : TvPropositionContract.Presenter {

    /**
     * Nullable so that work finishing after unbind finds no view; every view call goes through a
     * null check.
     */
    private var view: View? = null

    /**
     * A scope that can be cancelled and reused. close cancels every coroutine started under the
     * current job, then swaps in a fresh Job so a later bind can launch again on the same
     * presenter.
     */
    private val coroutineScope = object : Closeable, CoroutineScope {
        private var job: CompletableJob = Job()

        override fun close() {
            coroutineContext.cancel()
            job = Job()
        }

        // Rebuilt on each access so it always uses the current job; work runs on the main
        // dispatcher, which lets view calls happen directly.
        override val coroutineContext: CoroutineContext
            get() = Dispatchers.Main + job
    }

    override fun bind(view: View?) {
        this.view = view
        navigationAnalyticsInteractor.onPropositionPageEnhancedNavigated()
        loadProducts()
    }

    /**
     * Runs through the safely helper on the coroutine scope, with onError passed as the handler
     * for thrown errors. If no view is bound when the block runs, it returns before touching the
     * loading state.
     */
    private fun loadProducts() = coroutineScope.safely(onError = { onError(it) }) {
        with(view ?: return@safely) {
            showLoading(true)

            // The pair holds a result status and possibly null data. Loading is hidden before
            // branching, so neither success nor failure leaves the spinner showing.
            val (result, data) = propositionPageDataProvider.loadPropositionsData()

            showLoading(false)

            // The eligibility check runs before the propositions are shown, so a stale selection
            // is cleared or acted on first.
            if (result.isSuccess) {
                checkUserEligibilityForSelectedProduct(data)
                setupPropositions(data)
            } else {
                onError(errorCode = result.code)
            }
        }
    }

    /**
     * Error code 451 maps to the VPN-detected message. Every other code, including the default 0
     * used when only a throwable is passed, shows the generic error.
     */
    private fun onError(throwable: Throwable? = null, errorCode: Int = 0) {
        Timber.e(throwable, "---> Error! code:$errorCode")
        view?.apply {
            when (errorCode) {
                451 -> showVpnConnectionDetectedError()
                else -> showError()
            }
        }
    }

    override fun unbind() {
        view = null
        coroutineScope.close()
    }

    /**
     * Mutates the plan's subscription with offer flags taken from its product info before storing
     * it as the billing selection.
     */
    override fun onPricePlanClick(plan: PricingPlan) {
        with(plan) {
            val selectedSubscription = subscription
            if (selectedSubscription != null) {
                selectedSubscription.includeFreeTrialOffer = productInfo.containsFreeTrial()
                selectedSubscription.includeIntroPriceOffer = productInfo.containsIntroPrice()
                billingProvider.selectedSubscription = selectedSubscription
                sendAnalyticsEvent(selectedSubscription, v2Analytics)
            }
        }

        // Navigation happens even when the plan has no subscription: logged-in users go to the
        // summary, others go to registration.
        view?.apply {
            when (authenticationUseCase.isLoggedIn) {
                true -> navigateToSummary()
                false -> navigateToRegistration()
            }
        }
    }

    /**
     * The product id is the first external reference; with an empty list no product info is looked
     * up and the price is reported as an empty string. For example, subscription "Pro" with type
     * "Annual" is reported under the name "Pro Annual". A missing subscriber id is sent as an
     * empty string, and the enhanced report is sent only when the plan carries v2 analytics.
     */
    private fun sendAnalyticsEvent(subscription: Subscription, v2Analytics: PricingPlan.Analytics?) {
        val productId = subscription.pricingPlanExternalReference.getOrNull(0)?.id
        var productInfo: ProductInfo? = null
        if (productId != null) {
            productInfo = billingProvider.getProductInfo(productId)
        }
        val productExternalReference = subscription.productExternalReference
        val includeFreeTrialOffer = subscription.isFreeTrial
        val includeIntroPriceOffer = subscription.isIntroPricing
        val name = "${subscription.subscription} ${subscription.type}"
        val subscriberId = authenticationUseCase.subscriberId ?: ""
        newRelicPurchaseAnalyticsInteractor.onProductSelect(productExternalReference, includeFreeTrialOffer, includeIntroPriceOffer, subscriberId)
        val price = productInfo?.price ?: ""
        purchaseAnalyticsInteractor.onProductSelect(name, price, productExternalReference, includeFreeTrialOffer)
        v2Analytics?.let {
            propositionAnalyticsInteractor.reportPlanSelectedFull(
                    it.actionType, it.clickText, it.pricingPlan, 1)
        }
    }

    /**
     * Exceptions from rendering are caught, so a malformed response shows the error screen instead
     * of escaping the presenter.
     */
    private fun setupPropositions(response: Data?) {
        view?.apply {
            try {
                showPropositions(response)
            } catch (exception: Exception) {
                Timber.e(exception)
                showError()
            }
        }
    }

    /**
     * Re-checks a subscription kept in BillingProvider from an earlier visit against fresh data;
     * nothing happens when there is no stored selection or the data is null. A selection missing
     * from the data is set to null, but the logged-in checks still run on the local copy.
     */
    private fun checkUserEligibilityForSelectedProduct(data: Data?) {
        billingProvider.run {
            selectedSubscription?.let { selectedProduct ->
                if (data == null) return@let
                val containsSelectedProduct = data.contains(selectedProduct)

                if (!containsSelectedProduct) {
                    selectedSubscription = null
                }
                // Branches are tried in order and only the first match acts. Existing subscription
                // info blocks any product; next come a consumed free trial, then a consumed intro
                // price, both of which show the free-trial message. If none apply, this screen
                // follows a login and the product is still offered, the user goes straight to the
                // summary.
                if (authenticationUseCase.isLoggedIn) {
                    view?.apply {
                        if (authenticationUseCase.hasSubscriptionInfo) {
                            showUserNotEligibleForProductError()
                            selectedSubscription = null
                        } else if (containsSelectedProduct && isFreeTrialConsumed(selectedProduct)) {
                            showUserNotEligibleForFreeTrialError()
                            selectedSubscription = null
                        } else if (containsSelectedProduct && isIntroPriceConsumed(selectedProduct)) {
                            showUserNotEligibleForFreeTrialError()
                            selectedSubscription = null
                        } else if (isAfterLogin() && containsSelectedProduct) {
                            navigateToSummary()
                        }
                    }
                }
            }
        }
    }

    /**
     * True when any pricing plan of any proposition has a sku equal to one of the subscription's
     * external reference ids; data with no propositions gives false.
     */
    private fun Data.contains(selectedSubscription: Subscription): Boolean {
        return propositions.flatMap { it.getPricingPlans() }.any {
            selectedSubscription.pricingPlanExternalReference.any { externalRef ->
                externalRef.id == it.productInfo.sku
            }
        }
    }

}
