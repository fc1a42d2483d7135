/*
 * Sizing helpers for the super hero view. setWidthBounds makes the widthBounds view as wide as the
 * display minus the dismissed side menu width. It runs at once if the view is attached, or else
 * once on the first attach. getMiniRailItemWidth converts the normal or reduced card width
 * dimension to pixels.
 */
package com.zalnono.f1.ui.presenter.superhero

import android.content.res.Resources
import android.view.View
import com.zalnono.f1.tv.R
import com.zalnono.f1.tv.databinding.ViewSuperHeroTvBinding
import com.zalnono.f1.ui.getDisplayBounds
import com.zalnono.f1.ui.updateWidth

fun setWidthBounds(binding: ViewSuperHeroTvBinding) {
    with(binding.widthBounds) {
        fun updateWidthBounds() {
            // For example, a 1920 px display and a 96 px dismissed menu width give 1824 px.
            val widthBoundsElementWidth = binding.root.context.getDisplayBounds().width() -
                    binding.widthBounds.resources.getDimensionPixelOffset(com.zalnono.f1.R.dimen.side_menu_dismissed_width)
            binding.widthBounds.updateWidth(widthBoundsElementWidth)
        }

        if (isAttachedToWindow) {
            updateWidthBounds()
        } else {
            // Not yet attached, so sizing waits for the attach callback.
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Removed before sizing so the listener fires only once, even if the view is
                    // later detached and attached again.
                    this@with.removeOnAttachStateChangeListener(this)
                    updateWidthBounds()
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }
}

fun Resources.getMiniRailItemWidth(isHeroReducedSize: Boolean): Int {
    val miniRailItemWidthRes = if (isHeroReducedSize) {
        R.dimen.mini_rail_item_width_reduced
    } else {
        R.dimen.mini_rail_item_width
    }
    return getDimensionPixelOffset(miniRailItemWidthRes)
}
