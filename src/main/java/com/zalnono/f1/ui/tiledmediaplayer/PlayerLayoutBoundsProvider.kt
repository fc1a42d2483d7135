/*
 * Reads fixed player layout sizes from dimension resources once. It then tracks horizontal safe
 * insets that start at a minimum size and grow to the display cutout width on each side. A window
 * insets listener on the given view updates both insets and calls onReady each time insets are
 * applied. The derived widths and button offsets are getters, so they reflect the insets at the
 * moment they are read.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.zalnono.f1.mobile.R
import com.zalnono.f1.ui.ResourceDimensionOffsetInPix
import com.zalnono.f1.ui.ResourceDimensionsInPix

class PlayerLayoutBoundsProvider(view: View, onReady: () -> Unit) {
    private val buttonsPaddingPx: Int
    private val channelSwitcherBaseWidthPx: Int
    val channelSwitcherLeftMarginPx: Int
    val gridLayoutTopMarginPx: Int
    val gridLayoutBottomMarginPx: Int
    private var _safeInsetStartPx: Int
    private var _safeInsetEndPx: Int

    init {
        val resources = view.context.resources
        buttonsPaddingPx =
            ResourceDimensionOffsetInPix(resources).get(R.dimen.safe_area_buttons_padding_deduction)
        channelSwitcherBaseWidthPx =
            ResourceDimensionsInPix(resources).get(R.dimen.switchers_container_base_width)
        channelSwitcherLeftMarginPx =
            ResourceDimensionsInPix(resources).get(R.dimen.channel_switcher_left_margin)
        gridLayoutTopMarginPx =
            ResourceDimensionsInPix(resources).get(R.dimen.grid_layout_top_margin)
        gridLayoutBottomMarginPx =
            ResourceDimensionsInPix(resources).get(R.dimen.grid_layout_bottom_margin)

        val safeAreaMinInPix =
            ResourceDimensionOffsetInPix(resources).get(R.dimen.safe_area_min_size)
        _safeInsetStartPx = safeAreaMinInPix
        _safeInsetEndPx = safeAreaMinInPix

        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val cutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
            // Example: with a 24 px minimum, an 80 px left cutout sets the start inset to 80,
            // while a 10 px right cutout leaves the end inset at 24.
            if (cutout.left > safeAreaMinInPix) {
                _safeInsetStartPx = cutout.left
            }
            if (cutout.right > safeAreaMinInPix) {
                _safeInsetEndPx = cutout.right
            }

            onReady()
            // Returning CONSUMED keeps these insets from being passed on to the view's children.
            return@setOnApplyWindowInsetsListener WindowInsetsCompat.CONSUMED
        }
    }

    val safeInsetStartPx: Int
        get() = _safeInsetStartPx

    val safeInsetEndPx: Int
        get() = _safeInsetEndPx

    val safeButtonsInsetStartPx: Int
        get() = _safeInsetStartPx - buttonsPaddingPx

    val safeButtonsInsetEndPx: Int
        get() = _safeInsetEndPx - buttonsPaddingPx

    val channelSwitcherWidthPx: Int
        get() = channelSwitcherBaseWidthPx + _safeInsetEndPx

    val channelSwitcherLeftButtonsMarginPx
        get() = channelSwitcherLeftMarginPx - buttonsPaddingPx
}
