/*
 * Contract for diagnostic settings in which each toggle pairs a read-only property with a setter,
 * so implementations may compute the read value rather than echo the stored one. The DRM header
 * override uses a getter and setter pair, and the content player is a var.
 */
package com.zalnono.f1.repository

interface DiagnosticPreferencesManager {
    val isScreenCaptureEnabled: Boolean
    fun setScreenCaptureEnabled(value: Boolean)

    val isEvnoNoNewRelicEnabled: Boolean
    fun setEvnoNoNewRelicEnabled(value: Boolean)

    val isOverlayLogsEnabled: Boolean
    fun setOverlayLogsEnabled(value: Boolean)

    val isGridOverlayEnabled: Boolean
    fun setGridOverlayEnabled(value: Boolean)

    val isQrCodeGenerationFailureEnabled: Boolean
    fun setQrCodeGenerationFailureEnabled(value: Boolean)

    val isTiledPlayerLogUploadEnabled: Boolean
    fun setTiledPlayerLogUploadEnabled(value: Boolean)

    val isPlayerTypeOverlayEnabled: Boolean
    fun setPlayerTypeOverlayEnabled(value: Boolean)

    fun getDrmHeaderOverride(): String
    fun setDrmHeaderOverride(value: String)

    var contentPlayer: DiagnosticsPlayer

    companion object
}
