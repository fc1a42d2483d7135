/*
 * Holds the string keys for the maintenance-mode modal's title, message and buttons, plus a
 * separate back key for TV.
 */
package com.zalnono.f1.dictionary

object MaintenanceModeKeys {
    const val MODAL_TITLE = "maintenance_mode_modal_title"
    const val MODAL_MESSAGE = "maintenance_mode_modal_message"
    const val MODAL_F1_HELP_CTA = "maintenance_mode_f1_help_CTA_link"
    const val MODAL_BACK_CTA = "tm_player_settings_back"
    const val TV_BACK_CTA = "pin_pair_back_CTA"
}
