package com.zalnono.f1.config

import com.google.gson.annotations.SerializedName

/**
 * The Ping identity service used for single sign-on: its host and this app's client id there.
 */
data class SsoPingConfig(
    @SerializedName("enabled")
    val isEnabled: Boolean = false,
    @SerializedName("host")
    val host: String = "",
    @SerializedName("clientId")
    val clientId: String = "",
)
