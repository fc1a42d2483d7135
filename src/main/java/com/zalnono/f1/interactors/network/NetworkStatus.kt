/*
 * Pairs a connectivity result with traffic rates, null when unavailable.
 */
package com.zalnono.f1.interactors.network

data class NetworkStatus(
    val isConnected: Boolean,
    val trafficStats: NetworkTrafficStats?,
)
