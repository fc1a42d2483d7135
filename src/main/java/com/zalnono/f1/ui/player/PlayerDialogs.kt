package com.zalnono.f1.ui.player

/**
 * Error and upsell dialogs shown over the player.
 */
interface PlayerDialogs {
    /**
     * Show a dialog to inform this error to user.
     */
    fun showPlayerErrorDialog(
        title: String,
        message: String,
        errorCode: String
    )

    /**
     * Show a dialog to inform this error to user. The primary button invokes [onDismiss],
     * dismissing the dialog invokes [onClose].
     *
     * The primary button label is replaced by [ctaLabel] when it is not empty.
     */
    fun showPlayerErrorDialog(
        title: String,
        message: String,
        errorCode: String,
        onDismiss: () -> Unit,
        onClose: () -> Unit,
        ctaLabel: String = ""
    )

    /**
     * Show a dialog to inform user that this feature is only available for upgraded user.
     * This will show a simple dialog with a "Close" button
     */
    fun showUpsellDialog()
}
