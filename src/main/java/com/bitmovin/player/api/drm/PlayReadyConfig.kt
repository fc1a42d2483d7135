package com.bitmovin.player.api.drm

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.media3.common.C
import com.bitmovin.player.base.internal.util.EnvironmentUtil
import java.util.UUID

class PlayReadyConfig : DrmConfig {
    val prepareMessageCallback: PrepareMessageCallback?
    val prepareLicenseCallback: PrepareLicenseCallback?

    private constructor(parcel: Parcel) : super(parcel) {
        // Read order must mirror writeToParcel: first the message callback, then the license
        // callback. This order is the opposite of NagraConnectConfig, so parcel code cannot be
        // shared between the two.
        val messageCallbackClassLoader = PrepareMessageCallback::class.java.classLoader
        prepareMessageCallback = (
            if (EnvironmentUtil.getBuildSdkInt() >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed readParcelable overload is used with Any as the class, and
                // the result is cast to the callback interface afterwards.
                parcel.readParcelable(messageCallbackClassLoader, Any::class.java) as Parcelable?
            } else {
                parcel.readParcelable<Parcelable>(messageCallbackClassLoader)
            }
            ) as PrepareMessageCallback?
        val licenseCallbackClassLoader = PrepareLicenseCallback::class.java.classLoader
        prepareLicenseCallback = (
            if (EnvironmentUtil.getBuildSdkInt() >= Build.VERSION_CODES.TIRAMISU) {
                parcel.readParcelable(licenseCallbackClassLoader, Any::class.java) as Parcelable?
            } else {
                parcel.readParcelable<Parcelable>(licenseCallbackClassLoader)
            }
            ) as PrepareLicenseCallback?
    }

    /**
     * @param licenseUrl The license server for acquiring decryption keys.
     * @param httpHeaders Optional HTTP header which are added to the license request.
     * @param shouldKeepDrmSessionsAlive If true, DRM sessions will not be released when the player is detached from the view.
     * @param prepareMessageCallback A callback which allows modification of the opaque key message which would be sent
     * to the DRM license server.
     * @param prepareLicenseCallback A callback which allows modification of the opaque key message response received
     * from the DRM license server. See [PrepareLicenseCallback]
     */
    constructor(
        licenseUrl: String?,
        prepareMessageCallback: PrepareMessageCallback? = defaultPrepareMessageCallback,
        prepareLicenseCallback: PrepareLicenseCallback? = defaultPrepareLicenseCallback,
        httpHeaders: Map<String, String>? = defaultHttpHeaders,
        shouldKeepDrmSessionsAlive: Boolean = false
    ) : super(
        licenseUrl,
        UUID
    ) {
        this.prepareMessageCallback = prepareMessageCallback
        this.prepareLicenseCallback = prepareLicenseCallback
        // Headers are copied into a new mutable map, so later changes to the caller's map do not
        // affect this config; a null map stays null.
        this.httpHeaders = httpHeaders?.toMutableMap()
        this.shouldKeepDrmSessionsAlive = shouldKeepDrmSessionsAlive
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // Callbacks that do not implement Parcelable are written as null and read back as null, so
        // they do not survive a round trip through a parcel.
        dest.writeParcelable(prepareMessageCallback as? Parcelable, flags)
        dest.writeParcelable(prepareLicenseCallback as? Parcelable, flags)
    }

    /**
     * Builder for creating [PlayReadyConfig]
     */
    class Builder {
        /**
         * Builder defaults match the constructor defaults, so building without any setters gives
         * the same config as using the constructor defaults.
         */
        private var prepareMessageCallback: PrepareMessageCallback? = defaultPrepareMessageCallback
        private var prepareLicenseCallback: PrepareLicenseCallback? = defaultPrepareLicenseCallback
        private var httpHeaders: Map<String, String>? = defaultHttpHeaders
        private var shouldKeepDrmSessionsAlive: Boolean = false

        /**
         * Sets the HTTP headers to include in a license request.
         *
         * @return This instance to allow call chaining.
         */
        fun setHttpHeaders(httpHeaders: Map<String, String>?): Builder {
            this.httpHeaders = httpHeaders
            return this
        }

        /**
         * Sets the [PrepareLicenseCallback] which allows modification of the DRM license response.
         *
         * @return This instance to allow call chaining.
         */
        fun setPrepareLicenseCallback(prepareLicenseCallback: PrepareLicenseCallback?): Builder {
            this.prepareLicenseCallback = prepareLicenseCallback
            return this
        }

        /**
         * Sets the [PrepareMessageCallback] which allows modification of the DRM license request before it is sent to the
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
         * Builds a new [PlayReadyConfig] instance with the applied settings.
         *
         * @param licenseUrl The license server for acquiring decryption keys.
         */
        fun build(licenseUrl: String?): PlayReadyConfig {
            // The license URL may be null here and is passed on unchanged to DrmConfig.
            return PlayReadyConfig(
                licenseUrl,
                prepareMessageCallback,
                prepareLicenseCallback,
                httpHeaders,
                shouldKeepDrmSessionsAlive
            )
        }
    }

    companion object {
        /**
         * The UUID for Microsoft PlayReady DRM.
         */
        @JvmField
        val UUID: UUID = C.PLAYREADY_UUID

        @JvmField
        val CREATOR = object : Parcelable.Creator<PlayReadyConfig> {
            override fun createFromParcel(parcel: Parcel): PlayReadyConfig {
                return PlayReadyConfig(parcel)
            }

            override fun newArray(size: Int): Array<PlayReadyConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
