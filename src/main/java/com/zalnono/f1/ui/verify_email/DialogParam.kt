/*
 * String keys naming dialog arguments: email, result, grace period, reminder and signed-in flags.
 */
package com.zalnono.f1.ui.verify_email

class DialogParam {
    companion object {
        const val EMAIL = "EMAIL"
        const val RESULT = "RESULT"
        const val OUTSIDE_GRACE_PERIOD = "OUTSIDE_GRACE_PERIOD"
        const val IS_REMINDER = "IS_REMINDER"
        const val IS_SIGNED_IN = "IS_SIGNED_IN"
    }
}
