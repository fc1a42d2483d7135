/*
 * Locator strings for an info dialog's title, close button and two submit actions.
 */
package com.zalnono.f1.automation

object InfoDialogLocator {
    const val MODAL_TITLE = "modal_title"
    const val MODAL_CLOSE = "modal_close"
    const val MODAL_SUBMIT_MAIN = "modal_submit_main"
    const val MODAL_SUBMIT_SECONDARY = "modal_submit_secondary"
}
