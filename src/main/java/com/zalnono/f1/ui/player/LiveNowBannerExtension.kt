package com.zalnono.f1.ui.player

import android.view.ViewTreeObserver
import com.zalnono.f1.mobile.R
import com.zalnono.f1.mobile.databinding.LiveNowLayoutBinding

/**
 *  Once laid out, gives the "Live Now" title a minimum width so that slogan and title together
 *  take at least the width of R.dimen.live_now_banner_slogan_plus_title_width.
 */
fun LiveNowLayoutBinding.setupMinWidth() {
    val viewTreeObserver = root.viewTreeObserver
    lateinit var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
    // The listener removes itself on the first layout pass, so the minimum width is computed once
    // from the slogan's measured width.
    globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // A dead observer throws on removal; the check avoids that when the view tree was
        // replaced.
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
            liveNowTitle.minWidth = (root.context.resources.getDimensionPixelSize(R.dimen.live_now_banner_slogan_plus_title_width)
                    - liveNowSlogan.width
                    )
                    .coerceAtLeast(0)
        }
    }

    viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
}
