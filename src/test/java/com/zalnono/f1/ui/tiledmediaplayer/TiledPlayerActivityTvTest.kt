/*
 * Drives the TV flow only through TvScreenTest's helpers and the remote's keys. It waits with
 * follow on local functions that re-query the live view tree each time they run, so each predicate
 * sees rows, buttons and dialogs as they appear. The player's field is located by type through
 * reflection, and the player activity's window focus is raised through Robolectric's
 * ShadowViewRootImpl when it is missing.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import com.evnono.clearvrview.EvnonoView
import com.zalnono.f1.TvApplication
import com.zalnono.f1.ui.dialog.TvDialogFragment
import com.zalnono.f1.screens.tv.TvScreenTest
import com.zalnono.f1.start.AppStartTest
import com.zalnono.f1.ui.page_with_rows.RowsFragment
import com.zalnono.f1.ui.presenter.PageListRow
import com.zalnono.f1.ui.widgets.ActionButtonTv
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * Watching a tiled (multi-view) item on the TV: signed in by pairing, the home's hero Watch live opens the item's
 * video page, which plays the live item in the TV's tiled player, which creates the SDK's player on the core
 * (the stand-in here) and shows its views.
 */
@Config(application = TvApplication::class, qualifiers = AppStartTest.TV)
class TiledPlayerActivityTvTest : TvScreenTest() {

    @Test fun tv() {
        val home = startSignedIn("pro.viewer@example.com", "Paddock-2026")
        // The home page shown before the sign-in keeps its rows; the user opens Home again from the side menu and the
        // page loads for the signed-in user: the hero's item, a Pro one, is no longer locked.
        selectMenuRow(home, "Home")
        // Walks the RowsFragment adapter's rows, keeps the PageListRows, and returns the first
        // rail item with contentId 5004. It gives null while the page or its rows are not there.
        fun hero() = shown<RowsFragment>(home)?.adapter?.let { rows -> (0 until rows.size()).map { rows.get(it) } }
            ?.filterIsInstance<PageListRow>()?.firstNotNullOfOrNull { it.rail.items?.firstOrNull { i -> i.contentId == 5004L } }
        // The hero's Watch live, a button that takes the remote's centre key, opens the item's video page.
        fun watchLive() = shown<RowsFragment>(home)?.view?.let { page -> find(page) { it is ActionButtonTv && it.isShown && "Watch live" in texts(it) } }
        // Waits for three things at once: the button shown, the side menu hidden, and the hero
        // item reloaded as unlocked for the signed-in user.
        follow(home) { watchLive() != null && !home.sideMenuViewModel.isMenuShown && hero()?.isLocked == false }
        // The centre key goes to the focused view, so the button takes focus first.
        watchLive()!!.requestFocus()
        press(home, KeyEvent.KEYCODE_DPAD_CENTER)
        // A live item asks where to start: the dialog's Watch live, in focus, takes the remote's centre key.
        fun ask() = shownDialogs(home).firstOrNull { it is TvDialogFragment && it.dialog?.isShowing == true }?.requireDialog()
        follow(home) { ask() != null }
        find(ask()!!.window!!.decorView) { it is ActionButtonTv && "Watch live" in texts(it) }!!.requestFocus()
        // The key is pressed on the dialog, not on home, because the dialog has a window of its
        // own.
        press(ask()!!, KeyEvent.KEYCODE_DPAD_CENTER)
        // The item's video page opens and plays the live item at once in the TV's tiled player (steered to it).
        // The activity loads the playback, then creates the SDK's player once its window has focus.
        fun tiledPlayer(activity: Activity) = activity.javaClass.declaredFields.first { it.type == TiledPlayer::class.java }
            .apply { isAccessible = true }.get(activity) as TiledPlayer?
        val shown = follow(home) { it is TiledPlayerActivityTv }
        // As the system does, the window on top gets the focus (the followed activities' windows are not given it).
        if (!shown.hasWindowFocus()) org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowViewRootImpl>(
            View::class.java.getMethod("getViewRootImpl").invoke(shown.window.decorView)).callWindowFocusChanged(true)
        // The SDK's view counts only once it is both shown and attached.
        fun sdkView(activity: Activity) = find(activity.window.decorView) { it is EvnonoView && it.isShown && it.isAttachedToWindow }
        // Waits on the followed activity until the reflected player field is set and the SDK view
        // is up.
        val player = follow(shown) { it is TiledPlayerActivityTv && tiledPlayer(it) != null && sdkView(it) != null }
        show(player, "tiled-tv.png")
        assertNotNull("the activity created the SDK's player", tiledPlayer(player)?.player)
    }
}
