package com.zalnono.f1.ui.tiledmediaplayer.eventlistener

/**
 * PlaybackEventSource, but also provide some additional callbacks.
 */
interface TiledPlaybackEventSource : PlaybackEventSource, TiledPlaybackEventDelegate
