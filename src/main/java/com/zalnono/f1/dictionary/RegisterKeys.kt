/*
 * Holds keys for the registration form: field labels, date-of-birth and password hints, validation
 * errors, promo text for mobile and big screen, terms lines and existing-user messages.
 */
package com.zalnono.f1.dictionary

object RegisterKeys {
    /**
     * This key and REGISTER_16_ROKU are roku-suffixed keys, separate from their unsuffixed
     * counterparts.
     */
    const val REGISTER_ROKU_DOB = "register_roku_dob"
    const val REGISTER_TITLE = "register_title"
    const val REGISTER_FIRST_NAME = "register_first_name"
    const val REGISTER_LAST_NAME = "register_last_name"
    const val REGISTER_DOB = "register_dob"
    const val REGISTER_LOCATION = "register_location"
    const val REGISTER_CREATE_ACCOUNT = "register_create_account"
    const val REGISTER_REGISTER = "register_register"
    const val REGISTER_ALREADY_SUBSCRIBED = "register_already_subscribed"
    const val REGISTER_CONFIRM_PASSWORD = "register_confirm_password"
    const val PASSWORDS_DO_NOT_MATCH = "passwords_do_not_match"
    const val REGISTER_PROMO = "register_promo_mobile"
    const val REGISTER_PROMO_BIG_SCREEN = "register_promo_big_screen"
    const val EXISTING_USER_MESSAGE = "existing_user_message"
    /**
     * The terms text is split into a base key and four numbered parts, each its own key.
     */
    const val REGISTER_TCS = "register_tcs"
    const val REGISTER_TCS_1 = "register_tcs_1"
    const val REGISTER_TCS_2 = "register_tcs_2"
    const val REGISTER_TCS_3 = "register_tcs_3"
    const val REGISTER_TCS_4 = "register_tcs_4"
    const val INVALID_EMAIL_ADDRESS_ERROR = "invalid_email_address_error"
    const val MIN_6_CHARACTERS = "min_6_characters"
    const val REGISTER_PASSWORD = "register_password"
    const val REGISTER_16 = "register_16"
    const val REGISTER_16_ROKU = "register_16_roku"
    const val REGISTER_120 = "register_120"
    const val INVALID_DOB = "invalid_dob"
    const val DOB_PLACEHOLDER = "dob_placeholder"
    const val PASSWORD_MUST_CONTAIN = "password_must_contain"
    const val EXISTING_USER_TITLE = "existing_user_title"
    /**
     * Its value carries a manage_account prefix, unlike the register keys around it.
     */
    const val MANAGE_ACCOUNT_EMAIL = "manage_account_email"
}
