/*
 * Runs whatever buttonAction the dialog holds at the moment of each call.
 */
package com.zalnono.f1.ui.dialog

internal class UnsupportedRegionDialogOnCreateViewAction(
    private val dialog: UnsupportedRegionDialog
) : () -> Unit {

    override fun invoke() {
        dialog.buttonAction.invoke()
    }
}
