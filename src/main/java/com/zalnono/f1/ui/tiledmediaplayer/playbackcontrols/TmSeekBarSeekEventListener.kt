/*
 * Callback contract for seek input: press and release per direction, plus long-seek start, end and
 * speed-factor changes as a closed set of events.
 */
package com.zalnono.f1.ui.tiledmediaplayer.playbackcontrols

internal interface TmSeekBarSeekEventListener {
    fun onLongSeekEvent(event: LongSeekEvent)
    fun onSeekDown(seekDirection: SeekDirection, isDown: Boolean)

    sealed class LongSeekEvent {
        object LongLongSeekStart : LongSeekEvent()
        object LongLongSeekEnd : LongSeekEvent()
        data class LongLongSeekSpeedUpdate(val speedFactor: Int) : LongSeekEvent()
    }
}
