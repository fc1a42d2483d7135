/*
 * Contract for any object that can hand back a DialogFragment to show.
 */
package com.zalnono.f1.ui.verify_email

import androidx.fragment.app.DialogFragment

interface DialogProvider
{
    fun getDialog(): DialogFragment
}
