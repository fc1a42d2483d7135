/*
 * Two error states the player UI can show: a generic error with a retry action, or a coded dialog
 * with a dismiss action.
 */
package com.zalnono.f1.ui.tiledmediaplayer

sealed class PlayerErrorViewModel {
    data class Generic(val onRetry: () -> Unit) : PlayerErrorViewModel()

    data class ErrorCodeDialog(
        val title: String,
        val message: String,
        val errorCode: String,
        val onDismiss: () -> Unit,
    ) : PlayerErrorViewModel()
}
