package com.zalnono.f1.config

import com.google.gson.annotations.SerializedName

/**
 * A Ping identity client: the host to call and the client id to call it with.
 */
data class PingConfig(
    @SerializedName("host")
    val host: String = "",
    @SerializedName("clientId")
    val clientId: String = "",
)
