/*
 * Key strings reused across many screens, such as error dialogs, modal buttons and general actions
 * like retry, play and submit, kept flat in one object rather than per feature.
 */
package com.zalnono.f1.dictionary

object CommonKeys {
    const val ERROR_CODE = "error_code"
    const val ERROR_MODAL_CLOSE = "error_modal_close"
    const val GENERIC_ERROR_TITLE = "error_generic_title"
    const val GENERIC_ERROR_MESSAGE = "error_generic_message"
    const val MENU_ROKU_PROFILE = "menu_roku_profile"
    const val MODAL_ERRORS_VPN_DETECTED = "modal_errors_vpn_detected"
    const val MODAL_ERRORS_EXISTING_SUBSCRIPTION = "modal_errors_existing_subscription"
    const val MODAL_ERRORS_INELIGIBLE_OFFER = "modal_errors_ineligible_offer"
    const val UP_NEXT_RAIL_TITLE = "up_next_rail_title"
    const val RETRY = "retry"
    const val SEARCH_MENU = "search_menu"
    const val SUBSCRIBE = "subscribe"
    const val SUBMIT = "submit"
    const val PLAY = "play"
    /**
     * The names end in _TV but the values end in _big_screen, the suffix other TV keys use.
     */
    const val DR_OVERLAY_TITLE_TV = "dr_overlay_title_big_screen"
    const val DR_OVERLAY_DESCRIPTION_TV = "dr_overlay_description_big_screen"
    const val MODAL_PANIC_MESSAGE = "modal_panic_message"
    const val DISMISS = "dismiss"
    const val GENERIC_POP_UP_CLOSE_CTA = "generic_pop_up_close_cta"
    const val VIEW = "view"
    /**
     * The other logout modal keys live in LogoutKeys.
     */
    const val MODAL_LOGOUT_CONFIRM = "modal_logout_confirm"
}
