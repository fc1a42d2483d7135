/*
 * Outcome of an operation: success, interruption, or failure with an optional code and a message.
 */
package com.zalnono.f1.ui.tiledmediaplayer

sealed class InternalOperationResult {
    data object Success : InternalOperationResult()
    data object Interrupted : InternalOperationResult()
    data class Failure(val code: Int?, val message: String) : InternalOperationResult()
}
