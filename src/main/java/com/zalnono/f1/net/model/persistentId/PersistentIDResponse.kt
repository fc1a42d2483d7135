/*
 * Gson model holding the marketing token read from a persistent-ID response.
 */
package com.zalnono.f1.net.model.persistentId

import com.google.gson.annotations.SerializedName

data class PersistentIDResponse(
    @SerializedName("marketingToken")
    val marketingToken: String,
)
