package com.bitmovin.player.api.drm

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.bitmovin.player.base.internal.util.EnvironmentUtil
import com.bitmovin.player.core.exoplayer.DrmSchemes
import java.util.UUID

class NagraConnectConfig : DrmConfig {

    val operatorVault: String
    val prepareMessageCallback: PrepareMessageCallback?
    val prepareLicenseCallback: PrepareLicenseCallback?

    private constructor(parcel: Parcel) : super(parcel) {
        // A missing operator vault means the parcel was not written by writeToParcel, so reading
        // fails instead of building a config with no vault.
        operatorVault = parcel.readString()
            ?: throw IllegalStateException("Could not get operator vault from parcel.")
        // Read order here must mirror writeToParcel: vault first, then the license callback, then
        // the message callback. Swapping the two reads would cast each callback to the wrong
        // interface.
        val licenseCallbackClassLoader = PrepareLicenseCallback::class.java.classLoader
        prepareLicenseCallback = (
            if (EnvironmentUtil.getBuildSdkInt() >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed readParcelable overload is used; Any is passed because the
                // callback's concrete class is unknown here, and the result is cast afterwards.
                parcel.readParcelable(licenseCallbackClassLoader, Any::class.java) as Parcelable?
            } else {
                parcel.readParcelable<Parcelable>(licenseCallbackClassLoader)
            }
            ) as PrepareLicenseCallback?
        val messageCallbackClassLoader = PrepareMessageCallback::class.java.classLoader
        prepareMessageCallback = (
            if (EnvironmentUtil.getBuildSdkInt() >= Build.VERSION_CODES.TIRAMISU) {
                parcel.readParcelable(messageCallbackClassLoader, Any::class.java) as Parcelable?
            } else {
                parcel.readParcelable<Parcelable>(messageCallbackClassLoader)
            }
            ) as PrepareMessageCallback?
    }

    /**
     * @param licenseUrl The license server for acquiring decryption keys.
     * @param operatorVault The operator vault.
     * @param httpHeaders Optional HTTP headers which are added to a license request.
     * @param shouldKeepDrmSessionsAlive If true, DRM sessions will not be released when the player is detached from the view.
     * @param prepareMessageCallback A callback which allows modification of the opaque key message which would be sent
     * to the DRM license server.
     * @param prepareLicenseCallback A callback which allows modification of the opaque key message response received
     * from the DRM license server. See [PrepareLicenseCallback]
     */
    constructor(
        licenseUrl: String,
        operatorVault: String,
        prepareMessageCallback: PrepareMessageCallback? = defaultPrepareMessageCallback,
        prepareLicenseCallback: PrepareLicenseCallback? = defaultPrepareLicenseCallback,
        httpHeaders: Map<String, String>? = defaultHttpHeaders,
        shouldKeepDrmSessionsAlive: Boolean = false
    ) : super(
        licenseUrl,
        UUID
    ) {
        this.operatorVault = operatorVault
        this.prepareMessageCallback = prepareMessageCallback
        this.prepareLicenseCallback = prepareLicenseCallback
        // Headers are copied into a new mutable map, so later changes to the caller's map do not
        // reach this config, while a null map stays null.
        this.httpHeaders = httpHeaders?.toMutableMap()
        this.shouldKeepDrmSessionsAlive = shouldKeepDrmSessionsAlive
    }

    override fun toString(): String {
        // Callbacks are printed through their own toString, so this output depends on how each
        // callback implements it.
        return "NagraConnectConfig(licenseUrl=$licenseUrl" +
                ", httpHeaders=${httpHeaders}" +
                ", isLicenseRenewable=${isLicenseRenewable}" +
                ", shouldKeepDrmSessionsAlive=${shouldKeepDrmSessionsAlive}" +
                ", operatorVault='$operatorVault'" +
                ", prepareMessageCallback=$prepareMessageCallback" +
                ", prepareLicenseCallback=$prepareLicenseCallback)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(operatorVault)
        // A callback that is not Parcelable is written as null, so after a round trip through a
        // parcel it comes back as null rather than failing.
        dest.writeParcelable(prepareLicenseCallback as? Parcelable, flags)
        dest.writeParcelable(prepareMessageCallback as? Parcelable, flags)
    }

    companion object {
        /**
         * The UUID of the Nagra Connect DRM scheme.
         */
        @JvmField
        val UUID: UUID = DrmSchemes.nagraConnectUuid()

        @JvmField
        val CREATOR = object : Parcelable.Creator<NagraConnectConfig> {
            override fun createFromParcel(parcel: Parcel): NagraConnectConfig {
                return NagraConnectConfig(parcel)
            }

            override fun newArray(size: Int): Array<NagraConnectConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Builder {
        /**
         * Builder defaults match the constructor defaults, so building with no setters equals
         * calling the constructor with only the required arguments.
         */
        private var prepareMessageCallback: PrepareMessageCallback? = defaultPrepareMessageCallback
        private var prepareLicenseCallback: PrepareLicenseCallback? = defaultPrepareLicenseCallback
        private var httpHeaders: Map<String, String>? = defaultHttpHeaders
        private var shouldKeepDrmSessionsAlive: Boolean = false

        /**
         * Sets the HTTP headers to be included in a license request.
         *
         * @return This instance to allow call chaining.
         */
        fun setHttpHeaders(httpHeaders: Map<String, String>?): Builder {
            this.httpHeaders = httpHeaders
            return this
        }

        /**
         * Sets the [PrepareLicenseCallback] to allows modification of the DRM license response.
         *
         * @return This instance to allow call chaining.
         */
        fun setPrepareLicenseCallback(prepareLicenseCallback: PrepareLicenseCallback?): Builder {
            this.prepareLicenseCallback = prepareLicenseCallback
            return this
        }

        /**
         * Sets the [PrepareMessageCallback] to allows modification of the DRM license request before it is sent to the
         * DRM license server.
         *
         * @return This instance to allow call chaining.
         */
        fun setPrepareMessageCallback(prepareMessageCallback: PrepareMessageCallback?): Builder {
            this.prepareMessageCallback = prepareMessageCallback
            return this
        }

        /**
         * Sets whether the DRM session should be kept alive when the player is detached. The default value is to release
         * the DRM session when the player is detached (this value is false).
         *
         * @return This instance to allow call chaining.
         */
        fun setShouldKeepDrmSessionsAlive(shouldKeepDrmSessionsAlive: Boolean): Builder {
            this.shouldKeepDrmSessionsAlive = shouldKeepDrmSessionsAlive
            return this
        }

        /**
         * Builds a new [NagraConnectConfig] instance with the applied settings.
         *
         * @param licenseUrl The license server for acquiring decryption keys.
         * @param operatorVault The operator vault.
         */
        fun build(licenseUrl: String, operatorVault: String): NagraConnectConfig {
            // Required values are passed here instead of through setters, so a builder can never
            // produce a config without a license URL or operator vault.
            return NagraConnectConfig(
                licenseUrl,
                operatorVault,
                prepareMessageCallback,
                prepareLicenseCallback,
                httpHeaders,
                shouldKeepDrmSessionsAlive
            )
        }
    }
}
