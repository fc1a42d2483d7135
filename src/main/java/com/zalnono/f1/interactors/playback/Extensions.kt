/*
 * Wraps a possibly null Bitmovin Player with helpers that read the current source's tracks and
 * qualities and select them by id, label or matching properties. With no player or source, the
 * read helpers fall back to empty lists or null. String helpers map language codes and labels onto
 * display names used for matching audio and subtitles. Label-based subtitle selection goes through
 * getLocalizedSubtitleLabels and then getSubtitleTrack. A final helper pulls an ApiException out
 * of HTTP or composite Rx errors.
 */
package com.zalnono.f1.interactors.playback

import com.zalnono.f1.interactors.error.ApiException
import com.zalnono.f1.utils.getErrorBody
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality

import io.reactivex.exceptions.CompositeException

import retrofit2.HttpException

import timber.log.Timber

fun Player?.getAvailableAudioTracks(): List<AudioTrack> = this?.source?.availableAudioTracks ?: listOf()

fun Player?.getAvailableSubtitleTracks(): List<SubtitleTrack> = this?.source?.availableSubtitleTracks ?: listOf()

fun Player?.getAvailableVideoQualities(): List<VideoQuality> = this?.source?.availableVideoQualities ?: listOf()

fun Player?.getSelectedVideoQuality(): VideoQuality? = this?.source?.selectedVideoQuality

fun Player?.getSelectedSubtitleTrack(): SubtitleTrack? = this?.source?.selectedSubtitleTrack

fun Player?.getSelectedAudioTrack(): AudioTrack? = this?.source?.selectedAudioTrack

/**
 * An id missing from the available list does not leave the quality unchanged; it sets the string
 * "auto". For example, qualityId "1080" absent from the list sets "auto".
 */
fun Player?.setVideoQuality(qualityId: String) {
    val vq = getAvailableVideoQualities().firstOrNull {
        it.id == qualityId
    }
    this?.source?.setVideoQuality(vq?.id ?: "auto")
}

/**
 * Matches by frame rate and size and applies the matched quality's id; does nothing when no
 * available quality matches or the argument is null.
 */
fun Player?.setVideoQuality(videoQuality: VideoQuality?) {
    videoQuality?.let { vq ->
        val match = getAvailableVideoQualities().firstOrNull {
            it.frameRate == vq.frameRate && it.width == vq.width && it.height == vq.height
        }
        match?.let {
            this?.source?.setVideoQuality(it.id)
        }
    }
}

/**
 * Delegates to the id overload, so the track must also appear in the available list; a null track
 * returns false.
 */
fun Player?.setAudioTrack(audioTrack: AudioTrack?): Boolean {
    audioTrack?.let {
        return setAudioTrack(it.id)
    }
    return false
}

/**
 * Returns true only when the id is among the available tracks and a source exists; otherwise
 * nothing is changed and false is returned.
 */
fun Player?.setAudioTrack(trackId: String): Boolean {
    val audioTrack = getAvailableAudioTracks().firstOrNull { it.id == trackId }
    audioTrack?.let {
        this?.source?.let { s ->
            Timber.tag("--->").d("Set audio track [" + it.label + "," + it.language + "]")
            s.setAudioTrack(trackId)
            return true
        }
    }

    return false
}

/**
 * @param[id] id of subtitle track
 * @return label of the selected subtitle track, or empty if none matched
 */
fun Player?.setSubtitleTrackById(id: String?): String {
    val subtitleTrack = getAvailableSubtitleTracks().firstOrNull {
        it.id == id
    }
    // When no track matches, null is passed to the source and an empty label is returned.
    this?.source?.setSubtitleTrack(subtitleTrack?.id)
    return subtitleTrack?.label ?: ""
}

/**
 * @param[label] language label of subtitle, e.g.: en
 */
fun Player?.setSubtitleTrackByLabel(label: String?) {
    // A label outside the known code groups yields null and nothing is selected. For example,
    // "ger" maps to the group deu, ger, de, and the first available track whose label equals any
    // of those is selected.
    label?.getLocalizedSubtitleLabels()?.let {
        val subtitleTrack = getAvailableSubtitleTracks().getSubtitleTrack(it)
        subtitleTrack?.let { s ->
            this?.source?.setSubtitleTrack(s.id)
        }
    }
}

fun Player?.getAudioStreamType(): AudioStreamType {
    val codec = this?.playbackAudioData?.codec

    codec?.let {
        // Matches substrings of the codec string and ignores case. For example, "mp4a.40.2" gives
        // AAC, while a missing or other codec gives UNSPECIFIED.
        if (it.contains("ac-3", true) || it.contains("eac-3", true)) {
            return AudioStreamType.AC3
        } else if (it.contains("mp4a", true)) {
            return AudioStreamType.AAC
        }
    }
    return AudioStreamType.UNSPECIFIED
}

