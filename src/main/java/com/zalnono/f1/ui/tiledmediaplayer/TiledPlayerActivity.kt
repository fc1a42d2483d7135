package com.zalnono.f1.ui.tiledmediaplayer

import android.view.View
import com.zalnono.f1.utils.toGone
import com.zalnono.f1.utils.toInvisible
import com.zalnono.f1.utils.toVisible

/**
 * Shared fade duration in milliseconds for the visibility helpers below.
 */
private const val ANIM_DURATION = 300L

private fun View.toGone() = toGone(ANIM_DURATION)

private fun View.toInvisible() = toInvisible(ANIM_DURATION)

private fun View.toVisible() = toVisible(ANIM_DURATION)
