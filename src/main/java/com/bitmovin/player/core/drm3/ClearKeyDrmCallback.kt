package com.bitmovin.player.core.drm3

import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.exoplayer.drm.MediaDrmCallback
import com.bitmovin.player.api.drm.ClearKeyConfig
import java.util.UUID

/**
 * A [MediaDrmCallback] that answers ClearKey key requests locally with the configured keys,
 * filling in the key id taken from each request.
 */
class ClearKeyDrmCallback(
    clearKeyConfig: ClearKeyConfig,
) : MediaDrmCallback {

    /**
     * Built once with a placeholder key id. Each request then only needs a string replace instead
     * of rebuilding the JSON.
     */
    private val clearKeyJson: String = ClearKeyJson
        .buildClearKeyRequest(clearKeyConfig, KEY_ID_PLACEHOLDER)
        .toString()

    override fun executeKeyRequest(uuid: UUID, request: ExoMediaDrm.KeyRequest): ByteArray {
        // An empty key id is returned when the request has no "kids" field.
        val keyId = ClearKeyJson.extractKeyId(request)
        return clearKeyJson
            .replace(KEY_ID_PLACEHOLDER, keyId)
            .toByteArray()
    }

    override fun executeProvisionRequest(uuid: UUID, request: ExoMediaDrm.ProvisionRequest): ByteArray {
        // ClearKey needs no provisioning, so reaching this is treated as unsupported.
        throw UnsupportedOperationException()
    }

    private companion object {
        const val KEY_ID_PLACEHOLDER = "{{BIT-PLACEHOLDER}}"
    }
}
