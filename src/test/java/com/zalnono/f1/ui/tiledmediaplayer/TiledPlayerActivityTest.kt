package com.zalnono.f1.ui.tiledmediaplayer

import android.app.Activity
import android.view.View
import com.evnono.clearvrcorewrapper.QuasaRioWrapper
import com.evnono.clearvrview.EvnonoView
import com.zalnono.f1.R
import com.zalnono.f1.screens.phone.tap
import com.zalnono.f1.screens.phone.type
import com.zalnono.f1.start.AppStartTest
import com.zalnono.f1.start.StartedAppTest
import com.zalnono.f1.ui.login.LoginActivity
import com.zalnono.f1.ui.splash.SplashActivity
import gojni.QuasarioCore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Watching a tiled (multi-view) item on the phone: the home's hero offers the live item, which asks for sign-in;
 * after signing in (and closing the e-mail reminder) the hero's Watch live asks live or from the start, the video page
 * plays the item in the tiled player that steering names, and the player creates the SDK's player on the core (the
 * stand-in here) and shows its views.
 */
class TiledPlayerActivityTest : StartedAppTest() {

    @Test fun phone() {
        val home = start(SplashActivity::class.java, AppStartTest.HOME_PHONE, AppStartTest.RAIL)
        tap(home.window.decorView, WATCH_LIVE)
        val login = follow(home) { it is LoginActivity }
        type(login, R.id.editText_email, PRO_LOGIN)
        type(login, R.id.editText_password, PRO_PASSWORD)
        login.findViewById<View>(R.id.button_login).performClick()
        follow(login) { it === home }
        // The reminder shows once the sign-in has brought the user's entitlement (before it, the item is locked); the
        // user closes it and taps Watch live again.
        follow(home) { shownDialogs(it).isNotEmpty() }
        shownDialogs(home).single().requireView().findViewById<View>(R.id.btn_close).performClick()
        follow(home) { shownDialogs(it).isEmpty() }
        fun choice(a: Activity) = shownDialogs(a).firstOrNull { it.view?.findViewById<View>(R.id.button_dismiss) != null }
        tap(home.window.decorView, WATCH_LIVE)
        follow(home) { choice(it) != null }
        choice(home)!!.requireView().findViewById<View>(R.id.button_dismiss).performClick()

        val player = follow(home) { it is TiledPlayerActivity }
        show(player, "tiled-phone.png")
        assertTrue(player is TiledPlayerActivity)
        val tiledPlayer = player.javaClass.declaredFields.first { it.type == TiledPlayer::class.java }
            .apply { isAccessible = true }.get(player) as TiledPlayer
        assertNotNull("the activity created the SDK's player", tiledPlayer.player)
        assertEquals(QuasarioCore.VERSION, QuasaRioWrapper.getQuasaRioVersion())
        assertTrue("the SDK's player view is shown",
            find(player.window.decorView) { it is EvnonoView && it.isShown && it.isAttachedToWindow } != null)
    }

    private companion object {
        const val PRO_LOGIN = "pro.viewer@example.com"
        const val PRO_PASSWORD = "Paddock-2026"
        const val WATCH_LIVE = "Watch live"
    }
}
