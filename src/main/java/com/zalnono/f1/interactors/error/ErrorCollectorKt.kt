/*
 * Holds shared code constants and builds the ER-prefixed label for Play API HTTP codes.
 */
@file:JvmName("ErrorCollectorKt")

package com.zalnono.f1.interactors.error

private const val CODE_CONCURRENCY_ERROR = 2001
private const val CODE_PLAYER_NETWORK_LOSS = 42

/**
 * Evnono player codes that select device-not-supported text and a settings button.
 */
val DEVICE_NOT_SUPPORTED_CODES = listOf(60, 135)

fun formatPlayApiHttpErrorCode(
    httpErrorCode: Int,
    acnErrorCode: Int
): String {
    return when {
        // For a three-digit status the substring keeps every digit, e.g. 404 gives ER404.
        httpErrorCode in 400 until 500 -> "ER" + httpErrorCode.toString().substring(0, 3)
        httpErrorCode in 500 until 600 -> "ER" + httpErrorCode.toString().substring(0, 3)
        else -> "ER$httpErrorCode"
    }
}
