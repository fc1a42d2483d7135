/*
 * Bundles the DRM, metadata and source options for cast media.
 */
package com.bitmovin.player.cast.data.caf

data class MediaInfoCustomData(
    val drm: CafDrmConfig?,
    val metadata: Map<String, String>?,
    val options: CafSourceOptions,
)
