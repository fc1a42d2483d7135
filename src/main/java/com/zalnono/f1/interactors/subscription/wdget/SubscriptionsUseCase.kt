/*
 * Contract for the app's subscription catalogue. It covers lookup by SKU, the full list,
 * membership and purchase availability checks, and the content containers shown with
 * subscriptions. It also includes everything from ShopCounter.
 */
package com.zalnono.f1.interactors.subscription.wdget

import com.zalnono.f1.interactors.billing.ShopCounter
import com.zalnono.f1.net.model.statics.Subscription
import com.zalnono.f1.net.model.statics.SubscriptionsResponse

import io.reactivex.Observable

interface SubscriptionsUseCase : ShopCounter {

    /**
     * The return type is nullable, so callers must handle a SKU with no match.
     */
    fun getSubscription(sku: String): Subscription?
    fun getSubscriptions(): List<Subscription>

    fun contains(subscription: Subscription): Boolean
    fun isAnyProductAvailableForPurchase(): Boolean

    // Containers
    fun getProductFeatureSets(): SubscriptionsResponse.Container?
    fun getSubscriptionWidget(): SubscriptionsResponse.Container?
    fun getTerms(): SubscriptionsResponse.Container?
    fun getAppsInfo(): SubscriptionsResponse.Container?

    @Deprecated("Use PropositionDataLoader")
    fun loadSubscriptions(): Observable<Boolean>
}
