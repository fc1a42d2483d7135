/*
 * Keys for the forgotten-password screen title, its message and the email-sent confirmation.
 */
package com.zalnono.f1.dictionary

object ForgotPasswordKeys {
    const val TITLE_FORGOTTEN_PASSWORD = "title_forgotten_password"
    const val MESSAGE_FORGOTTEN_PASSWORD = "message_forgotten_password"
    const val FORGOTTEN_PASSWORD_EMAIL_SENT = "forgotten_password_email_sent"
}
