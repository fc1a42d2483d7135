// Stand-in for the player SDK's ParcelSerializers, which no registry serves: writes a config value that may
// or may not be Parcelable (the in-source DecoderConfig's callback) and reads it back. A value that is not
// Parcelable, such as a lambda, cannot cross a Parcel and comes back as null.
package com.bitmovin.player.core.parcel

import android.os.Parcel
import android.os.Parcelable

object ParcelSerializers {
    fun write(value: Any?, dest: Parcel, flags: Int) {
        dest.writeParcelable(value as? Parcelable, flags)
    }

    @Suppress("DEPRECATION")
    inline fun <reified T> create(parcel: Parcel): T? =
        parcel.readParcelable<Parcelable>(T::class.java.classLoader) as? T
}
