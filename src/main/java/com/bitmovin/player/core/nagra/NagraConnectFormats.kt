/*
 * Holds one shared Media3 Format whose DRM init data has a single scheme entry: the Nagra Connect
 * UUID with the MP4 video MIME type and no init bytes. The prefetcher passes this Format to
 * acquireSession.
 */
package com.bitmovin.player.core.nagra

import androidx.annotation.OptIn
import androidx.media3.common.DrmInitData
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.UnstableApi

import com.bitmovin.player.api.drm.NagraConnectConfig

import kotlin.collections.listOf

@OptIn(UnstableApi::class)
internal object NagraConnectFormats {
    val format: Format = Format.Builder()
        .setDrmInitData(
            DrmInitData(
                listOf(
                    DrmInitData.SchemeData(
                        NagraConnectConfig.UUID,
                        MimeTypes.VIDEO_MP4,
                        byteArrayOf(),
                    )
                )
            )
        ).build()
}
