package com.zalnono.f1.ui.tiledmediaplayer

import com.zalnono.f1.interactors.language.LanguageInfoProvider
import com.zalnono.f1.interactors.playback.getLanguageName
import com.zalnono.f1.interactors.playback.isFxAudioTrackLabel
import com.zalnono.f1.interactors.playback.isSpokenLanguage
import com.zalnono.f1.interactors.playback.isTeamRadioAudioTrackLabel
import com.zalnono.f1.interactors.playback.isTeamRadioAudioTrackLanguage
import com.zalnono.f1.ui.player.DefaultChannel
import javax.inject.Inject

class PreferredAudioTrack @Inject constructor(
    private val languageInfoProvider: LanguageInfoProvider
) {

    fun pickFrom(
        audioTracks: List<AudioTrackInfo.Track>,
        defaultChannel: DefaultChannel?,
        defaultAudioByUser: AudioTrackInfo.Track?
    ): AudioTrackInfo.Track? {
        // An empty list gives null before any channel logic runs.
        if (audioTracks.isEmpty()) {
            return null
        }

        // Only Driver and Primary channels pick a track; null or other channels give null.
        return when (defaultChannel) {
            is DefaultChannel.Driver -> {
                getDriverChannelTrack(audioTracks)
            }

            is DefaultChannel.Primary -> {
                // Default language as set by user
                val userLanguageName = defaultAudioByUser?.language?.getLanguageName().orEmpty()

                // An empty or non-spoken user language falls back to the device language.
                val languageName = if (userLanguageName.isSpokenLanguage()) {
                    userLanguageName
                } else {// Fallback language name
                    getPreferredLanguageName(languageInfoProvider)
                }

                selectTrackBasedOnPreferredLanguageOrFallback(
                    audioTracks,
                    languageName,
                    getLanguageName(defaultChannel)
                )
            }

            else -> null
        }
    }

    private fun getLanguageName(primary: DefaultChannel.Primary?): String {
        // A missing channel, info or audioDefault gives "English".
        return primary?.info?.audioDefault?.let { this.getLanguageFromSplit(it) }?.getLanguageName()
            ?: "English"
    }

    // Takes the middle part of a two-part dotted value, otherwise the value itself
    private fun getLanguageFromSplit(audioDefault: String): String {
        return if (audioDefault.contains(".")) {
            // For "a.b" this gives "b"; "a.b.c" has three parts and is returned whole.
            audioDefault.split(".").let { if (it.size == 2) it[1] else audioDefault }
        } else {
            audioDefault
        }
    }

    /**
     * Pick driver track as per given sequence
     *
     * @param audioTracks list of available audio tracks
     * @param shouldBeTeamRadio if true, prefer team radio, otherwise prefer language
     * @return best match for driver channel track, null - if fails to find any matching
     *
     */
    fun getDriverChannelTrack(
        audioTracks: List<AudioTrackInfo.Track>,
        shouldBeTeamRadio: Boolean = true
    ): AudioTrackInfo.Track? {
        // Both branches pass false, so FX tracks can be picked for the driver channel.
        return if (shouldBeTeamRadio) {
            /*
                1. Team Radio language is available,
                2. Team Radio language or label is available
                3. FX label is available
                4. User's Default language (if it is among PREFERRED_LANGUAGES, else English)
                5. null
            */
            selectTrackBasedOnPreferredLanguageOrFallback(
                audioTracks,
                "Team Radio",
                getPreferredLanguageName(languageInfoProvider), false
            )
        } else {
            /*
                1. User's Default language (if it is among PREFERRED_LANGUAGES, else English)
                2. Team Radio language or label is available
                3. FX label is available
                4. English
                5. null
             */
            selectTrackBasedOnPreferredLanguageOrFallback(
                audioTracks,
                getPreferredLanguageName(languageInfoProvider),
                "English", false
            )
        }
    }

    private fun isTeamRadioTrack(track: AudioTrackInfo.Track) =
        track.language.isTeamRadioAudioTrackLanguage() || track.name.isTeamRadioAudioTrackLabel()

    private fun selectTrackBasedOnPreferredLanguageOrFallback(
        tracks: List<AudioTrackInfo.Track>,
        preferredLangName: String,
        defaultLanguageName: String,
        isPrimaryChannel: Boolean = true
    ): AudioTrackInfo.Track? {

        // Matches are tried in order: preferred language, any team radio track, FX label (driver
        // only), then default language. The first hit in list order wins at each step.
        return tracks.firstOrNull { it.language.getLanguageName() == preferredLangName }
            ?: tracks.firstOrNull { isTeamRadioTrack(it) }
            ?: tracks.firstOrNull { if (isPrimaryChannel) false else it.name.isFxAudioTrackLabel() }
            ?: tracks.firstOrNull { it.language.getLanguageName() == defaultLanguageName }
    }

    /**
     * The device language counts only if its name is in PREFERRED_LANGUAGES; any other name
     * becomes "English".
     */
    private fun getPreferredLanguageName(languageInfoProvider: LanguageInfoProvider) =
        languageInfoProvider.iso3LanguageCode.getLanguageName()
            .takeIf { code -> PREFERRED_LANGUAGES.any { it == code } }
            ?: "English"

    companion object {
        /**
         * Entries are compared by exact string equality with the result of getLanguageName, so
         * spelling and accents must match it.
         */
        private val PREFERRED_LANGUAGES = listOf(
            "English", "Deutsch", "Francais", "Espanol", "Nederlands", "Portugues",
            "日本語"
        )
    }
}
