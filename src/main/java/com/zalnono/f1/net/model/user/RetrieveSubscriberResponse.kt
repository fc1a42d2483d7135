/*
 * Gson model holding an optional subscriber and an optional data block with subscription token and
 * status strings.
 */
package com.zalnono.f1.net.model.user

import com.google.gson.annotations.SerializedName

data class RetrieveSubscriberResponse(
    @SerializedName("Subscriber") val subscriber: Subscriber? = null,
    @SerializedName("data") val data: Data? = null
) {
    /**
     * Both fields stay null when their keys are absent.
     */
    data class Data(
        @SerializedName("subscriptionToken") val subscriptionToken: String? = null,
        @SerializedName("subscriptionStatus") val subscriptionStatus: String? = null
    )
}
