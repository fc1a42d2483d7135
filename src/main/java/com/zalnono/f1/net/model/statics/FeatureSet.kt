/*
 * Pairs a product with its feature categories; the nested Product adds its ID, name, version, icon
 * and subscriptions.
 */
package com.zalnono.f1.net.model.statics

data class FeatureSet(
    val featureCategories: List<FeatureCategory>,
    val product: Product
) {
    data class Product(
        val description: String,
        val icon: String,
        val name: String,
        val productId: String,
        val subscriptions: List<Subscription>,
        val version: String
    )
}
