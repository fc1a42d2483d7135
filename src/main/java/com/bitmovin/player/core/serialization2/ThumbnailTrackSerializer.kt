/*
 * Maps ThumbnailTrack through ThumbnailTrackSurrogate, so the wire shape is whatever the
 * surrogate's generated serializer and descriptor define. Serialization copies url, id and
 * isDefault into a surrogate. Deserialization decodes a surrogate and builds the track from its
 * url and id.
 */
package com.bitmovin.player.core.serialization2

import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ThumbnailTrackSerializer : KSerializer<ThumbnailTrack> {
    /**
     * Reusing the surrogate's descriptor keeps the declared shape in line with what serialize and
     * deserialize actually exchange.
     */
    override val descriptor: SerialDescriptor = ThumbnailTrackSurrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: ThumbnailTrack) {
        encoder.encodeSerializableValue(
            ThumbnailTrackSurrogate.serializer(),
            ThumbnailTrackSurrogate(url = value.url, id = value.id, isDefault = value.isDefault)
        )
    }

    override fun deserialize(decoder: Decoder): ThumbnailTrack {
        val decodedValue = decoder.decodeSerializableValue(ThumbnailTrackSurrogate.serializer())
        // A null id selects the one-argument constructor, so no null id is passed to
        // ThumbnailTrack.
        return if (decodedValue.id == null) {
            ThumbnailTrack(decodedValue.url!!)
        } else {
            ThumbnailTrack(decodedValue.url!!, decodedValue.id)
        }
    }
}
