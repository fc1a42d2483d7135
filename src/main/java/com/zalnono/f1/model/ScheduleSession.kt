/*
 * A mutable, Serializable record of one scheduled session's event, timing and flags.
 */
package com.zalnono.f1.model

import java.io.Serializable

/**
 * Only eventName is required; every other field defaults to empty, zero or false.
 */
data class ScheduleSession(
    val eventName: String,
    var eventShortName: String = "",
    var series: String = "",
    var title: String = "",
    var weekDay: String = "",
    var period: String = "",
    var startTimeMillis: Long = 0,
    var locked: Boolean = false,
    var interactive: Boolean = false,
    var contentSubtype: String = ""
) : Serializable
