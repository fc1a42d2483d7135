package com.bitmovin.player.api.decoder

import android.os.Parcelable
import com.bitmovin.player.api.media.MediaType
import kotlinx.parcelize.Parcelize

/**
 * A fun interface, so a Kotlin lambda can supply it; the line-length suppression covers the long
 * KDoc lines.
 */
@Suppress("MaximumLineLength", "MaxLineLength")
public fun interface DecoderPriorityProvider {
    /**
     * Parcelable, so the context passed to the callback can be carried in a Bundle; isAd separates
     * ad decoding from main content.
     */
    @Parcelize
    public data class DecoderContext(
        val mediaType: MediaType,
        val isAd: Boolean,
    ) : Parcelable

    /**
     * This method can be implemented to customize the preference of decoders. This method takes in a
     * [DecoderContext] and a List<MediaCodecInfo> and returns a [List<MediaCodecInfo>] representing
     * the preference of decoders. Decoders are tried in the same order the are passed in returned with
     * # decoders being preferred over #+1 decoders.
     *
     * @param context A [DecoderContext] containing additional information about this decoder.
     * @param preferredDecoders A List of available decoders the Player would normally prefer.
     * @return A List of [MediaCodecInfo] in the order in which the decoders should be preferred.
     */
    public fun overrideDecodersPriority(
        context: DecoderContext,
        preferredDecoders: List<MediaCodecInfo>,
    ): List<MediaCodecInfo>
}
