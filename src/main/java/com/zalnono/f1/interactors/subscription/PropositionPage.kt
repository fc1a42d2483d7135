/*
 * Extension functions that pull display values out of proposition network models for the page
 * pieces. A null consent fragment or a missing list gives an empty string, an empty list, a null
 * id or a zero size, so callers need no null checks. Image lookups read only the first entry of
 * each image list. Web URL anchors go through mapTagToId to become piece view type values.
 */
package com.zalnono.f1.interactors.subscription

import com.zalnono.f1.model.PieceAtomDevicePromo
import com.zalnono.f1.model.PieceAtomFeaturePromo
import com.zalnono.f1.model.PieceAtomPromoGrid
import com.zalnono.f1.model.PropositionPieceViewType
import com.zalnono.f1.net.model.proposition.BillingCycleLabels
import com.zalnono.f1.net.model.proposition.ConsentFragment
import com.zalnono.f1.net.model.proposition.EligiblePlan
import com.zalnono.f1.net.model.proposition.Product
import com.zalnono.f1.net.model.proposition.ProductImage
import com.zalnono.f1.net.model.proposition.RightsGroupMetadata

fun Product.getImage(): ProductImage? =
    this.productImages.images.getOrNull(0)

/**
 * Matches the cycle case-insensitively, so "monthly" matches an entry whose billingCycle is
 * "MONTHLY"; a null cycle or no match gives an empty string.
 */
fun List<BillingCycleLabels>.getLabel(cycle: String?) =
    this.find { it.billingCycle.equals(cycle, true) }?.label ?: ""

/**
 * Returns the cycle as stored in the list, e.g. "Monthly" for the input "MONTHLY", or an empty
 * string when nothing matches.
 */
fun List<BillingCycleLabels>.getCycle(cycle: String?) =
    this.find { it.billingCycle.equals(cycle, true) }?.billingCycle ?: ""

fun ConsentFragment?.getBackgroundImageId() =
    this?.backgroundImage?.image?.getOrNull(0)?.publicId

fun ConsentFragment?.getImageId() =
    this?.image?.image?.getOrNull(0)?.publicId

fun ConsentFragment?.getImageWidth() =
    this?.image?.image?.getOrNull(0)?.width

fun ConsentFragment?.getImageHeight() =
    this?.image?.image?.getOrNull(0)?.height

fun ConsentFragment?.getFullDetailsCtaTitle() =
    this?.ctaFullProductsSection?.title ?: ""

fun ConsentFragment?.getFullDetailsCtaAnchorTag() =
    (this?.ctaFullProductsSection?.webUrl ?: "").mapTagToId()

fun ConsentFragment?.getCtaAnchorTag() =
    (this?.cta?.webUrl ?: "").mapTagToId()

/**
 * Missing image sizes become 0 while missing image ids stay null; a null fragment or feature list
 * gives an empty list.
 */
fun ConsentFragment?.getFeatures(): List<PieceAtomFeaturePromo.Feature> = this?.features?.items?.map {
    val image = it.image.image.getOrNull(0)
    PieceAtomFeaturePromo.Feature(
        it.title,
        it.description,
        image?.publicId,
        image?.width ?: 0,
        image?.height ?: 0,
        it.activeStateIcon.image.getOrNull(0)?.publicId,
        it.inactiveStateIcon.image.getOrNull(0)?.publicId
    )
} ?: listOf()

fun ConsentFragment?.getPromoItems() =
    this?.primaryDeviceList?.items?.map {
        val image = it.image.image.getOrNull(0)
        PieceAtomDevicePromo.Item(
            it.title,
            image?.publicId,
            image?.width ?: 0,
            image?.height ?: 0
        )
    } ?: listOf()

fun ConsentFragment?.getPromoTiles() =
    this?.promoTiles?.items?.map {
        val image = it.image.image.getOrNull(0)
        PieceAtomPromoGrid.Item(
            it.title, it.description, image?.publicId, image?.width ?: 0, image?.height ?: 0
        )
    } ?: listOf()

/**
 * Only "#products" maps to a view type; any other tag, including the empty string from a missing
 * URL, gives -1.
 */
fun String.mapTagToId() = when (this) {
    "#products" -> PropositionPieceViewType.PIECE_ATOM_PRODUCT_SELECTION_FULL.value
    else -> -1
}

fun RightsGroupMetadata.getDisclaimers() =
    this.rightsGroupProducts.disclaimers.items.map { it.description }

/**
 * Case-insensitive, so "TRUE" counts, while any other value such as "yes" counts as false.
 */
fun EligiblePlan.PricingPlanProperties.isFreeTrail() = this.freeTrial.equals("true", true)

fun EligiblePlan.PricingPlanProperties.isIntroPrice() = this.introPricing.equals("true", true)

/**
 * Intro pricing wins over a free trial when both flags are set.
 */
fun EligiblePlan.PricingPlanProperties.toPricingPlanAnalytics(): String {
    return if (isIntroPrice()) {
        "Intro Pricing"
    } else if (isFreeTrail()) {
        "Free Trail"
    } else {
        "Regular Plan"
    }
}
