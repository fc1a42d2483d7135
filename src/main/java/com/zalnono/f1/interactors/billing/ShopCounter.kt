/*
 * Declares SKU publishing, an optional callback that receives a string list, and SKU removal.
 */
package com.zalnono.f1.interactors.billing

interface ShopCounter {
    var onSkuPublished: ((List<String>) -> Unit)?
    fun publishSkus()
    fun removeUnavailable(skus: Set<String>)
}
