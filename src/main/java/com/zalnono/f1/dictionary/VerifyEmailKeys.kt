/*
 * Holds dictionary lookup keys for the email verification flow. Titles, descriptions, buttons,
 * footers and notifications each come in variants for the confirm, request-new-link, success and
 * failure states. Constants ending in _TV map to key strings ending in "_big_screen", so the
 * big-screen text lives in separate entries from the phone text.
 */
package com.zalnono.f1.dictionary

object VerifyEmailKeys {
    const val TITLE_CONFIRM_EMAIL_ADDRESS = "verify_email_title_confirm_email_address"
    const val TITLE_FAILURE = "verify_email_title_failure"
    const val TITLE_REQUEST_NEW_LINK = "verify_email_title_request_a_new_link"
    const val TITLE_SUCCESS = "verify_email_title_success"
    const val TITLE = "verify_email_title"
    const val CTA_TITLE = "verify_email_cta_title"
    const val DESCRIPTION = "verify_email_description"
    const val DESCRIPTION_SUCCESS = "verify_email_description_success"
    const val DESCRIPTION_REQUEST_NEW_LINK = "verify_email_description_request_a_new_link"
    const val DESCRIPTION_FAILURE = "verify_email_description_failure"
    const val CTA_SUCCESS_CLOSE = "verify_email_cta_success_close"
    const val CTA = "verify_email_cta"
    const val CTA_TRY_AGAIN = "verify_email_cta_try_again"
    const val CTA_REQUEST_NEW_LINK = "verify_email_cta_request_new_link"
    const val CTA_RESEND = "verify_email_cta_resend"
    const val CTA_BACK = "verify_email_cta_back"
    const val CTA_BACK_TV = "verify_email_cta_back_big_screen"
    const val CTA_FORCED_SIGN_OUT = "verify_email_cta_forced_sign_out"
    const val FORCED_CONFIRM_EMAIL_ADDRESS = "verify_email_forced_confirm_email_address"
    const val FORCED_VERIFY_NOTIFICATION = "verify_email_forced_verify_notification"
    const val DO_IT_LATER_CTA = "verify_email_do_it_later_cta"
    const val DO_IT_LATER_CTA_TV = "verify_email_do_it_later_cta_big_screen"
    const val FOOTER_REQUEST_NEW_LINK = "verify_email_footer_request_a_new_link"
    /**
     * The constant name says FOOTER, but the key string has no "footer" segment.
     */
    const val FOOTER_NOTIFICATION_REQUEST_NEW_LINK =
        "verify_email_notification_request_a_new_link"
    /**
     * Lookups match the exact string, so the uppercase "BOLD" suffix must keep its case.
     */
    const val FOOTER_REQUEST_NEW_LINK_BOLD = "verify_email_footer_request_a_new_link_BOLD"
    const val PASSCODE_SENT_NOTIFICATION = "verify_email_passcode_sent_notifcation"
    const val TITLE_CONFIRM_EMAIL_ADDRESS_TV =
        "verify_email_title_confirm_email_address_big_screen"
    const val CTA_REQUEST_NEW_LINK_TV = "verify_email_cta_request_new_link_big_screen"
    const val NEW_LINK_CTA = "verify_email_new_link_cta"
    const val TITLE_REQUEST_NEW_LINK_TV = "verify_email_title_request_a_new_link_big_screen"
    const val TITLE_TV = "verify_email_title_big_screen"
}
