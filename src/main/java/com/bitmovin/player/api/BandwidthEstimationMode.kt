package com.bitmovin.player.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Default values shared by the BandwidthEstimationMode configurations.
 */
private object BandwidthEstimationModeDefaults {
    const val SLIDING_PERCENTILE_MAX_SAMPLES_COUNT: Int = 5
    /**
     * Value 0.7 means the 70th percentile of the weighted samples, kept within 0 to 1.
     */
    const val SLIDING_PERCENTILE_PERCENTILE: Double = 0.7
    /**
     * Documented as a coefficient between 0 and 1; the value is not checked here.
     */
    const val EXPONENTIAL_WEIGHTED_AVERAGE_SMOOTHING_FACTOR: Double = 0.9
}

/**
 * Type to configure the mode to calculate bandwidth estimates, which are then used for adaptive streaming.
 */
sealed interface BandwidthEstimationMode : Parcelable {

    /**
     * Configuration for estimating the current bandwidth by the weighted percentile over a window of
     * bandwidth samples.
     *
     * @property maxSampleCount The maximum number of samples to use for estimating the available
     * bandwidth.
     * @property percentile The percentile of weighted samples to use for estimating bandwidth as value
     * between 0 and 1.
     */
    @Parcelize
    data class SlidingPercentile(
        val maxSampleCount: Int = BandwidthEstimationModeDefaults.SLIDING_PERCENTILE_MAX_SAMPLES_COUNT,
        val percentile: Double = BandwidthEstimationModeDefaults.SLIDING_PERCENTILE_PERCENTILE
    ) : BandwidthEstimationMode

    /**
     * Configuration for estimating the current bandwidth by using an exponentially weighted moving average.
     *
     * @property smoothingFactor The coefficient used to compute the current average. The value between 0 and 1.
     */
    @Parcelize
    data class ExponentialWeightedAverage(
        val smoothingFactor: Double =
            BandwidthEstimationModeDefaults.EXPONENTIAL_WEIGHTED_AVERAGE_SMOOTHING_FACTOR
    ) : BandwidthEstimationMode
}
