/*
 * Converts a SourceEvent.AudioTracksChanged to and from a structure with two elements, old and new
 * audio track lists, using kotlinx.serialization. Each AudioTrack is resolved contextually, so the
 * format's serializers module must provide its serializer. Deserialization either reads both
 * elements in order, when the decoder allows sequential reading, or loops over element indices in
 * any order. A two-bit mask records which lists arrived, and a missing list raises a missing-field
 * error before the event is built. Serialization always writes both lists in descriptor order.
 */
package com.bitmovin.player.core.serialization2

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object AudioTracksChangedSerializer : KSerializer<SourceEvent.AudioTracksChanged> {
    /**
     * The contextual serializer has no fallback and no type-argument serializers, so lookup for
     * AudioTrack depends entirely on the module registered with the format.
     */
    private val listSerializer = ListSerializer(
        ContextualSerializer(AudioTrack::class, null, emptyArray())
    )

    /**
     * Element order fixes the indices: oldAudioTracks is 0 and newAudioTracks is 1, and both
     * serialize and deserialize hard-code these indices.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.AudioTracksChanged") {
        element("oldAudioTracks", listSerializer.descriptor)
        element("newAudioTracks", listSerializer.descriptor)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.AudioTracksChanged {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var oldAudioTracks: List<AudioTrack>? = null
        var newAudioTracks: List<AudioTrack>? = null
        // Bit 0: oldAudioTracks seen, bit 1: newAudioTracks seen
        var seenMask: Int
        // In sequential mode the decoder promises every element in descriptor order, so both lists
        // are read directly and the mask is set to 3 (both bits) without a loop.
        if (compositeDecoder.decodeSequentially()) {
            oldAudioTracks = compositeDecoder.decodeSerializableElement(descriptor, 0, listSerializer, null)
            newAudioTracks = compositeDecoder.decodeSerializableElement(descriptor, 1, listSerializer, null)
            seenMask = 3
        } else {
            seenMask = 0
            var hasMore = true
            while (hasMore) {
                // In indexed mode elements may come in any order, and any index other than 0, 1 or
                // DECODE_DONE aborts with UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> hasMore = false
                    0 -> {
                        // Passes any list already decoded for this element as the previous value
                        // when the same key shows up again.
                        oldAudioTracks = compositeDecoder.decodeSerializableElement(descriptor, 0, listSerializer, oldAudioTracks)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        newAudioTracks = compositeDecoder.decodeSerializableElement(descriptor, 1, listSerializer, newAudioTracks)
                        seenMask = seenMask or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Only bits 0 and 1 are checked; for example, if only newAudioTracks arrived, the mask is
        // 2, 2 and 3 is 2, and the error names oldAudioTracks as missing.
        if (3 != (seenMask and 3)) {
            throwMissingFieldException(seenMask, 3, descriptor)
        }
        // Both lists are non-null here because the mask check above has passed.
        return SourceEvent.AudioTracksChanged(oldAudioTracks!!, newAudioTracks!!)
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.AudioTracksChanged) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(descriptor, 0, listSerializer, value.oldAudioTracks)
        compositeEncoder.encodeSerializableElement(descriptor, 1, listSerializer, value.newAudioTracks)
        compositeEncoder.endStructure(descriptor)
    }
}
