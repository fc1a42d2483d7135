/*
 * Supplies ExoMediaDrm instances to the DRM session manager. For the requested UUID it asks the
 * factory for a FrameworkMediaDrm, then applies the settings of the configured DrmConfig. The
 * config type, not the uuid argument, decides which settings are applied, and PlayReady gets none.
 * If creation fails, a general warning is sent and a DummyExoMediaDrm is returned, so the caller
 * still receives an object.
 */
package com.bitmovin.player.core.drm3

import androidx.media3.exoplayer.drm.DummyExoMediaDrm
import androidx.media3.exoplayer.drm.ExoMediaDrm
import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.drm.NagraConnectConfig
import com.bitmovin.player.api.drm.PlayReadyConfig
import com.bitmovin.player.api.drm.WidevineConfig
import com.bitmovin.player.core.diagnostics.WarningCallback
import com.bitmovin.player.core.diagnostics.WarningCode
import java.util.UUID

class DrmProvider(
    private val warningCallback: WarningCallback,
    private val drmConfigurationErrorCallback: (String) -> Unit,
    private val drmConfig: DrmConfig,
    private val frameworkMediaDrmFactory: FrameworkMediaDrmFactory,
) : ExoMediaDrm.Provider {
    override fun acquireExoMediaDrm(uuid: UUID): ExoMediaDrm {
        // fold reduces the Result to one ExoMediaDrm: the configured instance on success, or a
        // DummyExoMediaDrm on failure. Only the uuid appears in the warning; the failure's
        // exception is not passed on.
        return frameworkMediaDrmFactory.createFrameworkMediaDrm(uuid).fold(
            onSuccess = { frameworkMediaDrm ->
                when (drmConfig) {
                    is WidevineConfig -> DrmConfigurator.applyWidevineConfig(frameworkMediaDrm, drmConfig, warningCallback)
                    is NagraConnectConfig -> DrmConfigurator.applyNagraConfig(
                        frameworkMediaDrm,
                        drmConfig,
                        drmConfigurationErrorCallback,
                    )
                    is PlayReadyConfig -> {
                    }
                }
                frameworkMediaDrm
            },
            onFailure = {
                warningCallback.onWarning(
                    code = WarningCode.General,
                    message = "Failed to instantiate a FrameworkMediaDrm for uuid: $uuid",
                )
                DummyExoMediaDrm()
            },
        )
    }
}
