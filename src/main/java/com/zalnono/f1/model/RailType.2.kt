package com.zalnono.f1.model

import com.zalnono.f1.interactors.images.ImageShape

/**
 * Maps a rail to the vertical layout used on its wall page, so horizontal and vertical variants of
 * the same simple item share one rail type; anything unlisted falls back to VERTICAL_LIST.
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
 * Picks the image shape requested for a rail's items; rail types without a case, such as
 * SUPER_HERO, fall back to HORIZONTAL_THUMBNAIL.
 */
val RailType.imageShape: ImageShape
    get() = when(this) {
        RailType.HORIZONTAL_SIMPLE_POSTER -> ImageShape.HORIZONTAL_SIMPLE_POSTER
        RailType.VERTICAL_SIMPLE_POSTER -> ImageShape.VERTICAL_SIMPLE_POSTER
        RailType.HORIZONTAL_SIMPLE_THUMB -> ImageShape.HORIZONTAL_SIMPLE_THUMBNAIL
        RailType.VERTICAL_SIMPLE_THUMBNAIL -> ImageShape.VERTICAL_SIMPLE_THUMBNAIL
        // VERTICAL_LIST_ENHANCED uses VERTICAL_THUMBNAIL while plain VERTICAL_LIST uses
        // ENHANCED_SMALL, so the names do not line up.
        RailType.VERTICAL_LIST_ENHANCED -> ImageShape.VERTICAL_THUMBNAIL
        RailType.CAROUSEL -> ImageShape.HERO
        RailType.VERTICAL_LIST -> ImageShape.ENHANCED_SMALL
        RailType.HORIZONTAL_LIST -> ImageShape.HORIZONTAL_THUMBNAIL
        RailType.IN_PLAYER_RAIL -> ImageShape.IN_PLAYER_RAIL
        else -> ImageShape.HORIZONTAL_THUMBNAIL
    }

/**
 * True for the vertical rails that lay items out in columns; horizontal rails, carousel and super
 * hero return false.
 */
val RailType.isColumnLayoutBasedRail: Boolean
    get() = this in setOf(
                RailType.VERTICAL_LIST_ENHANCED,
                RailType.VERTICAL_LIST,
                RailType.VERTICAL_SIMPLE_THUMBNAIL,
                RailType.VERTICAL_SIMPLE_POSTER
            )

/**
 * Kept as one shared set so each check does not build a new set.
 */
private val colouredBackgroundRails: Set<RailType> = setOf(RailType.COLOUR_START, RailType.COLOUR_END)

val RailType.isColouredBackground: Boolean
    get() = this in colouredBackgroundRails
