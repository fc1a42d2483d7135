/*
 * Gson reads the JSON "Subscriber" object into this response, and a missing key leaves a default
 * Subscriber().
 */
package com.zalnono.f1.net.model.user

import com.google.gson.annotations.SerializedName

data class UserSubscriberResponse (
    @SerializedName("Subscriber")
    val subscriber: Subscriber = Subscriber(),
)
