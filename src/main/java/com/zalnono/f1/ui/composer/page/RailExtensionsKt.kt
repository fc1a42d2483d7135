/*
 * Sets card display flags on rails in place. Each supported rail type passes its items to
 * applyEditorialControlledCardFlags, which turns the title and metadata flags on for every card if
 * any one card needs them.
 */
@file:JvmName("RailExtensionsKt")

package com.zalnono.f1.ui.composer.page

import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.Rail
import com.zalnono.f1.model.RailType

/**
 * apply mutates the items and returns this same list; other rail types and rails with null items
 * are left untouched.
 */
fun List<Rail>.applyEditorialControlledRailFlags(): List<Rail> = apply {
    forEach {
        when (it.type) {
            RailType.HORIZONTAL_LIST,
            RailType.VERTICAL_LIST,
            RailType.VERTICAL_LIST_ENHANCED,
            RailType.MORE_LIKE_THIS,
            RailType.SEARCH,
            RailType.IN_PLAYER_RAIL,
            -> it.items?.applyEditorialControlledCardFlags(it.isSeriesIndicatorEnabled)
            else -> {} // do nothing
        }
    }
}

/**
 * JvmOverloads lets Java callers omit the flag, which defaults to true.
 */
@JvmOverloads
fun List<ContentItem>.applyEditorialControlledCardFlags(isSeriesIndicatorEnabled: Boolean = true): List<ContentItem> {
    val (cardTitleEnabled, cardMetadataEnabled) = this.getCardEcFlags()

    forEach {
        it.cardSeriesIndicatorEnabled = isSeriesIndicatorEnabled
        it.cardTitleEnabled = cardTitleEnabled
        it.cardMetadataEnabled = cardMetadataEnabled
    }

    return this
}

/**
 * Stops early once both flags are true. An empty list gives (false, false). Items with an empty
 * title but a subtitle, plus items with a title, give (true, true).
 */
private fun List<ContentItem>.getCardEcFlags(): Pair<Boolean, Boolean> {
    var titleEnabled = false
    var metadataEnabled = false

    for (item in this) {
        if (!titleEnabled) {
            titleEnabled = item.uiMainTitle.isNotEmpty()
        }
        if (!metadataEnabled) {
            metadataEnabled = item.uiSubtitle.isNotEmpty() || item.isLocked
        }
        if (titleEnabled && metadataEnabled) break
    }

    return titleEnabled to metadataEnabled
}
