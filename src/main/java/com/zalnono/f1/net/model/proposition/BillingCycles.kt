/*
 * Wraps the JSON "items" array as a nullable list of BillingCycleLabels.
 */
package com.zalnono.f1.net.model.proposition

import com.google.gson.annotations.SerializedName

data class BillingCycles(
    @SerializedName("items")
    val items: List<BillingCycleLabels>?
)
