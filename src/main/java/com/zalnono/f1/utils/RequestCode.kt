/*
 * Integer request codes held as compile-time constants in a singleton object; every value is
 * distinct, so a returned code identifies exactly one kind of request.
 */
package com.zalnono.f1.utils

object RequestCode {
    /**
     * Zero is the default code, and no other constant here shares it.
     */
    const val DEFAULT = 0
    const val CONTENT_DATA_CHANGED = 8
    const val PERMISSION_STORAGE = 9
    const val PERMISSION_READ_PHONE_STATE = 10
    const val PERMISSION_ACCESS_LOCATION = 11
    const val PERMISSION_IGNORE_BATTERY = 12
    const val PERMISSION_ALL = 13
    const val LOGIN = 14
    const val LOGIN_FROM_REGISTRATION = 15
    const val SUBSCRIPTION_WIDGET = 16
    const val VERIFY_EMAIL_ACTIVITY = 17
    const val GOOGLE_SIGN_IN = 18
    const val PERMISSION_GET_ACCOUNTS = 19
    const val PUSH_NOTIFICATION_REGISTRATION = 20
    const val LOGIN_FROM_SETTINGS = 21
}
