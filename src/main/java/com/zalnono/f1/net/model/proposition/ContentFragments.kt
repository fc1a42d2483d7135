/*
 * Gson model holding the list read from the JSON key "items", plus a companion of string constants
 * naming content fragment types.
 */
package com.zalnono.f1.net.model.proposition

import com.google.gson.annotations.SerializedName

/**
 * Gson leaves items null, not empty, when the key is absent or null.
 */
data class ContentFragments(@SerializedName("items") val items: MutableList<ConsentFragment>?) {
    companion object {
        const val TYPE_HERO = "Hero"
        const val ATOM_FEATURE_PROMO = "AtomFeaturePromo"
        const val ATOM_PRODUCT_SELECTION_MINI = "AtomProductSelectionMini"
        const val ATOM_PRODUCT_SELECTION_FULL = "AtomProductSelectionFull"
        const val ATOM_BANNER_V2 = "AtomBannerV2"
        const val ATOM_PROMO_GRID = "AtomPromoGrid"
        const val ATOM_DEVICE_PROMO = "AtomDevicePromo"
        const val ATOM_SYNDICATION = "AtomSyndication"
    }
}
