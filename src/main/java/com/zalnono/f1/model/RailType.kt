/*
 * Maps page layout strings to rail types and back, with UNKNOWN as the catch-all. The get operator
 * parses a string into a type, while sourceName goes the other way, and the two are not exact
 * inverses. Extension properties group types into families (simple poster or thumbnail, horizontal
 * or vertical, column-based, colour markers) and choose the image shape and the wall page action
 * rail type.
 */
package com.zalnono.f1.model

import android.text.TextUtils
import com.zalnono.f1.interactors.images.ImageShape

/**
 * COLOUR_START and COLOUR_END mark rails whose metadata supplies background colours through
 * getColouredBackground.
 */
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
     * Types without an entry here, such as MORE_LIKE_THIS, IN_PLAYER_RAIL, TITLE_TOP, the colour
     * markers and UNKNOWN, yield "unknown", so RailType["more_like_this"].sourceName is "unknown".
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
         * Java callers use RailType.get(...) and Kotlin callers RailType["hero"];
         * TextUtils.isEmpty treats both null and "" as empty.
         */
        @JvmStatic
        operator fun get(layoutString: String?): RailType =
            if (TextUtils.isEmpty(layoutString)) {
                UNKNOWN
            } else {
                // Matching is exact and case-sensitive, so "Hero" gives UNKNOWN; the aliases
                // "grid" and "schedule" map to VERTICAL_LIST and WEEKEND_SCHEDULE, whose
                // sourceName returns the other spelling.
                when (layoutString) {
                    "hero" -> CAROUSEL
                    "horizontal_simple_thumbnail" -> HORIZONTAL_SIMPLE_THUMB
                    "horizontal_thumbnail" -> HORIZONTAL_LIST
                    "grid", "vertical_thumbnail" -> VERTICAL_LIST
                    "vertical_thumbnail_enhanced" -> VERTICAL_LIST_ENHANCED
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

/**
 * Horizontal simple rails become their vertical counterparts, vertical simple rails and the
 * enhanced list keep their type, and every other type, carousels and banners included, becomes
 * VERTICAL_LIST.
 */
fun RailType.getWallPageActionRailType(): RailType =
    when (this) {
        RailType.HORIZONTAL_SIMPLE_POSTER, RailType.VERTICAL_SIMPLE_POSTER -> RailType.VERTICAL_SIMPLE_POSTER
        RailType.HORIZONTAL_SIMPLE_THUMB, RailType.VERTICAL_SIMPLE_THUMBNAIL -> RailType.VERTICAL_SIMPLE_THUMBNAIL
        RailType.VERTICAL_LIST_ENHANCED -> RailType.VERTICAL_LIST_ENHANCED
        else -> RailType.VERTICAL_LIST
    }

val RailType.isSimpleThumbnail
    get() =
        this == RailType.HORIZONTAL_SIMPLE_THUMB || this == RailType.VERTICAL_SIMPLE_THUMBNAIL

val RailType.isSimplePoster
    get() =
        this == RailType.HORIZONTAL_SIMPLE_POSTER || this == RailType.VERTICAL_SIMPLE_POSTER

/**
 * True for exactly the types matched by isSimpleThumbnail or isSimplePoster.
 */
val RailType.isSimpleItemRail
    get() =
        this == RailType.HORIZONTAL_SIMPLE_POSTER || this == RailType.VERTICAL_SIMPLE_POSTER
                || this == RailType.HORIZONTAL_SIMPLE_THUMB || this == RailType.VERTICAL_SIMPLE_THUMBNAIL

val RailType.isSimpleHorizontalItemRail
    get() =
        this == RailType.HORIZONTAL_SIMPLE_POSTER || this == RailType.HORIZONTAL_SIMPLE_THUMB

val RailType.isSimpleVerticalPosterRail
    get() =
        this == RailType.VERTICAL_SIMPLE_POSTER

val RailType.isSimpleVerticalThumbnailRail
    get() =
        this == RailType.VERTICAL_SIMPLE_THUMBNAIL

val RailType.isSuperHero
    get() =
        this == RailType.SUPER_HERO

/**
 * The pairing goes by value, not by name: VERTICAL_LIST uses ENHANCED_SMALL while
 * VERTICAL_LIST_ENHANCED uses VERTICAL_THUMBNAIL; SUPER_HERO, banners and other unlisted types get
 * HORIZONTAL_THUMBNAIL.
 */
val RailType.imageShape: ImageShape
    get() = when(this) {
        RailType.HORIZONTAL_SIMPLE_POSTER -> ImageShape.HORIZONTAL_SIMPLE_POSTER
        RailType.VERTICAL_SIMPLE_POSTER -> ImageShape.VERTICAL_SIMPLE_POSTER
        RailType.HORIZONTAL_SIMPLE_THUMB -> ImageShape.HORIZONTAL_SIMPLE_THUMBNAIL
        RailType.VERTICAL_SIMPLE_THUMBNAIL -> ImageShape.VERTICAL_SIMPLE_THUMBNAIL
        RailType.VERTICAL_LIST_ENHANCED -> ImageShape.VERTICAL_THUMBNAIL
        RailType.CAROUSEL -> ImageShape.HERO
        RailType.VERTICAL_LIST -> ImageShape.ENHANCED_SMALL
        RailType.HORIZONTAL_LIST -> ImageShape.HORIZONTAL_THUMBNAIL
        RailType.IN_PLAYER_RAIL -> ImageShape.IN_PLAYER_RAIL
        else -> ImageShape.HORIZONTAL_THUMBNAIL
    }

/**
 * These four vertical types are the same set that getWallPageActionRailType can return.
 */
val RailType.isColumnLayoutBasedRail: Boolean
    get() = this in setOf(
                RailType.VERTICAL_LIST_ENHANCED,
                RailType.VERTICAL_LIST,
                RailType.VERTICAL_SIMPLE_THUMBNAIL,
                RailType.VERTICAL_SIMPLE_POSTER
            )

/**
 * Built once and shared by every isColouredBackground check.
 */
private val colouredBackgroundRails: Set<RailType> = setOf(RailType.COLOUR_START, RailType.COLOUR_END)

val RailType.isColouredBackground: Boolean
    get() = this in colouredBackgroundRails
