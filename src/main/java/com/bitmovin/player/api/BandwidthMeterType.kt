package com.bitmovin.player.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Default values shared by the BandwidthMeterType configurations.
 */
private object BandwidthMeterTypeDefaults {
    const val BANDWIDTH_ESTIMATE_WEIGHT_LIMIT: Int = 2000
    /**
     * 512 * 1024 = 524288 bytes; the product of two Ints widens to Long on assignment.
     */
    const val EXPERIMENTAL_MIN_BYTES_TRANSFERED: Long = 512 * 1024
    /**
     * Off by default, so preload hints only count towards the estimate when enabled explicitly.
     */
    const val EXPERIMENTAL_USE_PRELOAD_HINTS_FOR_BANDWIDTH_ESTIMATION: Boolean = false
}

/**
 * Type of bandwidth meter used for ABR.
 */
sealed interface BandwidthMeterType : Parcelable {
    /**
     * The default bandwidth meter.
     *
     * @property bandwidthEstimateWeightLimit The weight limit used to calculate the current bandwidth
     * estimate.
     */
    @Parcelize
    data class Default(
        val bandwidthEstimateWeightLimit: Int =
            BandwidthMeterTypeDefaults.BANDWIDTH_ESTIMATE_WEIGHT_LIMIT
    ) : BandwidthMeterType

    /**
     * The experimental bandwidth meter.
     *
     * @property minBytesTransferred Minimum bytes which have to be transferred in order to be used
     * for ABR bandwidth estimation.
     * @property bandwidthEstimationMode Configuration of the used bandwidth estimation mode. Refer
     * to [BandwidthEstimationMode].
     * @property usePreloadHintsForBandwidthEstimation Use preload hints to estimate the current bandwidth.
     */
    @Parcelize
    @ExperimentalBitmovinApi
    data class Experimental(
        /**
         * The used bandwidth estimation mode. Refer to [BandwidthEstimationMode].
         *
         * Default is [BandwidthEstimationMode.SlidingPercentile] with default properties.
         */
        val bandwidthEstimationMode:
            BandwidthEstimationMode = BandwidthEstimationMode.SlidingPercentile(),
        /**
         * Minimum bytes which have to be transferred in order to be used for ABR bandwidth estimation.
         *
         * Default is 512 * 1024.
         */
        val minBytesTransferred: Long = BandwidthMeterTypeDefaults.EXPERIMENTAL_MIN_BYTES_TRANSFERED,
        /**
         * Use preload hints to estimate the current bandwidth.
         *
         * Default is false.
         */
        val usePreloadHintsForBandwidthEstimation:
            Boolean = BandwidthMeterTypeDefaults.EXPERIMENTAL_USE_PRELOAD_HINTS_FOR_BANDWIDTH_ESTIMATION
    ) : BandwidthMeterType
}
