/*
 * Function object that passes the isSkipped flag to the fragment's updateEmailVerificationSign.
 */
package com.zalnono.f1.ui.side_menu

class ObserveUpdateEmailVerificationSign(private val fragment: SideMenuFragment) :
    (Boolean) -> Unit {
    override fun invoke(isSkipped: Boolean) {
        fragment.updateEmailVerificationSign(isSkipped)
    }
}
