/*
 * Extends media3's DefaultDrmSessionManager so that each session it creates is a
 * KeyRenewalDrmSession carrying one extra flag: whether key renewal requests may be retried. The
 * nested builder keeps that flag next to the inherited builder settings. Its build method copies
 * those settings, plus the callback passed to build, into a new manager. The manager stores the
 * flag and passes it to every session through the bitmovinCreateDrmSession override. The flag must
 * therefore be set on the builder before build is called, because a manager takes the value once
 * at construction.
 */
package com.bitmovin.player.core.drm3

import android.os.Looper
import androidx.media3.common.DrmInitData
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.drm.DefaultDrmSession
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.exoplayer.drm.MediaDrmCallback
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import java.util.UUID

/**
 * Every constructor parameter except allowKeyRenewalRetry is forwarded unchanged to
 * DefaultDrmSessionManager, in the same order.
 */
class BitmovinDrmSessionManager(
    uuid: UUID,
    exoMediaDrmProvider: ExoMediaDrm.Provider,
    callback: MediaDrmCallback,
    keyRequestParameters: HashMap<String, String>,
    multiSession: Boolean,
    useDrmSessionsForClearContentTrackTypes: IntArray,
    playClearSamplesWithoutKeys: Boolean,
    loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    sessionKeepaliveMs: Long,
    private val allowKeyRenewalRetry: Boolean,
) : DefaultDrmSessionManager(
    uuid,
    exoMediaDrmProvider,
    callback,
    keyRequestParameters,
    multiSession,
    useDrmSessionsForClearContentTrackTypes,
    playClearSamplesWithoutKeys,
    loadErrorHandlingPolicy,
    sessionKeepaliveMs,
) {
    /**
     * Creates a [KeyRenewalDrmSession] that carries the key renewal retry setting of this manager.
     */
    override fun bitmovinCreateDrmSession(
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
    ): KeyRenewalDrmSession = KeyRenewalDrmSession(
        uuid = uuid,
        mediaDrm = mediaDrm,
        provisioningManager = provisioningManager,
        referenceCountListener = referenceCountListener,
        schemeDatas = schemeDatas,
        mode = mode,
        playClearSamplesWithoutKeys = playClearSamplesWithoutKeys,
        isPlaceholderSession = isPlaceholderSession,
        offlineLicenseKeySetId = offlineLicenseKeySetId,
        keyRequestParameters = keyRequestParameters,
        callback = callback,
        playbackLooper = playbackLooper,
        loadErrorHandlingPolicy = loadErrorHandlingPolicy,
        playerId = playerId,
        allowKeyRenewalRetry = allowKeyRenewalRetry,
    )

    /**
     * Builder that creates a [BitmovinDrmSessionManager] from the builder's settings plus the key renewal
     * retry setting.
     */
    class BitmovinDrmSessionManagerBuilder : DefaultDrmSessionManager.Builder() {
        // Stays false unless setAllowKeyRenewalRetry is called, so by default managers from this
        // builder do not retry key renewal.
        private var allowKeyRenewalRetry: Boolean = false

        // Returns this builder so calls can be chained; the inherited setters return the base
        // builder type, so in a single chain this setter has to come before them.
        fun setAllowKeyRenewalRetry(allow: Boolean): BitmovinDrmSessionManagerBuilder {
            allowKeyRenewalRetry = allow
            return this
        }

        // The declared return type matches the overridden base signature, but the object returned
        // is always a BitmovinDrmSessionManager; the callback comes from the argument, not from
        // builder state.
        override fun build(mediaDrmCallback: MediaDrmCallback): DefaultDrmSessionManager {
            return BitmovinDrmSessionManager(
                uuid = this.uuid,
                exoMediaDrmProvider = this.exoMediaDrmProvider,
                callback = mediaDrmCallback,
                keyRequestParameters = this.keyRequestParameters,
                multiSession = this.multiSession,
                useDrmSessionsForClearContentTrackTypes = this.useDrmSessionsForClearContentTrackTypes,
                playClearSamplesWithoutKeys = this.playClearSamplesWithoutKeys,
                loadErrorHandlingPolicy = this.loadErrorHandlingPolicy,
                sessionKeepaliveMs = this.sessionKeepaliveMs,
                allowKeyRenewalRetry = allowKeyRenewalRetry,
            )
        }
    }
}
