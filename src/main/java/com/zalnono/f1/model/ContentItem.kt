/*
 * Carries the metadata of one content entry (titles, meeting and session details, channels,
 * drivers, playback state and flags) as a Java-serializable object. Identity rests only on
 * contentId and externalId, so items with the same pair count as equal in sets and maps even if
 * other fields differ. The referrer is single-use: each read hands it back once and clears it.
 */
package com.zalnono.f1.model

import java.io.Serializable

/**
 * The data class does not generate equals and hashCode because they are overridden below, but copy
 * and toString still cover every constructor property.
 */
data class ContentItem(
    val showAllItem: ShowAllItem = ShowAllItem(),
    var contentId: Long = 0,
    var title: String? = null,
    var longDescription: String? = null,
    var shortDescription: String = "",
    var pictureId: String? = null,
    var objectType: String = "",
    var contentType: String = "",
    var contentSubtype: String = "",
    var uiDuration: String = "",
    var uiMainTitle: String = "",
    var uiSeries: String = "",
    var uiSubtitle: String = "",
    var uiSummary: String = "",
    var isCardSeriesIndicatorEnabled: Boolean = true,
    var isCardTitleEnabled: Boolean = true,
    var isCardMetadataEnabled: Boolean = true,
    var isOnBoardCamera: Boolean = false,
    var duration: Long = 0,
    var seriesName: String? = null,
    var seriesShortName: String? = null,
    var entitlement: String? = null,
    var trackName: String? = null,
    var isLocked: Boolean = false,
    var country: String? = null,
    var externalId: String? = null,
    var primaryChannels: Map<PrimaryChannelType, PrimaryChannelInfo>? = null,
    var drivers: MutableList<DriverInfo> = mutableListOf(),
    var targetType: String = "",
    var uri: String? = null,
    var year: String? = null,
    var meetingName: String? = null,
    var globalMeetingName: String? = null,
    var meetingLocationName: String? = null,
    var meetingCountryKey: String? = null,
    var meetingRoundNumber: String? = null,
    var meetingPeriod: String? = null,
    var meetingOfficialName: String? = null,
    var meetingSponsor: String? = null,
    var meetingSessionKey: String? = null,
    var eventItems: List<ContentItem>? = null,
    var session: ScheduleSession? = null,
    var genres: List<String>? = null,
    var state: String? = null,
    var globalTitle: String? = null,
    var playHead: Long = REPLAY_PLAY_HEAD_NO_DATA,
    var shouldDisplayTitle: Boolean = false,
    var cameFromSearch: Boolean = false,
    var isCwItem: Boolean = false,
    var liveNowUrl: String = "",
    var upNextCoverageStartTimestamp: Long = 0,
    var myList: UserMyList = UserMyList.DISABLED,
    var featureIdentifier: FeatureIdentifier = FeatureIdentifier.ANY,
    var videoType: VideoType = VideoType.UNDEFINED,
    var videoTypeRaw: String? = null,
    var player: ContentPlayer = ContentPlayer.BITMOVIN
) : Serializable {

    // Reading the referrer consumes it: it is cleared after each read.
    var referrer: String? = null
        get() {
            // Keep the value before clearing it, because the assignment goes through the default
            // setter and empties the backing field.
            val referrer = field
            this.referrer = null
            return referrer
        }

    override fun equals(other: Any?): Boolean {
        val otherItem = other as? ContentItem ?: return false
        // The == on nullable externalId makes two null values match, so items with contentId 5 and
        // no externalId are equal.
        return this.contentId == otherItem.contentId && this.externalId == otherItem.externalId
    }

    override fun hashCode(): Int {
        var result = contentId.hashCode()
        // This matches equals: contentId 5 with a null externalId gives 31 * 5 + 0 = 155.
        result = 31 * result + (externalId?.hashCode() ?: 0)
        return result
    }

    companion object {
        /**
         * Default playHead, marking that no saved position exists.
         */
        const val REPLAY_PLAY_HEAD_NO_DATA = -1L
        /**
         * Java deserialization checks this value, so changing it makes older serialized items fail
         * to load.
         */
        private const val serialVersionUID = 1699745768661114541L
    }
}
