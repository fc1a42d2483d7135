/*
 * Holds one rail's settings as mutable properties, each with a default, so a bare Rail() is valid
 * and callers set only what differs.
 */
package com.zalnono.f1.model

/**
 * Equals, hashCode and copy cover all eighteen properties, and copy shares the same lists.
 * Changing a var after storing a Rail in a hash set alters its hash. isScheduleExpanded and
 * showMeetingInfo start null, which is distinct from false.
 */
data class Rail(
    var type: RailType = RailType.UNKNOWN,
    var label: String? = null,
    var items: List<ContentItem>? = null,
    var actionUri: String? = null,
    var actionRailType: RailType? = null,
    var isLargeFirstRow: Boolean = false,
    var searchResultTotal: Int = 0,
    var gridLayout: List<List<GridItem>> = listOf(),
    var featureIdentifier: FeatureIdentifier = FeatureIdentifier.ANY,
    var analyticsTotal: Int = 0,
    var isSeriesIndicatorEnabled: Boolean = true,
    var interactiveScheduleType: ScheduleType = ScheduleType.EXPENDED,
    var isScheduleExpanded: Boolean? = null,
    var meeting: Meeting? = null,
    var eventNameSelected: String? = null,
    var showLiveNudge: Boolean = false,
    var showMeetingInfo: Boolean? = null,
    var colouredBackground: ColouredBackground = ColouredBackgroundNone
)
