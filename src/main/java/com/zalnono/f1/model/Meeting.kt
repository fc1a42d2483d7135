/*
 * Holds optional display fields for one meeting, all strings, including the round number.
 */
package com.zalnono.f1.model

data class Meeting(
    val meetingLocationName: String? = null,
    val displayDate: String? = null,
    val roundNumber: String? = null,
    val meetingCountryKey: String? = null,
    val raceName: String? = null
)
