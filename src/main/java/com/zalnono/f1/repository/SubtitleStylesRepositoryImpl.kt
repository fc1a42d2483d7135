/*
 * Stores the selected index of each subtitle style type as an int in a private SharedPreferences
 * file. Each type gets its own key, built from a fixed prefix plus the enum constant name. A type
 * that was never saved reads back as 0, and reset empties the whole file.
 */
package com.zalnono.f1.repository

import android.content.Context
import androidx.core.content.edit
import com.zalnono.f1.ui.tiledmediaplayer.settings.SubtitleStyleOptionItem
import com.zalnono.f1.ui.tiledmediaplayer.settings.SubtitleStyleType

/**
 * An implementation of [SubtitleStylesRepository].
 */
class SubtitleStylesRepositoryImpl(context: Context) : SubtitleStylesRepository {

    companion object {
        const val PREFERENCES_NAME = "com.zalnono.app.subtitle.styles"
        private const val KEY_PREFIX = "key.subtitle.styles."
    }

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override fun getSelectedIndex(styleType: SubtitleStyleType): Int = preferences.getInt(getKey(styleType), 0)

    override fun saveSelectedStyleOption(styleOption: SubtitleStyleOptionItem) {
        preferences.edit {
            putInt(getKey(styleOption.type), styleOption.index)
        }
    }

    override fun reset() {
        preferences.edit {
            clear()
        }
    }

    /**
     * Keys use the enum constant name, so renaming a SubtitleStyleType constant makes its saved
     * index read back as 0.
     */
    private fun getKey(styleType: SubtitleStyleType): String = KEY_PREFIX + styleType.name
}
