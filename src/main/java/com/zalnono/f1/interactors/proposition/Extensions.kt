/*
 * Extension helpers for proposition plan data. They turn string flags into booleans and analytics
 * labels, pick the store-specific SKU by device, and rebuild a subscription list in place from
 * plans. The subscriptions property casts the use case's list to mutable so the builders can clear
 * and refill it, and every holder of that list then sees the new contents.
 */
package com.zalnono.f1.interactors.proposition

import com.zalnono.f1.interactors.subscription.wdget.SubscriptionsUseCase
import com.zalnono.f1.net.model.proposition.ConsentFragment
import com.zalnono.f1.net.model.proposition.EligiblePlan
import com.zalnono.f1.net.model.proposition.Images
import com.zalnono.f1.net.model.proposition.ProductEligibility
import com.zalnono.f1.net.model.proposition.RightsGroupMetadata
import com.zalnono.f1.net.model.statics.PricingPlanExternalReference
import com.zalnono.f1.net.model.statics.Subscription
import com.zalnono.f1.net.model.subscriptions.EligiblePricingDetails

/**
 * Only the text "true", in any letter case, counts; any other value or a null receiver gives
 * false.
 */
internal fun EligiblePlan.PricingPlanProperties?.isFreeTrail() =
    this?.freeTrial.equals("true", ignoreCase = true)

internal fun EligiblePlan.PricingPlanProperties?.isIntroPrice(): Boolean {
    return this?.introPricing.equals ("true",ignoreCase = true)
}

/**
 * Intro pricing is tested first, so a plan flagged as both is labelled "Intro Pricing".
 */
internal fun EligiblePlan.PricingPlanProperties?.toPricingPlanAnalytics(): String {
    return when {
        isIntroPrice() -> "Intro Pricing"
        isFreeTrail() -> "Free Trail"
        else -> "Regular Plan"
    }
}

/**
 * The use case hands out its own list, which the loaders refill in place.
 */
val SubscriptionsUseCase.subscriptions get() = getSubscriptions() as MutableList<Subscription>

/**
 * Clears the receiver, then appends one Subscription per plan, in plan order, each with a single
 * external reference. A missing SKU or product field becomes an empty string, and isUpgrade is
 * always false.
 */
fun MutableList<Subscription>.updateSubscriptions(
    plans: List<EligiblePlan>,
    isAmazonDevice: Boolean
) {
    clear()

    val userIdKey = if (isAmazonDevice) {
        "Amazon iap product id"
    } else {
        "Google play product id extref"
    }

    // map builds a new list, and toCollection appends it to the cleared receiver.
    plans.map {
        Subscription(
            mutableListOf(
                PricingPlanExternalReference(
                    it.pricingPlanProperties.isFreeTrail(),
                    it.pricingPlanProperties.getSku(isAmazonDevice).orEmpty(),
                    it.pricingPlanProperties.isIntroPrice()
                )
            ),
            pricingPlanExternalReferenceType = userIdKey,
            productExternalReferenceType = "Product Reference",
            productExternalReference = it.productProperties?.productReference.orEmpty(),
            subscription = it.productProperties?.subscription.orEmpty(),
            entitlement = it.productProperties?.entitlement.orEmpty(),
            type = it.productProperties?.renewal.orEmpty(),
            pricingPlanId = it.planReference?.pricingPlanId,
            productId = it.planReference?.productId,
            isUpgrade = false,
        )
    }.toCollection(this)
}

/**
 * Same rebuild as updateSubscriptions, but product and plan fields are read without null checks,
 * and every entry carries the given subscription ids and isUpgrade flag.
 */
fun MutableList<Subscription>.createUpgradeSubscriptions(
    subscriptionId: Int?,
    subscriptionItemId: Int?,
    plans: List<EligiblePricingDetails>,
    isAmazonDevice: Boolean,
    isUpgrade: Boolean
) {
    clear()

    val userIdKey = if (isAmazonDevice) {
        "Amazon iap product id"
    } else {
        "Google play product id extref"
    }

    plans.map {
        Subscription(
            mutableListOf(PricingPlanExternalReference(
                it.pricingPlanProperties.isFreeTrail(),
                it.pricingPlanProperties.getSku(isAmazonDevice).orEmpty(),
                it.pricingPlanProperties.isIntroPrice()
            )),
            pricingPlanExternalReferenceType = userIdKey,
            productExternalReferenceType = "Product Reference",
            productExternalReference = it.productProperties.productReference,
            subscription = it.productProperties.subscription,
            entitlement = it.productProperties.entitlement,
            type = it.productProperties.renewal,
            subscriptionId = subscriptionId,
            subscriptionItemId = subscriptionItemId,
            pricingPlanId = it.planReference.pricingPlanId,
            productId = it.planReference.productId,
            isUpgrade = isUpgrade,
        )
    }.toCollection(this)
}

/**
 * Matches any external reference id or the text of productId; a null productId becomes "null".
 */
fun Subscription.contains(sku: String) =
    pricingPlanExternalReference.any { it.id.equals(sku) } || sku == productId.toString()

/**
 * Keeps only plans with a non-empty SKU for the current store; a null receiver or plan list yields
 * null, not an empty list.
 */
fun ProductEligibility?.getNonEmptyEligiblePlans(isAmazonDevice: Boolean) = this?.eligiblePlans
    ?.filter { it.pricingPlanProperties.getSku(isAmazonDevice).orEmpty().isNotEmpty() }

fun RightsGroupMetadata?.getProducts() = this?.rightsGroupProducts?.products?.products.orEmpty()

internal fun EligiblePlan.PricingPlanProperties?.getSku(isAmazonDevice: Boolean) =
    if (isAmazonDevice) this?.amazonIapProductId else this?.googlePlayProductIdExtRef

fun ConsentFragment.isMini() = type.equals("mini", ignoreCase = true)

/**
 * Only the first image is used; an absent or empty list gives null, and the size helpers then
 * return 0.
 */
fun Images?.getImageOrNull() = this?.image?.getOrNull(0)
fun Images.Image?.getPublicId() = this?.publicId
fun Images.Image?.getWidth() = this?.width ?: 0
fun Images.Image?.getHeight() = this?.height ?: 0


fun Images?.getPublicId() = this.getImageOrNull().getPublicId()
fun Images?.getWidth() = this.getImageOrNull().getWidth()
fun Images?.getHeight() = this.getImageOrNull().getHeight()
