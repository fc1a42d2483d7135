/*
 * Contract for a dialog that can be shown and dismissed, and also closed through CloseableDialog.
 */
package com.zalnono.f1.ui.dialog

interface AppDialog : CloseableDialog {
    fun show()
    fun dismiss()
}
