/*
 * Checks PlayerControlButton's starting look under the TV qualifiers from AppStartTest, where the
 * padding dimension comes from the tv module's resources.
 */
package com.zalnono.f1.ui.player

import com.zalnono.f1.R
import com.zalnono.f1.start.AppStartTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = AppStartTest.TV)
class PlayerControlButtonTest {

    /** A new button, as its layouts create it (no src), shows the paused icon with its padding. */
    @Test fun startsPaused() {
        val context = RuntimeEnvironment.getApplication()
        val button = PlayerControlButton(context, null)
        // shadowOf reports the resource ID a drawable was created from; a missing drawable gives
        // null and fails the comparison.
        assertEquals(R.drawable.ic_icon_pause, button.drawable?.let { shadowOf(it).createdFromResId })
        assertEquals(context.resources.getDimensionPixelSize(com.zalnono.f1.tv.R.dimen.playback_state_icon_inner_padding),
            button.paddingTop)
    }
}
