/*
 * Turns a Rail into the RailCarouselViewModel that RailCarouselViewHolder.bind consumes, with one
 * picture id and one item view model per rail item, in the same order. This keeps the holder's
 * position-indexed lookups in step. Each rail item's heroType chooses the item view model, and
 * missing text or picture fields become empty strings. The file also holds the off-screen page
 * limit shared by the carousel's pagers.
 */
@file:JvmName("RailCarouselViewHolderKt")

package com.zalnono.f1.ui.browse.adapter.viewHolder

import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.HeroType
import com.zalnono.f1.model.Rail
import com.zalnono.f1.model.heroType
import com.zalnono.f1.model.isLive
import com.zalnono.f1.model.isShow

/**
 * A null items list yields empty items and pictures. The click callback is wrapped per item with
 * its index; the selection callback is passed through unchanged.
 */
fun Rail.toHeroPagerViewModel(
    selectedIndex: Int,
    isReducedSize: Boolean,
    onItemClick: (contentItem: ContentItem, index: Int) -> Unit,
    onItemSelected: (index: Int) -> Unit
): RailCarouselViewModel {
    val pictures: List<String> = items?.map { it.pictureId ?: "" } ?: listOf()
    val viewItems: List<RailCarouselItemViewModel> = items?.mapIndexed { index, it ->
        val isSingleItem = items?.size == 1
        val onClick = { onItemClick(it, index) }

        // This when has no else branch, so it must cover every HeroType value, and a new value
        // needs a branch here.
        when (it.heroType) {
            HeroType.MEETING -> CarouselMeetingItemViewModel(
                title = it.title ?: "",
                countryName = it.meetingLocationName ?: "",
                pictureId = it.pictureId ?: "",
                series = it.uiSeries,
                roundNumber = it.meetingRoundNumber ?: "",
                roundDate = it.meetingPeriod ?: "",
                isSingleItem = isSingleItem,
                isReducedSize = isReducedSize,
                onActionClick = onClick
            )
            // Launcher items take the size flag under the parameter name isReduceSize.
            HeroType.LAUNCHER -> CarouselLauncherItemViewModel(
                title = it.title ?: "",
                pictureId = it.pictureId ?: "",
                isSingleItem = isSingleItem,
                isReduceSize = isReducedSize,
                onActionClick = onClick
            )
            // Video and promotion items read the ui-prefixed title fields directly, with no
            // empty-string fallback.
            HeroType.VIDEO -> CarouselVideoItemViewModel(
                title = it.uiMainTitle,
                summary = it.uiSummary,
                pictureId = it.pictureId ?: "",
                isLive = it.isLive(),
                series = it.uiSeries,
                subtitle = it.uiSubtitle,
                isSingleItem = isSingleItem,
                isLocked = it.isLocked,
                isShowItem = it.isShow(),
                isReducedSize = isReducedSize,
                onActionClick = onClick
            )
            HeroType.PROMOTION -> CarouselPromotionItemViewModel(
                title = it.uiMainTitle,
                summary = it.uiSummary,
                pictureId = it.pictureId ?: "",
                onActionClick = onClick
            )
        }
    } ?: listOf()

    // selectedIndex is not range-checked here; the holder treats any negative value as the middle
    // page.
    return RailCarouselViewModel(
        items = viewItems,
        pictures = pictures,
        isReducedSize = isReducedSize,
        selectedIndex = selectedIndex,
        onItemSelected = onItemSelected
    )
}

/**
 * Applied to all three pagers, so each keeps one page on each side of the current one.
 */
internal const val OFFSCREEN_PAGE_LIMIT = 1
