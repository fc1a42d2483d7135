/*
 * Closed set of states for the syndication screen: loading, subscribed, anonymous, registered, or
 * an error with a type and an optional code.
 */
package com.zalnono.f1.ui.applesyndication

sealed class SyndicationScreen {
    data object Loading : SyndicationScreen()
    data object Subscribed : SyndicationScreen()
    data object Anonymous : SyndicationScreen()
    data object Registered : SyndicationScreen()
    data class Error(
        val type: Type,
        val code: String = "",
    ) : SyndicationScreen() {
        /**
         * Error kinds; the code field defaults to an empty string.
         */
        enum class Type {
            SYNC_FAILED,
            ALREADY_SYNDICATED,
            SIGN_OUT,
        }
    }
}
