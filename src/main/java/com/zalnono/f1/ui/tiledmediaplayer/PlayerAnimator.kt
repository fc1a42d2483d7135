/*
 * Hands out a new animator on every call, so two animations never share running state.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import com.zalnono.f1.ui.FloatAnimator

/**
 * The tiled player's animations all run a fraction from 0 to 1 over the same duration.
 */
object PlayerAnimator {
    private const val DURATION_MS = 300L

    fun create(): FloatAnimator = FloatAnimator(0f, 1f, DURATION_MS)
}
