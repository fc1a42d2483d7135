/*
 * Mutable batch of EvnonoView changes: views to add or change, each mapped to an Int, and views to
 * remove.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import com.evnono.clearvrview.EvnonoView

data class UpdateInfo(
    val toAdd: MutableMap<EvnonoView, Int> = mutableMapOf(),
    val toChange: MutableMap<EvnonoView, Int> = mutableMapOf(),
    val toRemove: ArrayList<EvnonoView> = arrayListOf(),
)
