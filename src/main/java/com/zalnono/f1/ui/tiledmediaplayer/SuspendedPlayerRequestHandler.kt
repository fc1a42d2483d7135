/*
 * Adapts the player's request callbacks to a coroutine continuation, turning success, interruption
 * and failure into an InternalOperationResult.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import com.evnono.clearvrplayer.PlayerFailureEvent
import com.evnono.clearvrplayer.PlayerRequestHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * The request helpers pass in a SingleResumeContinuation, so if the player fires several
 * callbacks, only the first reaches the caller.
 */
internal class SuspendedPlayerRequestHandler(
    private val continuation: Continuation<InternalOperationResult>,
) : PlayerRequestHandler {
    override fun onSuccess() {
        continuation.resume(InternalOperationResult.Success)
    }

    override fun onInterrupted() {
        continuation.resume(InternalOperationResult.Interrupted)
    }

    override fun onFailure(event: PlayerFailureEvent) {
        continuation.resume(event.toFailureResult())
    }
}
