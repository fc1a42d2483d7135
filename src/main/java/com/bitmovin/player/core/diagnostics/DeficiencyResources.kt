/*
 * Maps each error and warning code family to an Android string resource id and formats the
 * resource text. The public resourceIdForError and resourceIdForWarning extensions dispatch on the
 * code's subtype to private per-family mappings, returning null when a family or constant has no
 * string. Context.format then loads the string and substitutes numbered placeholders. Some codes
 * share a resource, so different codes can produce the same text.
 */
package com.bitmovin.player.core.diagnostics

import android.content.Context
import com.bitmovin.player.api.deficiency.ErrorCode
import com.bitmovin.player.api.deficiency.OfflineErrorCode
import com.bitmovin.player.api.deficiency.OfflineWarningCode
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.deficiency.WarningCode
import com.bitmovin.player.core.R

internal fun Context.format(resId: Int, replacements: List<String>): String = formatString(this, resId, replacements)

/**
 * Replaces placeholders one index at a time, in list order. Example: text "Failed {{0}} ({{1}})"
 * with ["load", "404"] becomes "Failed load (404)". A placeholder without a matching replacement
 * stays as literal text, and an empty list returns the resource string unchanged. A replacement
 * that itself contains a later placeholder such as "{{1}}" is substituted again by the later pass.
 */
private fun formatString(context: Context, resId: Int, replacements: List<String>): String {
    var message = context.getString(resId)
    // Placeholders in the resource string take the form {{index}}
    replacements.forEachIndexed { index, replacement ->
        message = message.replace("{{$index}}", replacement)
    }
    return message
}

/**
 * Subtypes other than the three known families fall to null, which the resolver turns into an
 * empty message.
 */
internal fun ErrorCode.resourceIdForError(): Int? = when (this) {
    is PlayerErrorCode -> this.resourceIdForError()
    is SourceErrorCode -> this.resourceIdForError()
    is OfflineErrorCode -> this.resourceIdForError()
    else -> null
}

internal fun WarningCode.resourceIdForWarning(): Int? = when (this) {
    is PlayerWarningCode -> this.resourceIdForWarning()
    is SourceWarningCode -> this.resourceIdForWarning()
    is OfflineWarningCode -> this.resourceIdForWarning()
    else -> null
}

/**
 * The when has no else, so it must cover every PlayerErrorCode and never returns null; adding a
 * constant fails compilation until it is mapped here.
 */
private fun PlayerErrorCode.resourceIdForError(): Int {
    return when (this) {
        PlayerErrorCode.General ->
            R.string.player_general_error

        PlayerErrorCode.LicenseKeyNotFound ->
            R.string.license_key_not_found

        PlayerErrorCode.LicenseAuthenticationFailed ->
            R.string.license_authentication_failed

        PlayerErrorCode.DecoderGeneral ->
            R.string.player_decoding_general_error

        PlayerErrorCode.DecoderInitialization ->
            R.string.player_decoding_initialization_error

        PlayerErrorCode.DecodingFailed ->
            R.string.player_decoding_failed_error

        PlayerErrorCode.DecodingUnsupported ->
            R.string.player_decoding_unsupported_error

        PlayerErrorCode.DecodingExceedsCapabilities ->
            R.string.player_decoding_capabilities_error

        PlayerErrorCode.Timeout ->
            R.string.player_timeout_error

        PlayerErrorCode.InconsistentStateInIntegration -> R.string.player_inconsistent_integration_state
    }
}

/**
 * Unlike the player mapping this has an else, so any source error code not listed yields null and
 * therefore an empty message.
 */
private fun SourceErrorCode.resourceIdForError(): Int? {
    return when (this) {
        SourceErrorCode.General ->
            R.string.source_general_error

        SourceErrorCode.DrmGeneral ->
            R.string.drm_general

        SourceErrorCode.DrmUnsupported ->
            R.string.drm_unsupported

        SourceErrorCode.DrmRequestFailed ->
            R.string.drm_request_failed

        SourceErrorCode.DrmKeyExpired ->
            R.string.drm_key_expired

        SourceErrorCode.Io ->
            R.string.source_io_general_error

        SourceErrorCode.ConnectionFailed ->
            R.string.source_io_connection_error

        SourceErrorCode.ConnectionTimeout ->
            R.string.source_io_timeout_error

        SourceErrorCode.HttpStatusCode ->
            R.string.source_io_http_status_error

        SourceErrorCode.ClearTextConnection ->
            R.string.source_io_clear_text_error

        else -> null
    }
}

/**
 * Exhaustive like the player mapping; the two DRM codes reuse the same strings as the matching
 * source error codes.
 */
private fun OfflineErrorCode.resourceIdForError(): Int {
    return when (this) {
        OfflineErrorCode.General -> R.string.offline_general_error
        OfflineErrorCode.DownloadFailed -> R.string.offline_download_failed
        OfflineErrorCode.InsufficientStorage -> R.string.offline_insufficient_storage
        OfflineErrorCode.FileAccessDenied -> R.string.file_access_denied
        OfflineErrorCode.FolderLocked -> R.string.folder_locked
        OfflineErrorCode.DeadLock -> R.string.dead_lock
        OfflineErrorCode.NoOptionsAvailable -> R.string.no_options_available
        OfflineErrorCode.DrmGeneral -> R.string.drm_general
        OfflineErrorCode.DrmUnsupported -> R.string.drm_unsupported
    }
}

/**
 * Only General has a string; every other player warning resolves to null.
 */
private fun PlayerWarningCode.resourceIdForWarning(): Int? {
    return when (this) {
        PlayerWarningCode.General -> R.string.player_general_warning
        else -> null
    }
}

/**
 * Codes not listed, including General, yield null; SubtitleLoadingFailed and SubtitleParsingFailed
 * map to the same resource and so produce identical text.
 */
private fun SourceWarningCode.resourceIdForWarning(): Int? {
    return when (this) {
        SourceWarningCode.UnsupportedCodecOrFormat -> R.string.unsupported_codec_or_format
        SourceWarningCode.ThumbnailLoadingFailed -> R.string.thumbnail_loading_failed
        SourceWarningCode.ThumbnailParsingFailed -> R.string.thumbnail_parsing_failed
        SourceWarningCode.SubtitleLoadingFailed -> R.string.subtitle_parsing_failed
        SourceWarningCode.SubtitleParsingFailed -> R.string.subtitle_parsing_failed
        SourceWarningCode.MetadataParsingFailed -> R.string.metadata_parsing_failed
        else -> null
    }
}

private fun OfflineWarningCode.resourceIdForWarning(): Int? {
    return when (this) {
        OfflineWarningCode.General -> R.string.offline_general_warning
        else -> null
    }
}
