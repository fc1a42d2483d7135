/*
 * Wraps a DialogFragment so it can be shown on the given activity's fragment manager under a tag.
 * It can then be dismissed or closed through the AppDialog interface, and both paths end in the
 * fragment's own dismiss.
 */
package com.zalnono.f1.ui.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import timber.log.Timber

class AppDialogImpl(
    private val dialogFragment: DialogFragment,
    private val fragmentActivity: FragmentActivity?,
    private val tag: String = AppDialog::class.java.name) : AppDialog {

    override fun show() {
        // With a null activity nothing is shown, and the miss is only logged as an error.
        fragmentActivity?.let {
            dialogFragment.show(it.supportFragmentManager, tag)
        } ?: Timber.e("AppDialog not shown. The FragmentActivity is null.")
    }

    override fun dismiss() {
        dialogFragment.dismiss()
    }

    /**
     * close is the CloseableDialog entry point and does exactly what dismiss does.
     */
    override fun close() {
        dismiss()
    }
}
