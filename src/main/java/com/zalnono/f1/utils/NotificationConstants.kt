/*
 * String labels held as compile-time constants in a companion object, read through the class name
 * without an instance.
 */
package com.zalnono.f1.utils

class NotificationConstants {
    companion object {
        const val SUBSCRIPTION_REGISTERED_USER = "subscription - registered user"
        const val SUBSCRIPTION_NEW_USER = "subscription - new user"
        const val USER_LOGGED_IN = "logged in user"
        const val USER_ANONYMOUS = "anonymous user"
        /**
         * Differs from LOGIN only in letter case, so only case-sensitive matching keeps the two
         * apart.
         */
        const val USER_LOGIN = "login"
        const val EXPLORE = "Explore"
        const val LOGIN = "Login"
    }
}
