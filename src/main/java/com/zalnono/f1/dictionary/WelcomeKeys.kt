/*
 * Holds dictionary lookup keys for the welcome screen, the trial-expiry notice and the restore
 * modal.
 */
package com.zalnono.f1.dictionary

object WelcomeKeys {
    const val WELCOME_TITLE = "welcome_title"
    const val WELCOME_MESSAGE_1 = "welcome_message_1"
    const val WELCOME_MESSAGE_2 = "welcome_message_2"
    const val WELCOME_MESSAGE_3 = "welcome_message_3"
    const val WELCOME_COMPLETE = "welcome_complete"
    const val WELCOME_SUCCESS = "welcome_success"
    /**
     * Same string as UpgradesKeys.Confirmation.UPGRADE_WELCOME_BUTTON_DONE, so both resolve to one
     * entry.
     */
    const val WELCOME_BUTTON_DONE = "welcome_button_done"
    const val WELCOME_BUTTON_WATCH_NOW = "welcome_button_watch_now"
    const val YOUR_TRIAL_EXPIRES = "your_trial_expires"
    const val MODAL_RESTORE_TITLE = "modal_restore_title"
    const val MODAL_RESTORE_MESSAGE = "modal_restore_message"
}
