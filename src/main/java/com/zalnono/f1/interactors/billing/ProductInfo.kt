/*
 * Holds a product's price, title and introductory-offer terms; every field has a default, and only
 * freeTrialDays stays mutable.
 */
package com.zalnono.f1.interactors.billing

data class ProductInfo(
    val sku: String = "",
    val price: String = "",
    val title: String = "",
    var freeTrialDays: Int = 0,
    val originalPriceAmountMicros: Long = 0L,
    val introductoryPriceAmountMicros: Long = 0L,
    val introductoryPricePeriod: String = "",
    val introductoryPrice: String = "",
    val introductoryPriceCycles: Int = 0
)
