/*
 * Suspending playback commands (play, pause, seek and time shift) each report their outcome as an
 * ActionResult, and an extension maps internal operation results onto that type.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import kotlin.time.Duration

interface PlayerControls {
    suspend fun play(): ActionResult
    suspend fun pause(): ActionResult
    suspend fun seekTo(duration: Duration): ActionResult
    suspend fun timeShiftTo(duration: Duration): ActionResult

    sealed class ActionResult {
        data object Success : ActionResult()
        data object Interrupted : ActionResult()
        data class Error(val code: Int?, val message: String) : ActionResult()
    }
    
    /**
     * Mapping is one-to-one: Failure's code and message pass into Error unchanged, and the when
     * has no else branch.
     */
    fun InternalOperationResult.toActionResult(): ActionResult = when (this) {
        InternalOperationResult.Success -> ActionResult.Success
        InternalOperationResult.Interrupted -> ActionResult.Interrupted
        is InternalOperationResult.Failure -> ActionResult.Error(code, message)
    }
}
