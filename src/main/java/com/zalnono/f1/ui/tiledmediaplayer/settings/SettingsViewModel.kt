/*
 * Builds the subtitle-style settings rows from resources and repositories. For each
 * SubtitleStyleType, in declaration order, one map gives the dictionary key for the row title.
 * Another map gives a string-array resource whose strings become the row's options. The saved
 * choice for each row comes from SubtitleStylesRepository.
 */
package com.zalnono.f1.ui.tiledmediaplayer.settings

import android.content.Context

import com.zalnono.f1.R
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.repository.SubtitleStylesRepository

private val subtitleStyleTypeToKeyMap = mapOf(
    SubtitleStyleType.FONT_SIZE to "subs_style_font_size",
    SubtitleStyleType.FONT_FAMILY to "subs_style_font_family",
    SubtitleStyleType.FONT_COLOR to "subs_style_font_color",
    SubtitleStyleType.FONT_OPACITY to "subs_style_font_opacity",
    SubtitleStyleType.CHARACTER_EDGE to "subs_style_character_edge",
    SubtitleStyleType.BACKGROUND_COLOR to "subs_style_background_color",
    SubtitleStyleType.BACKGROUND_OPACITY to "subs_style_background_opacity"
)

private val subtitleStyleEntryKeyToOptionsMap = mapOf(
    SubtitleStyleType.FONT_SIZE to R.array.subs_style_font_size_options,
    SubtitleStyleType.FONT_FAMILY to R.array.subs_style_font_family_options,
    SubtitleStyleType.FONT_COLOR to R.array.subs_style_font_color_options,
    SubtitleStyleType.FONT_OPACITY to R.array.subs_style_font_opacity_options,
    SubtitleStyleType.CHARACTER_EDGE to R.array.subs_style_character_edge_options,
    SubtitleStyleType.BACKGROUND_COLOR to R.array.subs_style_background_color_options,
    SubtitleStyleType.BACKGROUND_OPACITY to R.array.subs_style_background_opacity_options,
)

fun Context.buildStyleEntries(
    dictionary: DictionaryRepo,
    repository: SubtitleStylesRepository,
): List<SettingsEntry> = enumValues<SubtitleStyleType>().mapNotNull { entry ->
    val key = subtitleStyleTypeToKeyMap[entry] ?: return@mapNotNull null
    // Each option keeps its type and array position; an array of three strings gives options
    // indexed 0, 1 and 2. A type with no array gets an empty option list.
    val options =
        subtitleStyleEntryKeyToOptionsMap[entry]
            ?.let { resources.getStringArray(it).mapIndexed { index, title -> SubtitleStyleOptionItem(entry, title, index) } }
            ?: listOf()

    // isCustomizable keeps its default of false, so these rows hide the settings button.
    SettingsEntry(
        title = dictionary.get(key),
        selectedIndex = repository.getSelectedIndex(entry),
        options = options.toMutableList()
    )
}
