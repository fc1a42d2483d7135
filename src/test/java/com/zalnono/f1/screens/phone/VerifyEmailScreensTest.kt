package com.zalnono.f1.screens.phone

import android.view.View
import com.zalnono.f1.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * E-mail verification: the Pro user's sign-in opens the reminder; the account screen's verify row opens the phone's
 * verify dialog for the user's address, whose new-link step has the stand-in resend the activation e-mail.
 */
class VerifyEmailScreensTest : PhoneScreenTest() {

    @Test fun accountVerifyRowResendsEmail() {
        val home = signIn(home(), "pro.viewer@example.com", "Paddock-2026")
        follow(home) { shownDialogs(it).isNotEmpty() }
        val reminder = shownDialogs(home).single()
        assertTrue(texts(reminder.requireView()).any { "pro.viewer@example.com" in it })
        reminder.requireView().findViewById<View>(R.id.btn_close).performClick()
        settle()

        openDrawer(home)
        follow(home) { "Pat" in texts(it.window.decorView) }
        tap(home.window.decorView, "Pat")
        val settings = follow(home) { "Enhanced settings my account title" in texts(it.window.decorView) }
        settle()
        tap(settings.window.decorView, "Pat Rowe")
        val account = follow(settings) { it.javaClass.simpleName == "MyAccountActivity" }
        settle()
        show(account, "phone-my-account-verify.png")
        tap(account.window.decorView, VERIFY_ROW)
        follow(account) { shownDialogs(it).isNotEmpty() }
        val verify = shownDialogs(account).single()
        assertEquals("VerifyEmailDialogMobile", verify.javaClass.simpleName)
        assertTrue(texts(verify.requireView()).any { "pro.viewer@example.com" in it })

        verify.requireView().findViewById<View>(R.id.verify_email_new_link_cta).performClick()
        follow(account) { shownDialogs(it).any { d -> d !== verify && d.view != null } }
        val resend = shownDialogs(account).single { it !== verify }
        // The dialog's buttons ignore taps within a second of the last one.
        settle(1100)
        resend.requireView().findViewById<View>(R.id.verify_email_cta_resend).performClick()
        follow(account) { SENT in texts(resend.requireView()) }
        assertTrue("the stand-in sent the link", SENT in texts(resend.requireView()))
    }

    private companion object {
        const val SENT = "Verify email notification request a new link"
        const val VERIFY_ROW = "Verify email title"
    }
}
