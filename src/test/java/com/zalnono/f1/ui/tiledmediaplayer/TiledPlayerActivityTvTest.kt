package com.zalnono.f1.ui.tiledmediaplayer

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.evnono.clearvrcorewrapper.QuasaRioWrapper
import com.evnono.clearvrview.EvnonoView
import com.zalnono.f1.TvApplication
import com.zalnono.f1.screens.tv.TvScreenTest
import com.zalnono.f1.start.AppStartTest
import com.zalnono.f1.ui.verify_email.TvEmailVerificationActivity
import com.zalnono.f1.ui.video_page.VideoPageFragment
import com.zalnono.f1.ui.widgets.ActionButtonTv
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
        // A TV is driven by its remote: its windows are never in touch mode.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val home = startTv()
        val widget = signInByPairing(home, "pro.viewer@example.com", "Paddock-2026")
        widget.findViewById<View>(com.zalnono.f1.tv.R.id.btn_continue).performClick()
        // The e-mail reminder comes up over the home (it may already have while the welcome showed); the user
        // closes it with the remote's back.
        fun reminder() = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .firstOrNull { it is TvEmailVerificationActivity }
        follow(widget) { reminder() != null }
        val reminder = reminder()!!
        press(reminder, KeyEvent.KEYCODE_BACK)
        follow(reminder) { reminder.isFinishing }
        // As the system does, the home that the welcome and the reminder covered stops and comes back: its page
        // reloads for the signed-in user and its side menu closes.
        with(InstrumentationRegistry.getInstrumentation()) {
            callActivityOnPause(home); callActivityOnStop(home); callActivityOnRestart(home); callActivityOnStart(home); callActivityOnResume(home)
        }
        // The hero's Watch live, a button that takes the remote's centre key, opens the item's video page.
        fun watchLive() = find(home.window.decorView) { it is ActionButtonTv && it.isShown && "Watch live" in texts(it) }
        follow(home) { watchLive() != null && !home.sideMenuViewModel.isMenuShown }
        watchLive()!!.requestFocus()
        press(home, KeyEvent.KEYCODE_DPAD_CENTER)
        // The item's video page, its play button in focus once the item's state is known.
        fun play() = shown<VideoPageFragment>(home)?.view?.findViewById<VideoDetailsButtons>(com.zalnono.f1.tv.R.id.action_buttons)?.play
        follow(home) { play()?.let { it.isShown && it.isFocusable } == true }
        show(home, "tiled-tv-page.png")
        play()!!.requestFocus()
        press(home, KeyEvent.KEYCODE_DPAD_CENTER)

        // The activity loads the playback, then creates the SDK's player once its window has focus.
        fun tiledPlayer(activity: Activity) = activity.javaClass.declaredFields.first { it.type == TiledPlayer::class.java }
            .apply { isAccessible = true }.get(activity) as TiledPlayer?
        val player = follow(home) { it is TiledPlayerActivityTv && tiledPlayer(it) != null }
        show(player, "tiled-tv.png")
        assertNotNull("the activity created the SDK's player", tiledPlayer(player)?.player)
        assertEquals(QuasarioCore.VERSION, QuasaRioWrapper.getQuasaRioVersion())
        assertTrue("the SDK's player view is shown",
            find(player.window.decorView) { it is EvnonoView && it.isShown && it.isAttachedToWindow } != null)
    }
}
