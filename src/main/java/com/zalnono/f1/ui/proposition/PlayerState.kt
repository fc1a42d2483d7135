/*
 * Root of the player state chain, in which each state is an analytics listener.
 */
package com.zalnono.f1.ui.proposition

import androidx.media3.exoplayer.analytics.AnalyticsListener
import timber.log.Timber

sealed class PlayerState : AnalyticsListener {

    var onNextState: (state: PlayerState) -> Unit = {}

    fun nextState(next: PlayerState) {
        Timber.d("Next proposition player state is: $next")
        // Handing the callback on lets the next state report its own transitions.
        next.onNextState = this.onNextState
        onNextState.invoke(next)
    }
}
