/*
 * Immutable bundle of playback analytics values; only isTmeAvailable and pipelineVersion are
 * required, and every other field may be null.
 */
package com.zalnono.f1.analytics.interactors

data class PlayApiAnalyticsParams(
    val playApiVersion: String?,
    val playerType: String?,
    val streamType: String?,
    val isTmeAvailable: Boolean,
    val pipelineVersion: String,
    val tParam: Boolean?,
    val uParam: Boolean?,
    val pParam: Boolean?,
    val entitlement: String?,
    val videoType: String?,
    val cdnType: String?
)
