/*
 * Base class for the phone screen tests, with the user steps they share. home starts the app at
 * the phone home, signIn goes from that home's drawer through LoginActivity and back, and proHome
 * chains both and dismisses the dialog that follows the Pro sign-in. home must come first, since
 * signIn works on the home's drawer.
 */
package com.zalnono.f1.screens.phone

import android.app.Activity
import android.view.View
import com.zalnono.f1.R
import com.zalnono.f1.start.AppStartTest
import com.zalnono.f1.start.StartedAppTest
import com.zalnono.f1.ui.splash.SplashActivity

/** The phone app started to its home, and the steps a user takes there that several screen tests share. */
abstract class PhoneScreenTest : StartedAppTest() {

    /**
     * Passes start the phone home and the rail text as what to reach, so callers get a home whose
     * drawer and toolbar exist.
     */
    protected fun home(): Activity = start(SplashActivity::class.java, AppStartTest.HOME_PHONE, AppStartTest.RAIL)

    /** Signs in from [home]'s drawer with a stand-in user's [email] and [password]; returns the home again (or where [done]). */
    protected fun signIn(home: Activity, email: String, password: String, done: (Activity) -> Boolean = { it === home }): Activity {
        openDrawer(home)
        tap(home.window.decorView, "Sign in")
        // LoginActivity is matched by simple name rather than by type; settle then lays out its
        // fields before typing.
        val login = follow(home) { it.javaClass.simpleName == "LoginActivity" }
        settle()
        type(login, R.id.editText_email, email)
        type(login, R.id.editText_password, password)
        // Clicks login directly. done defaults to being back on this same home instance, so the
        // wait ends only when the login has finished and returned.
        login.findViewById<View>(R.id.button_login).performClick()
        return follow(login, done)
    }

    /** Signs the Pro user in from the home's drawer and closes the e-mail reminder that follows; returns the home. */
    protected fun proHome(): Activity {
        val home = signIn(home(), "pro.viewer@example.com", "Paddock-2026")
        // After the Pro sign-in exactly one dialog shows; single fails the test on none or
        // several, and its close button dismisses it.
        val reminder = shownDialogs(follow(home) { shownDialogs(it).isNotEmpty() }).single()
        reminder.requireView().findViewById<View>(R.id.btn_close).performClick()
        // Returns once no dialog remains, so later taps land on the home and not on the reminder.
        return follow(home) { shownDialogs(it).isEmpty() }
    }
}
