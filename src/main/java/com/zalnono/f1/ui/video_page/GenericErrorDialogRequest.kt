/*
 * Carries only the error code for a generic error dialog.
 */
package com.zalnono.f1.ui.video_page

data class GenericErrorDialogRequest(
    val errorCode: String
)
