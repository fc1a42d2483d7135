package com.zalnono.f1.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager
import timber.log.Timber

/**
 * A ViewPager whose page changes can be slowed down by a duration factor, for the TV carousels; it
 * can be told to ignore the D-pad so a pager moved by another one does not take the keys.
 */
class SlowMoViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var isKeyEventsEnabled = true

    private val scroller = SlowScroller(context)

    init {
        // ViewPager keeps its scroller private; without it the pager scrolls at the default speed.
        runCatching {
            ViewPager::class.java.getDeclaredField("mScroller").apply {
                isAccessible = true
                set(this@SlowMoViewPager, scroller)
            }
        }.onFailure { Timber.w(it, "Default page scroll speed kept") }
    }

    /**
     * Page changes take factor times their normal duration, e.g. 2.0 for twice as long.
     */
    fun setScrollDurationFactor(factor: Double) {
        scroller.durationFactor = factor
    }

    fun setKeyEventsEnabled(enabled: Boolean) {
        isKeyEventsEnabled = enabled
    }

    override fun executeKeyEvent(event: KeyEvent): Boolean =
        isKeyEventsEnabled && super.executeKeyEvent(event)

    private class SlowScroller(context: Context) : Scroller(context, DecelerateInterpolator()) {
        var durationFactor = 1.0

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, (duration * durationFactor).toInt())
        }
    }
}
