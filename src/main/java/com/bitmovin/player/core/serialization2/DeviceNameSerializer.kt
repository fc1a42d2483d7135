/*
 * Converts a DeviceDescription.DeviceName to and from a structure with a single required string
 * element, name. Serialization writes the name at index 0. Deserialization reads it either
 * sequentially or through an index loop, sets a one-bit mask when it arrives, and raises a
 * missing-field error if the structure ends without it.
 */
package com.bitmovin.player.core.serialization2

import com.bitmovin.player.api.DeviceDescription
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object DeviceNameSerializer : KSerializer<DeviceDescription.DeviceName> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.DeviceDescription.DeviceName") {
        // Marked as not optional, so a decoder that does not supply it leads to the missing-field
        // check below.
        element<String>("name", isOptional = false)
    }

    override fun serialize(encoder: Encoder, value: DeviceDescription.DeviceName) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.name)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DeviceDescription.DeviceName {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var name: String? = null
        var seenMask: Int
        // Sequential mode guarantees the only element is present, so it is read directly and the
        // mask is set to 1.
        if (compositeDecoder.decodeSequentially()) {
            name = compositeDecoder.decodeStringElement(descriptor, 0)
            seenMask = 1
        } else {
            seenMask = 0
            var hasMore = true
            while (hasMore) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> hasMore = false
                    0 -> {
                        name = compositeDecoder.decodeStringElement(descriptor, 0)
                        // A repeated name element simply overwrites the earlier value, and the
                        // mask stays 1.
                        seenMask = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // A mask of 0 means the structure closed with no name, and the error reports element 0 as
        // missing.
        if (1 != seenMask) {
            throwMissingFieldException(seenMask, 1, descriptor)
        }
        // name is non-null here because the mask check above has passed.
        return DeviceDescription.DeviceName(name!!)
    }
}
