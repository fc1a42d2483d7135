/*
 * Key strings for the sign-in screen: field labels, links and subtitle, plus the error dialog
 * title, messages and button for invalid password, locked account or device limit.
 */
package com.zalnono.f1.dictionary

object LoginKeys {
    const val EMAIL_ADDRESS = "email_address"
    const val FORGOT_PASSWORD = "forgot_password"
    const val INVALID_EMAIL_ADDRESS = "invalid_email_address"
    const val PASSWORD = "password"
    const val SIGN_IN = "sign_in"
    const val SUBSCRIBE_TO_WATCH = "subscribe_to_watch"
    const val ERROR_LOCKED_ACCOUNT = "error_locked_account"
    const val ERROR_LOGIN_TITLE = "error_login_title"
    const val ERROR_LOGIN_PASSWORD_INVALID_MESSAGE = "error_login_password_invalid_message"
    const val DONT_HAVE_ACCOUNT = "dont_have_account"
    const val SIGN_IN_SUB_TITLE = "sign_in_sub_title"
    const val ERROR_LOGIN_BUTTON = "error_login_button"
    const val ERROR_LOGIN_PASSWORD_DEVICE_LIMIT_MESSAGE =
        "error_login_password_device_limit_message"

    /**
     * Kept apart from the ERROR_LOGIN_ keys; its value lacks the error_login_ prefix.
     */
    const val ENHANCE_LOGIN_ERROR = "enhance_login_error"
}
