/*
 * Opens a Nagra Connect DRM session ahead of playback. Each prefetchDrmSession call launches a
 * coroutine in a main scope and builds a new DRM session manager from the config. It binds that
 * manager to ExoPlayer's playback looper, then prepares it and acquires a session on the playback
 * thread. DRM warnings from the manager and any thrown error are emitted as PlayerEvent.Warning on
 * the shared event emitter. Disposing cancels the scope, which also cancels any prefetch still
 * running.
 */
package com.bitmovin.player.core.nagra

import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.drm.DrmSessionEventListener

import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.drm.NagraConnectConfig
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.event.EventEmitter2
import com.bitmovin.player.core.dependency.DependencyCreator
import com.bitmovin.player.core.drm.DrmSessionManagerProvider2
import com.bitmovin.player.core.diagnostics.WarningCallback
import com.bitmovin.player.core.diagnostics.WarningCode2
import com.bitmovin.player.core.exoplayer.ExoPlayerProvider
import com.bitmovin.player.core.source.DownloadEventListeners

import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class NagraConnectPrefetcher(
    scopeProvider: ScopeProvider,
    private val eventEmitter: EventEmitter2,
    private val drmSessionManagerProvider: DrmSessionManagerProvider2,
    private val exoPlayer: ExoPlayerProvider,
    private val dependencyCreator: DependencyCreator,
) : Disposable {
    private val scope = scopeProvider.createMainScope("NagraConnectPrefetchingService")

    private val eventMapper = DownloadEventListeners.createPlayerDownloadListener(eventEmitter)
    private val warningListener = WarningCallback { code, message -> eventEmitter.emitDrmWarning(code, message) }
    private val warningEmitter =
        { message: String -> eventEmitter.emit(PlayerEvent.Warning(PlayerWarningCode.DrmGeneral, message)) }

    /**
     * Built on first use, so the playback looper is read only when a prefetch first switches
     * threads; later prefetches reuse the same dispatcher.
     */
    private val playbackDispatcher by lazy {
        dependencyCreator.createDispatcher(exoPlayer.playbackLooper, "ExoPlayer playback thread dispatcher")
    }

    override fun dispose() {
        scope.cancel()
    }

    /**
     * Returns the launched Job, which dispose cancels through the scope.
     */
    fun prefetchDrmSession(drmConfig: NagraConnectConfig) = scope.launch {
        try {
            val looper = exoPlayer.playbackLooper
            val drmSessionManager = drmSessionManagerProvider.createDrmSessionManager(
                drmConfig,
                eventMapper,
                warningListener,
                warningEmitter,
            )
            val dispatcher = DrmSessionEventListener.EventDispatcher()

            // Media3 needs the player's looper set before prepare and acquireSession, so this call
            // must stay ahead of the withContext block.
            drmSessionManager.setPlayer(looper, PlayerId("<--nagra-connect-pre-fetching-->"))

            withContext(playbackDispatcher) {
                drmSessionManager.prepare()
                // The shared format supplies only the Nagra Connect scheme UUID as its DRM data.
                drmSessionManager.acquireSession(dispatcher, NagraConnectFormats.format)
            }
        } catch (throwable: Throwable) {
            eventEmitter.emit(
                PlayerEvent.Warning(
                    PlayerWarningCode.DrmGeneral,
                    "Pre-fetching failed because of an unexpected error: $throwable",
                ),
            )
        }
    }

    private fun EventEmitter2.emitDrmWarning(code: WarningCode2, message: String) {
        // The when has no else branch, so every WarningCode2 case needs an entry here; both
        // current cases map to DrmGeneral.
        val warningCode = when (code) {
            WarningCode2.General -> PlayerWarningCode.DrmGeneral
            WarningCode2.DrmSecurityLevelEnforcementFailed -> PlayerWarningCode.DrmGeneral
        }
        emit(PlayerEvent.Warning(warningCode, message))
    }
}
