/*
 * Splits the bandwidth meter role from the transfer listener role: estimates and meter event
 * listener calls go to one object, and every transfer callback is passed unchanged to the other.
 * The factory functions pass the same meter for both.
 */
package com.bitmovin.player.core.datasource

import android.os.Handler
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.upstream.BandwidthMeter

internal class CompositeBandwidthMeter(
    private val bandwidthMeter: BandwidthMeter,
    private val transferListener: TransferListener,
) : BandwidthMeter, TransferListener {
    /**
     * Returns the wrapped meter's own listener, not this composite and not the separate
     * transferListener, so transfers reported through this call reach the meter directly.
     */
    override fun getTransferListener(): TransferListener? {
        return bandwidthMeter.transferListener
    }

    override fun addEventListener(
        eventHandler: Handler,
        eventListener: BandwidthMeter.EventListener,
    ) {
        bandwidthMeter.addEventListener(eventHandler, eventListener)
    }

    override fun removeEventListener(
        eventListener: BandwidthMeter.EventListener,
    ) {
        bandwidthMeter.removeEventListener(eventListener)
    }

    override fun getBitrateEstimate(): Long {
        return bandwidthMeter.bitrateEstimate
    }

    /**
     * Each transfer callback is forwarded with the same arguments; none is filtered or counted
     * here.
     */
    override fun onTransferInitializing(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
        return transferListener.onTransferInitializing(source, dataSpec, isNetwork)
    }

    override fun onTransferStart(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
        return transferListener.onTransferStart(source, dataSpec, isNetwork)
    }

    override fun onBytesTransferred(
        source: DataSource,
        dataSpec: DataSpec,
        isNetwork: Boolean,
        bytesTransferred: Int,
    ) {
        return transferListener.onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred)
    }

    override fun onTransferEnd(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
        return transferListener.onTransferEnd(source, dataSpec, isNetwork)
    }
}
