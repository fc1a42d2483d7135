/*
 * Joins PlaybackEventSource and TiledPlaybackEventDelegate into one interface without adding
 * members.
 */
package com.zalnono.f1.ui.tiledmediaplayer

internal interface TiledPlaybackEventSource: PlaybackEventSource, TiledPlaybackEventDelegate {
}
