/*
 * Holds meeting and session attributes that Gson reads from JSON. Each @SerializedName maps a feed
 * key onto a Kotlin property, for example "OBC" onto onBoardCamera. The three fields without an
 * annotation, sessionEndDate, sessionStartDate and state, are matched by their own property names.
 */
package com.zalnono.f1.net.model.content

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Keys missing
 * from the JSON keep these defaults: empty strings, false or 0L. The nullable dalMeetingLocation
 * also starts as an empty string.
 */
data class EmfAttributes(
    @SerializedName("Championship_Meeting_Ordinal")
    val championshipMeetingOrdinal: String = "",
    @SerializedName("Circuit_Short_Name")
    val circuitShortName: String = "",
    @SerializedName("MeetingCountryKey")
    val meetingCountryKey: String = "",
    @SerializedName("Meeting_Name")
    val meetingName: String = "",
    @SerializedName("Global_Meeting_Name")
    val globalMeetingName: String = "",
    @SerializedName("MeetingSessionKey")
    val meetingSessionKey: String = "",
    @SerializedName("Meeting_Sponsor")
    val meetingSponsor: String = "",
    @SerializedName("Meeting_Display_Date")
    val meetingDisplayDate: String = "",
    @SerializedName("Meeting_Country_Name")
    val meetingCountryName: String = "",
    @SerializedName("dalMeetingLocation")
    val dalMeetingLocation: String? = "",
    @SerializedName("Meeting_Official_Name")
    val meetingOfficialName: String = "",
    @SerializedName("OBC")
    val onBoardCamera: Boolean = false,
    @SerializedName("Series")
    val series: String = "",
    val sessionEndDate: Long = 0L,
    val sessionStartDate: Long = 0L,
    val state: String = "",
    @SerializedName("Global_Title")
    val globalTitle: String = ""
)
