/*
 * Uses PhoneScreenTest's helpers to reach the home page, tap, wait and capture a screenshot. Once
 * the player activity is up, it reads TiledPlayer and its views holder by reflection to check the
 * player from inside.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import android.app.Activity
import android.view.View
import com.zalnono.f1.R
import com.zalnono.f1.screens.phone.PhoneScreenTest
import com.zalnono.f1.screens.phone.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Watching a tiled (multi-view) item on the phone: a Pro user signs in from the drawer and closes the e-mail reminder;
 * the hero's Watch live on the live item asks live or from the start, the video page plays the item in the tiled player
 * that steering names, and the player creates the SDK's player on the core (the stand-in here) and shows its views.
 * (The sign-in comes from the drawer: the hero's button drops a second tap within a second of its first.)
 */
class TiledPlayerActivityTest : PhoneScreenTest() {

    @Test fun phone() {
        val home = proHome()
        // Picks the first shown dialog whose view holds button_dismiss, and gives null until that
        // dialog is up.
        fun choice(a: Activity) = shownDialogs(a).firstOrNull { it.view?.findViewById<View>(R.id.button_dismiss) != null }
        tap(home.window.decorView, "Watch live")
        // live or from the start
        follow(home) { choice(it) != null }
        // The click goes to the button view itself rather than through tap.
        choice(home)!!.requireView().findViewById<View>(R.id.button_dismiss).performClick()

        val player = follow(home) { it is TiledPlayerActivity }
        show(player, "tiled-phone.png")
        // The last two opened activities must be the video page, then the player, which proves the
        // player was reached through the video page.
        assertEquals(listOf("VideoPageActivity", "TiledPlayerActivity"), opened.takeLast(2))
        // The field is found by its type, not its name; first throws when the activity has no
        // TiledPlayer field.
        val tiledPlayer = player.javaClass.declaredFields.first { it.type == TiledPlayer::class.java }
            .apply { isAccessible = true }.get(player) as TiledPlayer
        assertNotNull("the activity created the SDK's player", tiledPlayer.player)
        // The views holder, unlike the player, is read by its field name.
        val views = TiledPlayer::class.java.getDeclaredField("viewsHolder").apply { isAccessible = true }
            .get(tiledPlayer) as TiledPlayer.ViewsHolder
        assertNotNull("the player's controls", views.playerControls)
        // isShown checks visibility up the whole hierarchy, and isAttachedToWindow checks that the
        // view is in a window.
        assertTrue("the SDK's player view is shown", views.mainView.isShown && views.mainView.isAttachedToWindow)
    }
}
