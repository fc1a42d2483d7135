/*
 * Converts the player's SubtitleTrack into Media3's side-loaded SubtitleConfiguration, and that
 * configuration into a Format. It also checks whether any text renderer of the player can handle
 * such a format. A track converts only if its MIME type is known or can be inferred from its URL.
 */
package com.bitmovin.player.core.source

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaItem.SubtitleConfiguration
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.core.exoplayer.ExoPlayerProvider
import com.bitmovin.player.core.util.MimeTypeUtil

internal object SubtitleMapper {
    fun SubtitleTrack.toSubtitleConfiguration(): SubtitleConfiguration? {
        // An explicit mimeType wins; otherwise it is inferred from the URL. If neither gives a
        // type, the track cannot be side-loaded and null is returned.
        val mimeType = mimeType ?: MimeTypeUtil.inferMimeType(url) ?: return null
        // A null isDefault or isForced counts as false, so such a track gets autoselect and the
        // plain subtitle role.
        return SubtitleConfiguration.Builder(Uri.parse(url))
            .setId(id)
            .setMimeType(mimeType)
            .setLanguage(language)
            .setLabel(label)
            .setSelectionFlags(if (isDefault == true) C.SELECTION_FLAG_DEFAULT else C.SELECTION_FLAG_AUTOSELECT)
            // 1048576 is the role flag used for forced subtitles
            .setRoleFlags(if (isForced == true) 1048576 else C.ROLE_FLAG_SUBTITLE)
            .build()
    }

    fun canRenderSubtitleFormat(provider: ExoPlayerProvider, subtitleFormat: Format) =
        hasTextRendererFor(provider, subtitleFormat)

    /**
     * Only the fields set below are copied, so the resulting Format carries no URI.
     */
    fun SubtitleConfiguration.toFormat(): Format {
        return Format.Builder()
            .setSampleMimeType(mimeType)
            .setLanguage(language)
            .setSelectionFlags(selectionFlags)
            .setRoleFlags(roleFlags)
            .setLabel(label)
            .setId(id)
            .build()
    }

    private fun hasTextRendererFor(provider: ExoPlayerProvider, subtitleFormat: Format): Boolean {
        // Succeeds as soon as one text renderer reports at least C.FORMAT_HANDLED. With no text
        // renderer, or no renderers at all, the result is false.
        return (0 until provider.rendererCount).any { index ->
            val rendererType = provider.getRendererType(index)
            rendererType == C.TRACK_TYPE_TEXT &&
                provider.rendererCapabilities[index].supportsFormat(subtitleFormat) >= C.FORMAT_HANDLED
        }
    }
}
