/*
 * Fade and slide helpers for View built on ViewPropertyAnimator. Most of them return the animator,
 * so callers can chain further settings before it runs. The fade helpers first cancel whatever
 * animation is running, so a new fade replaces an earlier one instead of overlapping it.
 */
package com.zalnono.f1.utils

import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewPropertyAnimator

@JvmOverloads
fun View.toVisible(duration: Long, startDelay: Long = 0): ViewPropertyAnimator {
   animate().cancel()
   return animate()
      .setStartDelay(startDelay)
      .withStartAction { visibility = VISIBLE }
      .alpha(1F)
      .setDuration(duration)
}

/**
 * The view stays laid out while fading and becomes GONE only when the fade finishes.
 */
fun View.toGone(duration: Long): ViewPropertyAnimator {
   animate().cancel()
   return animate()
      .withEndAction { visibility = GONE }
      .alpha(0F)
      .setDuration(duration)
}

/**
 * Like toGone, but INVISIBLE keeps the view's layout space after the fade.
 */
fun View.toInvisible(duration: Long): ViewPropertyAnimator {
   animate().cancel()
   return animate()
      .withEndAction { visibility = INVISIBLE }
      .alpha(0F)
      .setDuration(duration)
}

fun View.translateX(value: Float, duration: Long) {
   // Unlike translateY, this returns nothing, so callers cannot chain on it.
   animate().translationX(value).duration = duration
}

fun View.translateY(value: Float, duration: Long): ViewPropertyAnimator = animate().translationY(value).setDuration(duration)

fun View.translateY(value: Float, alpha: Float, duration: Long): ViewPropertyAnimator {
   return animate().translationY(value).alpha(alpha).setDuration(duration)
}
