/*
 * Post-processes loaded rails and their items: it sets per-card display flags, drops schedule
 * rails, tags search results and reads page background colours from marker rails. Most functions
 * change rails or items in place and return the same list, so calls can be chained. Grid layouts
 * arrive as a JSON string, which getGridLayoutStructureList parses into rows of GridItem, and
 * getItem then picks a cell from those rows, with GridItem.S as the default.
 */
package com.zalnono.f1.model

import com.zalnono.f1.net.model.content.page.Metadata
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

/**
 * Rails with a null item list, or of a type outside the six listed, are left as they are.
 */
fun List<Rail>.applyEditorialControlledRailFlags(): List<Rail> {
    forEach { rail ->
        when (rail.type) {
            RailType.HORIZONTAL_LIST,
            RailType.VERTICAL_LIST,
            RailType.VERTICAL_LIST_ENHANCED,
            RailType.MORE_LIKE_THIS,
            RailType.SEARCH,
            RailType.IN_PLAYER_RAIL -> rail.items?.applyEditorialControlledCardFlags(rail.isSeriesIndicatorEnabled)
            else -> {
                // intentional - don't alter the cards on this rail with no Editorial Controls
            }
        }
    }
    return this
}

/**
 * Title and metadata flags are decided once for the whole list, so one titled card turns titles on
 * for all of them: items titled "" and "Lap" both get isCardTitleEnabled = true.
 */
fun List<ContentItem>.applyEditorialControlledCardFlags(isSeriesIndicatorEnabled: Boolean = true): List<ContentItem> {
    val (showTitle, showMetadata) = getCardEcFlags()
    forEach { item ->
        item.isCardSeriesIndicatorEnabled = isSeriesIndicatorEnabled
        item.isCardTitleEnabled = showTitle
        item.isCardMetadataEnabled = showMetadata
    }
    return this
}

/**
 * Metadata counts as present when a subtitle is non-empty or the item is locked; an empty list
 * yields (false, false).
 */
private fun List<ContentItem>.getCardEcFlags(): Pair<Boolean, Boolean> {
    val showTitle = any { item -> item.uiMainTitle.isNotEmpty() }
    val showMetadata = any { item -> item.uiSubtitle.isNotEmpty() || item.isLocked }
    return Pair(showTitle, showMetadata)
}

fun MutableList<Rail>.removeWeekendScheduleRails() {
    this.removeAll { rail -> rail.type in setOf(RailType.WEEKEND_SCHEDULE, RailType.INTERACTIVE_SCHEDULE) }
}

fun Collection<Rail>.markAsSearchResults() {
    this.forEach { rail ->
        rail.items?.forEach { content ->
            content.cameFromSearch = true
        }
    }
}

fun Metadata.getColouredBackground(railType: RailType): ColouredBackground {
    return when (railType) {
        RailType.COLOUR_START -> {
            // An empty colour code falls back to the fixed "#0000" string; any rail type other
            // than the two colour markers gets ColouredBackgroundNone.
            ColouredBackgroundStart(colourCode = colouredBackgroundStart.takeIf { it.isNotEmpty() } ?: "#0000")
        }

        RailType.COLOUR_END -> {
            ColouredBackgroundEnd(colourCode = colouredBackgroundEnd.takeIf { it.isNotEmpty() } ?: "#0000")
        }

        else -> ColouredBackgroundNone
    }
}

val List<Rail>?.colouredBackground: Pair<ColouredBackgroundStart?, ColouredBackgroundEnd?>
    get() {
        var colorStart: ColouredBackgroundStart? = null
        var colorEnd: ColouredBackgroundEnd? = null

        // A null list gives (null, null); when several rails carry the same kind of background,
        // the later rail overwrites the earlier one.
        this?.forEach { rail ->
            when (val colouredBackground = rail.colouredBackground) {
                is ColouredBackgroundStart -> colorStart = colouredBackground
                is ColouredBackgroundEnd -> colorEnd = colouredBackground
                ColouredBackgroundNone -> { }
            }
        }

        return colorStart to colorEnd
    }

/**
 * Only the end colour is checked; the start colour may be null.
 */
val Pair<ColouredBackgroundStart?, ColouredBackgroundEnd?>.hasSolidColour: Boolean
    get() = second != null

fun Rail.isEnhanced(): Boolean = gridLayout.isNotEmpty()

fun Rail.isHero(): Boolean = type in listOf(RailType.SUPER_HERO, RailType.CAROUSEL)

fun Rail.isGpBanner(): Boolean = when (type) {
    RailType.GP_BANNER, RailType.GP_BANNER_NO_IMAGE -> true
    else -> false
}

fun String.getGridLayoutStructureList(): List<List<GridItem>> {
    val gson = Gson()
    val collectionType = object : TypeToken<List<List<GridItem>>>() {}.type

    return if (this.isNotEmpty()) {
        try {
            // Null cells become GridItem.S, so "[[null]]" gives [[S]]; malformed JSON and an empty
            // string both yield an empty list.
            gson.fromJson<List<List<GridItem?>>>(this, collectionType)
                .map { inner -> inner.map { it ?: GridItem.S } }
        } catch (e: JsonSyntaxException) {
            emptyList()
        }
    } else {
        emptyList()
    }
}

fun String?.getScheduleType(): ScheduleType {
    // Matching ignores case, so "Fixed" gives FIXED; null or any other value falls back to
    // EXPENDED.
    return when (this?.lowercase()) {
        "fixed" -> ScheduleType.FIXED
        "expanded" -> ScheduleType.EXPENDED
        "collapsed" -> ScheduleType.COLLAPSED
        else -> ScheduleType.EXPENDED
    }
}

// Falls back to the layout at index 5 when no layout matches the item count
fun List<List<GridItem>>.getItem(count: Int, position: Int): GridItem = (
    find { it.size == count }
        ?: this.getOrNull(5))
    ?.let { list ->
        if (position <= list.size - 1) {
            // The first layout whose size equals count is used: with layouts of sizes 1, 2 and 3,
            // count 2 and position 1 return the second cell of the two-item layout, and position 2
            // returns GridItem.S.
            list[position]
        } else {
            GridItem.S
        }
    } ?: GridItem.S
