/*
 * Drives the restore-purchase flow from a signed-in home's drawer. The account row opens settings,
 * the restore row opens a confirming InfoDialogFragment, and confirming replaces it with a result
 * dialog. PlayStoreStandIn is installed before the home starts so the restore has a store to ask.
 * Each step waits with follow before its tap, because the drawer, the page and the dialogs appear
 * through work posted on the main looper.
 */
package com.zalnono.f1.screens.phone

import android.app.Activity
import com.zalnono.f1.screens.PlayStoreStandIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/**
 * The home's drawer dialogs (MenuDrawerDialogs): the settings' restore row asks before restoring, and the home's
 * presenter reports the outcome of the restore that the stand-in's billing and entitlement answer.
 */
class MenuDialogsScreensTest : PhoneScreenTest() {

    /**
     * Signs in the Access user whose purchases the installed store holds, then checks that the
     * restore asks first and that its outcome reports no change.
     */
    @Test fun settingsRestorePurchaseAsksThenReports() {
        // a device's store: the restore asks it for the user's purchases
        PlayStoreStandIn.install(RuntimeEnvironment.getApplication(), "access.viewer@example.com")
        val home = signIn(home(), "access.viewer@example.com", "Grid-Walk-77")
        openDrawer(home)
        // The drawer's header shows the signed-in user's name; tapping it leads to the page that
        // holds the restore row.
        follow(home) { "Alex" in texts(it.window.decorView) }
        tap(home.window.decorView, "Alex")
        follow(home) { RESTORE in texts(it.window.decorView) }
        // Lets the page finish its layout, because findText matches only shown views and tap would
        // otherwise fail to find the row.
        settle()
        tap(home.window.decorView, RESTORE)
        // info stays null until an InfoDialogFragment has created its view, so this waits for the
        // confirmation.
        follow(home) { info(it) != null }
        val confirm = info(home)!!
        assertTrue("Modal restore title" in texts(confirm.requireView()))

        tap(confirm.requireView(), "Restore purchase")
        // The result arrives as another InfoDialogFragment, and info takes the last match. The
        // identity check against confirm keeps waiting while only the confirmation is found.
        follow(home) { info(it).let { d -> d != null && d !== confirm } }
        val result = info(home)!!
        show(home, "phone-restore-purchase.png")
        // Prints the result's texts so that a failing assertion below can be read against what the
        // dialog showed.
        texts(result.requireView()).forEach(::println)
        assertTrue("Restore no change" in texts(result.requireView()))
    }

    /**
     * Matches by class simple name, not by type, and needs a created view, so a dialog still being
     * added is skipped; null when none matches.
     */
    private fun info(activity: Activity) =
        shownDialogs(activity).lastOrNull { it.javaClass.simpleName == "InfoDialogFragment" && it.view != null }

    private companion object {
        /**
         * The restore row's text exactly as the settings page shows it; both the wait and tap
         * compare it with equality.
         */
        const val RESTORE = "Enhanced settings restore my purchase"
    }
}
