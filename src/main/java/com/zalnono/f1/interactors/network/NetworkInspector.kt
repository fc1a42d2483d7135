/*
 * Checks internet reachability, reactively or by suspension, and samples traffic over time.
 */
package com.zalnono.f1.interactors.network

import io.reactivex.Single

interface NetworkInspector {

    fun checkInternetConnectivity(): Single<Boolean>

    suspend fun checkInternetConnectivityAsync(): Boolean

    suspend fun getNetworkStatusOverTime(durationMils: Long): NetworkStatus

}
