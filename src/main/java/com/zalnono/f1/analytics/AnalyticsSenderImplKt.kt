/*
 * Log tag for the analytics sender's debug output.
 */
@file:JvmName("AnalyticsSenderImplKt")

package com.zalnono.f1.analytics

internal const val LOG_TAG = "AnalyticsSender"
