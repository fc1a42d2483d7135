/*
 * Keeps the player's subtitle styling as Gson JSON in a private preferences file. A read always
 * starts from the styling object that EvnonoPlayer returns and overwrites only font size, font
 * color and background opacity, either with the stored values or with defaults, so every other
 * field comes from the player. A write serializes the whole object, or removes the key when given
 * null, so the next read falls back to the defaults.
 */
package com.zalnono.f1.repository

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.evnono.clearvrplayer.EvnonoPlayer
import com.evnono.clearvrview.TMUserInterface.enums.styling.BackgroundOpacities
import com.evnono.clearvrview.TMUserInterface.enums.styling.FontColor
import com.evnono.clearvrview.TMUserInterface.enums.styling.FontSizes
import com.evnono.clearvrview.TMUserInterface.subtitles.SubtitleStylingPreferences

import javax.inject.Inject

import timber.log.Timber

class SubtitlePreferenceManagerImpl @Inject constructor(
    var context: Context,
    var gson: Gson
) : SubtitleStylingPreferenceManager {

    /**
     * Lazy, so the file is opened on first use and not at injection.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    override fun getSubtitleStylingPreferences(): SubtitleStylingPreferences {
        preferences.getString(KEY_SUBTITLE_STYLING, null)?.let { styleString ->
            Timber.d("Subtitle styling preferences found in SharedPreferences, deserializing. $styleString")
            val existingStyle = gson.fromJson(styleString, SubtitleStylingPreferences::class.java)
            // This local name shadows the preferences field. From here it means the player's
            // styling object, which gets the three stored fields copied in and is then returned.
            val preferences: SubtitleStylingPreferences = tmSubtitlePreferences
            preferences.fontSize = existingStyle.fontSize
            preferences.fontColor = existingStyle.fontColor
            preferences.backgroundOpacity = existingStyle.backgroundOpacity
            return preferences
        }
        Timber.d("Subtitle styling preferences not found in SharedPreferences, using default.")
        return tmSubtitlePreferences.apply {
            fontSize = FontSizes.DEFAULT
            fontColor = FontColor.WHITE
            backgroundOpacity = BackgroundOpacities._60
        }
    }

    override fun setSubtitleStylingPreferences(value: SubtitleStylingPreferences?) {
        Timber.d("Subtitle styling set in Shared preferences with $value value.")
        preferences
            .edit()
            .putString(
                KEY_SUBTITLE_STYLING,
                value?.let { gson.toJson(it) }
            )
            .apply()
    }

    private val tmSubtitlePreferences: SubtitleStylingPreferences
        get() = EvnonoPlayer.getSubtitleStylingPreferences()

    companion object {
        private const val PREF_NAME = "com.zalnono.app.SubtitleStylePref"
        private const val KEY_SUBTITLE_STYLING = "key.subtitle.style.preferences"
    }
}
