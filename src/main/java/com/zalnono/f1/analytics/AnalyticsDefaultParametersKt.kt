/*
 * Sorts free-form subscription text into one of the three subscription type labels defined on
 * AnalyticsDefaultParameters.
 */
@file:JvmName("AnalyticsDefaultParametersKt")

package com.zalnono.f1.analytics

/**
 * Matching is case-insensitive and Monthly is tested first, so "monthly-to-annual" yields
 * "Monthly". An empty string yields "Not Subscribed".
 */
fun String.toTypeValue(): String = when {
    contains(AnalyticsDefaultParameters.SUBSCRIPT_TYPE_MONTHLY, true) -> AnalyticsDefaultParameters.SUBSCRIPT_TYPE_MONTHLY
    contains(AnalyticsDefaultParameters.SUBSCRIPT_TYPE_ANNUAL, true) -> AnalyticsDefaultParameters.SUBSCRIPT_TYPE_ANNUAL
    else -> AnalyticsDefaultParameters.SUBSCRIPT_TYPE_NOT_SUBSCRIBED
}
