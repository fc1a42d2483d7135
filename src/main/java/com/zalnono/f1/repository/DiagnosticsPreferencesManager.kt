package com.zalnono.f1.repository

/**
 * Apart from isSubtitleSourceDisplaying and isVideoQualityEnabled, getters return a fixed default
 * when diagnostics are disabled in the build. isTiledPlayerLogUploadEnabled is gated only through
 * contentPlayer, and multiViewTmeUrl returns a default URL. Setters always persist.
 */
interface DiagnosticsPreferencesManager {

    /**
     * Flag to draw a grid overlay on screen
     */
    var isGridOverlayEnabled: Boolean

    /**
     * Force a specific video player for video content
     *
     * @see DiagnosticsPlayer
     */
    var contentPlayer: DiagnosticsPlayer

    /**
     * Enables log upload for the tiled player
     */
    var isTiledPlayerLogUploadEnabled: Boolean

    /**
     * View mode forced on the tiled player's multichannel view
     */
    var tiledPlayerMultichannelViewMode: DiagnosticsTiledPlayerMultichannelViewMode

    /**
     * Flag to draw a debug log overlay on top of video playback
     */
    var isOverlayLogsEnabled: Boolean

    /**
     * Header value for preview mode
     */
    var previewModeHeader: String

    /**
     * Header value for entitlement control
     */
    var entitlementControlHeader: String

    /**
     * Override value for the stream header
     */
    var streamHeaderOverride: String

    /**
     * CDN header override
     */
    var cdnHeaderOverride: CdnOverride

    /**
     * Manually override the subtitles mode for the player
     */
    var mediaSubtitleOverride: MediaSubtitleOverride

    /**
     * Flag set to display the source of a SubtitleSettings
     */
    var isSubtitleSourceDisplaying: Boolean

    /**
     * Flag to show the player type overlay
     */
    var isPlayerTypeOverlayEnabled: Boolean

    /**
     * Flag to enable QR code generation failure for testing
     */
    var isQrCodeGenerationFailureEnabled: Boolean

    /**
     * Flag to override the TME requests with a stub
     */
    var isTmeStubOverride: Boolean

    /**
     * URL to override the TME requests with
     */
    var multiViewTmeUrl: String?

    /**
     * Flag to let the user toggle the video quality
     */
    var isVideoQualityEnabled: Boolean

    /**
     * Flag to enable screen capturing
     */
    var isScreenCaptureEnabled: Boolean

    /**
     * Show video stream label on overlay
     */
    var isVideoStreamTypeOverlayEnabled: Boolean

    /**
     * Show audio stream label on overlay
     */
    var isAudioStreamTypeOverlayEnabled: Boolean

    /**
     * Show VPW label
     */
    var isVpwLabelEnabled: Boolean

    /**
     * Override for the syndication checks on playback
     */
    var syndicationOverride: SyndicationOverride

    /**
     * Override for the Apple syndication detection
     */
    var appleSyndicationMode: AppleSyndicationMode

    /**
     * Persist the country override
     */
    var isPersistCountryOverride: Boolean

    /**
     * Country code override
     */
    var countryOverride: String?

    /**
     * Enable forcing of maintenance mode for testing.
     */
    var isMaintenanceModeForced: Boolean

    /**
     * True when the content player is AUTO or EVNONO.
     */
    val isTvSingleViewChannel: Boolean
}
