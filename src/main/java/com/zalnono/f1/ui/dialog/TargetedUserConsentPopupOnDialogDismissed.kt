/*
 * A shared no-argument callback whose invoke does nothing at all.
 */
package com.zalnono.f1.ui.dialog

internal object TargetedUserConsentPopupOnDialogDismissed : () -> Unit {
    override fun invoke() {
    }
}
