package com.zalnono.f1.config

import com.google.gson.annotations.SerializedName

/**
 * The syndication partners and the Ping client their users sign in with.
 */
data class Syndications(
    @SerializedName("apple")
    val apple: AppleSyndication?,
    @SerializedName("fanCodeBase")
    val fanCodeBase: AppleSyndication?,
    @SerializedName("ping")
    val pingConfig: PingConfig?,
)
