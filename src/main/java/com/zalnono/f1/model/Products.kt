/*
 * Describes two products, pro and access, each with display text, an optional image, two billing
 * cycles and feature categories, plus lists of intro-pricing and free-trial templates shared at
 * the top level.
 */
package com.zalnono.f1.model

/**
 * Every property has a default, so Products() yields an empty instance with blank strings and
 * empty lists.
 */
data class Products(
    val billingCycleTitleFirst: String = "",
    val billingCycleTitleSecond: String = "",
    val productPro: ProductInfo = ProductInfo(),
    val productAccess: ProductInfo = ProductInfo(),
    val introPricingTemplates: List<IntroPricingTemplates> = emptyList(),
    val freeTrialTemplates: List<FreeTrialTemplates> = emptyList()
) {
    data class ProductInfo(
        val imageId: String? = null,
        val imageWidth: Int = 0,
        val imageHeight: Int = 0,
        val title: String = "",
        val description: String = "",
        val billingCycleFirst: BillingCycle = BillingCycle(),
        val billingCycleSecond: BillingCycle = BillingCycle(),
        val featureCategories: List<FeatureCategory> = emptyList()
    )

    /**
     * The var fields (price, CTA title, offer, banners, period messages) can be reassigned after
     * construction, and because this is a data class, doing so changes its equals and hashCode
     * results.
     */
    data class BillingCycle(
        val productExternalReference: String = "",
        val productReferenceSku: String = "",
        var price: String = "",
        val pricePlaceholder: String = "",
        var ctaTitle: String = "",
        var pricingOffer: PricingOffer = PricingOffer.ORDINAL,
        var freeTrialBanner: String = "",
        var savingBanner: String = "",
        var savingPeriodMessage: String = "",
        var postSavingPeriodMessage: String = "",
        val analytics: Analytics = Analytics()
    ) {
        data class Analytics(
            val clickText: String = "",
            val planDurationSwitchActionType: String = "",
            val productSelectActionType: String = "",
            val pricingPlan: String = ""
        )
    }

    /**
     * Features are split into enabled and disabled lists, and subtitle is nullable, unlike the
     * other strings, which default to empty.
     */
    data class FeatureCategory(
        val description: String = "",
        val featuresEnabled: List<String> = emptyList(),
        val featuresDisabled: List<String> = emptyList(),
        val style: String = "",
        val subtitle: String? = null
    )
}
