/*
 * Maps the display names produced by getLanguageName to drawable resource ids, so an audio track's
 * language name can pick a flag or channel icon.
 */
package com.zalnono.f1.interactors.playback

import com.zalnono.f1.R

object Flags {
    val icons: Map<String, Int> = mapOf(
        "English" to R.drawable.english_flag,
        "Deutsch" to R.drawable.deutsch_flag,
        "Francais" to R.drawable.francais_flag,
        "Espanol" to R.drawable.espanol_flag,
        "Nederlands" to R.drawable.nederlands_flag,
        "Portugues" to R.drawable.portugues_flag,
        "FX" to R.drawable.ic_channel_tracker,
        "Team Radio" to R.drawable.ic_team_radio_headset_icon,
    )
}
