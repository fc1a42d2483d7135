/*
 * An action for a page that does not exist, which leaves the current screen.
 */
package com.zalnono.f1.ui.browse.page

import androidx.fragment.app.FragmentActivity

import com.zalnono.f1.ui.menu.NavigationDrawerActivity

internal class BrowseFragmentShowPageDoesNotExistErrorAction(private val activity: FragmentActivity) : Function0<Unit> {
    override fun invoke() {
        // A navigation drawer activity clears its back stack and goes home. Any other activity
        // handles it as a back press.
        if (activity is NavigationDrawerActivity) {
            activity.clearFragmentBackStackAndGoToHome()
        } else {
            activity.onBackPressed()
        }
    }
}
