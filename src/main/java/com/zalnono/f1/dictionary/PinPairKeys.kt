/*
 * Holds keys for the pin-pair TV sign-in flow: welcome text, QR and rendezvous code instructions,
 * sign-in progress, buttons, the modal and its error message.
 */
package com.zalnono.f1.dictionary

object PinPairKeys {
    const val PING_TV_SIGN_IN_TITLE = "pin_pair_tv_sign_in"
    const val WELCOME_TEXT_HELLO = "pin_pair_welcome_text_hello"
    const val WELCOME_TEXT = "pin_pair_welcome_text"
    const val OPTION_2_DESCRIPTION = "pin_pair_option_2_description"
    const val SIGN_IN_REMOTE_CTA = "pin_pair_sign_in_remote_CTA"
    const val SIGN_IN_CTA = "pin_pair_sign_in_CTA"
    /**
     * Mixed case in values such as QR and CTA is part of the key, since Kotlin string equality is
     * case-sensitive.
     */
    const val QR_CODE_DESCRIPTION = "pin_pair_QR_code_description"
    const val RENDEZVOUS_CODE_DESCRIPTION = "pin_pair_rendezvous_code_description"
    const val SIGNING_IN = "pin_pair_signing_in"
    const val CONTINUE_CTA = "pin_pair_continue_CTA"
    const val CLOSE_CTA = "pin_pair_close_CTA"
    const val SIGN_IN_WITH_REMOTE_CTA = "pin_pair_sign_in_with_remote_big_screen"
    const val SUBSCRIBE_CTA = "pin_pair_subscribe_CTA"
    const val SUBSCRIBE_TITLE = "pin_pair_subscribe_title"
    const val EXPLORE_CTA = "pin_pair_explore_CTA"
    /**
     * Its value ends in _big_screen and so differs from MaintenanceModeKeys.TV_BACK_CTA, which
     * holds the same key without that suffix.
     */
    const val BACK_CTA = "pin_pair_back_CTA_big_screen"
    const val MODAL_TITLE_DESCRIPTION = "pin_pair_modal_title_description"
    const val MODAL_TITLE = "pin_pair_modal_title"
    const val ERROR_MESSAGE = "pin_pair_registering_error_message_big_screen"
}
