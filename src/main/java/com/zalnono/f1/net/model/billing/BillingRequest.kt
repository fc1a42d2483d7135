/*
 * Gson-mapped body of a billing request that bundles additional properties, a shopping cart and
 * payment instruments; every field is nullable and defaults to null.
 */
package com.zalnono.f1.net.model.billing

import com.google.gson.annotations.SerializedName

class BillingRequest(
    @SerializedName("AdditionalProperties")
    var additionalProperties: MutableList<AdditionalPropertyBilling>? = null,
    @SerializedName("ShoppingCart")
    var shoppingCart: ShoppingCart? = null,
    @SerializedName("PaymentInstruments")
    var paymentInstruments: MutableList<PaymentInstrument>? = null
) {
    companion object {
        const val COUNTRY_CODE = "country_code"
        const val METHOD = "method"
    }
}
