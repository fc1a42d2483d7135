/*
 * Besides view updates and binding, a holder uses this interface to choose the primary view for
 * picture in picture, given the casting state.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import android.view.View

/**
 * Told by a views holder which player views were added, changed or removed, so the player can bind
 * or unbind them.
 */
interface ViewsChangeListener {
    fun onViewsUpdate(updatedInfo: UpdateInfo, isInitial: Boolean, mainTmViewId: Int?)
    fun onBindTmViewsToPlayer(vararg tmViews: View)
    fun setPrimaryViewForPip(isCasting: Boolean)
}
