@file:JvmName("RailCarouselViewHolderKt")

package com.zalnono.f1.ui.browse.adapter.viewHolder

import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.HeroType
import com.zalnono.f1.model.Rail
import com.zalnono.f1.model.getHeroType
import com.zalnono.f1.model.isLive
import com.zalnono.f1.model.isShow

fun Rail.toHeroPagerViewModel(
    selectedIndex: Int,
    isReducedSize: Boolean,
    onItemClick: (contentItem: ContentItem, index: Int) -> Unit,
    onItemSelected: (index: Int) -> Unit
): RailCarouselViewModel {
    // Each item gives exactly one picture entry, with "" in place of a missing id, so pictures
    // lines up index for index with the view items.
    val pictures: List<String> = items?.map { it.pictureId ?: "" } ?: listOf()
    val viewItems: List<RailCarouselItemViewModel> = items?.mapIndexed { index, it ->
        val isSingleItem = items?.size == 1
        // The click captures the item's index within the rail, not the virtual pager page.
        val onClick = { onItemClick(it, index) }

        // The when has no else branch, so every HeroType must map to a view model, and adding a
        // type makes the compiler require a branch here.
        when (it.getHeroType()) {
            HeroType.MEETING -> CarouselMeetingItemViewModel(
                title = it.title ?: "",
                country = it.meetingCountryName ?: "",
                picture = it.pictureId ?: "",
                series = it.uiSeries,
                meetingRound = it.meetingRoundNumber ?: "",
                meetingDate = it.meetingPeriod ?: "",
                isSingleItem = isSingleItem,
                isReducedSize = isReducedSize,
                onClick = onClick
            )
            HeroType.LAUNCHER -> CarouselLauncherItemViewModel(
                title = it.title ?: "",
                picture = it.pictureId ?: "",
                isSingleItem = isSingleItem,
                isReducedSize = isReducedSize,
                onClick = onClick
            )
            HeroType.VIDEO -> CarouselVideoItemViewModel(
                title = it.uiMainTitle,
                description = it.uiSummary,
                picture = it.pictureId ?: "",
                isLive = it.isLive(),
                series = it.uiSeries,
                string = it.uiSubtitle,
                isSingleItem = isSingleItem,
                isLocked = it.isLocked,
                isShow = it.isShow(),
                isReducedSize = isReducedSize,
                onClick = onClick
            )
        }
    } ?: listOf()

    return RailCarouselViewModel(
        items = viewItems,
        pictures = pictures,
        isReducedSize = isReducedSize,
        selectedIndex = selectedIndex,
        onItemSelected = onItemSelected
    )
}

/**
 * One page on either side stays created in all three pagers, which keeps neighbours ready for the
 * carousel transform and swipes.
 */
internal const val OFFSCREEN_PAGE_LIMIT = 1
