package com.zalnono.f1.model

import android.text.TextUtils

enum class RailType {
    UNKNOWN,
    CAROUSEL,
    SUPER_HERO,
    HORIZONTAL_LIST,
    HORIZONTAL_SIMPLE_THUMB,
    HORIZONTAL_SIMPLE_POSTER,
    VERTICAL_LIST,
    VERTICAL_SIMPLE_THUMBNAIL,
    VERTICAL_SIMPLE_POSTER,
    VERTICAL_LIST_ENHANCED,
    GP_BANNER,
    GP_BANNER_NO_IMAGE,
    WEEKEND_SCHEDULE,
    INTERACTIVE_SCHEDULE,
    TITLE,
    TITLE_TOP,
    SUB_TITLE,
    MORE_LIKE_THIS,
    SEARCH,
    IN_PLAYER_RAIL,
    EXPLORE_MORE,
    COLOUR_START,
    COLOUR_END;

    /**
     * Not the exact inverse of the parser: MORE_LIKE_THIS, COLOUR_START, COLOUR_END, TITLE_TOP and
     * UNKNOWN all map to "unknown", and aliases such as "grid" or "schedule" are not produced.
     */
    val sourceName: String
        get() = when (this) {
            CAROUSEL -> "hero"
            SUPER_HERO -> "super_hero"
            HORIZONTAL_LIST -> "horizontal_thumbnail"
            HORIZONTAL_SIMPLE_THUMB -> "horizontal_simple_thumbnail"
            HORIZONTAL_SIMPLE_POSTER -> "horizontal_simple_poster"
            VERTICAL_LIST -> "vertical_thumbnail"
            VERTICAL_SIMPLE_THUMBNAIL -> "vertical_simple_thumbnail"
            VERTICAL_SIMPLE_POSTER -> "vertical_simple_poster"
            VERTICAL_LIST_ENHANCED -> "vertical_thumbnail_enhanced"
            GP_BANNER -> "gp_banner"
            GP_BANNER_NO_IMAGE -> "gp_banner_no_image"
            WEEKEND_SCHEDULE -> "weekend_schedule"
            INTERACTIVE_SCHEDULE -> "interactive_schedule"
            TITLE -> "title"
            SUB_TITLE -> "subtitle"
            SEARCH -> "search"
            EXPLORE_MORE -> "explore_more"
            else -> "unknown"
        }

    companion object {

        /**
         * Exposed as a static get so Java callers can write RailType.get(name) and Kotlin callers
         * RailType[name].
         */
        @JvmStatic
        operator fun get(layoutString: String?): RailType =
            if (TextUtils.isEmpty(layoutString)) {
                UNKNOWN
            } else {
                // No layout string maps to TITLE_TOP, so that type can only be set in code.
                when (layoutString) {
                    "hero" -> CAROUSEL
                    "horizontal_simple_thumbnail" -> HORIZONTAL_SIMPLE_THUMB
                    "horizontal_thumbnail" -> HORIZONTAL_LIST
                    "grid", "vertical_thumbnail" -> VERTICAL_LIST
                    "vertical_simple_thumbnail" -> VERTICAL_SIMPLE_THUMBNAIL
                    "vertical_simple_poster" -> VERTICAL_SIMPLE_POSTER
                    "horizontal_simple_poster" -> HORIZONTAL_SIMPLE_POSTER
                    "super_hero" -> SUPER_HERO
                    "gp_banner" -> GP_BANNER
                    "gp_banner_no_image" -> GP_BANNER_NO_IMAGE
                    "weekend_schedule", "schedule" -> WEEKEND_SCHEDULE
                    "interactive_schedule" -> INTERACTIVE_SCHEDULE
                    "title" -> TITLE
                    "subtitle" -> SUB_TITLE
                    "more_like_this" -> MORE_LIKE_THIS
                    "search" -> SEARCH
                    "explore_more" -> EXPLORE_MORE
                    "colour_start" -> COLOUR_START
                    "colour_end" -> COLOUR_END
                    else -> UNKNOWN
                }
            }
    }
}
