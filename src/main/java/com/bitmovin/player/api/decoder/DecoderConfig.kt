package com.bitmovin.player.api.decoder

import android.os.Parcel
import android.os.Parcelable
import com.bitmovin.player.core.parcel.ParcelSerializers

/**
 * Optional configuration for the internal decoders.
 */
data class DecoderConfig(
    /**
     * A callback that can be used to override the order of decoders used to decode media.
     */
    val decoderPriorityProvider: DecoderPriorityProvider? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The provider is written through the shared serializer so that createFromParcel can
        // restore it with the matching ParcelSerializers.create call.
        ParcelSerializers.write(decoderPriorityProvider, dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DecoderConfig> {
            override fun createFromParcel(parcel: Parcel): DecoderConfig {
                // Reads only what writeToParcel wrote, in the same order; adding a field means
                // changing both methods together.
                return DecoderConfig(
                    decoderPriorityProvider = ParcelSerializers.create(parcel),
                )
            }

            override fun newArray(size: Int): Array<DecoderConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Builder {

        /**
         * Starts from DEFAULT so that a builder with no setter calls yields the same provider as
         * the default configuration.
         */
        private var decoderPriorityProvider: DecoderPriorityProvider? = DEFAULT.decoderPriorityProvider

        /**
         * A callback that can be used to override the order of decoders used to decode media.
         */
        fun setDecoderPriorityProvider(decoderPriorityProvider: DecoderPriorityProvider): Builder {
            this.decoderPriorityProvider = decoderPriorityProvider
            return this
        }

        /**
         * Builds a new [DecoderConfig] instance with the applied settings.
         */
        fun build(): DecoderConfig {
            return DecoderConfig(
                decoderPriorityProvider,
            )
        }
    }
}

/**
 * Built from the constructor defaults, like BufferMediaTypeConfig's default.
 */
private val DEFAULT = DecoderConfig()
