/*
 * Builds a Widevine DRM config for a licence server URL, and returns null when the URL is null or
 * blank.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import com.zalnono.f1.net.api.Api
import com.zalnono.f1.net.api.Headers
import com.evnono.clearvrenums.DRMLicenseServerType
import com.evnono.clearvrparameters.DRMConfig
import javax.inject.Inject

class DrmConfigFactory @Inject constructor(private val headersBuilder: Headers.Builder) {

    fun create(licenceServerUrl: String? = null): DRMConfig? = licenceServerUrl
        ?.takeIf { it.isNotBlank() }
        ?.let {
            DRMConfig().apply {
                licenseServerType = DRMLicenseServerType.WIDEVINE_GENERIC
                url = it
                // The auth headers come from the shared headers builder for the Widevine licence
                // endpoint.
                licenseAuthenticationHeaders = headersBuilder.buildFor(Api.DRM_WIDEVINE_LICENSE)
            }
        }
}
