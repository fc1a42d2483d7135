/*
 * Maps a rights-group JSON payload with Gson: a disclaimers block listing items, each with a
 * description and offer type, plus a products object.
 */
package com.zalnono.f1.net.model.subscriptions

import com.google.gson.annotations.SerializedName

data class RightsGroupProducts(
    @SerializedName("disclaimers")
    val disclaimers: Disclaimers = Disclaimers(),
    @SerializedName("products")
    val products: RightsGroupProduct = RightsGroupProduct(),

    ) {
    /**
     * Every parameter has a default, so keys missing from the JSON leave empty values.
     */
    data class Disclaimers(
        @SerializedName("items")
        val items: List<Item> = listOf()
    ) {
        data class Item(
            @SerializedName("description")
            val description: String = "",
            @SerializedName("offerType")
            val offerType: String = ""
        )
    }
}
