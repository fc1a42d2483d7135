/*
 * Persists diagnostics switches and overrides in a private SharedPreferences file and exposes them
 * as typed properties. Most getters first ask BuildInfo whether diagnostics are enabled and, if
 * not, return a fixed default without reading storage. Every setter writes regardless of that
 * gate, so a stored value stays dormant and reappears once diagnostics are enabled again. Enum
 * settings go through the getEnum/putEnum extensions, which store the constant's name as a string.
 * isTiledPlayerLogUploadEnabled and isTvSingleViewChannel are derived from contentPlayer, so they
 * follow its gated value.
 */
package com.zalnono.f1.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.BuildInfo
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.extension.isTvDevice
import javax.inject.Inject

/**
 * Instances cache no values: each property read goes to SharedPreferences, so a change written
 * through any instance is seen by the next read.
 */
class DiagnosticsPreferenceManagerImpl @Inject constructor(
    application: BaseApplication,
    private val deviceInfo: DeviceInfo,
    private val buildInfo: BuildInfo
) : DiagnosticsPreferencesManager {

    /**
     * Resolved once at construction from the application context. The companion's static
     * overlay-log reader uses the same getPreferences, so both read the same file.
     */
    private val preferences = getPreferences(application)

    override var isGridOverlayEnabled: Boolean
        get() {
            // Diagnostics gate: when it is off, the stored value is ignored and false is returned,
            // even if the setter stored true earlier.
            if (buildInfo.isDiagnosticsEnabled()) {
                return preferences.getBoolean(KEY_GRID_OVERLAY, false)
            }
            return false
        }
        set(value) {
            // The core-ktx edit block applies asynchronously by default (commit = false). The
            // in-memory preferences are updated at once, so an immediate read sees the new value
            // while the gate is open.
            preferences.edit {
                putBoolean(KEY_GRID_OVERLAY, value)
            }
        }

    override var contentPlayer: DiagnosticsPlayer
        get() {
            if (!buildInfo.isDiagnosticsEnabled()) {
                return DiagnosticsPlayer.AUTO
            }

            // A missing key, or a stored name that no longer matches a DiagnosticsPlayer constant,
            // both yield AUTO; see getEnum.
            return preferences.getEnum(KEY_CONTENT_PLAYER, DiagnosticsPlayer.AUTO)
        }
        set(value) {
            preferences.edit {
                putEnum(KEY_CONTENT_PLAYER, value)
            }
        }

    override var tiledPlayerMultichannelViewMode: DiagnosticsTiledPlayerMultichannelViewMode
        get() {
            if (!buildInfo.isDiagnosticsEnabled()) {
                return DiagnosticsTiledPlayerMultichannelViewMode.AUTO
            }
            return preferences.getEnum(
                KEY_CONTENT_TILED_PLAYER_MULTICHANNEL_VIEW_MODE,
                DiagnosticsTiledPlayerMultichannelViewMode.AUTO
            )
        }
        set(value) {
            preferences.edit {
                putEnum(KEY_CONTENT_TILED_PLAYER_MULTICHANNEL_VIEW_MODE, value)
            }
        }

    override var isOverlayLogsEnabled: Boolean
        get() {
            if (buildInfo.isDiagnosticsEnabled()) {
                return preferences.getBoolean(KEY_OVERLAY_LOGGER, false)
            }
            return false
        }
        set(value) {
            preferences.edit {
                putBoolean(KEY_OVERLAY_LOGGER, value)
            }
        }

    override var isTiledPlayerLogUploadEnabled: Boolean
        get() {
            // Log upload is never enabled for the bitmovin player
            if (contentPlayer == DiagnosticsPlayer.BITMOVIN) {
                return false
            }

            // This flag has no diagnostics gate of its own. With diagnostics off, contentPlayer
            // reports AUTO, so the stored flag is returned. Example: with diagnostics on and the
            // excluded player stored, the result is false. With diagnostics off and the same
            // player stored, the stored flag comes back.
            return preferences.getBoolean(KEY_TILED_PLAYER_LOG_UPLOAD, false)
        }
        set(value) {
            preferences.edit {
                putBoolean(KEY_TILED_PLAYER_LOG_UPLOAD, value)
            }
        }

    override var previewModeHeader: String
        get() {
            if (buildInfo.isDiagnosticsEnabled()) {
                // getString is declared nullable, so the elvis keeps the property non-null; an
                // unset key gives the empty string.
                return preferences.getString(KEY_PREVIEW_MODE_HEADER, "") ?: ""
            }
            return ""
        }
        set(value) {
            preferences.edit {
                putString(KEY_PREVIEW_MODE_HEADER, value)
            }
        }

    override var entitlementControlHeader: String
        get() {
            if (buildInfo.isDiagnosticsEnabled()) {
                return preferences.getString(KEY_ENTITLEMENT_CONTROL_HEADER, "") ?: ""
            }
            return ""
        }
        set(value) {
            preferences.edit {
                putString(KEY_ENTITLEMENT_CONTROL_HEADER, value)
            }
        }

    override var streamHeaderOverride: String
        get() {
            if (buildInfo.isDiagnosticsEnabled()) {
                return preferences.getString(KEY_STREAM_HEADER_OVERRIDE, "") ?: ""
            }
            return ""
        }
        set(value) {
            preferences.edit {
                putString(KEY_STREAM_HEADER_OVERRIDE, value)
            }
        }

    override var cdnHeaderOverride: CdnOverride
        get() {
            if (!buildInfo.isDiagnosticsEnabled()) {
                return CdnOverride.OFF
            }

            return preferences.getEnum(KEY_CDN_HEADER_OVERRIDE, CdnOverride.OFF)
        }
        set(value) {
            preferences.edit {
                putEnum(KEY_CDN_HEADER_OVERRIDE, value)
            }
        }

    override var mediaSubtitleOverride: MediaSubtitleOverride
        get() {
            if (!buildInfo.isDiagnosticsEnabled()) {
                return MediaSubtitleOverride.DEFAULT
            }

            return preferences.getEnum(KEY_MEDIA_SUBTITLE_OVERRIDE, MediaSubtitleOverride.DEFAULT)
        }
        set(value) {
            preferences.edit {
                putEnum(KEY_MEDIA_SUBTITLE_OVERRIDE, value)
            }
        }

    override var isSubtitleSourceDisplaying: Boolean
        get() {
            // Unlike most flags here, this one is read without the diagnostics gate, so a stored
            // true takes effect whatever isDiagnosticsEnabled returns.
            return preferences.getBoolean(KEY_SUBTITLE_SOURCE_OVERLAY, false)
        }
        set(value) {
            preferences.edit {
                putBoolean(KEY_SUBTITLE_SOURCE_OVERLAY, value)
            }
        }

    override var isPlayerTypeOverlayEnabled: Boolean
        get() {
            if (buildInfo.isDiagnosticsEnabled()) {
                // When nothing is stored, the default depends on the device: isTvDevice() true
                // gives false, otherwise true. An explicitly stored value takes precedence while
                // the gate is open.
                return preferences.getBoolean(KEY_PLAYER_TYPE_OVERLAY, !deviceInfo.isTvDevice())
            }
            return false
        }
        set(value) {
            preferences.edit {
                putBoolean(KEY_PLAYER_TYPE_OVERLAY, value)
            }
        }

    override var isQrCodeGenerationFailureEnabled: Boolean
        get() {
            if (buildInfo.isDiagnosticsEnabled()) {
                return preferences.getBoolean(KEY_QR_CODE_GENERATION_FAILURE, false)
            }
            return false
        }
        set(value) {
            preferences.edit {
                putBoolean(KEY_QR_CODE_GENERATION_FAILURE, value)
            }
        }

    override var isTmeStubOverride: Boolean
        get() {
            if (buildInfo.isDiagnosticsEnabled()) {
                return preferences.getBoolean(KEY_TME_STUB_OVERRIDE, false)
            }
            return false
        }
        set(value) {
            preferences.edit {
                putBoolean(KEY_TME_STUB_OVERRIDE, value)
            }
        }

    override var multiViewTmeUrl: String?
        get() {
            if (buildInfo.isDiagnosticsEnabled()) {
                // When the key is absent, the built-in stub address is returned. Passing null to
                // the setter removes the key through putString, so the next read falls back to
                // that address too.
                return preferences.getString(
                    KEY_TME_STUB_URL,
                    "https://tme-stub.example/anything.tme?contentId=1000007815&cdn=AKAMAI"
                )
            }
            // The same built-in address is returned when the gate is off, so both branches yield a
            // non-null value even though the type allows null.
            return "https://tme-stub.example/anything.tme?contentId=1000007815&cdn=AKAMAI"
        }
        set(value) {
            preferences.edit {
                putString(KEY_TME_STUB_URL, value)
            }
        }

    override var isVideoQualityEnabled: Boolean
        get() {
            // Read without the diagnostics gate, like isSubtitleSourceDisplaying.
            return preferences.getBoolean(KEY_VIDEO_QUALITY, false)
        }
        set(value) {
            preferences.edit {
                putBoolean(KEY_VIDEO_QUALITY, value)
            }
        }

    override var isScreenCaptureEnabled: Boolean
        get() {
            if (buildInfo.isDiagnosticsEnabled()) {
                return preferences.getBoolean(KEY_ALLOW_SCREEN_CAPTURE, false)
            }
            return false
        }
        set(value) {
            preferences.edit {
                putBoolean(KEY_ALLOW_SCREEN_CAPTURE, value)
            }
        }

    override var isVideoStreamTypeOverlayEnabled: Boolean
        get() {
            if (buildInfo.isDiagnosticsEnabled()) {
                return preferences.getBoolean(KEY_VIDEO_STREAM_TYPE_OVERLAY, false)
            }
            return false
        }
        set(value) {
            preferences.edit {
                putBoolean(KEY_VIDEO_STREAM_TYPE_OVERLAY, value)
            }
        }

    override var isAudioStreamTypeOverlayEnabled: Boolean
        get() {
            if (buildInfo.isDiagnosticsEnabled()) {
                return preferences.getBoolean(KEY_AUDIO_STREAM_TYPE_OVERLAY, false)
            }
            return false
        }
        set(value) {
            preferences.edit {
                putBoolean(KEY_AUDIO_STREAM_TYPE_OVERLAY, value)
            }
        }

    override var isVpwLabelEnabled: Boolean
        get() {
            if (buildInfo.isDiagnosticsEnabled()) {
                return preferences.getBoolean(KEY_VPW_LABEL, false)
            }
            return false
        }
        set(value) {
            preferences.edit {
                putBoolean(KEY_VPW_LABEL, value)
            }
        }

    override var syndicationOverride: SyndicationOverride
        get() {
            if (!buildInfo.isDiagnosticsEnabled()) {
                return SyndicationOverride.NONE
            }

            return preferences.getEnum(KEY_SYNDICATION_OVERRIDE, SyndicationOverride.NONE)
        }
        set(value) {
            preferences.edit {
                putEnum(KEY_SYNDICATION_OVERRIDE, value)
            }
        }

    override var appleSyndicationMode: AppleSyndicationMode
        get() {
            if (!buildInfo.isDiagnosticsEnabled()) {
                return AppleSyndicationMode.AUTO
            }

            return preferences.getEnum(KEY_APPLE_SYNDICATION_MODE, AppleSyndicationMode.AUTO)
        }
        set(value) {
            preferences.edit {
                putEnum(KEY_APPLE_SYNDICATION_MODE, value)
            }
        }

    override var isPersistCountryOverride: Boolean
        get() {
            if (buildInfo.isDiagnosticsEnabled()) {
                return preferences.getBoolean(KEY_PERSIST_COUNTRY_OVERRIDE, false)
            }
            return false
        }
        set(value) {
            preferences.edit {
                putBoolean(KEY_PERSIST_COUNTRY_OVERRIDE, value)
            }
        }

    override var countryOverride: String?
        get() {
            if (buildInfo.isDiagnosticsEnabled()) {
                // Null means no override. It is returned when diagnostics are off, when the key
                // was never written, and after the setter is given null, which removes the key.
                return preferences.getString(KEY_COUNTRY_OVERRIDE, null)
            }
            return null
        }
        set(value) {
            preferences.edit {
                putString(KEY_COUNTRY_OVERRIDE, value)
            }
        }

    override var isMaintenanceModeForced: Boolean
        get() {
            if (buildInfo.isDiagnosticsEnabled()) {
                return preferences.getBoolean(KEY_MAINTENANCE_MODE_FORCED, false)
            }
            return false
        }
        set(value) {
            preferences.edit {
                putBoolean(KEY_MAINTENANCE_MODE_FORCED, value)
            }
        }

    override val isTvSingleViewChannel: Boolean
        get() = when (contentPlayer) {
            // With diagnostics off, contentPlayer is AUTO, so this is true. Any other player
            // constant selected with diagnostics on gives false.
            DiagnosticsPlayer.AUTO,
            DiagnosticsPlayer.EVNONO -> true
            else -> false
        }

    companion object {
        /**
         * Name of the private preferences file. Changing it starts from an empty file and leaves
         * the old settings unread.
         */
        private const val PREF_NAME = "com.zalnono.app.diagnostics"

        /**
         * Key strings are the persisted identifiers: renaming one orphans its stored value, and
         * the property falls back to its default. Enum keys hold constant names, so renaming an
         * enum constant has the same effect.
         */
        private const val KEY_GRID_OVERLAY = "key.diagnostics.gridOverlay"
        private const val KEY_CONTENT_PLAYER = "key.diagnostics.contentPlayer"
        private const val KEY_CONTENT_TILED_PLAYER_MULTICHANNEL_VIEW_MODE =
            "key.diagnostics.tiledPlayerMultichannelViewMode"
        private const val KEY_OVERLAY_LOGGER = "key.diagnostics.overlayLogger"
        private const val KEY_TILED_PLAYER_LOG_UPLOAD = "key.diagnostics.tiledPlayerLogUpload"
        private const val KEY_PREVIEW_MODE_HEADER = "key.diagnostics.previewModeHeader"
        private const val KEY_ENTITLEMENT_CONTROL_HEADER =
            "key.diagnostics.entitlementControlHeader"
        private const val KEY_STREAM_HEADER_OVERRIDE = "key.diagnostics.streamHeaderOverride"
        private const val KEY_CDN_HEADER_OVERRIDE = "key.diagnostics.cdnHeaderOverride"
        private const val KEY_MEDIA_SUBTITLE_OVERRIDE = "key.diagnostics.MediaSubtitleOverride"
        private const val KEY_SUBTITLE_SOURCE_OVERLAY = "key.diagnostics.subtitleSourceOverlay"
        private const val KEY_PLAYER_TYPE_OVERLAY = "key.diagnostics.playerTypeOverlay"
        private const val KEY_QR_CODE_GENERATION_FAILURE =
            "key.diagnostics.QrCodeGenerationFailure"
        private const val KEY_TME_STUB_OVERRIDE = "key.diagnostics.tmeStubOverride"
        private const val KEY_TME_STUB_URL = "key.diagnostics.tmeStubUrl"
        private const val KEY_VIDEO_QUALITY = "key.diagnostics.videoQualityEnable"
        private const val KEY_ALLOW_SCREEN_CAPTURE = "key.diagnostics.allowScreenshots"
        private const val KEY_VIDEO_STREAM_TYPE_OVERLAY =
            "key.diagnostics.streamTypeOverlay"
        private const val KEY_AUDIO_STREAM_TYPE_OVERLAY =
            "key.diagnostics.audioStreamTypeOverlay"
        private const val KEY_VPW_LABEL =
            "key.diagnostics.vpwLabel"
        private const val KEY_SYNDICATION_OVERRIDE = "key.diagnostics.syndicationOverride"
        private const val KEY_APPLE_SYNDICATION_MODE = "key.diagnostics.appleSyndicationMode"
        private const val KEY_PERSIST_COUNTRY_OVERRIDE = "key.diagnostics.persistCountryOverride"
        private const val KEY_COUNTRY_OVERRIDE = "key.diagnostics.countryOverride"
        private const val KEY_MAINTENANCE_MODE_FORCED = "key.diagnostics.maintenanceModeForced"

        private fun getPreferences(application: BaseApplication): SharedPreferences {
            // MODE_PRIVATE restricts the file to this app. The platform returns the same
            // SharedPreferences object for a given name within the process, so repeated calls
            // share one in-memory view.
            return application.applicationContext.getSharedPreferences(
                PREF_NAME,
                Context.MODE_PRIVATE
            )
        }

        /** Reads the overlay logger flag directly, without an instance of this class */
        fun isOverlayLogsEnabled(application: BaseApplication): Boolean {
            // Unlike the instance property, this skips the diagnostics gate and returns the raw
            // stored flag, or false if it was never set.
            return getPreferences(application).getBoolean(KEY_OVERLAY_LOGGER, false)
        }
    }
}
