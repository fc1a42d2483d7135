/*
 * Handles PlayerEvent.Destroy, which carries no data, as an empty structure. Serialization opens
 * and closes the structure at once. Deserialization accepts only an empty structure: in indexed
 * mode, any element index other than DECODE_DONE throws UnknownFieldException, and a new Destroy
 * is returned.
 */
package com.bitmovin.player.core.serialization2

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
object DestroySerializer : KSerializer<PlayerEvent.Destroy> {
    /**
     * No elements are declared, so any element a decoder reports is unknown.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Destroy")

    override fun deserialize(decoder: Decoder): PlayerEvent.Destroy {
        val compositeDecoder = decoder.beginStructure(descriptor)
        if (!compositeDecoder.decodeSequentially()) {
            // A single call is enough, because with no elements the only valid reply is
            // DECODE_DONE.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            if (index != CompositeDecoder.DECODE_DONE) {
                throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return PlayerEvent.Destroy()
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.Destroy) {
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }
}
