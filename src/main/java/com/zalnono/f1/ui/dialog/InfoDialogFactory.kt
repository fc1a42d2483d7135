/*
 * Turns an argument value of type T into a ready InfoDialog.
 */
package com.zalnono.f1.ui.dialog

interface InfoDialogFactory<T> {
    fun createWith(args: T): InfoDialog
}
