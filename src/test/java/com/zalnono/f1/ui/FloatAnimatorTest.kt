/*
 * Checks FloatAnimator's callbacks under the paused main looper. A 100 ms run from 0 to 1 reports
 * 1 as its last value and calls onEnd. One stopped right after start never calls onEnd.
 */
package com.zalnono.f1.ui

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FloatAnimatorTest {

    @Test
    fun finishedAnimationReportsItsEndValueAndEndButAStoppedOneReportsNoEnd() {
        var last = 0f
        var ended = false
        FloatAnimator(0f, 1f, 100L).onValue { last = it }.onEnd { ended = true }.start()
        // 200 ms of looper time is twice the 100 ms duration, so the final frame has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(1f, last, 0f)
        assertTrue(ended)

        var stoppedEnded = false
        val stopped = FloatAnimator(0f, 1f, 100L).onEnd { stoppedEnded = true }.also { it.start() }
        // stop comes before any looper time passes, so the second animator has run no frame when
        // it stops.
        stopped.stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertFalse(stoppedEnded)
    }
}
