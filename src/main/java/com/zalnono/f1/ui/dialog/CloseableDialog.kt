/*
 * Single-method contract for a dialog that can be closed.
 */
package com.zalnono.f1.ui.dialog

interface CloseableDialog {
    fun close()
}
