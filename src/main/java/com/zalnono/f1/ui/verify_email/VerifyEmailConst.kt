/*
 * Shared string constants for verify-email screens: a placeholder address and a dot.
 */
package com.zalnono.f1.ui.verify_email

class VerifyEmailConst {
    companion object {
        const val emailPlaceholder = "youremail@email.com"
        const val dotSymbol = "."
    }
}
