package com.zalnono.f1.ui.browse.adapter.viewHolder

import android.content.res.Resources
import com.zalnono.f1.interactors.valueProviders.isTabletLandscape
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.Rail
import com.zalnono.f1.model.isLive

private const val FORWARD = 1
const val HERO_ASPECT_MOBILE = "3:4"
const val HERO_ASPECT_TABLET = "16:9"
const val HERO_ASPECT_TABLET_LANDSCAPE = "21:9"
private const val VISIBLE_MINI_RAIL_ITEMS = 3

fun Rail.toSuperHeroViewModel(isExtraPaddingRequired: Boolean = false, onItemClick: (ContentItem, Int) -> Unit): SuperHeroViewModel? {
    // A null or empty rail yields no view model, so the hero section is not shown.
    val items = this.items.takeUnless { it.isNullOrEmpty() } ?: return null
    val hero = items.first()
    // Every item after the hero goes into the mini rail
    val allSubItems = items.takeLast((items.size - 1).takeIf { it >= 0 } ?: 0)
    // If any sub item is locked, every mini rail item gets the lock icon flag.
    val shouldShowLockIcon = allSubItems.any { it.isLocked }
    val showTitle = allSubItems.any { it.title.isNullOrBlank().not() }
    val miniRailItems = allSubItems.mapIndexed { i, it ->
        MiniRailItemViewModel(i, it.pictureId.orEmpty(), it.uiMainTitle, showTitle, it.isLocked, shouldShowLockIcon, it.isLive) {
            // The position reported is one-based because the hero takes position 0.
            onItemClick(it, i + 1)
        }
    }
    return SuperHeroViewModel(
        hero.uiMainTitle, hero.uiSubtitle, hero.uiSummary, hero.uiSeries,
        hero.pictureId.orEmpty(), hero.isLive, hero.isLocked, miniRailItems,
        isExtraPaddingRequired
    ) {
        onItemClick(hero, 0)
    }
}

fun Resources.getHeroImageDimensionRatio(isTablet: Boolean) = when {
    // Landscape is only checked on tablets, and phones always use 3:4.
    isTablet && isTabletLandscape(this) -> HERO_ASPECT_TABLET_LANDSCAPE
    isTablet -> HERO_ASPECT_TABLET
    else -> HERO_ASPECT_MOBILE
}
