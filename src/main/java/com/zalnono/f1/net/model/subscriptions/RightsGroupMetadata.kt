/*
 * Wraps the object read under the rightsGroupProducts JSON key, defaulting to an empty one.
 */
package com.zalnono.f1.net.model.subscriptions

import com.google.gson.annotations.SerializedName

data class RightsGroupMetadata (
    @SerializedName("rightsGroupProducts")
    val rightsGroupProducts: RightsGroupProducts = RightsGroupProducts()
)
