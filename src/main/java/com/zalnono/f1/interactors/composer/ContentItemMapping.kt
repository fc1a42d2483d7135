/*
 * Converts network page item containers into ContentItem models for a rail. toContentItems runs
 * the recursive mapping, then drops FREE_TEXT items on TV devices and stamps display flags and the
 * feature identifier on each remaining top-level item. The recursive helper builds one item per
 * container, copying the first action, metadata, event attributes, UI metadata and user state. It
 * records each item that has metadata in the shared content map by contentId. Nested events become
 * eventItems, and their session info comes from the parent's event name.
 */
package com.zalnono.f1.interactors.composer

import android.util.Pair
import com.zalnono.f1.model.Constants
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.FeatureIdentifier
import com.zalnono.f1.model.RailType
import com.zalnono.f1.model.UserMyList
import com.zalnono.f1.net.model.content.User
import com.zalnono.f1.net.model.content.page.ItemContainer

fun List<ItemContainer>.toContentItems(
    railType: RailType,
    content: MutableMap<Long, ContentItem>,
    isTvDevice: Boolean,
    shouldShowItemTitle: Boolean,
    isSeriesIndicatorEnabled: Boolean,
    featureIdentifier: FeatureIdentifier
): List<ContentItem> {
    // The content map is filled as a side effect here. It therefore also receives nested event
    // items and FREE_TEXT items that the filter below removes from the returned list.
    val contentItems = toContentItemsRecursively(railType, content)

    return contentItems
        .filterNot {
            it.targetType == "FREE_TEXT" && isTvDevice
        }.onEach {
            // Only top-level items are stamped. Nested eventItems keep whatever defaults
            // ContentItem gives them.
            it.shouldDisplayTitle = shouldShowItemTitle
            it.isCardSeriesIndicatorEnabled = isSeriesIndicatorEnabled
            it.featureIdentifier = featureIdentifier
        }
}

private fun List<ItemContainer>.toContentItemsRecursively(
    railType: RailType,
    content: MutableMap<Long, ContentItem>,
    eventName: String? = null,
    eventNamesMap: Map<String, String>? = null
): List<ContentItem> {
    val items = ArrayList<ContentItem>()
    // The event-name map is built once from the top-level list and passed down unchanged. Nested
    // levels therefore look up short names taken from the outermost containers.
    val localEventNameMap = eventNamesMap ?: getEventNamesMap()
    forEach { container ->
        val item = ContentItem()
        // With no action, targetType and uri keep the values a new ContentItem starts with.
        val actionInfo = container.getActionInfo()
        actionInfo?.let {
            item.targetType = it.first
            item.uri = it.second
        }
        item.upNextCoverageStartTimestamp = container.coverageStartTimestamp

        val metadata = container.metadata
        metadata?.apply {
            item.title = title
            item.longDescription = longDescription
            item.shortDescription = shortDescription
            item.pictureId = pictureUrl
            item.objectType = objectType
            item.contentType = contentType
            item.contentSubtype = contentSubtype
            item.uiDuration = uiDuration
            item.duration = duration
            item.year = year
            item.country = country
            item.externalId = externalId
            item.entitlement = entitlement
            item.isLocked = locked
            item.genres = genres
            item.uiSeries = uiSeries
            // Launcher cards that open a details page take their id from the action URI
            item.contentId = if (contentType == "LAUNCHER" && item.targetType == "DETAILS_PAGE") {
                // If the URI has no id segment, or the id fails to parse, the metadata contentId
                // is used instead.
                item.uri.orEmpty().extractIdFromActionUri(contentId)
            } else {
                contentId
            }
            // A later item with the same contentId replaces the earlier entry. Containers without
            // metadata are never added.
            content[item.contentId] = item

            emfAttributes.apply {
                item.isOnBoardCamera = onBoardCamera
                item.seriesName = series
                item.seriesShortName = Constants.getSeriesAbbreviation(series)
                item.meetingName = meetingName
                item.globalMeetingName = globalMeetingName
                item.trackName = circuitShortName
                item.state = state
                // A null or blank location falls back to the meeting country name.
                item.meetingLocationName = dalMeetingLocation.takeIf {
                    !it.isNullOrBlank()
                } ?: meetingCountryName
                item.meetingCountryKey = meetingCountryKey
                item.meetingRoundNumber = championshipMeetingOrdinal
                item.meetingOfficialName = meetingOfficialName
                item.meetingSponsor = meetingSponsor
                item.meetingPeriod = meetingDisplayDate
                item.meetingSessionKey = meetingSessionKey
                item.globalTitle = globalTitle
            }
        }

        container.uiMetadata?.apply {
            item.uiMainTitle = mainTitle
            item.uiSubtitle = subTitle
            item.uiSummary = summary
        }

        item.myList = container.user.getMyList()

        // -1 means no resume position. Any other playhead, including 0, marks the item as
        // continue-watching.
        item.playHead = container.user?.resume?.playHeadPosition ?: -1
        item.isCwItem = item.playHead != -1L

        // Only nested items can get session info. Top-level calls pass no eventName, and recursive
        // calls pass the parent's eventName, which may itself be null.
        if (eventName != null) {
            item.session = container.getSessionInfo(railType, eventName, localEventNameMap)
        }

        // Null events leave eventItems untouched, while an empty events list sets it to an empty
        // list.
        container.events?.toContentItemsRecursively(
            railType,
            content,
            container.eventName,
            localEventNameMap
        )?.let {
            item.eventItems = it
        }

        items.add(item)
    }
    return items
}

/**
 * A true selection maps to INCLUDED and false maps to EXCLUDED. A missing user, selection or flag
 * maps to DISABLED.
 */
private fun User?.getMyList(): UserMyList {
    return when (this?.selections?.myList?.selected) {
        true -> UserMyList.INCLUDED
        false -> UserMyList.EXCLUDED
        else -> UserMyList.DISABLED
    }
}

/**
 * Uses only the first action. Returns null when actions is null or empty.
 */
private fun ItemContainer.getActionInfo(): Pair<String, String>? {
    val action = actions?.firstOrNull()

    return action?.run {
        Pair(targetType, uri)
    }
}
