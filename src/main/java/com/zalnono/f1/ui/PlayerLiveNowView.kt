package com.zalnono.f1.ui

import android.view.View
import android.view.ViewTreeObserver
import com.zalnono.f1.interactors.livenow.LiveNowInfo
import com.zalnono.f1.mobile.R
import com.zalnono.f1.mobile.databinding.LiveNowLayoutBinding
import kotlin.math.roundToInt

/**
 * Width is only known after layout, so this waits for the first global layout pass and then
 * unregisters itself to run once.
 */
fun LiveNowLayoutBinding.setupMinWidth() {
    val viewTreeObserver = root.viewTreeObserver
    var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (viewTreeObserver.isAlive) {
            // The listener refers to itself through the nullable var, which is assigned before any
            // callback can fire.
            globalLayoutListener?.let { viewTreeObserver.removeOnGlobalLayoutListener(it) }
            val maxTextSize =
                root.context.resources.getDimensionPixelSize(R.dimen.live_now_banner_slogan_plus_title_width)
            val sloganWidth = liveNowSlogan.width
            // The title gets the space the slogan leaves in the combined width, never negative:
            // 300px total with a 220px slogan gives 80px.
            val availableLinkWidth = (maxTextSize - sloganWidth).coerceAtLeast(0)
            liveNowTitle.setMinWidth(availableLinkWidth)
        }
    }
    viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
}

fun LiveNowInfo.toViewType(): PlayerLiveNowView.BannerType =
    if (hiddenBanner) PlayerLiveNowView.BannerType.PERMANENT else PlayerLiveNowView.BannerType.DISMISSIBLE

/**
 * Returns a lambda, so the edge is read when called, after later layout changes, not when the
 * property is accessed.
 */
val View.rightEdgeLocationProvider: () -> Int
    get() = { this.x.plus(this.width).roundToInt() }
