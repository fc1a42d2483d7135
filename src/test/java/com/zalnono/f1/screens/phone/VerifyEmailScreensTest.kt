/*
 * Walks the e-mail verification flow on phone and tablet against the test server, which records
 * the links it mails. Each path reaches a resend dialog from the sign-in reminder, the account
 * screen's verify row or the forced confirm at sign-in. resend presses its resend button and waits
 * for the sent notice. resendAndCheck may then open the mailed link over HTTP before pressing the
 * same button again to get the result dialog. next finds each following dialog by excluding the
 * one already shown, so the helpers must run in the order the dialogs appear, and the form suffix
 * picks the dialog classes expected.
 */
package com.zalnono.f1.screens.phone

import android.app.Activity
import android.view.View
import androidx.fragment.app.DialogFragment
import com.zalnono.f1.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/**
 * E-mail verification: the Pro user's sign-in opens the reminder; the account screen's verify row opens the phone's
 * verify dialog for the user's address, whose new-link step has the stand-in resend the activation e-mail; a check
 * before the user has followed the link ends in the result dialog's failure, after it in its success. A user past the
 * verification deadline is held at sign-in by the forced confirm dialog. A tablet gets the tablet forms.
 */
class VerifyEmailScreensTest : PhoneScreenTest() {

    @Test fun accountVerifyRowResendsEmail() {
        val home = signIn(home(), "pro.viewer@example.com", "Paddock-2026")
        // Sign-in shows the verification reminder as the only dialog; closing it frees the drawer.
        follow(home) { shownDialogs(it).isNotEmpty() }
        val reminder = shownDialogs(home).single()
        assertTrue(texts(reminder.requireView()).any { "pro.viewer@example.com" in it })
        reminder.requireView().findViewById<View>(R.id.btn_close).performClick()
        settle()

        // The user's name row in the drawer opens settings, whose full-name row opens the account
        // activity, recognised by its simple class name.
        openDrawer(home)
        follow(home) { "Pat" in texts(it.window.decorView) }
        tap(home.window.decorView, "Pat")
        val settings = follow(home) { "Enhanced settings my account title" in texts(it.window.decorView) }
        settle()
        tap(settings.window.decorView, "Pat Rowe")
        val account = follow(settings) { it.javaClass.simpleName == "MyAccountActivity" }
        settle()
        show(account, "phone-my-account-verify.png")
        // Tapping the verify row's title must leave exactly one dialog shown.
        tap(account.window.decorView, VERIFY_ROW)
        follow(account) { shownDialogs(it).isNotEmpty() }
        val verify = shownDialogs(account).single()
        assertEquals("VerifyEmailDialogMobile", verify.javaClass.simpleName)
        assertTrue(texts(verify.requireView()).any { "pro.viewer@example.com" in it })

        // The new-link action replaces the verify dialog with the resend dialog that next returns.
        verify.requireView().findViewById<View>(R.id.verify_email_new_link_cta).performClick()
        resendAndCheck(account, next(account, verify), "Mobile")
    }

    /**
     * A smallest width of 600dp makes the app pick the tablet dialogs, hence the "Tablet" form.
     */
    @Config(qualifiers = TABLET)
    @Test fun tabletReminderResendsEmail() {
        val (home, reminder) = proViewerReminder()
        assertEquals("VerifyEmailDialogTablet", reminder.javaClass.simpleName)
        assertTrue(texts(reminder.requireView()).any { "pro.viewer@example.com" in it })
        reminder.requireView().findViewById<View>(R.id.verify_email_new_link_cta).performClick()
        resendAndCheck(home, next(home, reminder), "Tablet")
    }

    @Test fun mailedLinkVerifiesEmail() {
        val (home, reminder) = proViewerReminder()
        reminder.requireView().findViewById<View>(R.id.verify_email_new_link_cta).performClick()
        // Passing the address makes resendAndCheck open the mailed link before the check, so the
        // result must read verified.
        resendAndCheck(home, next(home, reminder), "Mobile", "pro.viewer@example.com")
    }

