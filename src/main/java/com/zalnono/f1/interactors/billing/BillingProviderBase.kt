/*
 * Shared state and logic for concrete billing providers. When the ShopCounter publishes skus, the
 * product list is cleared and the subclass's onSkuReceived runs to refill it. Subclasses report
 * outcomes through publish, which pushes onto one processor that every reader of events shares.
 * Failure-type events go to analytics with the subscriber id, and the offer checks compare the
 * selected or given Subscription against the loaded products.
 */
package com.zalnono.f1.interactors.billing

import com.zalnono.f1.analytics.interactors.purchase.NewRelicPurchaseAnalyticsInteractor
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.proposition.contains
import com.zalnono.f1.net.model.statics.Subscription
import com.zalnono.f1.net.model.statics.isFreeTrial
import com.zalnono.f1.net.model.statics.isIntroPricing
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

abstract class BillingProviderBase(
    shopCounter: ShopCounter,
    val authenticationUseCase: AuthenticationUseCase,
    val newRelicPurchaseAnalyticsInteractor: NewRelicPurchaseAnalyticsInteractor
) :
    BillingProvider {

    /**
     * Set by callers; while it is null, hasSelected and both selected-offer checks return false.
     */
    override var selectedSubscription: Subscription? = null
    override val products = mutableListOf<ProductInfo>()

    /**
     * Public, so besides publish any holder of the provider can push events onto it directly.
     */
    val issuer = PublishProcessor.create<BillingEvent>()

    /**
     * Each read builds a new chain on the shared processor; events published before subscribing
     * are lost, and failures are logged once per subscriber. It subscribes at once on the caller's
     * thread, so a caller that awaits the answer of a lookup it has just started gets it.
     */
    override val events: Flowable<BillingEvent>
        get() = issuer
            .doOnNext { logBillingEvent(it) }
            .observeOn(AndroidSchedulers.mainThread())

    init {
        // Because the list is cleared first, getProductInfo returns null for every sku until
        // onSkuReceived adds the new products.
        shopCounter.onSkuPublished = {
            products.clear()
            onSkuReceived(it)
        }
    }

    /**
     * Runs with each published sku list; products is empty when this is called.
     */
    abstract fun onSkuReceived(receivedSkus: List<String>)

    protected fun publish(type: BillingEvent.Type, errorDescription: String? = null,
                                            errorFullDescription: String? = null)
    {
        issuer.onNext(BillingEvent(
            type = type,
            errorDescription = errorDescription,
            errorFullDescription = errorFullDescription
        ))
    }

    /**
     * Only the seven failure types listed are reported, with a missing subscriber id sent as an
     * empty string; other types, such as SUBMIT_ORDER_FAILED or PURCHASE_CONFIRMED, are not
     * logged.
     */
    private fun logBillingEvent(it: BillingEvent) {
        when (it.type) {
            BillingEvent.Type.CANCELED_BY_USER,
            BillingEvent.Type.PURCHASE_FAILED,
            BillingEvent.Type.PURCHASE_FAILED_ALREADY_PURCHASED,
            BillingEvent.Type.PURCHASE_FAILED_INVALID_SKU,
            BillingEvent.Type.PURCHASE_FAILED_NOT_SUPPORTED,
            BillingEvent.Type.NO_GOOGLE_ACCOUNT_AVAILABLE,
            BillingEvent.Type.BILLING_UNAVAILABLE -> {
                newRelicPurchaseAnalyticsInteractor.onPaymentFailure(billingEvent = it,
                    subscriberId = authenticationUseCase.subscriberId ?: "")
            }
            else -> { }
        }
    }

    /**
     * Linear search; if a sku was added twice, the first entry wins.
     */
    override fun getProductInfo(sku: String): ProductInfo? {
        return products.firstOrNull { it.sku == sku }
    }

    override fun hasSelected(): Boolean {
        return selectedSubscription != null
    }

    override fun isFreeTrialSelected(): Boolean {
        return selectedSubscription?.isFreeTrial ?: false
    }

    override fun isIntroPriceSelected(): Boolean {
        return selectedSubscription?.isIntroPricing ?: false
    }

    /**
     * True only when the subscription includes the offer and the first product it contains reports
     * zero trial days; if no product matches, null == 0 is false.
     */
    override fun isFreeTrialConsumed(subscription: Subscription): Boolean {
        return if (subscription.includeFreeTrialOffer) {
            products.firstOrNull { subscription.contains(it.sku) }?.freeTrialDays == 0
        } else {
            false
        }
    }

    /**
     * Same rule applied to introductoryPriceCycles: a matched product with 0 cycles left counts as
     * consumed, while 2 cycles or no match gives false.
     */
    override fun isIntroPriceConsumed(subscription: Subscription): Boolean {
        return if (subscription.includeIntroPriceOffer) {
            products.firstOrNull { subscription.contains(it.sku) }?.introductoryPriceCycles == 0
        } else {
            false
        }
    }
}
