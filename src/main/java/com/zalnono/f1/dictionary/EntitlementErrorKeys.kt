/*
 * Keys for the need-upgrade modal title and message, plus a restore modal close button.
 */
package com.zalnono.f1.dictionary

object EntitlementErrorKeys {
    const val MODAL_NEED_UPGRADE_MESSAGE = "modal_need_upgrade_message"
    const val MODAL_NEED_UPGRADE_TITLE = "modal_need_upgrade_title"
    const val MODAL_RESTORE_BUTTON_CLOSE = "modal_restore_button_close"
}
