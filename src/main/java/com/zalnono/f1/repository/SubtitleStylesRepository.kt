package com.zalnono.f1.repository

import com.zalnono.f1.ui.tiledmediaplayer.settings.SubtitleStyleOptionItem
import com.zalnono.f1.ui.tiledmediaplayer.settings.SubtitleStyleType

/**
 * A contract that defines operations to manage saved styles for the subtitle.
 */
interface SubtitleStylesRepository {

    /**
     * Retrieves a previously saved selected index of the passed style type.
     *
     * @param styleType - a type of subtitles style to be saved.
     * @return an index of the saved selected style item. By default, the method returns a value of 0.
     */
    fun getSelectedIndex(styleType: SubtitleStyleType): Int

    /**
     * Saves a selected style option for later retrieval.
     *
     * @param styleOption - a specific option to be saved.
     */
    fun saveSelectedStyleOption(styleOption: SubtitleStyleOptionItem)

    /**
     * Removes all saved style options and resets them to default ones.
     */
    fun reset()
}
