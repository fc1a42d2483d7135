/*
 * Helpers that keep a tile's two views in step. They add and remove the player view and decoration
 * as a pair, and place a view by size and absolute x and y within its parent.
 */
package com.zalnono.f1.ui.tiledmediaplayer.gridview

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zalnono.f1.ui.tiledmediaplayer.GridItemViewBounds

/**
 * The decoration goes in after the player view, so it is drawn over it.
 */
internal fun addTileViewHolder(parent: ViewGroup, tile: PlayerGridTileViewHolder) {
    parent.addView(tile.tmView)
    parent.addView(tile.decorView)
}

internal fun removeTileViewHolder(parent: ViewGroup, tile: PlayerGridTileViewHolder) {
    // Removes the views in the reverse order of adding them.
    parent.removeView(tile.decorView)
    parent.removeView(tile.tmView)
}

/**
 * Sizes the view to the bounds and places it at their top left corner in its parent.
 */
internal fun applyBounds(view: View, bounds: GridItemViewBounds) {
    // A view with no params gets FrameLayout params, which assumes the parent accepts them.
    val params = view.layoutParams ?: FrameLayout.LayoutParams(bounds.width, bounds.height)
    // Params are only reassigned when the size changes or the view had none, since assigning them
    // requests a new layout; moving only sets x and y, which needs no layout.
    if (params.width != bounds.width || params.height != bounds.height || view.layoutParams == null) {
        params.width = bounds.width
        params.height = bounds.height
        view.layoutParams = params
    }
    view.x = bounds.x
    view.y = bounds.y
}
