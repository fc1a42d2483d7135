package com.bitmovin.player.core.drm

import java.util.UUID

/**
 * Represents a DRM configuration that is used as a key in the DRM session manager cache.
 */
internal data class DrmConfigKey(
    val uuid: UUID,
    val licenseUrl: String?,
    val shouldKeepDrmSessionsAlive: Boolean,
)
