/*
 * Sealed base for the origins a playback start can be attributed to.
 */
package com.zalnono.f1.analytics.interactors.video

sealed class PlaybackStartSource {

}
