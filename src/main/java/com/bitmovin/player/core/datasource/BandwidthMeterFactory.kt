/*
 * Builds the player's bandwidth meter, either a default media3 meter with fallback values for
 * invalid settings or an experimental meter whose bandwidth statistic comes from the configured
 * estimation mode. Both paths wrap the single built meter in a CompositeBandwidthMeter, passing it
 * in as both the meter and the transfer listener. The builders are parameters with default values,
 * so a caller can supply its own.
 */
package com.bitmovin.player.core.datasource

import android.content.Context
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.exoplayer.upstream.experimental.BandwidthStatistic
import androidx.media3.exoplayer.upstream.experimental.CombinedParallelSampleBandwidthEstimator
import androidx.media3.exoplayer.upstream.experimental.ExperimentalBandwidthMeter
import androidx.media3.exoplayer.upstream.experimental.ExponentialWeightedAverageStatistic
import androidx.media3.exoplayer.upstream.experimental.ExponentialWeightedAverageTimeToFirstByteEstimator
import androidx.media3.exoplayer.upstream.experimental.SlidingPercentileBandwidthStatistic
import com.bitmovin.player.api.BandwidthEstimationMode
import com.bitmovin.player.api.BandwidthMeterType

internal fun createDefaultBandwidthMeter(
    context: Context,
    initialBitrate: Long?,
    slidingWindowMaxWeight: Int,
    builder: DefaultBandwidthMeter.Builder = DefaultBandwidthMeter.Builder(context),
): CompositeBandwidthMeter {
    // Negative settings fall back to media3 defaults: a weight of -1 becomes
    // DEFAULT_SLIDING_WINDOW_MAX_WEIGHT, and a null or -5 bitrate becomes
    // DEFAULT_INITIAL_BITRATE_ESTIMATE. Zero counts as valid and is kept.
    val meter = builder
        .setSlidingWindowMaxWeight(slidingWindowMaxWeight.takeIf { it >= 0 } ?: DefaultBandwidthMeter.DEFAULT_SLIDING_WINDOW_MAX_WEIGHT)
        .setInitialBitrateEstimate(initialBitrate?.takeIf { it >= 0 } ?: DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATE)
        .setResetOnNetworkTypeChange(false)
        .build()

    return CompositeBandwidthMeter(meter, meter)
}

internal fun createExperimentalBandwidthMeter(
    context: Context,
    initialBitrate: Long?,
    config: BandwidthMeterType.Experimental,
    bandwidthMeterBuilder: ExperimentalBandwidthMeter.Builder = ExperimentalBandwidthMeter.Builder(context),
    bandwidthEstimatorBuilder: CombinedParallelSampleBandwidthEstimator.Builder = CombinedParallelSampleBandwidthEstimator.Builder(),
): CompositeBandwidthMeter {
    val bandwidthMeter = bandwidthMeterBuilder
        .setTimeToFirstByteEstimator(ExponentialWeightedAverageTimeToFirstByteEstimator())
        .setBandwidthEstimator(
            bandwidthEstimatorBuilder
                .setBandwidthStatistic(createBandwidthStatistic(config))
                .setMinBytesTransferred(config.minBytesTransferred)
                .build(),
        )

    // A null bitrate leaves the builder's own initial estimate; here, unlike the default meter,
    // the value is not checked for being negative.
    initialBitrate?.let { bandwidthMeter.setInitialBitrateEstimate(it) }

    val meter = bandwidthMeter.build()
    // Set on the built meter, from the config's preload-hint flag.
    meter.bitmovinAllTransfersAreAtFullNetworkSpeedFromFirstByte =
        config.usePreloadHintsForBandwidthEstimation

    return CompositeBandwidthMeter(meter, meter)
}

/**
 * The when is an expression, so it must handle every BandwidthEstimationMode; each branch passes
 * that mode's parameters to its statistic constructor.
 */
internal fun createBandwidthStatistic(
    config: BandwidthMeterType.Experimental,
    exponentialWeightedAverageStatisticBuilder: (smoothingFactor: Double) -> BandwidthStatistic =
        ::ExponentialWeightedAverageStatistic,
    slidingPercentileBandwidthStatisticBuilder: (maxSampleCount: Int, percentile: Double) -> BandwidthStatistic =
        ::SlidingPercentileBandwidthStatistic,
) = when (val bandwidthEstimationMode = config.bandwidthEstimationMode) {
    is BandwidthEstimationMode.ExponentialWeightedAverage ->
        exponentialWeightedAverageStatisticBuilder(bandwidthEstimationMode.smoothingFactor)

    is BandwidthEstimationMode.SlidingPercentile ->
        slidingPercentileBandwidthStatisticBuilder(
            bandwidthEstimationMode.maxSampleCount,
            bandwidthEstimationMode.percentile,
        )
}
