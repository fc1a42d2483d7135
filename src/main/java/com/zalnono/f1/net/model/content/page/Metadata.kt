package com.zalnono.f1.net.model.content.page

import com.zalnono.f1.net.model.content.EmfAttributes

/**
 * Metadata of a rail or of an item in it. Rails use the label and the display flags, items the
 * content fields and the EMF attributes of the event they belong to.
 */
data class Metadata(
    val label: String = "",
    val large: String = "",
    val gridLayout: String = "",
    val seriesIndicator: Boolean = false,
    val interactiveScheduleType: String = "",
    val liveNudge: Boolean = false,
    val displayMeetingMetadata: Boolean = false,
    val displayTitle: Boolean = false,
    val colouredBackgroundStart: String = "",
    val colouredBackgroundEnd: String = "",
    val contentId: Long = 0,
    val title: String = "",
    val titleBrief: String = "",
    val longDescription: String = "",
    val shortDescription: String = "",
    val pictureUrl: String = "",
    val objectType: String = "",
    val contentType: String = "",
    val contentSubtype: String = "",
    val uiDuration: String = "",
    val uiSeries: String = "",
    val duration: Long = 0,
    val year: String? = null,
    val country: String? = null,
    val externalId: String? = null,
    val entitlement: String? = null,
    val locked: Boolean = false,
    val interactive: Boolean = false,
    val genres: List<String>? = null,
    val emfAttributes: EmfAttributes = EmfAttributes()
)
