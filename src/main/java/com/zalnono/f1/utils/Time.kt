/*
 * Supplies a UTC ISO-8601 formatter, the UTC zone, and the current time as a Date.
 */
package com.zalnono.f1.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object Time {
    fun getIso8601Format(): SimpleDateFormat {
        // Each call builds a new formatter; the literal 'Z' suffix holds only because the zone is
        // set to UTC below.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        dateFormat.timeZone = getTimeZoneUtc()
        return dateFormat
    }

    fun getTimeZoneUtc(): TimeZone {
        return TimeZone.getTimeZone("UTC")
    }

    fun getNowUtc(): Date {
        return Calendar.getInstance(getTimeZoneUtc()).time
    }

    fun getNow(): Date {
        return Calendar.getInstance().time
    }
}
