/*
 * Describes the JSON shape of a subscription product listing for Gson to map. It holds a list of
 * products, and each product carries billing cycles, feature categories split into enabled and
 * disabled features, and image data. Each level of nesting is its own data class, and several
 * levels reuse the name Item, which resolves to the innermost enclosing nested class. The classes
 * hold data only.
 */
package com.zalnono.f1.net.model.subscriptions

import com.google.gson.annotations.SerializedName

data class RightsGroupProduct(
    @SerializedName("items")
    val items: List<Item> = emptyList()
) {
    /**
     * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson starts
     * from these defaults. Any key missing from the JSON keeps its default value.
     */
    data class Item(
        @SerializedName("billingCycles")
        val billingCycles: BillingCycles = BillingCycles(),
        @SerializedName("description")
        val description: String = "",
        @SerializedName("entitlement")
        val entitlement: String = "",
        @SerializedName("featureCategories")
        val featureCategories: FeatureCategories = FeatureCategories(),
        @SerializedName("image")
        val image: Image = Image(),
        @SerializedName("productExternalReferences")
        val productExternalReferences: List<Any> = listOf(),
        @SerializedName("shortDescription")
        val shortDescription: String = "",
        @SerializedName("title")
        val title: String = ""
    ) {
        data class BillingCycles(
            @SerializedName("items")
            val items: List<Item> = listOf()
        ) {
            /**
             * The two pricing fields are nullable and have no default, so a JSON null in either is
             * kept as null.
             */
            data class Item(
                @SerializedName("billingCycle")
                val billingCycle: String = "",
                @SerializedName("ctaLabel")
                val ctaLabel: String = "",
                @SerializedName("eligibleIntroPricingDetails")
                val eligibleIntroPricingDetails: Any?,
                @SerializedName("eligiblePricingDetails")
                val eligiblePricingDetails: EligiblePricingDetails?,
                @SerializedName("label")
                val label: String = ""
            )
        }

        data class FeatureCategories(
            @SerializedName("items")
            val items: List<Item> = listOf()
        ) {
            data class Item(
                @SerializedName("disabledFeatures")
                val disabledFeatures: DisabledFeatures = DisabledFeatures(),
                @SerializedName("enabledFeatures")
                val enabledFeatures: EnabledFeatures = EnabledFeatures(),
                @SerializedName("style")
                val style: String = "",
                @SerializedName("subTitle")
                val subTitle: String = "",
                @SerializedName("title")
                val title: String = ""
            ) {
                data class DisabledFeatures(
                    @SerializedName("items")
                    val items: List<Any> = listOf()
                )

                data class EnabledFeatures(
                    @SerializedName("items")
                    val items: List<Item> = listOf()
                ) {
                    data class Item(
                        @SerializedName("description")
                        val description: String = ""
                    )
                }
            }
        }

        data class Image(
            @SerializedName("altText")
            val altText: String = "",
            @SerializedName("caption")
            val caption: String = "",
            @SerializedName("image")
            val image: List<Image> = listOf(),
            @SerializedName("mobileUrl")
            val mobileUrl: Any = Any(),
            @SerializedName("webUrl")
            val webUrl: Any = Any()
        ) {
            /**
             * Field names follow snake_case JSON keys through SerializedName. This nested class is
             * the element type of the outer Image's image list, because the inner name shadows the
             * outer one there.
             */
            data class Image(
                @SerializedName("format")
                val format: String = "",
                @SerializedName("height")
                val height: Int = 0,
                @SerializedName("metadata")
                val metadata: Metadata = Metadata(),
                @SerializedName("original_secure_url")
                val originalSecureUrl: String = "",
                @SerializedName("public_id")
                val publicId: String = "",
                @SerializedName("raw_transformation")
                val rawTransformation: String = "",
                @SerializedName("resource_type")
                val resourceType: String = "",
                @SerializedName("secure_url")
                val secureUrl: String = "",
                @SerializedName("url")
                val url: String = "",
                @SerializedName("width")
                val width: Int = 0
            ) {
                /**
                 * Has no fields, so Gson skips every key inside the metadata object and keeps only
                 * an empty instance.
                 */
                class Metadata
            }
        }
    }
}
