/*
 * Converts a BandwidthEstimationMode.ExponentialWeightedAverage to and from a structure with one
 * optional double element, smoothingFactor, whose default is 0.9. Deserialization tracks whether
 * the element arrived and substitutes 0.9 when it did not. Serialization leaves the element out
 * when the value equals 0.9, unless the format asks for defaults to be encoded. A round trip
 * therefore gives back the same factor whether or not the default was written.
 */
package com.bitmovin.player.core.serialization2

import com.bitmovin.player.api.BandwidthEstimationMode
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
object ExponentialWeightedAverageSerializer : KSerializer<BandwidthEstimationMode.ExponentialWeightedAverage> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bitmovin.player.api.BandwidthEstimationMode.ExponentialWeightedAverage") {
            // Optional, so a decoder may omit it, and deserialize must then supply the 0.9 default
            // itself.
            element<Double>("smoothingFactor", isOptional = true)
        }

    override fun deserialize(decoder: Decoder): BandwidthEstimationMode.ExponentialWeightedAverage {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var smoothingFactor: Double
        var seen: Boolean
        // Sequential mode supplies the element directly, so it counts as seen.
        if (compositeDecoder.decodeSequentially()) {
            smoothingFactor = compositeDecoder.decodeDoubleElement(descriptor, 0)
            seen = true
        } else {
            // The placeholder 0.0 is never returned, because seen stays false unless the element
            // is actually decoded.
            smoothingFactor = 0.0
            seen = false
            var hasMore = true
            while (hasMore) {
                // Any index other than 0 or DECODE_DONE aborts with UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> hasMore = false
                    0 -> {
                        smoothingFactor = compositeDecoder.decodeDoubleElement(descriptor, 0)
                        seen = true
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Falls back to the default smoothing factor when the element is absent
        return BandwidthEstimationMode.ExponentialWeightedAverage(if (!seen) 0.9 else smoothingFactor)
    }

    override fun serialize(
        encoder: Encoder,
        value: BandwidthEstimationMode.ExponentialWeightedAverage
    ) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // For example, a factor of 0.5 is always written, while 0.9 is written only when
        // shouldEncodeElementDefault returns true for index 0.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.smoothingFactor.compareTo(0.9) != 0) {
            compositeEncoder.encodeDoubleElement(descriptor, 0, value.smoothingFactor)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
