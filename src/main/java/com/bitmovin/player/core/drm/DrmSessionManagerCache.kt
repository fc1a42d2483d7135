/*
 * Keeps one releasable session manager per DRM config key, so that a later request with an equal
 * config gets the same manager. A second registration for a key is refused. releaseAll releases
 * every stored manager and then empties the map.
 */
package com.bitmovin.player.core.drm

import androidx.media3.exoplayer.drm.DrmSessionManager
import com.bitmovin.player.api.drm.DrmConfig

internal class DrmSessionManagerCache {
    private val sessionManagers: MutableMap<DrmConfigKey, ReleasableSessionManager> = mutableMapOf()

    fun getSessionManager(drmConfig: DrmConfig): DrmSessionManager? {
        return sessionManagers[drmConfig.toKey()]
    }

    fun registerSessionManager(
        drmConfig: DrmConfig,
        drmSessionManager: ReleasableSessionManager,
    ) {
        // Throws IllegalStateException if the key already has a manager, so a live manager is
        // never silently replaced.
        check(sessionManagers[drmConfig.toKey()] == null) { "drm session manager already present for this config." }

        sessionManagers[drmConfig.toKey()] = drmSessionManager
    }

    fun releaseAll() {
        sessionManagers.values.forEach(ReleasableSessionManager::release)
        sessionManagers.clear()
    }
}
