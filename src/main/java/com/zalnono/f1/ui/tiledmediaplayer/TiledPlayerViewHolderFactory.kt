/*
 * Creates the view holder for the tiled player from a layout inflater.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import android.view.LayoutInflater

interface TiledPlayerViewHolderFactory {
    fun createViewHolder(layoutInflater: LayoutInflater): TiledPlayerViewsHolder
}
