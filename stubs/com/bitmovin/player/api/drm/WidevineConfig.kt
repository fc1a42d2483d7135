// Stand-in for the player SDK's WidevineConfig, which no registry serves: the Widevine DRM settings of a
// source.
package com.bitmovin.player.api.drm

import android.os.Parcel
import android.os.Parcelable
import androidx.media3.common.C
import java.util.UUID

class WidevineConfig : DrmConfig {
    constructor(licenseUrl: String?) : super(licenseUrl, UUID)

    private constructor(parcel: Parcel) : super(parcel)

    companion object {
        @JvmField
        val UUID: UUID = C.WIDEVINE_UUID

        @JvmField
        val CREATOR = object : Parcelable.Creator<WidevineConfig> {
            override fun createFromParcel(parcel: Parcel): WidevineConfig = WidevineConfig(parcel)

            override fun newArray(size: Int): Array<WidevineConfig?> = arrayOfNulls(size)
        }
    }
}
