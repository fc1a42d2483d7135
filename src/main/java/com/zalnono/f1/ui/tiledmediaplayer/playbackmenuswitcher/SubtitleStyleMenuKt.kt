/*
 * Builds the lists of subtitle style menu rows that the factory returns, with one helper per menu
 * level. Titles come from dictionary lookups or from each enum's localised name. Icons come from a
 * shared enum-to-drawable map. The main menu reads the current choices from the stored subtitle
 * style preferences, so each row can show its present value.
 */
@file:JvmName("SubtitleStyleMenuKt")

package com.zalnono.f1.ui.tiledmediaplayer.playbackmenuswitcher

import android.content.Context

import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.tv.R
import com.zalnono.f1.ui.tiledmediaplayer.itemnames.toLocalisedName
import com.evnono.clearvrview.TMUserInterface.enums.styling.BackgroundOpacities
import com.evnono.clearvrview.TMUserInterface.enums.styling.FontColor
import com.evnono.clearvrview.TMUserInterface.enums.styling.FontSizes

/**
 * Maps menu enums to drawables; every lookup falls back to 0 when an enum, such as
 * MenuType.LANGUAGE, has no entry.
 */
val icons: Map<Enum<*>, Int> = mapOf(
    CommonType.Back to R.drawable.ic_back_arrow,

    FontSizes.SMALL to R.drawable.font_size_small,
    FontSizes.DEFAULT to R.drawable.font_size_default,
    FontSizes.LARGE to R.drawable.font_size_large,

    FontColor.WHITE to R.drawable.font_colour_white,
    FontColor.YELLOW to R.drawable.font_colour_yellow,
    FontColor.CYAN to R.drawable.font_colour_cyan,
    FontColor.GREEN to R.drawable.font_colour_green,

    BackgroundOpacities._0 to R.drawable.background_opacity_low,
    BackgroundOpacities._60 to R.drawable.background_opacity_medium,
    BackgroundOpacities._100 to R.drawable.background_opacity_high,

    MenuType.FONT_COLOUR to com.zalnono.f1.R.drawable.subtitle_menu_colour_icon,
    MenuType.FONT_SIZE to com.zalnono.f1.R.drawable.subtitle_menu_font_size_icon,
    MenuType.OPACITY to com.zalnono.f1.R.drawable.subtitle_menu_closed_captions_icon,

    )


/**
 * Makes one row per CommonType entry, all with the same header: the chosen type's title, or the
 * generic subtitles label when type is null, in which case the row is recorded as
 * MenuType.LANGUAGE.
 */
fun getCommonOption(
    type: MenuType?,
    dictionary: DictionaryRepo
): List<SubtitleStyleMenu> {

    return CommonType.entries.map {
        SubtitleStyleMenu(
            header = type?.let { getTitle(it, dictionary) } ?: dictionary.get("tm_player_subtitles"),
            menuType = type ?: MenuType.LANGUAGE,
            title = getTitle(it, dictionary),
            icon = icons[it] ?: 0,
            subType = it
        )
    }
}

/**
 * One row per font size entry, titled by its localised name and tagged with the size enum as
 * subType.
 */
fun getSizes(
    type: MenuType,
    context: Context
): List<SubtitleStyleMenu> {
    return FontSizes.entries.map {
        SubtitleStyleMenu(
            menuType = type,
            title = it.toLocalisedName(context = context),
            icon = icons[it] ?: 0,
            subType = it
        )
    }
}

fun getColours(
    type: MenuType,
    context: Context
): List<SubtitleStyleMenu> {
    return FontColor.entries.map {
        SubtitleStyleMenu(
            menuType = type,
            title = it.toLocalisedName(context),
            icon = icons[it] ?: 0,
            subType = it
        )
    }
}

/**
 * Unlike sizes and colours, opacity names are localised without a Context.
 */
fun getOpacities(
    type: MenuType
): List<SubtitleStyleMenu> {
    return BackgroundOpacities.entries.map {
        SubtitleStyleMenu(
            menuType = type,
            title = it.toLocalisedName(),
            icon = icons[it] ?: 0,
            subType = it
        )
    }
}

fun getMainMenu(
    dictionary: DictionaryRepo,
    context: Context
): List<SubtitleStyleMenu> {
    return MenuType.entries.map {
        // Each row shows the current stored choice; for example, a stored LARGE font size yields
        // LARGE's localised name. The language row always shows the subtitles-off label.
        val selectedOption = when(it) {
            MenuType.FONT_SIZE -> {
                StylePrefs.subtitleStylePrefs.fontSize.toLocalisedName(context)
            }
            MenuType.FONT_COLOUR -> {
                StylePrefs.subtitleStylePrefs.fontColor.toLocalisedName(context)
            }
            MenuType.OPACITY -> {
                StylePrefs.subtitleStylePrefs.backgroundOpacity.toLocalisedName()
            }
            MenuType.LANGUAGE -> {
                dictionary.get("tm_player_subtitles_off")
            }
        }
        // All main rows share subType Menu.Main, so menuType is what tells them apart.
        SubtitleStyleMenu(
            header = dictionary.get("tm_player_subtitles"),
            menuType = it,
            title = getTitle(it, dictionary),
            selectedOption = selectedOption,
            icon = icons[it] ?: 0,
            subType = Menu.Main
        )
    }
}

/**
 * Only MenuType entries and CommonType.Back have dictionary keys; any other enum, such as a font
 * size, gets an empty title.
 */
private fun getTitle(
    type: Enum<*>,
    dictionary: DictionaryRepo
) = when (type) {
    MenuType.LANGUAGE -> dictionary.get("enhanced_settings_language")
    MenuType.FONT_COLOUR -> dictionary.get(
        "tm_player_subtitles_colour"
    )

    MenuType.OPACITY -> dictionary.get("tm_player_subtitles_background")
    MenuType.FONT_SIZE -> dictionary.get("tm_player_subtitles_size")
    CommonType.Back -> dictionary.get("enhanced_settings_back_cta")
    else -> {
        ""
    }
}
