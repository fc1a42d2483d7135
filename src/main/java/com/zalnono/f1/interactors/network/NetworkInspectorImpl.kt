/*
 * Probes connectivity by opening a TLS socket to a fixed host and port on an IO thread. Both the
 * Single and suspend forms log any exception and report false instead of failing.
 * getNetworkStatusOverTime first samples traffic for the given duration, then runs the probe, so
 * it takes at least that long.
 */
package com.zalnono.f1.interactors.network

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.net.ssl.SSLSocketFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class NetworkInspectorImpl : NetworkInspector {

    override fun checkInternetConnectivity(): Single<Boolean> =
        Single
            .fromCallable { checkSocketConnection() }
            .onErrorReturn {
                Timber.e(it)
                false
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override suspend fun checkInternetConnectivityAsync(): Boolean = withContext(Dispatchers.IO) {
        runCatching { checkSocketConnection() }
            .onFailure { Timber.e(it) }
            .getOrDefault(false)
    }

    override suspend fun getNetworkStatusOverTime(durationMils: Long): NetworkStatus {
        val trafficStats = NetworkTrafficStats.collectOverTime(durationMils)
        val internetConnectivity = checkInternetConnectivityAsync()
        return NetworkStatus(internetConnectivity, trafficStats)
    }

    /**
     * The socket is connected on creation and closed by use; a refused or timed-out connection
     * throws, which both callers turn into false.
     */
    private fun checkSocketConnection() =
        SSLSocketFactory.getDefault()
            .createSocket(CONNECTIVITY_CHECK_HOST, CONNECTIVITY_CHECK_PORT)
            .use { it.isConnected }

    companion object {
        private const val CONNECTIVITY_CHECK_HOST = "connectivity.example"
        private const val CONNECTIVITY_CHECK_PORT = 443
    }
}
