/*
 * Immutable record of season, meeting and session numbers plus timestamps; data-class equality
 * compares every field.
 */
package com.zalnono.f1.net.model.play

data class Property(
    val lastUpdatedDate: Long,
    val meetingSessionKey: Int,
    val meeting_End_Date: Int,
    val meeting_Number: Int,
    val meeting_Start_Date: Int,
    val season: Int,
    val season_Meeting_Ordinal: Int,
    val series: String,
    val sessionEndTime: Long,
    val session_index: Int
)
