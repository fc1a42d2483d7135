/*
 * Turns raw media3 player analytics events into a few video reports. Each listener override passes
 * its event to the current PlayerState object. When a state signals a transition, the shared
 * listener hands the old and new states to Callbacks and then makes the new state current.
 * Callbacks maps only some state pairs to its lambdas, so most transitions fire nothing.
 */
package com.zalnono.f1.ui.proposition

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.analytics.AnalyticsListener
import timber.log.Timber

class PropositionVideoAnalyticsEvents(
    private val callbacks: Callbacks
): AnalyticsListener {

    /**
     * This must be declared before current, because current's initializer reads it and would
     * otherwise get null. Callbacks run before the swap, so process still sees the old state.
     */
    private val nextStateListener = { next: PlayerState ->
        Timber.d("Proposition analytics state current: '$current', next: '$next'")
        callbacks.process(current, next)
        current = next
    }

    private var current: PlayerState = Start().also {
        it.onNextState = nextStateListener
    }

    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {
        current.onPlaybackStateChanged(eventTime, state)
    }

    override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
        current.onIsPlayingChanged(eventTime, isPlaying)
    }

    override fun onPositionDiscontinuity(
        eventTime: AnalyticsListener.EventTime,
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        current.onPositionDiscontinuity(eventTime, oldPosition, newPosition, reason)
    }

    override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
        current.onPlayerError(eventTime, error)
    }

    class Callbacks(
        private val onFirstPlay: () -> Unit = {},
        private val onResumed: () -> Unit = {},
        private val onPaused: () -> Unit = {},
        private val onScrub: () -> Unit = {},
        private val onError: (code: Int, type: String) -> Unit = { _, _ -> }
    ) {
        // Branches are tried in order and the first match wins, so an unlisted pair such as Start
        // to Paused does nothing. Error is checked last, so a move from any state into Error
        // reports its code and type.
        fun process(current: PlayerState, next: PlayerState) {
            when {
                current is Start && next is Playing -> {
                    onFirstPlay()
                }
                current is Playing && next is Paused -> {
                    onPaused()
                }
                current is Playing && next is Seeking -> {
                    onScrub()
                }
                current is Paused && next is Seeking -> {
                    onScrub()
                }
                current is Paused && next is Playing -> {
                    onResumed()
                }
                // Ended to Playing counts as a resume, the same as Paused to Playing, and not as a
                // first play.
                current is Ended && next is Playing -> {
                    onResumed()
                }
                next is Error -> {

                    onError(next.code, next.type)
                }
            }
        }
    }
}
