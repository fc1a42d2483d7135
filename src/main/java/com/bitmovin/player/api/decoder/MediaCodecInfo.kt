package com.bitmovin.player.api.decoder

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A class containing additional information about a specific mediacodec.
 *
 * @property name The name of the codec
 * @property isSoftware True if the given codec is a software implementation
 */
@Parcelize
public data class MediaCodecInfo(
    val name: String,
    val isSoftware: Boolean,
) : Parcelable
