/*
 * Contract for building a TiledPlayerViewsHolder from a LayoutInflater, so callers get player
 * views without choosing the holder type.
 */
package com.zalnono.f1.ui.player

import android.view.LayoutInflater
import com.zalnono.f1.ui.tiledmediaplayer.TiledPlayerViewsHolder

interface TiledPlayerViewHolderFactory {
    fun createViewHolder(layoutInflater: LayoutInflater): TiledPlayerViewsHolder
}
