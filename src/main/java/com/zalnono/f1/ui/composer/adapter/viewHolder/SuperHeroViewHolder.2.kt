package com.zalnono.f1.ui.composer.adapter.viewHolder

import android.content.res.Resources
import com.zalnono.f1.interactors.valueProviders.isTabletLandscape
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.Rail
import com.zalnono.f1.model.isLive

private const val FORWARD = 1

const val HERO_ASPECT_TABLET = "16:9"
const val HERO_ASPECT_TABLET_LANDSCAPE = "21:9"
const val HERO_ASPECT_MOBILE = "3:4"

private const val VISIBLE_MINI_RAIL_ITEMS = 3

fun Rail.toSuperHeroViewModel(
    onItemClick: (ContentItem, index: Int) -> Unit
): SuperHeroViewModel? {
    // Returns null when the rail has no items, so no hero is built.
    val heroContent = items?.firstOrNull() ?: return null
    // Mini rail items are every rail item after the hero. A rail with a single item gives an empty
    // mini rail, not null.
    val rawMiniRailItems = items?.drop(1).orEmpty()

    // Computed over the whole mini rail, so a single locked item sets hideAllLockers on every mini
    // item.
    val hideAllLockers = rawMiniRailItems.any { it.isLocked }
    val showSubtitle = rawMiniRailItems.any { !it.title.isNullOrBlank() }

    return SuperHeroViewModel(
        title = heroContent.uiMainTitle,
        subtitle = heroContent.uiSubtitle,
        summary = heroContent.uiSummary,
        seriesIndicator = heroContent.uiSeries,
        pictureId = heroContent.pictureId.orEmpty(),
        isLive = heroContent.isLive,
        isLocked = heroContent.isLocked,
        miniRailItems = rawMiniRailItems.mapIndexed { index, content ->
            MiniRailItemViewModel(
                imageId = content.pictureId.orEmpty(),
                mainTitle = content.uiMainTitle,
                isRailLandscape = showSubtitle,
                isItemLocked = content.isLocked,
                hideAllLockers = hideAllLockers,
                isLive = content.isLive,
                onClick = { onItemClick(content, index + FORWARD) }
            )
        },
        isExtraPaddingRequired = false,
        onClick = { onItemClick(heroContent, 0) }
    )
}

/**
 * Get the dimension ratio of the hero image.
 *
 * @param isTablet Whether the device is a tablet or not.
 */
fun Resources.getHeroImageDimensionRatio(isTablet: Boolean): String = when {
    // The tablet check comes first, so a phone never gets the landscape ratio.
    isTablet && isTabletLandscape(this) -> HERO_ASPECT_TABLET_LANDSCAPE
    isTablet -> HERO_ASPECT_TABLET
    else -> HERO_ASPECT_MOBILE
}
