/*
 * Builds a Widevine DRM configuration for a licence server URL, with authentication headers for
 * the Widevine licence API.
 */
package com.zalnono.f1.ui.tiledmediaplayer.config

import com.zalnono.f1.net.api.Api
import com.zalnono.f1.net.api.Headers
import com.evnono.clearvrenums.DRMLicenseServerType
import com.evnono.clearvrparameters.DRMConfig
import javax.inject.Inject

class DrmConfigFactory @Inject constructor(
    private val headersBuilder: Headers.Builder
) {

    /**
     * A null, empty or blank URL such as " " gives null, and no DRM config is built.
     */
    fun create(licenceServerUrl: String? = null) = when {
        !licenceServerUrl.isNullOrBlank() -> createDrmConfig(licenceServerUrl)
        else -> null
    }

    private fun createDrmConfig(url: String): DRMConfig =
        DRMConfig().apply {
            licenseServerType = DRMLicenseServerType.WIDEVINE_GENERIC
            setUrl(url)
            // The headers come from the injected Headers.Builder at build time.
            setLicenseAuthenticationHeaders(
                headersBuilder.buildFor(Api.DRM_WIDEVINE_LICENSE)
            )
        }
}
