/*
 * Contract for attaching error-dialog analytics to a host DialogFragment.
 */
package com.zalnono.f1.ui.dialog

import androidx.fragment.app.DialogFragment

interface ErrorDialogAnalyticsDelegate {
    fun registerHostDialog(dialog: DialogFragment)
}
