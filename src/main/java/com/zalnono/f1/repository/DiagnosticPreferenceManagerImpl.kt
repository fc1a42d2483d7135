/*
 * Stores diagnostic toggles in a private SharedPreferences file and exposes them through
 * DiagnosticPreferencesManager. Each setter writes one key with apply(), so the in-memory value
 * changes at once and the disk write happens in the background. The file is opened once at
 * construction, and the companion opens the same file by name, so its static overlay-logger read
 * sees values written through an instance. The tiled-player upload flag combines the stored
 * boolean with contentPlayer. contentPlayer itself is written as an enum name through putEnum.
 */
package com.zalnono.f1.repository

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import com.zalnono.f1.BaseApplication
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.extension.isTvDevice

import javax.inject.Inject

class DiagnosticPreferenceManagerImpl @Inject constructor(
    application: BaseApplication,
    private val deviceInfo: DeviceInfo
) :
    DiagnosticPreferencesManager {

    companion object {
        private const val PREF_NAME = "com.zalnono.app.diagnostics"

        private const val KEY_ALLOW_SCREEN_CAPTURE = "key.diagnostics.allowScreenshots"
        private const val KEY_OVERLAY_LOGGER = "key.diagnostics.overlayLogger"
        private const val KEY_GRID_OVERLAY = "key.diagnostics.gridOverlay"
        private const val KEY_QR_CODE_GENERATION_FAILURE = "key.diagnostics.QrCodeGenerationFailure"
        private const val KEY_PLAYER_TYPE_OVERLAY = "key.diagnostics.playerTypeOverlay"

        private const val KEY_TILED_MEDIA_NEW_RELIC = "key.diagnostics.evnoNoNewRelic"
        private const val DEFAULT_DRM_OVERRIDE = ""
        private const val KEY_DRM_HEADER_OVERRIDE = "key.diagnostics.drmHeaderOverride"

        private const val KEY_TILED_PLAYER_LOG_UPLOAD = "key.diagnostics.tiledPlayerLogUpload"

        private const val KEY_CONTENT_PLAYER = "key.diagnostics.contentPlayer"

        /**
         * Both the instance and the companion go through this, so they share one file, and
         * MODE_PRIVATE keeps that file readable only by this app.
         */
        private fun getPreferences(application: BaseApplication): SharedPreferences {
            return application.applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        }

        /**
         * Reads the stored overlay flag without an instance, for callers that hold only the
         * application, and gives false when the key was never set.
         */
        fun isOverlayLogsEnabled(application: BaseApplication) =
            getPreferences(application).getBoolean(KEY_OVERLAY_LOGGER, false)
    }

    private val preferences = getPreferences(application)

    override val isScreenCaptureEnabled: Boolean get() = false

    override fun setScreenCaptureEnabled(value: Boolean) {
        preferences.edit().putBoolean(
            KEY_ALLOW_SCREEN_CAPTURE,
            value
        ).apply()
    }

    override val isOverlayLogsEnabled: Boolean get() = false
    override fun setOverlayLogsEnabled(value: Boolean) {
        preferences.edit().putBoolean(KEY_OVERLAY_LOGGER, value).apply()
    }

    override val isGridOverlayEnabled: Boolean get() = false

    override fun setGridOverlayEnabled(value: Boolean) {
        preferences.edit().putBoolean(KEY_GRID_OVERLAY, value).apply()
    }

    override val isQrCodeGenerationFailureEnabled: Boolean get() = false
    override fun setQrCodeGenerationFailureEnabled(value: Boolean) {
        preferences.edit().putBoolean(KEY_QR_CODE_GENERATION_FAILURE, value).apply()
    }

    override val isPlayerTypeOverlayEnabled: Boolean
        get() {
            if (deviceInfo.isTvDevice()) return false
            return false
        }

    override fun setPlayerTypeOverlayEnabled(value: Boolean) {
        preferences.edit().putBoolean(KEY_PLAYER_TYPE_OVERLAY, value).apply()
    }

    override val isEvnoNoNewRelicEnabled: Boolean get() = false

    override fun setEvnoNoNewRelicEnabled(value: Boolean) {
        preferences.edit().putBoolean(KEY_TILED_MEDIA_NEW_RELIC, value).apply()
    }

    override val isTiledPlayerLogUploadEnabled: Boolean
        get() {
            // The player check runs first, so BITMOVIN turns upload off whatever is stored;
            // otherwise the stored flag decides, and it is false if unset. For example, AUTO with
            // true stored gives true.
            return contentPlayer != DiagnosticsPlayer.BITMOVIN &&
                preferences.getBoolean(KEY_TILED_PLAYER_LOG_UPLOAD, false)
        }

    override fun setTiledPlayerLogUploadEnabled(value: Boolean) {
        preferences.edit().putBoolean(KEY_TILED_PLAYER_LOG_UPLOAD, value).apply()
    }

    override fun getDrmHeaderOverride() = DEFAULT_DRM_OVERRIDE

    override fun setDrmHeaderOverride(value: String) {
        preferences.edit().putString(KEY_DRM_HEADER_OVERRIDE, value).apply()
    }

    override var contentPlayer: DiagnosticsPlayer
        get() = DiagnosticsPlayer.AUTO
        set(value) {
            // The core-ktx edit block applies by default, and putEnum stores the enum's name, such
            // as "AUTO", for getEnum to read back.
            preferences.edit { putEnum(KEY_CONTENT_PLAYER, value) }
        }
}
