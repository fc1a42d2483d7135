/*
 * Subtitle-track helpers for the player that choose a preferred track, find a label by id, and
 * detect usable subtitles.
 */
@file:JvmName("ExtensionKt")

package com.zalnono.f1.utils

import com.bitmovin.player.api.media.subtitle.SubtitleTrack

fun List<SubtitleTrack>?.getSubtitleTrack(subtitlesPreference: List<String?>?): SubtitleTrack? {
    // Track order decides the winner, not preference order, and a null list or null preferences
    // yield null.
    return this?.firstOrNull { track ->
        subtitlesPreference?.any { it == track.label } == true
    }
}

fun List<SubtitleTrack>?.getSubtitleLabelBy(id: String): String {
    this?.run {
        // An unknown id or a null label falls back to an empty string.
        return find { it.id == id }.let {
            it?.label ?: ""
        }
    }
    return ""
}

fun List<SubtitleTrack>.containsSubtitles(): Boolean {
    if (size > 1) return true // More than one track
    if (isEmpty()) return false // Empty list
    return this[0].label.let { // Not null, not empty and not "off"
        !(it.isNullOrEmpty() || it.equals("off", true))
    }
}
