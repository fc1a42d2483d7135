/*
 * Checks the login screen's password reset, and that a sign-in survives relaunching the app. The
 * first test goes from the drawer to LoginActivity and then PasswordResetActivity, matching both
 * by simple name, and submits an e-mail. The second signs in, finishes that home, starts again
 * from SplashActivity and expects the user's name in the drawer.
 */
package com.zalnono.f1.screens.phone

import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import com.zalnono.f1.R
import com.zalnono.f1.start.AppStartTest
import com.zalnono.f1.ui.splash.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.Test

/** Sign-in's side screens: password reset, opened from the login screen that the drawer opens; a signed-in user
 * who opens the app again from its launcher stays signed in. */
class SignInScreensTest : PhoneScreenTest() {

    @Test fun loginOpensPasswordReset() {
        val home = start(SplashActivity::class.java, AppStartTest.HOME_PHONE, AppStartTest.RAIL)
        openDrawer(home)
        // Signed out, the drawer shows Sign in, Subscribe and Settings on screen.
        assertTrue(listOf("Sign in", "Subscribe", "Settings").all { onScreen(findText(home.window.decorView, it)!!) })
        tap(home.window.decorView, "Sign in")
        val login = follow(home) { it.javaClass.simpleName == "LoginActivity" }
        settle()
        show(login, "phone-login.png")
        assertTrue(login.findViewById<EditText>(R.id.editText_password).transformationMethod is PasswordTransformationMethod)
        // Before anything is typed the e-mail error stays hidden, and the fields and button are on
        // screen.
        assertTrue("no e-mail error before typing; fields and button on screen", !login.findViewById<android.view.View>(R.id.email_error_text).isShown &&
            listOf(R.id.editText_email, R.id.editText_password, R.id.button_login).all { onScreen(login.findViewById(it)) })
        login.findViewById<android.view.View>(R.id.textView_forgot_password).performClick()
        val reset = follow(login) { it.javaClass.simpleName == "PasswordResetActivity" }
        settle()
        type(reset, R.id.editText_email, "registered@example.com")
        // The reset form's button sends the request; the wait ends on the sent message.
        reset.findViewById<android.view.View>(R.id.button).performClick()
        follow(reset) { "Forgotten password email sent" in texts(it.window.decorView) }
        show(reset, "phone-password-reset.png")
        // Oops would mark the error panel, so its absence means the reset succeeded.
        assertTrue("no error panel after the reset", "Oops" !in texts(reset.window.decorView))
    }

    @Test fun relaunchKeepsUserSignedIn() {
        // Finishes the signed-in home, so the next start is a fresh launch through the splash that
        // must find the sign-in kept.
        signIn(home(), "pro.viewer@example.com", "Paddock-2026").finish()
        val home = start(SplashActivity::class.java, AppStartTest.HOME_PHONE, AppStartTest.RAIL)
        openDrawer(home)
        // The name shows in the drawer once the kept account has loaded.
        follow(home) { "Pat" in texts(it.window.decorView) }
        show(home, "phone-relaunch.png")
        assertTrue(onScreen(findText(home.window.decorView, "Pat")!!))
    }
}
