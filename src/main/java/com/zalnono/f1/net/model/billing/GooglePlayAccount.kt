/*
 * Gson-mapped wrapper carrying a Google Play purchase token, null unless set.
 */
package com.zalnono.f1.net.model.billing

import com.google.gson.annotations.SerializedName

class GooglePlayAccount(
    @SerializedName("PurchaseToken")
    var purchaseToken: String? = null
)
