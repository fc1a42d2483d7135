/*
 * Reorders a player's audio tracks by matching their labels against one of two fixed lists, picked
 * by whether any track is labelled "Team Radio". Tracks whose labels are not in the list keep
 * their relative order at the end.
 */
package com.zalnono.f1.ui.settings

import com.bitmovin.player.api.media.Track

class AudioTrackSorter(private val audioTracks: List<Track>, private val order: List<String>) {

    companion object {
        private val orderWIF =
            listOf("English", "Deutsch", "Francais", "Espanol", "Nederlands", "Portugues", "日本語", "FX")
        private val orderOBC =
            listOf("Team Radio", "English", "Deutsch", "Francais", "Espanol", "Nederlands", "Portugues", "日本語")

        fun from(audioTracks: List<Track>): AudioTrackSorter {
            // This check ignores case, while sort() matches labels exactly.
            val order = if (audioTracks.containsLabel("Team Radio")) orderOBC else orderWIF
            return AudioTrackSorter(audioTracks, order)
        }

        private fun List<Track>.containsLabel(label: String): Boolean =
            this.find { it.label.equals(label, ignoreCase = true) } != null
    }

    fun sort(): List<Track> {
        val mutableAudioTracks = this.audioTracks.toMutableList()
        val sorted: MutableList<Track> = arrayListOf()

        order.forEach { language ->

            val positionToMoveInto = mutableAudioTracks.map { it.label }.indexOfFirst { it == language }

            // Only the first track with a given label is moved, so duplicates stay in the
            // remainder. For example, labels [FX, English, Deutsch] under orderWIF come out as
            // [English, Deutsch, FX].
            if (positionToMoveInto >= 0) {
                sorted.add(mutableAudioTracks.removeAt(positionToMoveInto))
            }
        }
        sorted.addAll(mutableAudioTracks)
        return sorted
    }
}
