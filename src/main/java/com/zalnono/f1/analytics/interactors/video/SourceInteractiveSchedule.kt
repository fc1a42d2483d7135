/*
 * Playback start source that holds the schedule layout type as a string.
 */
package com.zalnono.f1.analytics.interactors.video

internal data class SourceInteractiveSchedule(
    val scheduleLayoutType: String,
) : PlaybackStartSource()
