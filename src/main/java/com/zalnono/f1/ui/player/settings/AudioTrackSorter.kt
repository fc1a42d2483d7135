/*
 * Reorders a player's audio tracks so known labels come first in a fixed language order, and any
 * other tracks follow in their original order. `from` picks the order list: if any track is
 * labelled "Team Radio" (in any letter case), that label leads, followed by the languages.
 * Otherwise the language list ending with "FX" is used.
 */
package com.zalnono.f1.ui.player.settings

import com.bitmovin.player.api.media.Track

class AudioTrackSorter(
    private val audioTracks: List<Track>,
    private val order: List<String>
) {
    companion object {
        private val orderWIF = listOf(
            "English",
            "Deutsch",
            "Francais",
            "Espanol",
            "Nederlands",
            "Portugues",
            "FX"
        )

        private val orderOBC = listOf(
            "Team Radio",
            "English",
            "Deutsch",
            "Francais",
            "Espanol",
            "Nederlands",
            "Portugues"
        )

        fun from(audioTracks: List<Track>): AudioTrackSorter {
            return AudioTrackSorter(
                audioTracks,
                if (containsLabel(audioTracks, "Team Radio")) orderOBC else orderWIF
            )
        }

        private fun containsLabel(audioTracks: List<Track>, label: String): Boolean {
            return audioTracks.any { it.label.equals(label, true) }
        }
    }

    fun sort(): List<Track> {
        val sortedTracks = mutableListOf<Track>()
        val mappedTracks = audioTracks.toMutableList()

        // Labels match exactly here, case included, unlike `containsLabel`. Only the first track
        // with each label is moved, so duplicates stay in the tail. For example, [FX, Deutsch,
        // English] with the FX-ending order becomes [English, Deutsch, FX].
        order.forEach { label ->
            val index = mappedTracks.indexOfFirst { label == it.label }
            if (index >= 0) sortedTracks.add(mappedTracks.removeAt(index))
        }
        sortedTracks.addAll(mappedTracks)
        return sortedTracks
    }

}
