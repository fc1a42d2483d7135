/*
 * Builds the subtitle style menu rows for one level: no type gives the main menu, language gives
 * an empty list, and any other type gives the common rows followed by that type's options.
 */
package com.zalnono.f1.ui.tiledmediaplayer.playbackmenuswitcher

import android.content.Context

import com.zalnono.f1.dictionary.DictionaryRepo

object SubtitleStyleMenuFactory {
    fun create(type: MenuType? = null, dictionary: DictionaryRepo, context: Context) : List<SubtitleStyleMenu> {
        // The returns inside this inline also block exit create itself, so the list built so far
        // is thrown away.
        return mutableListOf<SubtitleStyleMenu>().also { l ->
            l.addAll(getCommonOption(type, dictionary))
            when (type) {
                MenuType.FONT_SIZE -> l.addAll(getSizes(type, context))
                MenuType.FONT_COLOUR -> l.addAll(getColours(type, context))
                MenuType.OPACITY -> l.addAll(getOpacities(type))
                MenuType.LANGUAGE -> {
                    return emptyList()
                }
                null -> {
                    return getMainMenu(dictionary, context)
                }
            }
        }

    }

}
