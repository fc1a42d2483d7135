/*
 * Playback start source that carries the referrer string of a deep link.
 */
package com.zalnono.f1.analytics.interactors.video

internal data class SourceDeepLink(
    val referrer: String,
) : PlaybackStartSource()