fun List<SubtitleTrack>?.getSubtitleTrack(list: List<String>?): SubtitleTrack? {
    return this?.firstOrNull {
        list != null && list.any { name -> name == it.label }
    }
}

fun List<SubtitleTrack>.containsSubtitles(): Boolean {
    // Two or more tracks count as subtitles. A single track counts only if its label is non-empty
    // and not "off" in any case, so a lone "Off" track returns false.
    return if (size > 1) {
        true
    } else if (isEmpty()) {
        false
    } else {
        val firstSubtitleTrackLabel = this[0].label

        !firstSubtitleTrackLabel.isNullOrEmpty() && !this[0].label.equals(
            "off",
            ignoreCase = true,
        )
    }
}

fun String.isAudioTracksEquals(language: String?): Boolean {
    // Both sides are normalised through getLanguageName before a case-insensitive compare, so
    // "ger" equals "de". A null language gives false.
    return getLanguageName().equals(language?.getLanguageName(), true)
}

fun String.getLocalizedSubtitleLabels(): List<String>? {
    // Returns the group of alternative codes that contains the lowercased input, or null if none
    // does. For example, "EN" gives [eng, en].
    return listOf(
        listOf("eng", "en"),
        listOf("deu", "ger", "de"),
        listOf("fra", "fre", "fr"),
        listOf("spa", "es"),
        listOf("nld", "dut", "nl"),
        listOf("por"),
        listOf("und", "cfx"),
        listOf("tur", "obc", "tr"),
    ).firstOrNull { this.lowercase() in it }
}

fun String.getLanguageName(): String {
    val default = this

    // Unknown inputs are returned unchanged with their original casing, so "Italiano" stays
    // "Italiano". Several codes map to the same name.
    return when (lowercase()) {
        "deu" -> "Deutsch" // three letters
        "deutsche" -> "Deutsch"
        "ger" -> "Deutsch"
        "de" -> "Deutsch"
        "german" -> "Deutsch"
        "fra" -> "Francais" // three letters
        "fre" -> "Francais" // three letters
        "french" -> "Francais"
        "fr" -> "Francais"
        "eng" -> "English" // three letters
        "en" -> "English"
        "nld" -> "Nederlands" // three letters
        "dut" -> "Nederlands" // three letters
        "spa" -> "Espanol" // three letters
        "spanish" -> "Espanol"
        "es" -> "Espanol"
        "nl" -> "Nederlands"
        "dutch" -> "Nederlands"
        "por" -> "Portugues" // three letters
        "pt" -> "Portugues"
        "portuguese" -> "Portugues"
        "fx" -> "FX"
        "cfx" -> "FX"
        "und" -> "FX"
        "jpn" -> "日本語"
        "teamradio" -> "Team Radio"
        "tur" -> "Team Radio"
        "obc" -> "Team Radio"
        "tea" -> "Team Radio"
        "tr" -> "Team Radio"
        else -> {
            default
        }
    }
}

fun String?.isSpokenLanguage(): Boolean {
    // Compares against display names, so callers pass a getLanguageName result. FX and Team Radio
    // are not in the set, and null gives false.
    val spokenLanguageNames = setOf("English", "Deutsch", "Espanol", "Nederlands", "Portugues", "日本語")
    return spokenLanguageNames.contains(this)
}

/**
 * Checks whether the language name of [this] is “English”
 */
fun String.isEnglishAudioTrack(): Boolean {
    return this.getLanguageName() == "English"
}

/**
 * Checks whether the language name of [this] is “Team Radio”
 */
fun String.isTeamRadioAudioTrackLanguage(): Boolean {
    return this.getLanguageName() == "Team Radio"
}

fun String.isFxAudioTrackLabel(): Boolean {
    // Substring match, so any label containing fx in any case counts as an FX track.
    return this.lowercase().contains("fx")
}

fun String.isTeamRadioAudioTrackLabel(): Boolean {
    val lower = this.lowercase()
    return lower.contains("teamradio") || lower.contains("team radio")
}

/**
 * Returns the throwable itself if it is already an ApiException. For an HttpException it builds
 * one from the status code and error body. For a CompositeException it takes the first
 * ApiException inside it. Anything else gives null.
 */
fun Throwable.toApiException(): ApiException? = this as? ApiException
    ?: if (this is HttpException) {
        ApiException(code(), getErrorBody())
    } else {
        (this as? CompositeException)?.run {
            exceptions.firstOrNull { it is ApiException }
                .let {
                    if (it is ApiException) {
                        it
                    } else {
                        null
                    }
                }
        }
    }
