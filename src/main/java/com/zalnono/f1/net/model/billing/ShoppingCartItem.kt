/*
 * Cart line of product and pricing-plan ids, null when the JSON omits them.
 */
package com.zalnono.f1.net.model.billing

import com.google.gson.annotations.SerializedName

class ShoppingCartItem(
    @SerializedName("ProductId") var productId: Int? = null,
    @SerializedName("PricingPlanId") var pricingPlanId: Int? = null
)
