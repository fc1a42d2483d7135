/*
 * The getter never returns null, even after the setter clears the value, so implementations must
 * supply a fallback style.
 */
package com.zalnono.f1.repository

import com.evnono.clearvrview.TMUserInterface.subtitles.SubtitleStylingPreferences

/**
 * The subtitle style the user picked; null clears it, so the player's defaults apply again.
 */
interface SubtitleStylingPreferenceManager {
    fun getSubtitleStylingPreferences(): SubtitleStylingPreferences
    fun setSubtitleStylingPreferences(value: SubtitleStylingPreferences?)
}
