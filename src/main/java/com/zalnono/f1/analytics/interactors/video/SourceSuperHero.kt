/*
 * Playback start source identified by a numeric content id, with public visibility.
 */
package com.zalnono.f1.analytics.interactors.video

data class SourceSuperHero(
    val contentId: Long,
) : PlaybackStartSource()
