/*
 * Models one subscription pricing option with its labels, trial and default-selection flags,
 * optional analytics and intro-pricing details, and the linked billing product and subscription.
 */
package com.zalnono.f1.model

import com.zalnono.f1.interactors.billing.ProductInfo
import com.zalnono.f1.net.model.statics.Subscription

/**
 * equals and hashCode cover the var fields too, so setting productInfo, subscription or
 * v2Analytics later changes how a plan compares or hashes.
 */
data class PricingPlan(
    val type: Type,
    val ctaLabel:String ="",
    val isTrail:Boolean,
    val tryFreeCtaLabel:String? = null,
    val perPeriodText:String?=null,
    val selectedByDefault: Boolean,
    var productInfo: ProductInfo = ProductInfo(),
    var subscription: Subscription? = null,
    var v2Analytics: Analytics? = null,
    val introPricing: IntroPricing? = null
) {
    data class Analytics(
        val actionType: String,
        val clickText: String,
        val pricingPlan: String
    )

    data class IntroPricing(
        val price: String,
        val savingMessage: String,
        val savingPeriodMessage: String,
        val postSavingPeriodMessage: String
    )

    enum class Type {
        ANNUAL, MONTHLY, NONE
    }


}
