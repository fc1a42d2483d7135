/*
 * Describes one purchasable plan: billing ProductInfo joined with its Subscription model, a period
 * type, and trial and default-selection flags.
 */
package com.zalnono.f1.ui.subscription.presenter

import com.zalnono.f1.interactors.billing.ProductInfo
import com.zalnono.f1.net.model.statics.Subscription

data class PricingPlan(
    val type: Type,
    val isTrail: Boolean,
    val selectedByDefault: Boolean,
    val productInfo: ProductInfo,
    val subscription: Subscription) {

    enum class Type {
        ANNUAL, MONTHLY, NONE
    }
}
