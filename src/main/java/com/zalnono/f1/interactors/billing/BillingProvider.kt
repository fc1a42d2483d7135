/*
 * Contract for a store-backed purchase provider: callers start purchases, look up products by sku,
 * hold a selected subscription and ask about its offers, and observe outcomes as a stream of
 * BillingEvent.
 */
package com.zalnono.f1.interactors.billing

import android.app.Activity
import com.zalnono.f1.net.model.statics.Subscription
import io.reactivex.Flowable

interface BillingProvider {

    fun startPurchase(activity: Activity, sku: String, isUpgrade: Boolean = false, isFromUpgradesPage: Boolean = false, entitlement: String? = null, plan: String? = null)

    fun hasSelected() : Boolean
    fun getProductInfo(sku: String): ProductInfo?

    var selectedSubscription: Subscription?

    fun isFreeTrialSelected(): Boolean
    fun isIntroPriceSelected(): Boolean

    fun isFreeTrialConsumed(subscription: Subscription): Boolean
    fun isIntroPriceConsumed(subscription: Subscription): Boolean

    val events: Flowable<BillingEvent>
    val products: List<ProductInfo>
}
