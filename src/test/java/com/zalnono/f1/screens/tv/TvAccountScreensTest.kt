/*
 * Checks the TV account page reached from the side menu's account row: its content, its
 * verify-email button, and sign-out with confirmation. Every test signs in, selects the account
 * row and waits for AccountFragment to show the view it needs before acting, because the page
 * fills in from the server. Sign-out uses remote keys only: the focused logout button, then a
 * confirm dialog whose Yes gets focus by walking up to a focusable ancestor.
 */
package com.zalnono.f1.screens.tv

import com.zalnono.f1.TvApplication
import com.zalnono.f1.start.AppStartTest
import android.view.KeyEvent
import android.view.View
import com.zalnono.f1.tv.R
import com.zalnono.f1.ui.account.AccountFragment
import com.zalnono.f1.ui.page_with_rows.RowsFragment
import com.zalnono.f1.ui.verify_email.TvEmailVerificationActivity
import com.zalnono.f1.ui.verify_email.TvVerifyEmailDialog
import com.zalnono.f1.ui.side_menu.SideMenuViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** The signed-in user's account page of the side menu. */
@Config(application = TvApplication::class, qualifiers = AppStartTest.TV)
class TvAccountScreensTest : TvScreenTest() {

    /** Once signed in, the account row (the user's first name) opens the account page: name and plan from the stand-in. */
    @Test fun account() {
        val home = startSignedIn("pro.viewer@example.com", "Paddock-2026")
        selectMenuRow(home, SideMenuViewModel.ACTION_ACCOUNT)
        // Passes only once the fragment exists and its view shows the user's full name; a missing
        // fragment gives null, which is not true.
        follow(home) { shown<AccountFragment>(home)?.let { f -> "Pat Rowe" in texts(f.requireView()) } == true }
        show(home, "tv-account.png")
    }

    /** The account page's verify-email button opens the verification screen (TvVerifyEmailDialog) for the signed-in user. */
    @Test fun verifyEmail() {
        val home = startSignedIn("pro.viewer@example.com", "Paddock-2026")
        selectMenuRow(home, SideMenuViewModel.ACTION_ACCOUNT)
        // isShown needs the button and all its ancestors visible, so the click reaches a displayed
        // button.
        follow(home) { shown<AccountFragment>(home)?.view?.findViewById<View>(R.id.button_verify_email)?.isShown == true }
        home.findViewById<View>(R.id.button_verify_email).performClick()
        // Verification opens in its own activity hosting the dialog, so follow looks for that
        // activity.
        val verification = follow(home) { it is TvEmailVerificationActivity && shown<TvVerifyEmailDialog>(it) != null }
        show(verification, "tv-verify-email.png")
        val texts = texts(shown<TvVerifyEmailDialog>(verification)!!.requireView())
        assertTrue(texts.toString(), "Verify email request new link" in texts)
    }

    /**
     * Signed in by pairing, the account page's sign-out (its focused button), confirmed in the dialog, signs the user
     * out and returns to the home page, whose menu offers the sign-in again.
     */
    @Test fun signOut() {
        val home = startSignedIn("pro.viewer@example.com", "Paddock-2026")
        selectMenuRow(home, SideMenuViewModel.ACTION_ACCOUNT)
        // Waits until the logout button holds focus, so the centre key pressed next acts on it.
        follow(home) { shown<AccountFragment>(home)?.view?.findViewById<View>(R.id.button_logout)?.isFocused == true }
        press(home, KeyEvent.KEYCODE_DPAD_CENTER)
        // Waits for any dialog whose view shows Yes, which is the confirmation.
        follow(home) { shownDialogs(it).any { d -> d.view?.let { v -> "Yes" in texts(v) } == true } }
        val confirm = shownDialogs(home).first().requireDialog()
        // The label may sit inside a non-focusable view, so the loop climbs parents until it
        // reaches a focusable one or runs out.
        var yes: View? = find(confirm.window!!.decorView) { it is android.widget.TextView && it.text.toString() == "Yes" }
        while (yes != null && !yes.isFocusable) yes = yes.parent as? View
        yes!!.requestFocus()
        press(confirm, KeyEvent.KEYCODE_DPAD_CENTER)
        // Once signed out, the account page is gone and the home's rows show the hero rail again.
        follow(home) { shown<AccountFragment>(home) == null && shown<RowsFragment>(home)?.let { f -> AppStartTest.RAIL in texts(f.requireView()) } == true }
        show(home, "tv-signed-out.png")
        // The refreshed menu items must include the sign-in action; an unset list counts as empty.
        assertTrue(home.sideMenuViewModel.menuItemsRefresh.value.orEmpty().any { it.uri == SideMenuViewModel.ACTION_SIGN_IN })
    }
}
