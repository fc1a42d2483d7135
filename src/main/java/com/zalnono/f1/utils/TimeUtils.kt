/*
 * Parses text with a formatter, giving null and a debug log when parsing fails.
 */
package com.zalnono.f1.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

import timber.log.Timber

fun SimpleDateFormat.parseOrNull(source: String): Date? = try {
    parse(source)
} catch (exc: ParseException) {
    Timber.d(exc)
    null
}
