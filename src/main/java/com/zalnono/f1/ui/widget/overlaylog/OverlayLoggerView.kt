package com.zalnono.f1.ui.widget.overlaylog

import android.view.View
import android.view.animation.Interpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import kotlin.math.pow

// strong ease-out curve
private val interpolator = Interpolator { t ->
    1 - (1 - t).pow(5.5f)
}

/**
 * Fraction of the parent height, from 0 to 1, used when collapsed.
 */
private const val COLLAPSED_STATE_HEIGHT_PERCENT = 0.4f
private const val TOGGLE_ANIM_DURATION = 150L

/**
 * Clone-modify-apply changes only this view's height percent and keeps the layout's other
 * constraints.
 */
private fun ConstraintLayout.setConstraintHeightPercent(v: View, percent: Float) {
    val cSet = ConstraintSet()
    cSet.clone(this)
    cSet.constrainPercentHeight(v.id, percent)
    cSet.applyTo(this)
}
