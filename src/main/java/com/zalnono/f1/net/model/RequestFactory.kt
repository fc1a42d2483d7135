/*
 * Builds request descriptors for the network layer. Each one is a SimpleRequest whose device type,
 * ISO-3 language code and user cluster come from injected providers. The device type is fixed
 * once, when the factory is constructed. Language and login state are read again on every call, so
 * requests follow sign-in changes. The public methods copy that common request and change only the
 * API version or the device type.
 */
package com.zalnono.f1.net.model

import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.extension.isTablet
import com.zalnono.f1.extension.isTvDevice
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.language.LanguageInfoProvider
import javax.inject.Inject

class RequestFactory @Inject constructor(
    private val languageInfoProvider: LanguageInfoProvider,
    private val deviceInfo: DeviceInfo,
    private val authenticationUseCase: AuthenticationUseCase
) {

    /**
     * Builds a whole new request on each read, so the path always reflects the current language
     * and login state.
     */
    val path: String
        get() = getCommonSimpleRequest().path

    /**
     * TV devices keep the big-screen HLS type. Any other device gets a DASH type in place of its
     * HLS one; for example, a tablet gets TABLET_DASH rather than TABLET_HLS.
     */
    fun createFooterRequest(): BaseRequest {
        return getCommonSimpleRequest().copy(
            deviceType = if (deviceInfo.isTvDevice()) DEVICE_TYPE_BIG_SCREEN_HLS else getDeviceTypeForMobileDash(
                deviceInfo
            )
        )
    }

    fun createSimpleRequest(): BaseRequest {
        return getCommonSimpleRequest()

    }

    fun createSimpleRequestV2(): BaseRequest {
        return createSimpleRequestWithApiVersion(ApiVersion.V2)
    }

    /**
     * Only the version changes; device type, locale and cluster still come from the common
     * request.
     */
    fun createSimpleRequestWithApiVersion(apiVersion: ApiVersion = ApiVersion.V1): BaseRequest {
        return getCommonSimpleRequest().copy(apiVersion = apiVersion)
    }

    // Same as above, taking the raw version number
    fun createSimpleRequestWithApiVersion(apiVersion: Float = ApiVersion.V1.value): BaseRequest {
        // Wraps the raw number in ApiVersion before copying.
        return getCommonSimpleRequest().copy(apiVersion = ApiVersion(apiVersion))
    }


    /**
     * Cluster is "R" when logged in and "A" otherwise; channel and API version keep
     * SimpleRequest's defaults.
     */
    private fun getCommonSimpleRequest(): SimpleRequest {
        return SimpleRequest(
            deviceType = deviceType,
            locale = languageInfoProvider.iso3LanguageCode,
            cluster = if (authenticationUseCase.isLoggedIn) SimpleRequest.CLUSTER_REGISTERED_USER else SimpleRequest.DEFAULT_CLUSTER_ANONYMOUS_USER
        )
    }

    /**
     * Computed once at construction, so later changes in device info are not picked up.
     */
    private var deviceType: String = getDeviceType(deviceInfo)

    companion object {
        private const val DEVICE_MOBILE_DASH = "MOBILE_DASH"
        private const val DEVICE_TABLET_DASH = "TABLET_DASH"
        private const val DEVICE_TYPE_BIG_SCREEN_HLS = "BIG_SCREEN_HLS"
        private const val DEVICE_TYPE_TABLET_HLS = "TABLET_HLS"
        private const val DEVICE_TYPE_MOBILE_HLS = "MOBILE_HLS"

        // The tablet check runs first, so a device reporting both tablet and TV is typed
        // TABLET_HLS.
        fun getDeviceType(deviceInfo: DeviceInfo): String {
            return when {
                deviceInfo.isTablet() -> DEVICE_TYPE_TABLET_HLS
                deviceInfo.isTvDevice() -> DEVICE_TYPE_BIG_SCREEN_HLS
                else -> DEVICE_TYPE_MOBILE_HLS
            }
        }

        // Reached only for non-TV devices, from createFooterRequest.
        private fun getDeviceTypeForMobileDash(deviceInfo: DeviceInfo): String {
            return when {
                deviceInfo.isTablet() -> DEVICE_TABLET_DASH
                else -> DEVICE_MOBILE_DASH
            }
        }
    }

}
