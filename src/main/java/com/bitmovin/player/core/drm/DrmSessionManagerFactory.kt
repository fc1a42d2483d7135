/*
 * Builds media3 DRM session managers, both for loaded sources and for DRM configs passed in
 * directly. It picks a license callback by DRM type and configures a BitmovinDrmSessionManager
 * from the player tweaks. Managers that should outlive a source go through acquireSessionManager.
 * Under a mutex, that method reuses the cached manager for the config, or wraps a new one in
 * ReleasableSessionManager and registers it. Other source managers are built fresh on every call.
 * Info messages go to the player emitter, while source-bound warnings and errors go to that
 * source's emitter.
 */
package com.bitmovin.player.core.drm

import android.content.Context
import androidx.media3.common.C
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManager
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.deficiency.exception.UnsupportedDrmException
import com.bitmovin.player.api.drm.ClearKeyConfig
import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.drm.NagraConnectConfig
import com.bitmovin.player.api.drm.PlayReadyConfig
import com.bitmovin.player.api.drm.WidevineConfig
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.offline.OfflineSourceConfig
import com.bitmovin.player.core.AppResources
import com.bitmovin.player.core.datasource.DownloadEvents.DownloadEventListener
import com.bitmovin.player.core.diagnostics.SourceWarningCodeMapper
import com.bitmovin.player.core.diagnostics.WarningCallback
import com.bitmovin.player.core.diagnostics.WarningCode
import com.bitmovin.player.core.drm2.DrmLicenseUtils
import com.bitmovin.player.core.drm3.BitmovinDrmSessionManager
import com.bitmovin.player.core.drm3.ClearKeyDrmCallback
import com.bitmovin.player.core.drm3.DrmProvider
import com.bitmovin.player.core.drm3.FrameworkMediaDrmFactory
import com.bitmovin.player.core.event.EventEmitter
import com.bitmovin.player.core.player.ConfigService
import com.bitmovin.player.core.player.LoadedSource
import com.bitmovin.player.core.source.createPlayerDownloadListener
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class DrmSessionManagerFactory(
    private val drmSessionManagerCache: DrmSessionManagerCache,
    private val context: Context,
    private val configService: ConfigService,
    private val eventEmitter: EventEmitter,
    private val frameworkMediaDrmFactory: FrameworkMediaDrmFactory,
) : DrmSessionManagerProvider {
    /**
     * Makes the cache lookup and the registration in acquireSessionManager one step. Without it,
     * two concurrent callers with equal configs could both miss the cache, and the second
     * registerSessionManager call would fail its check.
     */
    private val licenseMutex = Mutex()

    override fun createDrmSessionManager(loadedSource: LoadedSource): DrmSessionManager {
        // A null drmConfig gives DRM_UNSUPPORTED. True blocks the calling thread until the shared
        // manager is found or created under the mutex. False builds a new, uncached manager on
        // every call.
        return when (loadedSource.config.drmConfig?.shouldKeepDrmSessionsAlive) {
            true -> runBlocking { findOrCreateSessionManager(loadedSource) }
            false -> createSourceSessionManager(loadedSource)
            else -> DrmSessionManager.DRM_UNSUPPORTED
        }
    }

    /**
     * This path caches the manager whatever shouldKeepDrmSessionsAlive says. On a cache hit the
     * lambda never runs, so the returned manager keeps the listeners and callbacks of whoever
     * created it first.
     */
    override suspend fun getOrCreateSessionManager(
        drmConfig: DrmConfig,
        downloadEventListener: DownloadEventListener,
        warningCallback: WarningCallback,
        errorCallback: (String) -> Unit,
    ): DrmSessionManager {
        return acquireSessionManager(drmConfig) {
            buildSessionManagerWith(
                drmConfig = drmConfig,
                downloadEventListener = downloadEventListener,
                warningCallback = warningCallback,
                errorCallback = errorCallback
            )
        }
    }

    private fun createSourceSessionManager(loadedSource: LoadedSource): DefaultDrmSessionManager {
        // Non-null here, because both callers are reached only when the source has a drmConfig.
        val drmConfig = loadedSource.config.drmConfig!!
        // Only offline source configs carry a stored license id; when present, it switches the
        // manager to playback mode further down.
        val offlineDrmId = (loadedSource.config as? OfflineSourceConfig)?.drmId

        return buildSessionManagerWith(
            drmConfig = drmConfig,
            offlineDrmId = offlineDrmId,
            downloadEventListener = createPlayerDownloadListener(loadedSource.eventEmitter),
            warningCallback = { warningCode, message ->
                loadedSource.emitSourceWarning(warningCode, message)
            },
            errorCallback = { message ->
                loadedSource.eventEmitter.emit(
                    SourceEvent.Error(SourceErrorCode.DrmConfigurationFailed, message)
                )
            }
        )
    }

    /**
     * The source's callbacks are built into the cached manager. A later source with an equal
     * config therefore reuses the earlier source's warning and error routing.
     */
    private suspend fun findOrCreateSessionManager(
        loadedSource: LoadedSource,
    ): DrmSessionManager = acquireSessionManager(loadedSource.config.drmConfig!!) {
        createSourceSessionManager(loadedSource)
    }

    private suspend fun acquireSessionManager(
        drmConfig: DrmConfig,
        createSessionManager: () -> DefaultDrmSessionManager,
    ): DrmSessionManager {
        licenseMutex.withLock {
            val cachedSessionManager = drmSessionManagerCache.getSessionManager(drmConfig)

            eventEmitter.emit(
                PlayerEvent.Info(
                    if (cachedSessionManager != null) "Reusing DRM session."
                    else "No DRM session to reuse, creating new one."
                )
            )

            // createSessionManager runs while the lock is held, so other acquirers wait for it. If
            // it throws, for example with UnsupportedDrmException, nothing is registered.
            if (cachedSessionManager == null) {
                val sessionManager = ReleasableSessionManager(createSessionManager())
                drmSessionManagerCache.registerSessionManager(
                    drmConfig = drmConfig,
                    drmSessionManager = sessionManager
                )

                return sessionManager
            }

            return cachedSessionManager
        }
    }

    private fun buildSessionManagerWith(
        drmConfig: DrmConfig,
        offlineDrmId: ByteArray? = null,
        downloadEventListener: DownloadEventListener,
        warningCallback: WarningCallback,
        errorCallback: (String) -> Unit,
    ): DefaultDrmSessionManager {
        // Clear Key gets its callback straight from the config. Widevine, Nagra Connect and
        // PlayReady share a callback from DrmLicenseUtils. Any other config type throws
        // UnsupportedDrmException before a builder is created.
        val mediaDrmCallback = when (drmConfig) {
            is ClearKeyConfig -> ClearKeyDrmCallback(drmConfig)
            is WidevineConfig, is NagraConnectConfig, is PlayReadyConfig -> {
                // The user agent passed to the license callback is derived from the app's name
                // resource.
                val userAgent = Util.getUserAgent(context, context.getString(AppResources.string.app_name))
                DrmLicenseUtils.createMediaDrmCallback(
                    drm = drmConfig,
                    userAgent = userAgent,
                    downloadEventListener = downloadEventListener,
                    playerConfig = configService.config,
                    warningCallback = warningCallback,
                )
            }

            else -> throw UnsupportedDrmException(1)
        }

        // Multi-session is always enabled, and key renewal retry follows the tweak. DrmProvider
        // receives the same warning and error callbacks, together with the
        // FrameworkMediaDrmFactory.
        val manager =
            BitmovinDrmSessionManager.BitmovinDrmSessionManagerBuilder()
                .setAllowKeyRenewalRetry(configService.config.tweaksConfig.enableDrmLicenseRenewRetry)
                .setUuidAndExoMediaDrmProvider(
                    drmConfig.uuid,
                    DrmProvider(
                        warningCallback = warningCallback,
                        errorCallback = errorCallback,
                        drmConfig = drmConfig,
                        frameworkMediaDrm = frameworkMediaDrmFactory,
                    ),
                ).also {
                    val tweaksConfig = configService.config.tweaksConfig

                    // Either tweak turns on DRM sessions for clear video and audio tracks, for
                    // example for clear periods inside an otherwise encrypted stream.
                    if (tweaksConfig.useDrmSessionForClearPeriods || tweaksConfig.useDrmSessionForClearSources) {
                        it.setUseDrmSessionsForClearContent(C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO)
                    }
                }
                .setMultiSession(true)
                .build(mediaDrmCallback)

        // With MODE_PLAYBACK and the stored key set id, playback uses the offline license already
        // held rather than acquiring a new one.
        if (offlineDrmId != null) {
            manager.setMode(DefaultDrmSessionManager.MODE_PLAYBACK, offlineDrmId)
            eventEmitter.emit(PlayerEvent.Info("Using offline license key for playback."))
        }

        return manager
    }

    /**
     * Inside this member extension, eventEmitter resolves to the LoadedSource receiver's emitter,
     * not the factory's, so warnings arrive as source events. The internal code is first mapped to
     * the public source warning code.
     */
    private fun LoadedSource.emitSourceWarning(
        internalWarningCode: WarningCode,
        message: String,
    ) {
        eventEmitter.emit(
            SourceEvent.Warning(
                SourceWarningCodeMapper.toSourceWarningCode(internalWarningCode),
                message
            )
        )
    }
}
