/*
 * Models what the player screen shows on failure: either a coded dialog with close and dismiss
 * callbacks, or a generic error carrying only a retry action.
 */
package com.zalnono.f1.ui.tiledmediaplayer.viewmodel

sealed class PlayerErrorViewModel {
    data class ErrorCodeDialog(
        val title: String,
        val message: String,
        val errorCode: String,
        val onDismiss: () -> Unit,
        val onClose: () -> Unit,
        val ctaLabel: String = ""
    ) : PlayerErrorViewModel()
    data class Generic(val onRetry: () -> Unit) : PlayerErrorViewModel()
}
