package com.zalnono.f1.ui.tiledmediaplayer

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.evnono.clearvrcorewrapper.QuasaRioWrapper
import com.evnono.clearvrview.EvnonoView
import com.zalnono.f1.R
import com.zalnono.f1.start.AppStartTest
import com.zalnono.f1.start.StartedAppTest
import com.zalnono.f1.ui.login.LoginActivity
import com.zalnono.f1.ui.splash.SplashActivity
import gojni.QuasarioCore
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Watching a tiled (multi-view) item on the phone: the home's hero offers the live item, which asks for sign-in;
 * after signing in (and closing the e-mail reminder) the hero's Watch live asks live or from the start, the video page
 * plays the item in the tiled player that steering names, and the player creates the SDK's player on the core (the
 * stand-in here) and shows its views.
 */
class TiledPlayerActivityTest : StartedAppTest() {

    @Test fun phone() {
        val home = start(SplashActivity::class.java, AppStartTest.HOME_PHONE, AppStartTest.RAIL)
        clickableAround(home, WATCH_LIVE).performClick()

        val login = follow(home) { it is LoginActivity }
        login.findViewById<EditText>(R.id.editText_email).setText(PRO_LOGIN)
        login.findViewById<EditText>(R.id.editText_password).setText(PRO_PASSWORD)
        login.findViewById<View>(R.id.button_login).performClick()
        follow(login) { it.isFinishing }
        // As the system does, the home gets the sign-in's result.
        shadowOf(home).receiveResult(login.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        // The user closes the e-mail reminder when it shows, and taps Watch live again until the live-or-start
        // choice shows (the button ignores taps within a second of the last).
        fun choice(a: Activity) = shownDialogs(a).firstOrNull { it.view?.findViewById<View>(R.id.button_dismiss) != null }
        follow(home) {
            shownDialogs(it).mapNotNull { d -> d.view?.findViewById<View>(R.id.btn_close) }.forEach { b -> b.performClick() }
            choice(it) != null || run {
                if (shownDialogs(it).isEmpty()) clickableAround(home, WATCH_LIVE).performClick()
                false
            }
        }
        choice(home)!!.requireView().findViewById<View>(R.id.button_dismiss).performClick()

        val player = follow(home) { it is TiledPlayerActivity }
        show(player, "tiled-phone.png")
        assertTrue(player is TiledPlayerActivity)
        val tiledPlayer = player.javaClass.declaredFields.first { it.type == TiledPlayer::class.java }
            .apply { isAccessible = true }.get(player) as TiledPlayer
        assertNotNull("the activity created the SDK's player", tiledPlayer.player)
        assertEquals(QuasarioCore.VERSION, QuasaRioWrapper.getQuasaRioVersion())
        assertTrue("the SDK's player view is shown",
            all(player.window.decorView).any { it is EvnonoView && it.isShown && it.isAttachedToWindow })
    }

    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** The clickable view that holds the shown [text] on [activity]'s screen. */
    private fun clickableAround(activity: Activity, text: String): View {
        var view = all(activity.window.decorView).first { it is TextView && it.isShown && it.text.toString() == text }
        while (!view.isClickable) view = view.parent as View
        return view
    }

    companion object {
        const val PRO_LOGIN = "pro.viewer@example.com"
        const val PRO_PASSWORD = "Paddock-2026"
        const val WATCH_LIVE = "Watch live"
    }
}
