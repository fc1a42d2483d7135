/*
 * Measures this app's download and upload rates in kilobits per second by reading per-uid byte
 * counters, waiting, and reading them again. Any unsupported counter makes the result null.
 */
package com.zalnono.f1.interactors.network

import android.net.TrafficStats
import android.os.Process
import android.os.SystemClock

import kotlin.math.roundToLong

import kotlinx.coroutines.delay

data class NetworkTrafficStats(
    val rxKbps: Long, // downloaded
    val txKbps: Long, // uploaded
) {
    companion object {
        /**
         * Cached after first use, since the process uid does not change.
         */
        private val uid by lazy { Process.myUid() }

        /**
         * Example: 250,000 received bytes over 2.0 seconds gives 2,000 kilobits, so rxKbps is
         * 1000.
         */
        suspend fun collectOverTime(durationMils: Long): NetworkTrafficStats? {
            val startTimeSec = SystemClock.uptimeMillis() / 1000.0
            val rxStartBytes = getRxBytes() ?: return null
            val txStartBytes = getTxBytes() ?: return null
            delay(durationMils)
            val endTimeSec = SystemClock.uptimeMillis() / 1000.0
            val rxEndBytes = getRxBytes() ?: return null
            val txEndBytes = getTxBytes() ?: return null
            // Measured from uptime rather than taken from durationMils, because delay may resume
            // later than asked.
            val diffSec = endTimeSec - startTimeSec
            val rxKbits = (rxEndBytes - rxStartBytes).toKilobits()
            val txKbits = (txEndBytes - txStartBytes).toKilobits()
            return NetworkTrafficStats(
                rxKbps = (rxKbits / diffSec).roundToLong(),
                txKbps = (txKbits / diffSec).roundToLong(),
            )
        }

        private fun getRxBytes(): Double? =
            TrafficStats.getUidRxBytes(uid)
                .takeIf { it != TrafficStats.UNSUPPORTED.toLong() }
                ?.toDouble()

        private fun getTxBytes(): Double? =
            TrafficStats.getUidTxBytes(uid)
                .takeIf { it != TrafficStats.UNSUPPORTED.toLong() }
                ?.toDouble()

        private fun Double.toKilobits() = (this * 8) / 1000
    }
}
