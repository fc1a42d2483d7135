/*
 * Playback start source that carries the up-next origin as a plain string.
 */
package com.zalnono.f1.analytics.interactors.video

internal data class SourceUpNext(
    val upNextSource: String,
) : PlaybackStartSource()
