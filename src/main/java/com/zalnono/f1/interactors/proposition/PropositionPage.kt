/*
 * Extension helpers that read optional content from a ConsentFragment and related proposition
 * models, and turn it into plain values or piece-model lists for the page. Each helper tolerates
 * null at every step, so a missing fragment, field or list gives null, an empty string, -1 or an
 * empty list instead of throwing. Images come from the first entry of an image list, and anchor
 * URLs pass through mapTagToId to become view-type ids.
 */
package com.zalnono.f1.interactors.proposition

import com.zalnono.f1.model.PieceAtomDevicePromo
import com.zalnono.f1.model.PieceAtomFeaturePromo
import com.zalnono.f1.model.PieceAtomPromoGrid
import com.zalnono.f1.model.PropositionPieceViewType
import com.zalnono.f1.net.model.proposition.BillingCycleLabels
import com.zalnono.f1.net.model.proposition.ConsentFragment
import com.zalnono.f1.net.model.proposition.RightsGroupMetadata

fun List<BillingCycleLabels>.getLabel(cycle: String?): String {
    // Matches ignoring case and takes the first hit, so cycle "monthly" finds an entry labelled
    // with "MONTHLY". No match gives an empty string.
    return this.firstOrNull { it.billingCycle.equals(cycle, ignoreCase = true) }?.label.orEmpty()
}

fun ConsentFragment?.getBackgroundImageId(): String? {
    // Reads only the first image, and an empty image list gives null just as a missing fragment
    // does.
    return this?.backgroundImage?.image?.getOrNull(0)?.publicId
}

fun ConsentFragment?.getImageId(): String? {
    return this?.image?.image?.getOrNull(0)?.publicId
}

fun ConsentFragment?.getImageWidth(): Int? {
    return this?.image?.image?.getOrNull(0)?.width
}

fun ConsentFragment?.getImageHeight(): Int? {
    return this?.image?.image?.getOrNull(0)?.height
}

fun ConsentFragment?.getFullDetailsCtaTitle(): String {
    return this?.ctaFullProductsSection?.title ?: ""
}

fun ConsentFragment?.getFullDetailsCtaAnchorTag(): Int {
    // A missing URL becomes an empty string, which mapTagToId turns into -1.
    return (this?.ctaFullProductsSection?.webUrl ?: "").mapTagToId()
}

fun ConsentFragment?.getCtaAnchorTag(): Int {
    return (this?.cta?.webUrl ?: "").mapTagToId()
}

fun ConsentFragment?.getFeatures(): List<PieceAtomFeaturePromo.Feature> {
    return this?.features?.items?.map {
        // Only the first image is used. When it is absent, imageId is null and width and height
        // fall back to 0.
        val image = it.image?.image?.getOrNull(0)
        PieceAtomFeaturePromo.Feature(
            title = it.title.orEmpty(),
            description = it.description.orEmpty(),
            imageId = image?.publicId,
            imageWidth = image?.width ?: 0,
            imageHeight = image?.height ?: 0,
            activeStateIconId = it.activeStateIcon?.image?.getOrNull(0)?.publicId,
            inactiveStateIconId = it.inactiveStateIcon?.image?.getOrNull(0)?.publicId,
        )
    } ?: emptyList()
}

fun ConsentFragment?.getPromoItems(): List<PieceAtomDevicePromo.Item> {
    return this?.primaryDeviceList?.items?.map {
        val image = it.image?.image?.getOrNull(0)
        PieceAtomDevicePromo.Item(
            title = it.title.orEmpty(),
            imageId = image?.publicId,
            imageWidth = image?.width ?: 0,
            imageHeight = image?.height ?: 0,
        )
    } ?: emptyList()
}

fun ConsentFragment?.getPromoTiles(): List<PieceAtomPromoGrid.Item> {
    return this?.promoTiles?.items?.map {
        val image = it.image?.image?.getOrNull(0)
        PieceAtomPromoGrid.Item(
            title = it.title.orEmpty(),
            description = it.description.orEmpty(),
            imageId = image?.publicId,
            imageWidth = image?.width ?: 0,
            imageHeight = image?.height ?: 0,
        )
    } ?: emptyList()
}

// Maps an anchor tag to the view type it scrolls to, or -1 when unknown
fun String.mapTagToId(): Int {
    // Comparison is exact, so "#Products", or a full URL ending in "#products", still gives -1.
    return when (this) {
        "#products" -> PropositionPieceViewType.PIECE_ATOM_PRODUCT_SELECTION_FULL.value
        else -> -1
    }
}

fun RightsGroupMetadata.getDisclaimers(): List<String> {
    // Missing descriptions become empty strings rather than being dropped, so the list keeps one
    // entry per disclaimer item.
    return this.rightsGroupProducts?.disclaimers?.items?.map {
        it.description.orEmpty()
    } ?: emptyList()
}
