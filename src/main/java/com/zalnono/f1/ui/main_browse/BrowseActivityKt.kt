/*
 * Extensions that let a nullable FragmentActivity act as a BrowseActivity, either to swap in a
 * fragment on the back stack or to show a diagnostics wizard.
 */
package com.zalnono.f1.ui.main_browse

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.zalnono.f1.tv.R

import timber.log.Timber

internal fun FragmentActivity?.openFragmentNullSafe(fragment: Fragment) {
    // A null receiver, or one that is not a BrowseActivity, only logs a warning, and any throwable
    // from the transaction is logged instead of rethrown.
    try {
        (this as? BrowseActivity)?.supportFragmentManager
                ?.beginTransaction()
                ?.replace(R.id.content_container, fragment)
                ?.addToBackStack(null)
                ?.commit()
                ?: Timber.w("Can't open fragment $fragment")
    } catch (t: Throwable) {
        Timber.e(t)
    }
}

internal fun FragmentActivity?.showWizard(type: String): Unit? {
    return (this as? BrowseActivity)?.showDiagnosticsWizard(type)
}
