/*
 * Gson model of one contact preference: integer event type, method and id, plus a Boolean OptIn
 * flag.
 */
package com.zalnono.f1.net.model.register

import com.google.gson.annotations.SerializedName

data class ContactPreferences (
    @SerializedName("ContactEventType")
    val contactEventType: Int,
    @SerializedName("ContactMethod")
    val contactMethod: Int,
    @SerializedName("Id")
    val id: Int,
    @SerializedName("OptIn")
    val optIn: Boolean
)
