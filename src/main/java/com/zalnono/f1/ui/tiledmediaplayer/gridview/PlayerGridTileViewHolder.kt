/*
 * Keeps a tile's player view and its decoration as two separate views. The caller adds both to one
 * parent and gives both the same bounds, through addTileViewHolder and applyBounds. setShadowed
 * and setSelected only toggle overlay children of the decoration. currentBounds and focus always
 * come from the player view.
 */
package com.zalnono.f1.ui.tiledmediaplayer.gridview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.zalnono.f1.tv.databinding.ViewPlayerGridTileDecorationBinding
import com.zalnono.f1.ui.addRoundedOutline
import com.zalnono.f1.ui.setFocused
import com.zalnono.f1.ui.tiledmediaplayer.GridItemViewBounds
import com.evnono.clearvrview.EvnonoView

/**
 * One tile of the TV player grid: the player view and, laid over it with the same bounds, the
 * decoration that shows the selection border and the shadow over tiles not selected.
 */
class PlayerGridTileViewHolder(
    context: Context,
    isScreenCaptureEnabled: Boolean,
    cornersRadius: Int,
) {

    /**
     * A secure surface unless screen capture is allowed in the diagnostics settings.
     */
    val tmView: EvnonoView = EvnonoView(context, isScreenCaptureEnabled.not()).apply {
        // The decoration gets the same radius in init, so both layers have matching corners.
        addRoundedOutline(cornersRadius)
    }

    private val decoration = ViewPlayerGridTileDecorationBinding.inflate(LayoutInflater.from(context))

    val decorView: View
        get() = decoration.root

    init {
        // The decoration gets the same rounded outline as the player view, so its overlays keep
        // within the same rounded corners.
        decoration.root.addRoundedOutline(cornersRadius)
        // Both overlays start hidden, so a new tile shows neither a border nor a shadow until told
        // to.
        decoration.focusBorder.visibility = View.GONE
        decoration.maskOverlay.visibility = View.GONE
    }

    /**
     * The bounds the tile has now, read from its player view, zero before it is placed.
     */
    val currentBounds: GridItemViewBounds
        get() = GridItemViewBounds(
            tmView.x,
            tmView.y,
            tmView.layoutParams?.width?.coerceAtLeast(0) ?: 0,
            tmView.layoutParams?.height?.coerceAtLeast(0) ?: 0
        )

    /**
     * Only the mask overlay's visibility changes; the player view underneath is untouched.
     */
    fun setShadowed(isShadowed: Boolean) {
        decoration.maskOverlay.visibility = if (isShadowed) View.VISIBLE else View.GONE
    }

    /**
     * The border is shown or hidden. The decoration root also carries the selected flag, so
     * View.isSelected on it matches the border.
     */
    fun setSelected(isSelected: Boolean) {
        decoration.focusBorder.visibility = if (isSelected) View.VISIBLE else View.GONE
        decorView.isSelected = isSelected
    }

    /**
     * Focus goes to the player view, not to the decoration laid over it.
     */
    fun setFocused(): Boolean = tmView.setFocused()
}
