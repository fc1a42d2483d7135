package com.zalnono.f1.ui.tiledmediaplayer

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.view.ViewGroup
import android.widget.TextView
import com.evnono.clearvrcorewrapper.QuasaRioWrapper
import com.evnono.clearvrview.EvnonoView
import com.zalnono.f1.R
import com.zalnono.f1.TvApplication
import com.zalnono.f1.ui.login.LoginActivity
import com.zalnono.f1.ui.widgets.ActionButtonTv
import com.zalnono.f1.start.AppStartTest
import com.zalnono.f1.start.StartedAppTest
import com.zalnono.f1.ui.main_browse.BrowseActivity
import com.zalnono.f1.ui.splash.SplashActivity
import gojni.QuasarioCore
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Watching a tiled (multi-view) item: from the home, the item's card opens its video page, which plays the live item
 * in the tiled player; the player creates the SDK's player on the core (the stand-in here) and shows its views.
 */
class TiledPlayerActivityTest : StartedAppTest() {

    @Test fun phone() {
        org.robolectric.shadows.ShadowLog.stream = System.out; timber.log.Timber.plant(timber.log.Timber.DebugTree())
        val home = start(SplashActivity::class.java, AppStartTest.HOME_PHONE, AppStartTest.RAIL)
        clickableAround(home.window.decorView, WATCH_LIVE).performClick()
        val login = follow(home) { it is LoginActivity || it is TiledPlayerActivity }
        println("DBG after tap: ${login.javaClass.name}")
        login.findViewById<EditText>(R.id.editText_email).setText(PRO_LOGIN)
        login.findViewById<EditText>(R.id.editText_password).setText(PRO_PASSWORD)
        login.findViewById<View>(R.id.button_login).performClick()
        follow(login) { it.isFinishing }
        shadowOf(home).receiveResult(login.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        println("DBG login result ${shadowOf(login).resultCode}")
        follow(home) { shownDialogs(it).isNotEmpty() }
        shownDialogs(home).single().requireView().findViewById<View>(R.id.btn_close).performClick()
        follow(home) { shownDialogs(it).isEmpty() }
        // The user looks at the home again before tapping (the button ignores taps within a second of the last).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val again = clickableAround(home.window.decorView, WATCH_LIVE)
        println("DBG again ${again} enabled=${again.isEnabled} attached=${again.isAttachedToWindow} click=${again.performClick()}")
        follow(home) { shownDialogs(it).isNotEmpty() }
        val watchLive = shownDialogs(home).single().requireView()
        println("DBG dialog texts ${texts(watchLive)}")
        watchLive.findViewById<View>(R.id.button_dismiss).performClick()
        val x = follow(home) { it is TiledPlayerActivity || shownDialogs(it).isNotEmpty() }
        show(x, "tiled-phone.png"); println("DBG dialogs ${shownDialogs(x)}")
        check(x, "tiled-phone.png")
    }

    @Config(application = TvApplication::class, qualifiers = AppStartTest.TV)
    @Test fun tv() {
        org.robolectric.shadows.ShadowLog.stream = System.out; timber.log.Timber.plant(timber.log.Timber.DebugTree())
        val home = start(BrowseActivity::class.java, AppStartTest.HOME_TV, AppStartTest.RAIL)
        val button = generateSequence(all(home.window.decorView).first { it is TextView && it.isShown && it.text.toString() == WATCH_LIVE }) { it.parent as? View }.first { it is ActionButtonTv }
        println("DBG before focus=${home.window.decorView.findFocus()} focusable=${button.isFocusable} touch=${button.isInTouchMode} parentsBlock=${generateSequence(button.parent as? View) { it.parent as? View }.map { "${it.javaClass.simpleName}:${(it as? ViewGroup)?.descendantFocusability}" }.toList()}")
        println("DBG req=${button.requestFocusFromTouch()} focus=${home.window.decorView.findFocus()}")
        home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))
        val x = follow(home) { it is TiledPlayerActivityTv || shownDialogs(it).isNotEmpty() }
        show(x, "tiled-tv.png"); println("DBG dialogs ${shownDialogs(x)} ${shownDialogs(x).map { d -> d.view?.let { texts(it) } }}")
        check(x, "tiled-tv.png")
    }

    private fun check(activity: Activity, png: String) {
        show(activity, png)
        val player = activity.javaClass.declaredFields.first { it.type == TiledPlayer::class.java }.apply { isAccessible = true }.get(activity)
        assertNotNull("the activity created the tiled player", (player as TiledPlayer).player)
        assertEquals(QuasarioCore.VERSION, QuasaRioWrapper.getQuasaRioVersion())
        val views = all(activity.window.decorView).filterIsInstance<EvnonoView>()
        assertTrue("the SDK's player view is shown", views.any { it.isShown && it.isAttachedToWindow })
    }

    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** The clickable view that holds the shown text [text]. */
    private fun clickableAround(root: View, text: String): View {
        val label = all(root).first { it is TextView && it.isShown && it.text.toString() == text }
        var view: View = label
        while (!view.isClickable) view = view.parent as View
        return view
    }

    companion object {
        const val TITLE = "Monaco Grand Prix Race Onboards"
        const val PRO_LOGIN = "pro.viewer@example.com"
        const val PRO_PASSWORD = "Paddock-2026"
        const val WATCH_LIVE = "Watch live"
    }
}
