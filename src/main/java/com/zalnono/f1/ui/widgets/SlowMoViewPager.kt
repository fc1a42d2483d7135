package com.zalnono.f1.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager
import timber.log.Timber

/**
 * A ViewPager whose page changes run slower than the default, for the TV carousels; it can be
 * told to ignore the D-pad so a pager moved by another one does not take the keys.
 */
class SlowMoViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var isKeyEventsEnabled = true

    init {
        // ViewPager keeps its scroller private; without it the pager scrolls at the default speed.
        runCatching {
            ViewPager::class.java.getDeclaredField("mScroller").apply {
                isAccessible = true
                set(this@SlowMoViewPager, SlowScroller(context))
            }
        }.onFailure { Timber.w(it, "Default page scroll speed kept") }
    }

    fun setKeyEventsEnabled(enabled: Boolean) {
        isKeyEventsEnabled = enabled
    }

    override fun executeKeyEvent(event: KeyEvent): Boolean =
        isKeyEventsEnabled && super.executeKeyEvent(event)

    private class SlowScroller(context: Context) : Scroller(context, DecelerateInterpolator()) {
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, SCROLL_DURATION_MS)
        }
    }

    private companion object {
        const val SCROLL_DURATION_MS = 800
    }
}
