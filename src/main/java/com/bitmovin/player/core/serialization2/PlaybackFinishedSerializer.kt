/*
 * Handles PlayerEvent.PlaybackFinished, which carries no data, as an empty structure.
 * Serialization opens and closes it at once. Deserialization accepts only an empty structure: in
 * indexed mode, any element index other than DECODE_DONE throws UnknownFieldException, and a new
 * PlaybackFinished instance is returned.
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
object PlaybackFinishedSerializer : KSerializer<PlayerEvent.PlaybackFinished> {
    /**
     * No elements are declared, so any element a decoder reports counts as unknown.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.PlaybackFinished")

    override fun deserialize(decoder: Decoder): PlayerEvent.PlaybackFinished {
        val compositeDecoder = decoder.beginStructure(descriptor)
        if (!compositeDecoder.decodeSequentially()) {
            // With no elements, DECODE_DONE is the only acceptable first index, so one call
            // settles it.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            if (index != CompositeDecoder.DECODE_DONE) {
                throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return PlayerEvent.PlaybackFinished()
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.PlaybackFinished) {
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }
}
