/*
 * Holds the DRM settings sent as cast media custom data.
 */
package com.bitmovin.player.cast.data.caf

import com.bitmovin.player.DrmProtectionSystem

data class CafDrmConfig(
    val protectionSystem: DrmProtectionSystem,
    val licenseUrl: String,
    val headers: Map<String, String>?,
    val withCredentials: Boolean,
)
