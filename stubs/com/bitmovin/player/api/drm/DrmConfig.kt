// Stand-in for the player SDK's DrmConfig and its license callbacks (com.bitmovin.player.api.drm), which no
// registry serves: the DRM settings of a source, base of WidevineConfig and of the in-source PlayReadyConfig
// and NagraConnectConfig. The builder makes the config of the scheme its UUID names.
package com.bitmovin.player.api.drm

import android.os.Parcel
import android.os.Parcelable
import com.bitmovin.player.api.deficiency.exception.UnsupportedDrmException
import java.util.UUID

/**
 * No license request is ever sent here, so neither callback is called; the SDK calls them around
 * each license request.
 */
internal val defaultPrepareMessageCallback: PrepareMessageCallback? = null
internal val defaultPrepareLicenseCallback: PrepareLicenseCallback? = null
internal val defaultHttpHeaders: Map<String, String>? = null

/** Changes the key message before it is sent to the license server. */
fun interface PrepareMessageCallback {
    fun prepareMessage(keyMessage: ByteArray): ByteArray
}

/** Changes the license server's response before it is handed to the DRM system. */
fun interface PrepareLicenseCallback {
    fun prepareLicense(licenseResponse: ByteArray): ByteArray
}

open class DrmConfig : Parcelable {
    val licenseUrl: String?
    val uuid: UUID
    var httpHeaders: MutableMap<String, String>? = null
    var isLicenseRenewable: Boolean = true
    var shouldKeepDrmSessionsAlive: Boolean = false

    constructor(licenseUrl: String?, uuid: UUID) {
        this.licenseUrl = licenseUrl
        this.uuid = uuid
    }

    protected constructor(parcel: Parcel) {
        licenseUrl = parcel.readString()
        uuid = UUID(parcel.readLong(), parcel.readLong())
        httpHeaders = if (parcel.readInt() == 1) {
            val bundle = parcel.readBundle(DrmConfig::class.java.classLoader)!!
            bundle.keySet().associateWith { bundle.getString(it)!! }.toMutableMap()
        } else {
            null
        }
        isLicenseRenewable = parcel.readInt() == 1
        shouldKeepDrmSessionsAlive = parcel.readInt() == 1
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(licenseUrl)
        dest.writeLong(uuid.mostSignificantBits)
        dest.writeLong(uuid.leastSignificantBits)
        val headers = httpHeaders
        dest.writeInt(if (headers == null) 0 else 1)
        if (headers != null) {
            dest.writeBundle(android.os.Bundle().apply { headers.forEach { (k, v) -> putString(k, v) } })
        }
        dest.writeInt(if (isLicenseRenewable) 1 else 0)
        dest.writeInt(if (shouldKeepDrmSessionsAlive) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Builder {
        private var uuid: UUID? = null
        private var licenseUrl: String? = null
        private var httpHeaders: Map<String, String>? = null

        fun uuid(uuid: UUID): Builder = apply { this.uuid = uuid }

        fun licenseUrl(licenseUrl: String?): Builder = apply { this.licenseUrl = licenseUrl }

        fun httpHeaders(httpHeaders: Map<String, String>?): Builder = apply { this.httpHeaders = httpHeaders }

        @Suppress("UNCHECKED_CAST")
        @Throws(UnsupportedDrmException::class)
        fun <T : DrmConfig> build(): T {
            val config: DrmConfig = when (uuid) {
                WidevineConfig.UUID -> WidevineConfig(licenseUrl)
                PlayReadyConfig.UUID -> PlayReadyConfig(licenseUrl)
                else -> throw UnsupportedDrmException("Unsupported DRM scheme: $uuid")
            }
            config.httpHeaders = httpHeaders?.toMutableMap()
            return config as T
        }
    }
}
