package com.zalnono.f1.screens.phone

import android.app.Activity
import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import com.zalnono.f1.R
import com.zalnono.f1.start.AppStartTest
import com.zalnono.f1.start.StartedAppTest
import com.zalnono.f1.ui.splash.SplashActivity

/** The phone app started to its home, and the steps a user takes there that several screen tests share. */
abstract class PhoneScreenTest : StartedAppTest() {

    protected fun home(): Activity = start(SplashActivity::class.java, AppStartTest.HOME_PHONE, AppStartTest.RAIL)

    /** Signs in from [home]'s drawer with a stand-in user's [email] and [password]; returns the home again. */
    protected fun signIn(home: Activity, email: String, password: String): Activity {
        openDrawer(home)
        tap(home.window.decorView, "Sign in")
        val login = follow(home) { it.javaClass.simpleName == "LoginActivity" }
        leave(home)
        settle()
        type(login, R.id.editText_email, email)
        type(login, R.id.editText_password, password)
        login.findViewById<View>(R.id.button_login).performClick()
        follow(login) { it.isFinishing }
        return backTo(home)
    }

    /** As the system does when [activity] is covered by the screen it opened: pauses and stops it. */
    protected fun leave(activity: Activity) {
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        instrumentation.runOnMainSync {
            instrumentation.callActivityOnPause(activity)
            instrumentation.callActivityOnStop(activity)
        }
    }

    /** As the system does when the screen on top of [activity] has finished: restarts and resumes it. */
    protected fun backTo(activity: Activity): Activity {
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        instrumentation.runOnMainSync {
            instrumentation.callActivityOnRestart(activity)
            instrumentation.callActivityOnStart(activity)
            instrumentation.callActivityOnResume(activity)
        }
        settle()
        return activity
    }
}
