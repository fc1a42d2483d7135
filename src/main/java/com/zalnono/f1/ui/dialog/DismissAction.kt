/*
 * Function object that closes its success dialog each time it is invoked.
 */
package com.zalnono.f1.ui.dialog

internal class DismissAction(
    private val dialog: AppleSyndicationSuccessDialog,
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
