/*
 * Turns an audio track's label into a language name for the Bitmovin player. It drops the text
 * before the first colon and passes the rest to getLanguageName. A track with no label gets an
 * empty string.
 */
package com.zalnono.f1.ui.player

import com.zalnono.f1.interactors.playback.getLanguageName
import com.bitmovin.player.api.media.audio.AudioLabeler
import com.bitmovin.player.api.media.audio.AudioTrack

class PlayerAudioLabeler: AudioLabeler {
    private fun getLabelWithoutPrefix(audioTrack: AudioTrack): String? {
        return audioTrack.label?.let {
            val split = it.split(":")
            // With more than one colon only the second segment is kept, so "a:b:c" gives "b". A
            // label with no colon, such as "en", is used whole.
            return if (split.size > 1) {
                split[1]
            } else {
                split[0]
            }
        }
    }

    override fun getAudioLabel(audioTrack: AudioTrack): String {
        return getLabelWithoutPrefix(audioTrack)?.let { videoLanguage ->
            videoLanguage.getLanguageName()
        } ?: ""
    }
}
