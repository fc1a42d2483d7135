/*
 * Gson model of one product, where every field is nullable because Gson fills only the keys
 * present in the JSON.
 */
package com.zalnono.f1.net.model.proposition

import com.google.gson.annotations.SerializedName

/**
 * The serialized names fix the JSON keys, so the "image" key fills productImages even though the
 * property name differs.
 */
data class Product(

		@SerializedName("title")
		val title: String?,

		@SerializedName("shortDescription")
		val shortDescription: String?,

		@SerializedName("image")
		val productImages: Images?,

		@SerializedName("productExternalReferences")
		val productExternalReferences: List<String>?,

		@SerializedName("featureCategories")
		val featureCategories: FeatureCategories?,

		@SerializedName("billingCycles")
		val billingCycles: BillingCycles?,

		@SerializedName("entitlement")
		val entitlement: String?
) {
    /**
     * Wraps the list of feature categories under an "items" key.
     */
    data class FeatureCategories(

            @SerializedName("items")
            val items: List<FeatureCategory>?
    )
}
