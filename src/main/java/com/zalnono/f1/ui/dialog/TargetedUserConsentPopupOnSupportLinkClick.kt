/*
 * A shared no-argument callback whose invoke does nothing at all.
 */
package com.zalnono.f1.ui.dialog

internal object TargetedUserConsentPopupOnSupportLinkClick : () -> Unit {
    override fun invoke() {
    }
}