    /** A user past the verification deadline signs in: the forced confirm dialog holds them until they verify. */
    @Test fun lateUserMustVerifyAtSignIn() {
        // The predicate ends the sign-in wait as soon as any dialog shows, rather than waiting for
        // the home.
        val login = signIn(home(), LATE, "Late-Apex-08") { shownDialogs(it).isNotEmpty() }
        val confirm = shownDialogs(login).single()
        assertEquals("VerifyEmailConfirmDialogMobile", confirm.javaClass.simpleName)
        // Not cancelable, so back or an outside tap cannot dismiss it.
        assertFalse(confirm.isCancelable)
        val shown = texts(confirm.requireView())
        assertTrue(shown.toString(), "Verify email forced confirm email address" in shown && shown.any { LATE in it })
        confirm.requireView().findViewById<View>(R.id.verify_email_new_link_cta).performClick()
        resend(login, next(login, confirm), "Mobile")
        // The server keeps the link it mailed to the address; null fails.
        assertNotNull("the stand-in sent the link", server.mailedLink(LATE))
    }

    /** The Pro viewer signs in: the home, and the verification reminder it shows. */
    private fun proViewerReminder(): Pair<Activity, DialogFragment> {
        val home = signIn(home(), "pro.viewer@example.com", "Paddock-2026")
        follow(home) { shownDialogs(it).isNotEmpty() }
        return home to shownDialogs(home).single()
    }

    /** Has the stand-in resend the link from [resend], the resend dialog's [form], and waits for its word that it did. */
    private fun resend(activity: Activity, resend: DialogFragment, form: String) {
        // The form completes the class name: "Mobile" expects VerifyEmailResendDialogMobile.
        assertEquals("VerifyEmailResendDialog$form", resend.javaClass.simpleName)
        resend.requireView().findViewById<View>(R.id.verify_email_cta_resend).performClick()
        // The resend dialog stays shown, and its view gains the sent notice once the server has
        // answered.
        follow(activity) { SENT in texts(resend.requireView()) }
    }

    /**
     * Has the stand-in resend the link; the user follows the mailed link if [openedBy] names them; then checks: the
     * result dialog tells whether the address is verified.
     */
    private fun resendAndCheck(activity: Activity, resend: DialogFragment, form: String, openedBy: String? = null) {
        resend(activity, resend, form)
        // Opening the link is a plain GET, as a browser would make, and it must answer 200.
        openedBy?.let { assertEquals(200, (URL(server.mailedLink(it)).openConnection() as HttpURLConnection).responseCode) }
        // The dialog's buttons ignore taps within a second (of the wall clock) of the last one.
        Thread.sleep(1100)
        // Pressed a second time, the same button leads on to the result dialog.
        resend.requireView().findViewById<View>(R.id.verify_email_cta_resend).performClick()
        val result = next(activity, resend)
        show(activity, "verify-result-$form.png")
        // With form "Tablet", the result must be VerifyEmailSuccessDialogTablet and the screenshot
        // is verify-result-Tablet.png; the same class shows failure too, told apart by its title.
        assertEquals("VerifyEmailSuccessDialog$form", result.javaClass.simpleName)
        // An opened link expects the success title, otherwise the failure title.
        assertTrue(texts(result.requireView()).toString(), (if (openedBy != null) VERIFIED else FAILED) in texts(result.requireView()))
    }

    /** The dialog that [activity] shows after [shown]. */
    private fun next(activity: Activity, shown: DialogFragment): DialogFragment {
        // The identity check skips the dialog already shown even while it stays listed; only a
        // resumed dialog counts, so one being dismissed is not taken.
        fun of(it: Activity) = shownDialogs(it).firstOrNull { d -> d !== shown && d.isResumed }
        follow(activity) { of(it) != null }
        // Re-queries after the wait; if no dialog came, the message names the previous dialog's
        // class.
        return checkNotNull(of(activity)) { "no dialog after ${shown.javaClass.simpleName}" }
    }

    private companion object {
        const val SENT = "Verify email notification request a new link"
        const val FAILED = "Verify email title failure"
        const val VERIFIED = "Verify email title success"
        const val LATE = "late.verifier@example.com"
        const val VERIFY_ROW = "Verify email title"
        const val TABLET = "sw600dp-w600dp-h960dp-port"
    }
}
