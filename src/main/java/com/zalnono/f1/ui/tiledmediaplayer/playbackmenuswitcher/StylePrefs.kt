/*
 * A getter, not a stored value: every read calls the player's static accessor, so callers see the
 * current preferences.
 */
package com.zalnono.f1.ui.tiledmediaplayer.playbackmenuswitcher

import com.evnono.clearvrplayer.EvnonoPlayer
import com.evnono.clearvrview.TMUserInterface.subtitles.SubtitleStylingPreferences

/**
 * The subtitle style the player applies now; changes made on it reach every player.
 */
object StylePrefs {
    val subtitleStylePrefs: SubtitleStylingPreferences
        get() = EvnonoPlayer.getSubtitleStylingPreferences()
}
