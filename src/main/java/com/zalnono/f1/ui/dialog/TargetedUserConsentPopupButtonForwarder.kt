/*
 * A no-argument callback that reads the popup's onButtonClick each time it is invoked and calls
 * it.
 */
package com.zalnono.f1.ui.dialog

internal class TargetedUserConsentPopupButtonForwarder(
    private val popup: TargetedUserConsentPopup,
) : () -> Unit {
    override fun invoke() = popup.onButtonClick.invoke()
}
