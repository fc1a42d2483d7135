/*
 * A DefaultDrmSession subclass, created by BitmovinDrmSessionManager, that overrides two base
 * hooks. One reports whether keys count as present without sending a key request. The other
 * reports whether key renewal requests may be retried. The first returns true only for non-null
 * streaming requests of the DrmSchemes.uuid() scheme that either need no request or carry exactly
 * the bytes from ChallengeRequestBytes. The second returns the flag the manager received from its
 * builder.
 */
package com.bitmovin.player.core.drm3

import android.os.Looper
import androidx.media3.common.DrmInitData
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.drm.DefaultDrmSession
import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.exoplayer.drm.MediaDrmCallback
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import com.bitmovin.player.core.exoplayer.DrmSchemes
import java.util.UUID

/**
 * A [DefaultDrmSession] that treats streaming key requests of the [DrmSchemes] scheme without a real challenge
 * as already satisfied, and that may retry key renewal requests.
 */
class KeyRenewalDrmSession(
    uuid: UUID,
    mediaDrm: ExoMediaDrm,
    provisioningManager: DefaultDrmSession.ProvisioningManager,
    referenceCountListener: DefaultDrmSession.ReferenceCountListener,
    schemeDatas: MutableList<DrmInitData.SchemeData>?,
    mode: Int,
    playClearSamplesWithoutKeys: Boolean,
    isPlaceholderSession: Boolean,
    offlineLicenseKeySetId: ByteArray?,
    keyRequestParameters: HashMap<String, String>,
    callback: MediaDrmCallback,
    playbackLooper: Looper,
    loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    playerId: PlayerId,
    private val allowKeyRenewalRetry: Boolean,
) : DefaultDrmSession(
    uuid,
    mediaDrm,
    provisioningManager,
    referenceCountListener,
    schemeDatas,
    mode,
    playClearSamplesWithoutKeys,
    isPlaceholderSession,
    offlineLicenseKeySetId,
    keyRequestParameters,
    callback,
    playbackLooper,
    loadErrorHandlingPolicy,
    playerId,
) {

    /**
     * The answer is exactly that of isKeyRenewalRequest; what the base session does with it is
     * decided there.
     */
    override fun bitmovinHasKeysWithoutKeyRequest(
        mode: Int,
        uuid: UUID,
        request: ExoMediaDrm.KeyRequest?
    ): Boolean {
        return isKeyRenewalRequest(mode, uuid, request)
    }

    /**
     * The value is fixed at construction and is false unless the builder was told otherwise.
     */
    override fun bitmovinAllowKeyRenewalRequestRetry(): Boolean = allowKeyRenewalRetry

    @Suppress("ReturnCount")
    private fun isKeyRenewalRequest(
        mode: Int,
        uuid: UUID,
        request: ExoMediaDrm.KeyRequest?,
    ): Boolean {
        // A missing request never qualifies.
        if (request == null) {
            return false
        }
        // Only streaming key requests of this scheme qualify
        if (mode != ExoMediaDrm.KEY_TYPE_STREAMING || uuid != DrmSchemes.uuid()) {
            // Offline and release modes, and every other scheme UUID, return false here.
            return false
        }
        // Either no request is needed (REQUEST_TYPE_NONE) or the request carries the empty challenge
        val challengeRequestBytes: ByteArray = ChallengeRequestBytes.getChallengeBytes()
        // contentEquals compares array contents, not references. For example, streaming data equal
        // to the UTF-8 bytes of {"challenge": {}} returns true whatever the request type, while
        // other bytes return true only when the type is REQUEST_TYPE_NONE.
        return request.requestType == ExoMediaDrm.KeyRequest.REQUEST_TYPE_NONE ||
            challengeRequestBytes.contentEquals(request.data)
    }
}
