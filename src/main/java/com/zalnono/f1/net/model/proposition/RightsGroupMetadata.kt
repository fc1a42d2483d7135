/*
 * Holds rights-group metadata parsed by Gson from JSON: products with disclaimer texts, plus
 * free-trial and intro-pricing offers. Each field is nullable, so a key missing from the JSON
 * reads as null and callers must check every level.
 */
package com.zalnono.f1.net.model.proposition

import com.google.gson.annotations.SerializedName

data class RightsGroupMetadata(
    @SerializedName("rightsGroupProducts") val rightsGroupProducts: RightsGroupProducts?,
    @SerializedName("offerFreeTrial") val offerFreeTrial: List<OfferFreeTrial>?,
    @SerializedName("offerIntroPricing") val offerIntroPricing: List<OfferIntroPricing>?,
) {

    data class RightsGroupProducts(
        @SerializedName("products") val products: Products?,
        @SerializedName("disclaimers") val disclaimers: Disclaimers?,
    ) {

        /**
         * Disclaimers arrive as a list of items, each holding only one optional description
         * string.
         */
        data class Disclaimers(
            @SerializedName("items") val items: List<Item>?,
        ) {

            data class Item(
                @SerializedName("description") val description: String?,
            )
        }
    }

    /**
     * Each offer links to products through a list of external reference strings, not through the
     * Products object.
     */
    data class OfferFreeTrial(
        @SerializedName("productExternalReferences") val productExternalReferences: List<String>?,
        @SerializedName("title") val title: String?,
        @SerializedName("ctaLabel") val ctaLabel: String?,
    )

    /**
     * Several message variants and a ctaLabel are carried side by side; picking which one to show
     * is left to the reader of this model.
     */
    data class OfferIntroPricing(
        @SerializedName("productExternalReferences") val productExternalReferences: List<String>?,
        @SerializedName("savingMessage") val savingMessage: String?,
        @SerializedName("singleSavingPeriodMessage") val singleSavingPeriodMessage: String?,
        @SerializedName("multiSavingPeriodMessage") val multiSavingPeriodMessage: String?,
        @SerializedName("postSavingPeriodMessage") val postSavingPeriodMessage: String?,
        @SerializedName("ctaLabel") val ctaLabel: String?,
    )
}
