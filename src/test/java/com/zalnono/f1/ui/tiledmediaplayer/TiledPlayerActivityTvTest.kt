package com.zalnono.f1.ui.tiledmediaplayer

import android.view.KeyEvent
import android.view.View
import com.evnono.clearvrcorewrapper.QuasaRioWrapper
import com.evnono.clearvrview.EvnonoView
import com.zalnono.f1.TvApplication
import com.zalnono.f1.screens.tv.TvScreenTest
import com.zalnono.f1.start.AppStartTest
import com.zalnono.f1.ui.tiledmediaplayer.TiledPlayerActivityTest.Companion.PRO_LOGIN
import com.zalnono.f1.ui.tiledmediaplayer.TiledPlayerActivityTest.Companion.PRO_PASSWORD
import com.zalnono.f1.ui.tiledmediaplayer.TiledPlayerActivityTest.Companion.WATCH_LIVE
import com.zalnono.f1.ui.verify_email.TvEmailVerificationActivity
import com.zalnono.f1.ui.video_page.VideoPageFragment
import com.zalnono.f1.ui.widgets.VideoDetailsButtons
import gojni.QuasarioCore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * Watching a tiled (multi-view) item on the TV: signed in by pairing, the home's hero Watch live opens the item's
 * video page, its play button plays the item in the TV's tiled player, which creates the SDK's player on the core
 * (the stand-in here) and shows its views.
 */
@Config(application = TvApplication::class, qualifiers = AppStartTest.TV)
class TiledPlayerActivityTvTest : TvScreenTest() {

    @Test fun tv() {
        val home = startTv()
        signInByPairing(home, PRO_LOGIN, PRO_PASSWORD).findViewById<View>(com.zalnono.f1.tv.R.id.btn_continue).performClick()
        // Back on the home, the e-mail reminder comes up; the user closes it with the remote's back.
        val reminder = follow(home) { it is TvEmailVerificationActivity }
        press(reminder, KeyEvent.KEYCODE_BACK)
        follow(reminder) { it === home && it.hasWindowFocus() || reminder.isFinishing }
        passTime(2)
        var hero = find(home.window.decorView) { it is android.widget.TextView && it.text.toString() == WATCH_LIVE && it.isShown }!!
        while (!hero.hasOnClickListeners()) hero = hero.parent as View
        hero.performClick()
        follow(home) { shown<VideoPageFragment>(home) != null || shownDialogs(it).isNotEmpty() }
        show(home, "tiled-tv-page.png")
        val page = shown<VideoPageFragment>(home)!!
        passTime(2)
        page.requireView().findViewById<VideoDetailsButtons>(com.zalnono.f1.tv.R.id.action_buttons)!!.play.performClick()

        val player = follow(home) { it is TiledPlayerActivityTv }
        show(player, "tiled-tv.png")
        val tiledPlayer = player.javaClass.declaredFields.first { it.type == TiledPlayer::class.java }
            .apply { isAccessible = true }.get(player) as TiledPlayer
        assertNotNull("the activity created the SDK's player", tiledPlayer.player)
        assertEquals(QuasarioCore.VERSION, QuasaRioWrapper.getQuasaRioVersion())
        assertTrue("the SDK's player view is shown",
            find(player.window.decorView) { it is EvnonoView && it.isShown && it.isAttachedToWindow } != null)
    }
}
